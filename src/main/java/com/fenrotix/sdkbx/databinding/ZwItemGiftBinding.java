/*
 * Binds the zw_item_gift layout, with a LinearLayout root, to a claim button, a divider and four
 * texts for name, content, date and a count. Instances come only from inflate or bind, since the
 * constructor is private. bind looks up the six children in order and fails on the first missing
 * one. The holder keeps the references it was given and performs no view updates itself.
 */
package com.fenrotix.sdkbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotix.sdkbx.R;

public final class ZwItemGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetGift;

  @NonNull
  public final View splitLine1;

  @NonNull
  public final TextView tvGiftContent;

  @NonNull
  public final TextView tvGiftDate;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvNum;

  private ZwItemGiftBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetGift,
      @NonNull View splitLine1, @NonNull TextView tvGiftContent, @NonNull TextView tvGiftDate,
      @NonNull TextView tvGiftName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnGetGift = btnGetGift;
    this.splitLine1 = splitLine1;
    this.tvGiftContent = tvGiftContent;
    this.tvGiftDate = tvGiftDate;
    this.tvGiftName = tvGiftName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root gets the parent's layout params but is not added, which
    // suits a container that adds its children itself; true adds it at once and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.zw_item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwItemGiftBinding bind(@NonNull View rootView) {
    int id;
    // Six ids are resolved in this block. Example: if tv_gift_date is missing, btn_get_gift,
    // split_line1 and tv_gift_content have already been found, and the exception names
    // tv_gift_date.
    missingId: {
      id = R.id.btn_get_gift;
      Button btnGetGift = (Button) rootView.findViewById(id);
      if (btnGetGift == null) {
        break missingId;
      }

      id = R.id.split_line1;
      // Stored as a plain View, so the layout can use any view for this divider.
      View splitLine1 = rootView.findViewById(id);
      if (splitLine1 == null) {
        break missingId;
      }

      id = R.id.tv_gift_content;
      TextView tvGiftContent = (TextView) rootView.findViewById(id);
      if (tvGiftContent == null) {
        break missingId;
      }

      id = R.id.tv_gift_date;
      TextView tvGiftDate = (TextView) rootView.findViewById(id);
      if (tvGiftDate == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = (TextView) rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout, and a different top
      // element throws ClassCastException.
      return new ZwItemGiftBinding((LinearLayout) rootView, btnGetGift, splitLine1, tvGiftContent,
          tvGiftDate, tvGiftName, tvNum);
    }
    // The id left over from the failed step is resolved to its resource name so the message points
    // at the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
