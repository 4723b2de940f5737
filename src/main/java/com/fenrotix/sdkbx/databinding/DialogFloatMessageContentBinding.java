/*
 * Binds the seven views of the dialog_float_message_content layout under its LinearLayout root to
 * public final fields: a close ImageView, four TextViews, a RelativeLayout and a plain View.
 * inflate creates the tree and passes its root to bind. bind finds each child by id in a fixed
 * order and calls the private constructor only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class DialogFloatMessageContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView floatClose;

  @NonNull
  public final TextView floatviewTitleAccount;

  /**
   * Typed as plain View, so any widget class under split_line satisfies the binding.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView zwMessageDate;

  @NonNull
  public final TextView zwMessageTitle;

  @NonNull
  public final TextView zwTvMessageContent;

  private DialogFloatMessageContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView floatClose, @NonNull TextView floatviewTitleAccount,
      @NonNull View splitLine, @NonNull RelativeLayout title, @NonNull TextView zwMessageDate,
      @NonNull TextView zwMessageTitle, @NonNull TextView zwTvMessageContent) {
    this.rootView = rootView;
    this.floatClose = floatClose;
    this.floatviewTitleAccount = floatviewTitleAccount;
    this.splitLine = splitLine;
    this.title = title;
    this.zwMessageDate = zwMessageDate;
    this.zwMessageTitle = zwMessageTitle;
    this.zwTvMessageContent = zwTvMessageContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloatMessageContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout_ attributes are not turned into LayoutParams
    // and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for bind, and the addView below attaches it.
    // That call needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_float_message_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatMessageContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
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
      // No cast here, unlike the other lookups, so only a missing split_line can end binding at
      // this step.
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zw_message_date;
      TextView zwMessageDate = (TextView) rootView.findViewById(id);
      if (zwMessageDate == null) {
        break missingId;
      }

      id = R.id.zw_message_title;
      TextView zwMessageTitle = (TextView) rootView.findViewById(id);
      if (zwMessageTitle == null) {
        break missingId;
      }

      id = R.id.zw_tv_message_content;
      TextView zwTvMessageContent = (TextView) rootView.findViewById(id);
      if (zwTvMessageContent == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; another class throws ClassCastException even with
      // all seven children found.
      return new DialogFloatMessageContentBinding((LinearLayout) rootView, floatClose,
          floatviewTitleAccount, splitLine, title, zwMessageDate, zwMessageTitle, zwTvMessageContent);
    }
    // Example: if zw_message_date and zw_message_title are both missing, the message names
    // zw_message_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
