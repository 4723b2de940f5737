/*
 * Gives typed access to the views of the zw_dialog_update layout: a download button, a message
 * text, two close images and a title bar. The inflate overloads create the tree and then go
 * through bind. bind resolves each child in a fixed order and fails fast on the first absent id,
 * so a returned binding always has every field set. The binding holds references only and adds no
 * listeners or state of its own.
 */
package com.fenrotix.sdkbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotix.sdkbx.R;

public final class ZwDialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final TextView dialogDownloadMessage;

  @NonNull
  public final ImageView floatClose;

  @NonNull
  public final TextView floatviewTitleAccount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout title;

  private ZwDialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnDownload,
      @NonNull TextView dialogDownloadMessage, @NonNull ImageView floatClose,
      @NonNull TextView floatviewTitleAccount, @NonNull ImageView ivClose,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.dialogDownloadMessage = dialogDownloadMessage;
    this.floatClose = floatClose;
    this.floatviewTitleAccount = floatviewTitleAccount;
    this.ivClose = ivClose;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than inside the inflater, so bind always
    // receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.zw_dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwDialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Example: if btn_download is found but dialog_download_message is not, the break leaves id
    // set to dialog_download_message, and the exception reads "Missing required view with ID: "
    // followed by that entry's resource name.
    missingId: {
      id = R.id.btn_download;
      // A view with this id that is not a Button makes the cast throw ClassCastException instead
      // of reaching the null check.
      Button btnDownload = (Button) rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.dialog_download_message;
      TextView dialogDownloadMessage = (TextView) rootView.findViewById(id);
      if (dialogDownloadMessage == null) {
        break missingId;
      }

      // float_close and iv_close are separate ids bound to two distinct ImageView fields, and both
      // must be present.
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

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other type
      // throws ClassCastException here.
      return new ZwDialogUpdateBinding((LinearLayout) rootView, btnDownload, dialogDownloadMessage,
          floatClose, floatviewTitleAccount, ivClose, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
