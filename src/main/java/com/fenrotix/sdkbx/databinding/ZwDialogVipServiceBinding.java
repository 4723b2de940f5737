/*
 * Binds the zw_dialog_vip_service layout, whose top element is a RelativeLayout, to fields for a
 * close image, title texts, a divider, a title container and two contact texts. Callers either
 * inflate through this class or pass an already inflated root to bind. bind checks six ids in turn
 * and only builds the holder when all six are present. A missing id surfaces as a
 * NullPointerException carrying its resource name instead of a null field.
 */
package com.fenrotix.sdkbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotix.sdkbx.R;

public final class ZwDialogVipServiceBinding implements ViewBinding {
  /**
   * The root type differs from the LinearLayout roots of the other dialog bindings, so getRoot
   * here returns a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView floatClose;

  @NonNull
  public final TextView floatviewTitleAccount;

  @NonNull
  public final View splitLine;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvContactQq;

  @NonNull
  public final TextView tvQq;

  private ZwDialogVipServiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView floatClose,
      @NonNull TextView floatviewTitleAccount, @NonNull View splitLine,
      @NonNull RelativeLayout title, @NonNull TextView tvContactQq, @NonNull TextView tvQq) {
    this.rootView = rootView;
    this.floatClose = floatClose;
    this.floatviewTitleAccount = floatviewTitleAccount;
    this.splitLine = splitLine;
    this.title = title;
    this.tvContactQq = tvContactQq;
    this.tvQq = tvQq;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwDialogVipServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwDialogVipServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zw_dialog_vip_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwDialogVipServiceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path after it,
    // with id still naming the view that failed.
    missingId: {
      id = R.id.float_close;
      ImageView floatClose = (ImageView) rootView.findViewById(id);
      if (floatClose == null) {
        break missingId;
      }

      id = R.id.floatview_title_account;
      TextView floatviewTitleAccount = (TextView) rootView.findViewById(id);
      if (floatviewTitleAccount == null) {
        break missingId;
      }

      id = R.id.split_line;
      // No cast here, so the divider may be any View subclass in the layout.
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_contact_qq;
      TextView tvContactQq = (TextView) rootView.findViewById(id);
      if (tvContactQq == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = (TextView) rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ZwDialogVipServiceBinding((RelativeLayout) rootView, floatClose,
          floatviewTitleAccount, splitLine, title, tvContactQq, tvQq);
    }
    // The id must belong to the resources of the root's context, or getResourceName throws
    // Resources.NotFoundException instead of the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
