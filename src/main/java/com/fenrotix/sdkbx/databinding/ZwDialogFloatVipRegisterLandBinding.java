/*
 * Binds the zw_dialog_float_vip_register_land layout to the same eight field names and view types
 * as ZwDialogFloatVipRegisterBinding. It differs in the layout resource it inflates and in
 * requiring a RelativeLayout root. inflate creates the tree and routes it to bind, which resolves
 * the IDs in declaration order and builds an instance only when every lookup succeeds. Because the
 * field names match, caller code can work through either binding the same way, as long as each
 * binding is given its own layout's root.
 */
package com.fenrotix.sdkbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotix.sdkbx.R;

public final class ZwDialogFloatVipRegisterLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etQq;

  @NonNull
  public final ImageView floatClose;

  @NonNull
  public final TextView floatviewTitleAccount;

  @NonNull
  public final View splitLine1;

  @NonNull
  public final Button submit;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvBirthday;

  /**
   * Private so instances come only from bind, which has already rejected nulls for every argument.
   */
  private ZwDialogFloatVipRegisterLandBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etPhone, @NonNull EditText etQq, @NonNull ImageView floatClose,
      @NonNull TextView floatviewTitleAccount, @NonNull View splitLine1, @NonNull Button submit,
      @NonNull RelativeLayout title, @NonNull TextView tvBirthday) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etQq = etQq;
    this.floatClose = floatClose;
    this.floatviewTitleAccount = floatviewTitleAccount;
    this.splitLine1 = splitLine1;
    this.submit = submit;
    this.title = title;
    this.tvBirthday = tvBirthday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwDialogFloatVipRegisterLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwDialogFloatVipRegisterLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the inflated root; with true it would be the
    // parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.zw_dialog_float_vip_register_land, parent, false);
    if (attachToParent) {
      // Attaching after inflation adds the root as the parent's last child, using the layout
      // parameters built from that parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwDialogFloatVipRegisterLandBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each break below leaves id at the ID just looked up, so the code after this block always
    // knows which view was missing.
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_qq;
      EditText etQq = rootView.findViewById(id);
      if (etQq == null) {
        break missingId;
      }

      id = R.id.float_close;
      ImageView floatClose = rootView.findViewById(id);
      if (floatClose == null) {
        break missingId;
      }

      id = R.id.floatview_title_account;
      TextView floatviewTitleAccount = rootView.findViewById(id);
      if (floatviewTitleAccount == null) {
        break missingId;
      }

      id = R.id.split_line1;
      View splitLine1 = rootView.findViewById(id);
      if (splitLine1 == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, for example a LinearLayout
      // root of the kind ZwDialogFloatVipRegisterBinding expects.
      return new ZwDialogFloatVipRegisterLandBinding((RelativeLayout) rootView, etPhone, etQq,
          floatClose, floatviewTitleAccount, splitLine1, submit, title, tvBirthday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
