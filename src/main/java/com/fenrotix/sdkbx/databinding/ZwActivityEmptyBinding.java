/*
 * Wraps the zw_activity_empty layout, which exposes no child views, only its RelativeLayout root.
 * The inflate overloads inflate that root and call bind, which only checks and casts it.
 */
package com.fenrotix.sdkbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotix.sdkbx.R;

public final class ZwActivityEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ZwActivityEmptyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwActivityEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zw_activity_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwActivityEmptyBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store a null root, so this explicit check is what makes a
    // null argument fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout; there are no children to
    // resolve.
    return new ZwActivityEmptyBinding((RelativeLayout) rootView);
  }
}
