/*
 * Binds the zw_item_message layout, with a LinearLayout root, to a divider and two texts holding a
 * message date and title. The inflate methods build the tree and call bind, which looks up the
 * three children in order. bind either returns a fully populated holder or throws a
 * NullPointerException naming the first missing id.
 */
package com.fenrotix.sdkbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotix.sdkbx.R;

public final class ZwItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView zwTvMessageDate;

  @NonNull
  public final TextView zwTvMessageTitle;

  private ZwItemMessageBinding(@NonNull LinearLayout rootView, @NonNull View splitLine,
      @NonNull TextView zwTvMessageDate, @NonNull TextView zwTvMessageTitle) {
    this.rootView = rootView;
    this.splitLine = splitLine;
    this.zwTvMessageDate = zwTvMessageDate;
    this.zwTvMessageTitle = zwTvMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params, so the caller must set params or add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zw_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwItemMessageBinding bind(@NonNull View rootView) {
    int id;
    // Example: if split_line exists but zw_tv_message_date does not, the break leaves id at the
    // date view, so the title view is never searched.
    missingId: {
      id = R.id.split_line;
      // Kept as a plain View, so the divider's class in the layout does not matter.
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.zw_tv_message_date;
      TextView zwTvMessageDate = (TextView) rootView.findViewById(id);
      if (zwTvMessageDate == null) {
        break missingId;
      }

      id = R.id.zw_tv_message_title;
      TextView zwTvMessageTitle = (TextView) rootView.findViewById(id);
      if (zwTvMessageTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout top element; any other root throws ClassCastException
      // even when all three children exist.
      return new ZwItemMessageBinding((LinearLayout) rootView, splitLine, zwTvMessageDate,
          zwTvMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
