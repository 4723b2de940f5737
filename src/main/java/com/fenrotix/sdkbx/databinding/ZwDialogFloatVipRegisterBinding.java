/*
 * Binds the zw_dialog_float_vip_register layout, rooted in a LinearLayout, to eight public final
 * fields: two EditTexts, an image view, two text views, a plain View, a submit Button and the
 * RelativeLayout title. inflate produces the view tree and passes its root to bind, which checks
 * et_phone, et_qq, float_close, floatview_title_account, split_line1, submit, title and
 * tv_birthday in that order. Only a complete set reaches the private constructor; the first
 * missing ID ends binding with a NullPointerException. ZwDialogFloatVipRegisterLandBinding binds
 * the same IDs but expects a RelativeLayout root.
 */
package com.fenrotix.sdkbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotix.sdkbx.R;

public final class ZwDialogFloatVipRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Reached only from bind, so each argument is known to be non-null when stored.
   */
  private ZwDialogFloatVipRegisterBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwDialogFloatVipRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no parent-derived layout parameters are created and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwDialogFloatVipRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zw_dialog_float_vip_register, parent, false);
    if (attachToParent) {
      // addView with no parameters reuses the layout parameters the inflater created from this
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwDialogFloatVipRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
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
      // split_line1 is looked up as a plain View, so any view class under that ID satisfies the
      // check.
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

      // The cast requires a LinearLayout root and throws ClassCastException otherwise, for example
      // for a RelativeLayout root of the kind ZwDialogFloatVipRegisterLandBinding accepts.
      return new ZwDialogFloatVipRegisterBinding((LinearLayout) rootView, etPhone, etQq, floatClose,
          floatviewTitleAccount, splitLine1, submit, title, tvBirthday);
    }
    // id holds the ID whose lookup failed; getResourceName turns it into a readable
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
