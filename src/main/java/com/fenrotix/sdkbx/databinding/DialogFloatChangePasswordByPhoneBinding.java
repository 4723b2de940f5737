/*
 * Maps the R.layout.dialog_float_change_password_by_phone layout onto fifteen public, non-null
 * view fields, the most of the dialog bindings shown. inflate builds the tree, adds it to the
 * parent only when asked, and then calls bind, which can also be used on a tree inflated
 * elsewhere. bind looks up each required id in turn and throws a NullPointerException naming the
 * first one it cannot find. With all found, it casts the root to LinearLayout and passes the views
 * to the private constructor. The object keeps only these final references.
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
 * Fields are filled only through bind, so each one refers to a view that was present in the tree
 * when the binding was made.
 */
public final class DialogFloatChangePasswordByPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwd2;

  @NonNull
  public final ImageView floatClose;

  @NonNull
  public final TextView floatviewTitleAccount;

  /**
   * A LinearLayout container, unlike the title, which is a RelativeLayout; bind casts each lookup
   * result to its field type.
   */
  @NonNull
  public final LinearLayout layoutPassworld;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textPwd;

  @NonNull
  public final TextView textPwd2;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView txtUid;

  @NonNull
  public final TextView txtUidHint;

  /**
   * Takes already checked views and assigns them; construction goes only through bind.
   */
  private DialogFloatChangePasswordByPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGetCode, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull EditText etPwd, @NonNull EditText etPwd2, @NonNull ImageView floatClose,
      @NonNull TextView floatviewTitleAccount, @NonNull LinearLayout layoutPassworld,
      @NonNull Button submit, @NonNull TextView textPhone, @NonNull TextView textPwd,
      @NonNull TextView textPwd2, @NonNull RelativeLayout title, @NonNull TextView txtUid,
      @NonNull TextView txtUidHint) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etPwd2 = etPwd2;
    this.floatClose = floatClose;
    this.floatviewTitleAccount = floatviewTitleAccount;
    this.layoutPassworld = layoutPassworld;
    this.submit = submit;
    this.textPhone = textPhone;
    this.textPwd = textPwd;
    this.textPwd2 = textPwd2;
    this.title = title;
    this.txtUid = txtUid;
    this.txtUidHint = txtUidHint;
  }

  /**
   * Covariant override of ViewBinding.getRoot returning the stored root, so callers get a
   * LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloatChangePasswordByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attachment, leaving the tree for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatChangePasswordByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the method receives the layout root itself; parent is
    // used only for layout parameters.
    View root = inflater.inflate(R.layout.dialog_float_change_password_by_phone, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatChangePasswordByPhoneBinding bind(@NonNull View rootView) {
    // Records the id being looked up; when a check fails it is left holding that id for the error
    // message.
    int id;
    // Failed checks break out of this labeled block to reach the exception; success reaches the
    // return inside, so only one path leaves the method normally.
    missingId: {
      id = R.id.btn_get_code;
      Button btnGetCode = rootView.findViewById(id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      // The id here is et_pwd_2 while the next text view uses text_pwd2; each must match the
      // layout exactly or bind throws.
      id = R.id.et_pwd_2;
      EditText etPwd2 = rootView.findViewById(id);
      if (etPwd2 == null) {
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

      id = R.id.layout_passworld;
      LinearLayout layoutPassworld = rootView.findViewById(id);
      if (layoutPassworld == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = rootView.findViewById(id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.text_pwd;
      TextView textPwd = rootView.findViewById(id);
      if (textPwd == null) {
        break missingId;
      }

      id = R.id.text_pwd2;
      TextView textPwd2 = rootView.findViewById(id);
      if (textPwd2 == null) {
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

      // Reached only after all fifteen lookups pass; if the root is another view type the cast
      // throws ClassCastException.
      return new DialogFloatChangePasswordByPhoneBinding((LinearLayout) rootView, btnGetCode,
          etCode, etPhone, etPwd, etPwd2, floatClose, floatviewTitleAccount, layoutPassworld,
          submit, textPhone, textPwd, textPwd2, title, txtUid, txtUidHint);
    }
    // Example: if layout_passworld is missing, the seven earlier checks pass, id equals
    // R.id.layout_passworld, and the message names that entry in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
