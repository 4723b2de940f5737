/*
 * Binds the zw_item_gift_code layout, whose root is a LinearLayout, to a divider and texts for
 * name, content and date. It has the same flow as the other bindings, with inflate building the
 * tree and bind resolving four children by id. Unlike the gift item binding, it has no button or
 * count field.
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

public final class ZwItemGiftCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View splitLine1;

  @NonNull
  public final TextView tvGiftContent;

  @NonNull
  public final TextView tvGiftDate;

  @NonNull
  public final TextView tvGiftName;

  private ZwItemGiftCodeBinding(@NonNull LinearLayout rootView, @NonNull View splitLine1,
      @NonNull TextView tvGiftContent, @NonNull TextView tvGiftDate, @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.splitLine1 = splitLine1;
    this.tvGiftContent = tvGiftContent;
    this.tvGiftDate = tvGiftDate;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwItemGiftCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwItemGiftCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching, then adding only when asked, keeps the view
    // passed to bind equal to this layout's root.
    View root = inflater.inflate(R.layout.zw_item_gift_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwItemGiftCodeBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id naming the first of the four lookups that returned null, and that id feeds
    // the exception below.
    missingId: {
      id = R.id.split_line1;
      // findViewById also matches the root itself if the root carries this id, so the search
      // covers the whole tree, root included.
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

      // Reached only when all four lookups succeed; the fields are final and keep these exact
      // references.
      return new ZwItemGiftCodeBinding((LinearLayout) rootView, splitLine1, tvGiftContent,
          tvGiftDate, tvGiftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
