/*
 * Gives typed access to the views of the dialog_float_change_password_by_phone_land layout: a
 * phone field, a code field, two password fields, a get-code button, a submit button and their
 * labels and title views. Callers get an instance either through inflate, which builds the view
 * tree and passes it to bind, or by calling bind directly on a tree that is already inflated. bind
 * resolves all fifteen child views by ID before it calls the private constructor, so an instance
 * exists only when every public field is non-null. The object holds no state beyond these view
 * references.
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

public final class DialogFloatChangePasswordByPhoneLandBinding implements ViewBinding {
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
   * Private so that instances come only from bind, after every lookup has succeeded; the
   * constructor only stores the references and checks nothing.
   */
  private DialogFloatChangePasswordByPhoneLandBinding(@NonNull LinearLayout rootView,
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
   * Returns the same view passed to bind, typed as LinearLayout; this is the view a caller
   * attaches or shows.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's own layout params are not resolved
   * against any container.
   */
  @NonNull
  public static DialogFloatChangePasswordByPhoneLandBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatChangePasswordByPhoneLandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so inflate returns the
    // layout root rather than the parent; the parent is used only to resolve layout params, and
    // any adding happens explicitly below.
    View root = inflater.inflate(R.layout.dialog_float_change_password_by_phone_land, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains these IDs; findViewById checks the root itself and
   * then its descendants.
   */
  @NonNull
  public static DialogFloatChangePasswordByPhoneLandBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets every failed lookup skip the constructor and fall through to the
    // error path, with id still holding the ID that failed; for example, if et_phone is absent, id
    // equals R.id.et_phone when the block exits and the later lookups never run.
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

      // Reached only when all fifteen lookups returned a view; the cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new DialogFloatChangePasswordByPhoneLandBinding((LinearLayout) rootView, btnGetCode,
          etCode, etPhone, etPwd, etPwd2, floatClose, floatviewTitleAccount, layoutPassworld,
          submit, textPhone, textPwd, textPwd2, title, txtUid, txtUidHint);
    }
    // Turns the numeric ID into its full package:type/entry resource name, so the message names
    // the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
