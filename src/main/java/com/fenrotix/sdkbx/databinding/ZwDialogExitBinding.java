/*
 * Binds the zw_dialog_exit layout, rooted in a RelativeLayout, to nine public final fields: text
 * views, an image view, a LinearLayout, a plain View and the RelativeLayout title. inflate creates
 * the tree from the layout resource and always routes it through bind. bind looks the nine IDs up
 * one after another and builds the instance only once all of them are non-null. The first null
 * lookup aborts with a NullPointerException naming that ID. getRoot returns the root view exactly
 * as bind received it.
 */
package com.fenrotix.sdkbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotix.sdkbx.R;

public final class ZwDialogExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView floatviewTitleAccount;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llGzhName;

  /**
   * Typed as plain View, so bind accepts whatever view class carries split_line.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvGzhName;

  @NonNull
  public final TextView zwExitContinue;

  @NonNull
  public final TextView zwExitCopyGzh;

  @NonNull
  public final TextView zwExitExit;

  /**
   * Private so that an instance only comes from bind, where every argument has been checked
   * against null first.
   */
  private ZwDialogExitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView floatviewTitleAccount, @NonNull ImageView ivQrcode,
      @NonNull LinearLayout llGzhName, @NonNull View splitLine, @NonNull RelativeLayout title,
      @NonNull TextView tvGzhName, @NonNull TextView zwExitContinue, @NonNull TextView zwExitCopyGzh,
      @NonNull TextView zwExitExit) {
    this.rootView = rootView;
    this.floatviewTitleAccount = floatviewTitleAccount;
    this.ivQrcode = ivQrcode;
    this.llGzhName = llGzhName;
    this.splitLine = splitLine;
    this.title = title;
    this.tvGzhName = tvGzhName;
    this.zwExitContinue = zwExitContinue;
    this.zwExitCopyGzh = zwExitCopyGzh;
    this.zwExitExit = zwExitExit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwDialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwDialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below so the inflated
    // root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.zw_dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwDialogExitBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with id still set
    // to the failing ID; a successful pass leaves only through the return.
    missingId: {
      id = R.id.floatview_title_account;
      TextView floatviewTitleAccount = rootView.findViewById(id);
      if (floatviewTitleAccount == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_gzh_name;
      LinearLayout llGzhName = rootView.findViewById(id);
      if (llGzhName == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_gzh_name;
      TextView tvGzhName = rootView.findViewById(id);
      if (tvGzhName == null) {
        break missingId;
      }

      id = R.id.zw_exit_continue;
      TextView zwExitContinue = rootView.findViewById(id);
      if (zwExitContinue == null) {
        break missingId;
      }

      id = R.id.zw_exit_copy_gzh;
      TextView zwExitCopyGzh = rootView.findViewById(id);
      if (zwExitCopyGzh == null) {
        break missingId;
      }

      id = R.id.zw_exit_exit;
      TextView zwExitExit = rootView.findViewById(id);
      if (zwExitExit == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind is handed a view that is not a
      // RelativeLayout.
      return new ZwDialogExitBinding((RelativeLayout) rootView, floatviewTitleAccount, ivQrcode,
          llGzhName, splitLine, title, tvGzhName, zwExitContinue, zwExitCopyGzh, zwExitExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
