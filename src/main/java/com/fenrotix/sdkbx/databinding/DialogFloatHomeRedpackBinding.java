/*
 * Binds R.layout.dialog_float_home_redpack to six typed fields: an ImageView, three RadioButtons,
 * a RadioGroup and a CustomViewPager. inflate builds the tree and hands it to bind, which finds
 * each id in turn and constructs the binding only when all six are present. Otherwise it throws,
 * naming the first absent id.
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

import com.fenrotix.sdkbx.R;
import com.gartatia.inner.ui.view.CustomViewPager;

public final class DialogFloatHomeRedpackBinding implements ViewBinding {
  /**
   * Root is cast to RelativeLayout in bind and returned unchanged by getRoot.
   */
  private final RelativeLayout rootView;

  public final ImageView btnClose;

  public final RadioButton rbHb;

  public final RadioButton rbSetting;

  public final RadioButton rbTx;

  public final CustomViewPager redpackVp;

  public final RadioGroup rgTab;

  private DialogFloatHomeRedpackBinding(RelativeLayout rootView,
      ImageView btnClose, RadioButton rbHb, RadioButton rbSetting,
      RadioButton rbTx, CustomViewPager redpackVp, RadioGroup rgTab) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rbHb = rbHb;
    this.rbSetting = rbSetting;
    this.rbTx = rbTx;
    this.redpackVp = redpackVp;
    this.rgTab = rgTab;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogFloatHomeRedpackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFloatHomeRedpackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and attached by addView only when asked; attachToParent true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_float_home_redpack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFloatHomeRedpackBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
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
      // CustomViewPager is declared outside this file; a view of another class under redpack_vp
      // makes this cast throw ClassCastException before the null check.
      CustomViewPager redpackVp = (CustomViewPager) rootView.findViewById(id);
      if (redpackVp == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = (RadioGroup) rootView.findViewById(id);
      if (rgTab == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The three RadioButtons share a type, so swapping
      // them would compile and bind the wrong view.
      return new DialogFloatHomeRedpackBinding((RelativeLayout) rootView, btnClose, rbHb,
          rbSetting, rbTx, redpackVp, rgTab);
    }
    // id still holds the lookup that returned null, so the thrown message ends with that view's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
