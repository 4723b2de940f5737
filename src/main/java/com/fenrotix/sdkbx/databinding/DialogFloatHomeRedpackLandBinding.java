/*
 * Binds the views of the dialog_float_home_redpack_land layout to typed fields. inflate builds the
 * view tree and hands its root to bind, which looks up six child views by id, casts each to its
 * widget class and passes them to the private constructor. Callers then read the close button,
 * three radio buttons, the RadioGroup and the CustomViewPager through public final fields, and the
 * RelativeLayout root through getRoot.
 */
package com.fenrotix.sdkbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotix.sdkbx.R;
import com.gartatia.inner.ui.view.CustomViewPager;

public final class DialogFloatHomeRedpackLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RadioButton rbHb;

  @NonNull
  public final RadioButton rbSetting;

  @NonNull
  public final RadioButton rbTx;

  @NonNull
  public final CustomViewPager redpackVp;

  @NonNull
  public final RadioGroup rgTab;

  private DialogFloatHomeRedpackLandBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull RadioButton rbHb, @NonNull RadioButton rbSetting,
      @NonNull RadioButton rbTx, @NonNull CustomViewPager redpackVp, @NonNull RadioGroup rgTab) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rbHb = rbHb;
    this.rbSetting = rbSetting;
    this.rbTx = rbTx;
    this.redpackVp = redpackVp;
    this.rgTab = rgTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloatHomeRedpackLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatHomeRedpackLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build LayoutParams for the root. Attaching by hand keeps
    // the returned view the layout root rather than the parent. If attachToParent is true, parent
    // must be non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.dialog_float_home_redpack_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatHomeRedpackLandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_close;
      // findViewById searches rootView and its descendants. A view with this id but another class
      // throws ClassCastException here instead of reaching the null check.
      ImageView btnClose = (ImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rb_hb;
      RadioButton rbHb = (RadioButton) rootView.findViewById(id);
      if (rbHb == null) {
        break missingId;
      }

      id = R.id.rb_setting;
      RadioButton rbSetting = (RadioButton) rootView.findViewById(id);
      if (rbSetting == null) {
        break missingId;
      }

      id = R.id.rb_tx;
      RadioButton rbTx = (RadioButton) rootView.findViewById(id);
      if (rbTx == null) {
        break missingId;
      }

      id = R.id.redpack_vp;
      CustomViewPager redpackVp = (CustomViewPager) rootView.findViewById(id);
      if (redpackVp == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = (RadioGroup) rootView.findViewById(id);
      if (rgTab == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; rootView itself must be a RelativeLayout for
      // this cast.
      return new DialogFloatHomeRedpackLandBinding((RelativeLayout) rootView, btnClose, rbHb,
          rbSetting, rbTx, redpackVp, rgTab);
    }
    // Example: with both rb_hb and rg_tab absent, the walk stops at rb_hb, so only that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
