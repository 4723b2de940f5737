/*
 * Binds the R.layout.dialog_float_bind_phone_land layout to eleven public, non-null view fields
 * with the same names, types and lookup order as DialogFloatBindPhoneBinding. Control runs from
 * either inflate method into bind, or straight into bind for a tree built elsewhere. bind stops at
 * the first absent id and turns it into a NullPointerException naming that resource. Otherwise it
 * casts the root to LinearLayout and passes everything to the private constructor. The object
 * keeps these references and nothing else.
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

/**
 * Differs from DialogFloatBindPhoneBinding only in the layout it inflates, so code written against
 * one set of fields works against the other.
 */
public final class DialogFloatBindPhoneLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView floatClose;

  @NonNull
  public final TextView floatviewTitleAccount;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView txtUid;

  @NonNull
  public final TextView txtUidHint;

  @NonNull
  public final LinearLayout userinfoIdVerifyCode;

  @NonNull
  public final LinearLayout userinfoIdVerifyName;

  @NonNull
  public final Button zwBtnBinding;

  @NonNull
  public final Button zwBtnGetCode;

  @NonNull
  public final EditText zwEtPhoneCode;

  @NonNull
  public final EditText zwEtPhoneNumber;

  /**
   * Stores the views without checking them; bind is the only caller and has already rejected
   * nulls.
   */
  private DialogFloatBindPhoneLandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView floatClose, @NonNull TextView floatviewTitleAccount,
      @NonNull RelativeLayout title, @NonNull TextView txtUid, @NonNull TextView txtUidHint,
      @NonNull LinearLayout userinfoIdVerifyCode, @NonNull LinearLayout userinfoIdVerifyName,
      @NonNull Button zwBtnBinding, @NonNull Button zwBtnGetCode, @NonNull EditText zwEtPhoneCode,
      @NonNull EditText zwEtPhoneNumber) {
    this.rootView = rootView;
    this.floatClose = floatClose;
    this.floatviewTitleAccount = floatviewTitleAccount;
    this.title = title;
    this.txtUid = txtUid;
    this.txtUidHint = txtUidHint;
    this.userinfoIdVerifyCode = userinfoIdVerifyCode;
    this.userinfoIdVerifyName = userinfoIdVerifyName;
    this.zwBtnBinding = zwBtnBinding;
    this.zwBtnGetCode = zwBtnGetCode;
    this.zwEtPhoneCode = zwEtPhoneCode;
    this.zwEtPhoneNumber = zwEtPhoneNumber;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout, returning the stored root itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloatBindPhoneLandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without layout parameters from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatBindPhoneLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than parent,
    // which bind needs as its search root.
    View root = inflater.inflate(R.layout.dialog_float_bind_phone_land, parent, false);
    // Requires a non-null parent when true; a null parent here throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root must contain every required id, or bind throws and no binding is returned.
    return bind(root);
  }

  @NonNull
  public static DialogFloatBindPhoneLandBinding bind(@NonNull View rootView) {
    // Tracks the id under test; its value at a break identifies the missing view for the message.
    int id;
    // Any failed lookup breaks out of this block, bypassing the return; because ids are tested in
    // order, the earliest missing one wins.
    missingId: {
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

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_uid;
      TextView txtUid = rootView.findViewById(id);
      if (txtUid == null) {
        break missingId;
      }

      id = R.id.txt_uid_hint;
      TextView txtUidHint = rootView.findViewById(id);
      if (txtUidHint == null) {
        break missingId;
      }

      id = R.id.userinfo_id_verify_code;
      LinearLayout userinfoIdVerifyCode = rootView.findViewById(id);
      if (userinfoIdVerifyCode == null) {
        break missingId;
      }

      id = R.id.userinfo_id_verify_name;
      LinearLayout userinfoIdVerifyName = rootView.findViewById(id);
      if (userinfoIdVerifyName == null) {
        break missingId;
      }

      id = R.id.zw_btn_binding;
      Button zwBtnBinding = rootView.findViewById(id);
      if (zwBtnBinding == null) {
        break missingId;
      }

      id = R.id.zw_btn_get_code;
      Button zwBtnGetCode = rootView.findViewById(id);
      if (zwBtnGetCode == null) {
        break missingId;
      }

      id = R.id.zw_et_phone_code;
      EditText zwEtPhoneCode = rootView.findViewById(id);
      if (zwEtPhoneCode == null) {
        break missingId;
      }

      id = R.id.zw_et_phone_number;
      EditText zwEtPhoneNumber = rootView.findViewById(id);
      if (zwEtPhoneNumber == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eleven lookups pass; another root type throws
      // ClassCastException instead of the missing-view exception.
      return new DialogFloatBindPhoneLandBinding((LinearLayout) rootView, floatClose,
          floatviewTitleAccount, title, txtUid, txtUidHint, userinfoIdVerifyCode,
          userinfoIdVerifyName, zwBtnBinding, zwBtnGetCode, zwEtPhoneCode, zwEtPhoneNumber);
    }
    // Example: if only zw_et_phone_number is absent, the ten earlier checks pass, id equals
    // R.id.zw_et_phone_number, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
