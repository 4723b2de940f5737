/*
 * Binds the zw_dialog_tips layout, rooted in a LinearLayout, to five required views: the
 * floatClose image view, the floatviewTitleAccount text view, a plain split-line View, the
 * RelativeLayout title and the zwTvMessageContent text view. inflate builds the tree and passes
 * its root to bind, which looks the IDs up in order and creates the instance only when none is
 * missing. A missing ID ends binding with a NullPointerException naming it, so callers never get a
 * partly bound object.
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

public final class ZwDialogTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView floatClose;

  @NonNull
  public final TextView floatviewTitleAccount;

  @NonNull
  public final View splitLine;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView zwTvMessageContent;

  /**
   * Called only from bind, so every stored view has already been checked against null.
   */
  private ZwDialogTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView floatClose,
      @NonNull TextView floatviewTitleAccount, @NonNull View splitLine,
      @NonNull RelativeLayout title, @NonNull TextView zwTvMessageContent) {
    this.rootView = rootView;
    this.floatClose = floatClose;
    this.floatviewTitleAccount = floatviewTitleAccount;
    this.splitLine = splitLine;
    this.title = title;
    this.zwTvMessageContent = zwTvMessageContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwDialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwDialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false here makes inflate return the layout root, the view bind must search
    // and cast.
    View root = inflater.inflate(R.layout.zw_dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwDialogTipsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.float_close;
      ImageView floatClose = rootView.findViewById(id);
      if (floatClose == null) {
        break missingId;
      }

      id = R.id.floatview_title_account;
      TextView floatviewTitleAccount = rootView.findViewById(id);
      if (floatviewTitleAccount == null) {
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

      id = R.id.zw_tv_message_content;
      TextView zwTvMessageContent = rootView.findViewById(id);
      if (zwTvMessageContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind received a root that is not a LinearLayout.
      return new ZwDialogTipsBinding((LinearLayout) rootView, floatClose, floatviewTitleAccount,
          splitLine, title, zwTvMessageContent);
    }
    // Reached only by a break, with id still holding the last ID tried, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
