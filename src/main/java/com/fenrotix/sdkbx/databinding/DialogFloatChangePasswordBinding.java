/*
 * Exposes the views of the R.layout.dialog_float_change_password layout as twelve public, non-null
 * fields. inflate creates the tree, optionally adds it to a parent, and passes it to bind; bind
 * may also be called directly on an existing tree. bind checks each required id in a fixed order,
 * and the first one not found ends the method with a NullPointerException that carries its
 * resource name. When all are found, the root is cast to LinearLayout and stored with them through
 * the private constructor. The binding is a holder of final references with no further state.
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
 * Each instance is built by bind after all twelve views were found, so none of the public fields
 * is ever null.
 */
public final class DialogFloatChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editNewPassword;

  @NonNull
  public final EditText editNewPasswordConfirm;

  @NonNull
  public final EditText editOldPassword;

  @NonNull
  public final ImageView floatClose;

  @NonNull
  public final TextView floatviewTitleAccount;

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
   * Plain assignment of already checked views; keeping it private forces construction through
   * bind.
   */
  private DialogFloatChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editNewPassword, @NonNull EditText editNewPasswordConfirm,
      @NonNull EditText editOldPassword, @NonNull ImageView floatClose,
      @NonNull TextView floatviewTitleAccount, @NonNull Button submit,
      @NonNull TextView textPhone, @NonNull TextView textPwd, @NonNull TextView textPwd2,
      @NonNull RelativeLayout title, @NonNull TextView txtUid, @NonNull TextView txtUidHint) {
    this.rootView = rootView;
    this.editNewPassword = editNewPassword;
    this.editNewPasswordConfirm = editNewPasswordConfirm;
    this.editOldPassword = editOldPassword;
    this.floatClose = floatClose;
    this.floatviewTitleAccount = floatviewTitleAccount;
    this.submit = submit;
    this.textPhone = textPhone;
    this.textPwd = textPwd;
    this.textPwd2 = textPwd2;
    this.title = title;
    this.txtUid = txtUid;
    this.txtUidHint = txtUidHint;
  }

  /**
   * Returns the stored root, typed as LinearLayout through a covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloatChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller gets the tree unattached and without layout parameters derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent is passed only so
    // layout parameters can be made for it.
    View root = inflater.inflate(R.layout.dialog_float_change_password, parent, false);
    // parent may be null only while attachToParent is false; otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatChangePasswordBinding bind(@NonNull View rootView) {
    // Set before each lookup; at a break it holds the id of the view that was not found.
    int id;
    // A break leaves this block and skips the return, reaching the exception below; the lookup
    // order decides which id is reported when several are missing.
    missingId: {
      id = R.id.edit_new_password;
      EditText editNewPassword = rootView.findViewById(id);
      if (editNewPassword == null) {
        break missingId;
      }

      id = R.id.edit_new_password_confirm;
      EditText editNewPasswordConfirm = rootView.findViewById(id);
      if (editNewPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.edit_old_password;
      EditText editOldPassword = rootView.findViewById(id);
      if (editOldPassword == null) {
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

      // The id submit is also looked up by DialogFloatChangePasswordByPhoneBinding, along with
      // text_phone, text_pwd and text_pwd2, so those fields match there.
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

      // Runs only after every lookup succeeded; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new DialogFloatChangePasswordBinding((LinearLayout) rootView, editNewPassword,
          editNewPasswordConfirm, editOldPassword, floatClose, floatviewTitleAccount, submit,
          textPhone, textPwd, textPwd2, title, txtUid, txtUidHint);
    }
    // Example: a tree lacking edit_old_password passes the first two checks, breaks at the third
    // with id equal to R.id.edit_old_password, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
