/*
 * Binds the views of the R.layout.dialog_layout_login_acount layout, whose root must be a
 * RelativeLayout, holding twenty-one child views as public final fields: a CheckBox, two EditText
 * fields, several ImageView and TextView items, a Button and nested layouts. The inflate overloads
 * inflate that layout and pass its root to bind, which can also be called directly on a view
 * inflated elsewhere. bind finds every child by ID first, and only when all are present does it
 * call the private constructor, so no field is ever null. When a child is missing, bind throws
 * NullPointerException naming that ID and no instance is returned.
 */
package com.fenrotix.sdkbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotix.sdkbx.R;

public final class DialogLayoutLoginAcountBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast to RelativeLayout in bind, so the layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared CheckBox, so the view with ID dialog_checkbox must be a CheckBox or subclass, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox dialogCheckbox;

  /**
   * Declared LinearLayout; changing this view to another container type in the layout breaks the
   * cast in bind.
   */
  @NonNull
  public final LinearLayout dialogLayoutForgetPass;

  @NonNull
  public final TextView dialogLayoutForgetPassTxt;

  /**
   * EditText for the ID dialog_layout_login_acount_editacount; the password-named ID
   * dialog_layout_login_acount_psd is bound separately as another EditText.
   */
  @NonNull
  public final EditText dialogLayoutLoginAcountEditacount;

  @NonNull
  public final ImageView dialogLayoutLoginAcountLogo;

  @NonNull
  public final EditText dialogLayoutLoginAcountPsd;

  /**
   * The ID dialog_layout_login_acount_submit is bound here as a LinearLayout, while the ID submit
   * is bound as a Button, so both views must exist in the layout.
   */
  @NonNull
  public final LinearLayout dialogLayoutLoginAcountSubmit;

  @NonNull
  public final RelativeLayout dialogLayoutRelative;

  @NonNull
  public final ImageView floatClose;

  @NonNull
  public final TextView loginTextviewPhone;

  @NonNull
  public final TextView loginTextviewPrivacy;

  @NonNull
  public final TextView loginTextviewReg;

  @NonNull
  public final TextView loginTextviewXieyi;

  @NonNull
  public final Button submit;

  /**
   * Bound by the ID title; findViewById returns the first match in the tree, so only one view with
   * this ID is reachable through this field.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final ImageView zwIvLoginAccountClear;

  @NonNull
  public final ImageView zwIvLoginMoreAccount;

  @NonNull
  public final ImageView zwIvLoginPwdClear;

  /**
   * Declared RelativeLayout, so the view with ID zw_rl_account must be a RelativeLayout or
   * subclass for bind to succeed.
   */
  @NonNull
  public final RelativeLayout zwRlAccount;

  @NonNull
  public final RelativeLayout zwRlPwd;

  private DialogLayoutLoginAcountBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox dialogCheckbox, @NonNull LinearLayout dialogLayoutForgetPass,
      @NonNull TextView dialogLayoutForgetPassTxt,
      @NonNull EditText dialogLayoutLoginAcountEditacount,
      @NonNull ImageView dialogLayoutLoginAcountLogo, @NonNull EditText dialogLayoutLoginAcountPsd,
      @NonNull LinearLayout dialogLayoutLoginAcountSubmit,
      @NonNull RelativeLayout dialogLayoutRelative, @NonNull ImageView floatClose,
      @NonNull TextView loginTextviewPhone, @NonNull TextView loginTextviewPrivacy,
      @NonNull TextView loginTextviewReg, @NonNull TextView loginTextviewXieyi,
      @NonNull Button submit, @NonNull RelativeLayout title, @NonNull TextView tvAgree,
      @NonNull ImageView zwIvLoginAccountClear, @NonNull ImageView zwIvLoginMoreAccount,
      @NonNull ImageView zwIvLoginPwdClear, @NonNull RelativeLayout zwRlAccount,
      @NonNull RelativeLayout zwRlPwd) {
    // Only bind reaches this private constructor, after checking all twenty-one views for null, so
    // the assignments need no checks.
    this.rootView = rootView;
    this.dialogCheckbox = dialogCheckbox;
    this.dialogLayoutForgetPass = dialogLayoutForgetPass;
    this.dialogLayoutForgetPassTxt = dialogLayoutForgetPassTxt;
    this.dialogLayoutLoginAcountEditacount = dialogLayoutLoginAcountEditacount;
    this.dialogLayoutLoginAcountLogo = dialogLayoutLoginAcountLogo;
    this.dialogLayoutLoginAcountPsd = dialogLayoutLoginAcountPsd;
    this.dialogLayoutLoginAcountSubmit = dialogLayoutLoginAcountSubmit;
    this.dialogLayoutRelative = dialogLayoutRelative;
    this.floatClose = floatClose;
    this.loginTextviewPhone = loginTextviewPhone;
    this.loginTextviewPrivacy = loginTextviewPrivacy;
    this.loginTextviewReg = loginTextviewReg;
    this.loginTextviewXieyi = loginTextviewXieyi;
    this.submit = submit;
    this.title = title;
    this.tvAgree = tvAgree;
    this.zwIvLoginAccountClear = zwIvLoginAccountClear;
    this.zwIvLoginMoreAccount = zwIvLoginMoreAccount;
    this.zwIvLoginPwdClear = zwIvLoginPwdClear;
    this.zwRlAccount = zwRlAccount;
    this.zwRlPwd = zwRlPwd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutLoginAcountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutLoginAcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind needs; a non-null
    // parent still supplies that root's layout params.
    View root = inflater.inflate(R.layout.dialog_layout_login_acount, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutLoginAcountBinding bind(@NonNull View rootView) {
    // Set before every lookup so the throw below can name whichever ID was not found.
    int id;
    // Lookups follow alphabetical order of ID name and a miss ends the block at once; for example,
    // if login_textview_reg and zw_rl_pwd are both absent, only login_textview_reg is reported,
    // and zw_rl_pwd is never looked up.
    missingId: {
      id = R.id.dialog_checkbox;
      // findViewById searches rootView and every descendant; a view found under this ID but of
      // another class throws ClassCastException here instead of breaking out.
      CheckBox dialogCheckbox = (CheckBox) rootView.findViewById(id);
      if (dialogCheckbox == null) {
        break missingId;
      }

      id = R.id.dialog_layout_forget_pass;
      LinearLayout dialogLayoutForgetPass = (LinearLayout) rootView.findViewById(id);
      if (dialogLayoutForgetPass == null) {
        break missingId;
      }

      id = R.id.dialog_layout_forget_pass_txt;
      TextView dialogLayoutForgetPassTxt = (TextView) rootView.findViewById(id);
      if (dialogLayoutForgetPassTxt == null) {
        break missingId;
      }

      id = R.id.dialog_layout_login_acount_editacount;
      EditText dialogLayoutLoginAcountEditacount = (EditText) rootView.findViewById(id);
      if (dialogLayoutLoginAcountEditacount == null) {
        break missingId;
      }

      id = R.id.dialog_layout_login_acount_logo;
      ImageView dialogLayoutLoginAcountLogo = (ImageView) rootView.findViewById(id);
      if (dialogLayoutLoginAcountLogo == null) {
        break missingId;
      }

      id = R.id.dialog_layout_login_acount_psd;
      EditText dialogLayoutLoginAcountPsd = (EditText) rootView.findViewById(id);
      if (dialogLayoutLoginAcountPsd == null) {
        break missingId;
      }

      id = R.id.dialog_layout_login_acount_submit;
      LinearLayout dialogLayoutLoginAcountSubmit = (LinearLayout) rootView.findViewById(id);
      if (dialogLayoutLoginAcountSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_layout_relative;
      RelativeLayout dialogLayoutRelative = (RelativeLayout) rootView.findViewById(id);
      if (dialogLayoutRelative == null) {
        break missingId;
      }

      id = R.id.float_close;
      ImageView floatClose = (ImageView) rootView.findViewById(id);
      if (floatClose == null) {
        break missingId;
      }

      id = R.id.login_textview_phone;
      TextView loginTextviewPhone = (TextView) rootView.findViewById(id);
      if (loginTextviewPhone == null) {
        break missingId;
      }

      id = R.id.login_textview_privacy;
      TextView loginTextviewPrivacy = (TextView) rootView.findViewById(id);
      if (loginTextviewPrivacy == null) {
        break missingId;
      }

      id = R.id.login_textview_reg;
      TextView loginTextviewReg = (TextView) rootView.findViewById(id);
      if (loginTextviewReg == null) {
        break missingId;
      }

      id = R.id.login_textview_xieyi;
      TextView loginTextviewXieyi = (TextView) rootView.findViewById(id);
      if (loginTextviewXieyi == null) {
        break missingId;
      }

      // The ID submit is bound as a Button; the ID dialog_layout_login_acount_submit, looked up
      // earlier, is a separate LinearLayout.
      id = R.id.submit;
      Button submit = (Button) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = (TextView) rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.zw_iv_login_account_clear;
      ImageView zwIvLoginAccountClear = (ImageView) rootView.findViewById(id);
      if (zwIvLoginAccountClear == null) {
        break missingId;
      }

      id = R.id.zw_iv_login_more_account;
      ImageView zwIvLoginMoreAccount = (ImageView) rootView.findViewById(id);
      if (zwIvLoginMoreAccount == null) {
        break missingId;
      }

      id = R.id.zw_iv_login_pwd_clear;
      ImageView zwIvLoginPwdClear = (ImageView) rootView.findViewById(id);
      if (zwIvLoginPwdClear == null) {
        break missingId;
      }

      id = R.id.zw_rl_account;
      RelativeLayout zwRlAccount = (RelativeLayout) rootView.findViewById(id);
      if (zwRlAccount == null) {
        break missingId;
      }

      id = R.id.zw_rl_pwd;
      RelativeLayout zwRlPwd = (RelativeLayout) rootView.findViewById(id);
      if (zwRlPwd == null) {
        break missingId;
      }

      // The root cast comes only after all twenty-one children are found, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new DialogLayoutLoginAcountBinding((RelativeLayout) rootView, dialogCheckbox,
          dialogLayoutForgetPass, dialogLayoutForgetPassTxt, dialogLayoutLoginAcountEditacount,
          dialogLayoutLoginAcountLogo, dialogLayoutLoginAcountPsd, dialogLayoutLoginAcountSubmit,
          dialogLayoutRelative, floatClose, loginTextviewPhone, loginTextviewPrivacy,
          loginTextviewReg, loginTextviewXieyi, submit, title, tvAgree, zwIvLoginAccountClear,
          zwIvLoginMoreAccount, zwIvLoginPwdClear, zwRlAccount, zwRlPwd);
    }
    // getResourceName gives a package:type/entry string, such as one ending in
    // id/zw_iv_login_pwd_clear, so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
