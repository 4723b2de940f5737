/*
 * Binds the views of the zw_dialog_tips_land layout to typed fields, so callers reach the close
 * icon, the title texts, the divider and the message text without repeated lookups. Either inflate
 * method builds the view tree and passes its root to bind. bind looks up each required child by id
 * and stops at the first one that is absent, throwing a NullPointerException that names it. If
 * every child is found, bind returns one holder with final fields, and getRoot hands back the top
 * LinearLayout.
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

public final class ZwDialogTipsLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView floatClose;

  @NonNull
  public final TextView floatviewTitleAccount;

  /**
   * Looked up as a plain View with no cast, so the layout may use any view class for this divider.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView zwTvMessageContent;

  private ZwDialogTipsLandBinding(@NonNull LinearLayout rootView, @NonNull ImageView floatClose,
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
  public static ZwDialogTipsLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwDialogTipsLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params, since attachment
    // is done by hand below; passing true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.zw_dialog_tips_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwDialogTipsLandBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the first
    // missing view, and the views after it are never checked.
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
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zw_tv_message_content;
      TextView zwTvMessageContent = (TextView) rootView.findViewById(id);
      if (zwTvMessageContent == null) {
        break missingId;
      }

      return new ZwDialogTipsLandBinding((LinearLayout) rootView, floatClose, floatviewTitleAccount,
          splitLine, title, zwTvMessageContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
