/*
 * Gives typed access to the views of the dialog_float_change_password_land layout: fields for the
 * old password, the new password and its confirmation, a close image, a submit button, and the
 * label and title views. inflate builds the tree from that layout and passes it to bind; bind can
 * also be called on a tree that is already inflated. bind finds all twelve child views by ID
 * before it calls the private constructor, so every public field of an instance is non-null. The
 * object keeps no other state.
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

public final class DialogFloatChangePasswordLandBinding implements ViewBinding {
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
   * Private, so the only way to build an instance is through bind once every required view has
   * been found.
   */
  private DialogFloatChangePasswordLandBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editNewPassword, @NonNull EditText editNewPasswordConfirm,
      @NonNull EditText editOldPassword, @NonNull ImageView floatClose,
      @NonNull TextView floatviewTitleAccount, @NonNull Button submit, @NonNull TextView textPhone,
      @NonNull TextView textPwd, @NonNull TextView textPwd2, @NonNull RelativeLayout title,
      @NonNull TextView txtUid, @NonNull TextView txtUidHint) {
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
   * Returns the view that bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and attachToParent false; the returned root is not in any
   * hierarchy yet.
   */
  @NonNull
  public static DialogFloatChangePasswordLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatChangePasswordLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the return value is always the layout root;
    // when attachToParent is set, the add is done explicitly on the next lines instead.
    View root = inflater.inflate(R.layout.dialog_float_change_password_land, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since parent.addView is called
    // unconditionally in that branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants, so rootView may be the inflated
   * layout root or any view that contains these IDs.
   */
  @NonNull
  public static DialogFloatChangePasswordLandBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each missing view breaks out of this block with id still set to the ID that failed; for
    // example, if edit_old_password is absent, the exception names that entry and the remaining
    // lookups are skipped.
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

      // Reached only after all twelve lookups succeed; the cast fails with ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogFloatChangePasswordLandBinding((LinearLayout) rootView, editNewPassword,
          editNewPasswordConfirm, editOldPassword, floatClose, floatviewTitleAccount, submit,
          textPhone, textPwd, textPwd2, title, txtUid, txtUidHint);
    }
    // Resolves the numeric ID to its full resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
