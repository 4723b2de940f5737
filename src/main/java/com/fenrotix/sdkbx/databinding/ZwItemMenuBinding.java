/*
 * Binds the zw_item_menu layout to an icon, a BadgeView named ivRed, a menu-name text and the
 * RelativeLayout root. inflate creates the layout and passes its root to bind. bind resolves three
 * child ids and reuses the root for the rlMenuMessage field without any lookup. A missing child
 * ends in a NullPointerException naming its id.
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
import com.gartatia.inner.ui.view.BadgeView;

public final class ZwItemMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The cast to BadgeView in bind ties this layout to that view class, and a plain view under
   * iv_red throws ClassCastException.
   */
  @NonNull
  public final BadgeView ivRed;

  @NonNull
  public final RelativeLayout rlMenuMessage;

  @NonNull
  public final TextView tvMenuName;

  private ZwItemMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull BadgeView ivRed, @NonNull RelativeLayout rlMenuMessage,
      @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRed = ivRed;
    this.rlMenuMessage = rlMenuMessage;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here, and the root is added to it just when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.zw_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwItemMenuBinding bind(@NonNull View rootView) {
    int id;
    // Only the three looked-up children can trigger the missing-id path; the root-based field
    // below never does.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_red;
      BadgeView ivRed = (BadgeView) rootView.findViewById(id);
      if (ivRed == null) {
        break missingId;
      }

      // The root layout itself is the menu message container.
      RelativeLayout rlMenuMessage = (RelativeLayout) rootView;

      id = R.id.tv_menu_name;
      TextView tvMenuName = (TextView) rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      // rootView and rlMenuMessage end up as the same object, so changes made through either field
      // affect the same view.
      return new ZwItemMenuBinding((RelativeLayout) rootView, ivIcon, ivRed, rlMenuMessage,
          tvMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
