/*
 * Binds the zw_dialog_switch_confirm layout, rooted in a RelativeLayout, to five required views:
 * four text views, including zwCancel and zwConfirm, and the RelativeLayout title. inflate creates
 * the tree from that resource and always finishes in bind. bind resolves the IDs in declaration
 * order and only builds an instance when all five are present. getRoot returns that same root, and
 * a missing ID ends binding with a NullPointerException that carries the ID's resource name.
 */
package com.fenrotix.sdkbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotix.sdkbx.R;

public final class ZwDialogSwitchConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView floatviewTitleAccount;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView zwCancel;

  @NonNull
  public final TextView zwConfirm;

  @NonNull
  public final TextView zwExitCopyGzh;

  /**
   * Private so every instance passes through bind's null checks first.
   */
  private ZwDialogSwitchConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView floatviewTitleAccount, @NonNull RelativeLayout title,
      @NonNull TextView zwCancel, @NonNull TextView zwConfirm, @NonNull TextView zwExitCopyGzh) {
    this.rootView = rootView;
    this.floatviewTitleAccount = floatviewTitleAccount;
    this.title = title;
    this.zwCancel = zwCancel;
    this.zwConfirm = zwConfirm;
    this.zwExitCopyGzh = zwExitCopyGzh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwDialogSwitchConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwDialogSwitchConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; attaching on request happens on
    // the next lines.
    View root = inflater.inflate(R.layout.zw_dialog_switch_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwDialogSwitchConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.floatview_title_account;
      TextView floatviewTitleAccount = rootView.findViewById(id);
      if (floatviewTitleAccount == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zw_cancel;
      TextView zwCancel = rootView.findViewById(id);
      if (zwCancel == null) {
        break missingId;
      }

      id = R.id.zw_confirm;
      TextView zwConfirm = rootView.findViewById(id);
      if (zwConfirm == null) {
        break missingId;
      }

      id = R.id.zw_exit_copy_gzh;
      // zw_exit_copy_gzh is the same ID name that ZwDialogExitBinding binds; here it is required
      // too, so this layout must define it.
      TextView zwExitCopyGzh = rootView.findViewById(id);
      if (zwExitCopyGzh == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a RelativeLayout.
      return new ZwDialogSwitchConfirmBinding((RelativeLayout) rootView, floatviewTitleAccount,
          title, zwCancel, zwConfirm, zwExitCopyGzh);
    }
    // Example: with zw_cancel present but zw_confirm missing, id is R.id.zw_confirm here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
