/*
 * Binds the views of the dialog_float_message_content_land layout to public final fields, with the
 * same seven ids, classes and lookup order as DialogFloatMessageContentBinding. inflate builds the
 * tree from that layout and passes its root to bind. bind resolves each id under the root and
 * builds the instance only when none is missing; a missing one ends in a NullPointerException
 * naming it. getRoot returns the LinearLayout root.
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

public final class DialogFloatMessageContentLandBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind's cast makes it a LinearLayout, so a different
   * root class fails there with ClassCastException.
   */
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
  public final TextView zwMessageDate;

  @NonNull
  public final TextView zwMessageTitle;

  @NonNull
  public final TextView zwTvMessageContent;

  private DialogFloatMessageContentLandBinding(@NonNull LinearLayout rootView,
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
  public static DialogFloatMessageContentLandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout_ attributes produce no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatMessageContentLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the layout root, not parent, and bind searches
    // that tree. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_float_message_content_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatMessageContentLandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.float_close;
      // findViewById searches rootView and its descendants; a match of another class throws
      // ClassCastException at this cast.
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
      // split_line is kept as plain View without a cast, so its class never fails binding; only
      // its absence does.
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

      // Reached once all seven lookups returned views.
      return new DialogFloatMessageContentLandBinding((LinearLayout) rootView, floatClose,
          floatviewTitleAccount, splitLine, title, zwMessageDate, zwMessageTitle, zwTvMessageContent);
    }
    // Example: with only zw_tv_message_content absent, the first six lookups succeed and the
    // message names zw_tv_message_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
