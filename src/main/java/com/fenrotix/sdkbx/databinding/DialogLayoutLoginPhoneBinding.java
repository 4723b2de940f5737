/*
 * Holds the fifteen child views of an inflated dialog_layout_login_phone tree, plus its
 * RelativeLayout root, as typed final fields. The inflate methods create the tree from the layout
 * resource and hand the root to bind. bind finds each child by id in alphabetical id order and
 * builds the instance only when every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first absent id. Once built, the object returns the same references and changes
 * nothing in the tree.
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

/**
 * View binding for the {@code dialog_layout_login_phone} layout.
 */
public final class DialogLayoutLoginPhoneBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind requires it to be a RelativeLayout and throws ClassCastException
   * otherwise.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed CheckBox, so bind fails if the view with id dialog_checkbox is another widget type.
   */
  @NonNull
  public final CheckBox dialogCheckbox;

  @NonNull
  public final EditText dialogLayoutLoginAcountEditacount;

  @NonNull
  public final ImageView dialogLayoutLoginAcountLogo;

  @NonNull
  public final EditText dialogLayoutLoginAcountPsd;

  @NonNull
  public final LinearLayout dialogLayoutLoginAcountSubmit;

  @NonNull
  public final ImageView floatClose;

  @NonNull
  public final LinearLayout layoutPassworld;

  @NonNull
  public final LinearLayout llXieyi;

  @NonNull
  public final TextView loginTextviewPhone;

  @NonNull
  public final TextView loginTextviewPrivacy;

  @NonNull
  public final TextView loginTextviewReg;

  @NonNull
  public final TextView loginTextviewXieyi;

  /**
   * submit and submitCode are separate required ids, and both must be present and be Button
   * instances for bind to succeed.
   */
  @NonNull
  public final Button submit;

  @NonNull
  public final Button submitCode;

  @NonNull
  public final TextView tvAgree;

  /**
   * Private, so instances come only from bind, where each argument has been checked for null
   * first.
   */
  private DialogLayoutLoginPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox dialogCheckbox, @NonNull EditText dialogLayoutLoginAcountEditacount,
      @NonNull ImageView dialogLayoutLoginAcountLogo, @NonNull EditText dialogLayoutLoginAcountPsd,
      @NonNull LinearLayout dialogLayoutLoginAcountSubmit, @NonNull ImageView floatClose,
      @NonNull LinearLayout layoutPassworld, @NonNull LinearLayout llXieyi,
      @NonNull TextView loginTextviewPhone, @NonNull TextView loginTextviewPrivacy,
      @NonNull TextView loginTextviewReg, @NonNull TextView loginTextviewXieyi,
      @NonNull Button submit, @NonNull Button submitCode, @NonNull TextView tvAgree) {
    this.rootView = rootView;
    this.dialogCheckbox = dialogCheckbox;
    this.dialogLayoutLoginAcountEditacount = dialogLayoutLoginAcountEditacount;
    this.dialogLayoutLoginAcountLogo = dialogLayoutLoginAcountLogo;
    this.dialogLayoutLoginAcountPsd = dialogLayoutLoginAcountPsd;
    this.dialogLayoutLoginAcountSubmit = dialogLayoutLoginAcountSubmit;
    this.floatClose = floatClose;
    this.layoutPassworld = layoutPassworld;
    this.llXieyi = llXieyi;
    this.loginTextviewPhone = loginTextviewPhone;
    this.loginTextviewPrivacy = loginTextviewPrivacy;
    this.loginTextviewReg = loginTextviewReg;
    this.loginTextviewXieyi = loginTextviewXieyi;
    this.submit = submit;
    this.submitCode = submitCode;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root. After inflate with attachToParent true, this is the child added to
    // parent, not parent itself.
    return rootView;
  }

  @NonNull
  public static DialogLayoutLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes yield no layout params, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to derive layout params. Attachment happens below so that bind gets
    // the layout's root rather than parent.
    View root = inflater.inflate(R.layout.dialog_layout_login_phone, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutLoginPhoneBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labelled block skips the return and leaves id set to the constant whose
    // lookup returned null.
    missingId: {
      // R.id constants are app-wide, and dialog_checkbox is also looked up by
      // DialogLayoutRegAcountBinding. The search stays inside rootView's tree, so each binding
      // finds views only in the tree passed to it.
      id = R.id.dialog_checkbox;
      CheckBox dialogCheckbox = rootView.findViewById(id);
      if (dialogCheckbox == null) {
        break missingId;
      }

      id = R.id.dialog_layout_login_acount_editacount;
      // Assigning the generic findViewById result to EditText casts it, so a matching view of
      // another type throws ClassCastException before the null check.
      EditText dialogLayoutLoginAcountEditacount = rootView.findViewById(id);
      if (dialogLayoutLoginAcountEditacount == null) {
        break missingId;
      }

      id = R.id.dialog_layout_login_acount_logo;
      ImageView dialogLayoutLoginAcountLogo = rootView.findViewById(id);
      if (dialogLayoutLoginAcountLogo == null) {
        break missingId;
      }

      id = R.id.dialog_layout_login_acount_psd;
      EditText dialogLayoutLoginAcountPsd = rootView.findViewById(id);
      if (dialogLayoutLoginAcountPsd == null) {
        break missingId;
      }

      id = R.id.dialog_layout_login_acount_submit;
      LinearLayout dialogLayoutLoginAcountSubmit = rootView.findViewById(id);
      if (dialogLayoutLoginAcountSubmit == null) {
        break missingId;
      }

      id = R.id.float_close;
      ImageView floatClose = rootView.findViewById(id);
      if (floatClose == null) {
        break missingId;
      }

      id = R.id.layout_passworld;
      LinearLayout layoutPassworld = rootView.findViewById(id);
      if (layoutPassworld == null) {
        break missingId;
      }

      id = R.id.ll_xieyi;
      LinearLayout llXieyi = rootView.findViewById(id);
      if (llXieyi == null) {
        break missingId;
      }

      id = R.id.login_textview_phone;
      TextView loginTextviewPhone = rootView.findViewById(id);
      if (loginTextviewPhone == null) {
        break missingId;
      }

      id = R.id.login_textview_privacy;
      TextView loginTextviewPrivacy = rootView.findViewById(id);
      if (loginTextviewPrivacy == null) {
        break missingId;
      }

      id = R.id.login_textview_reg;
      TextView loginTextviewReg = rootView.findViewById(id);
      if (loginTextviewReg == null) {
        break missingId;
      }

      id = R.id.login_textview_xieyi;
      TextView loginTextviewXieyi = rootView.findViewById(id);
      if (loginTextviewXieyi == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submit_code;
      Button submitCode = rootView.findViewById(id);
      if (submitCode == null) {
        break missingId;
      }

      // For example, if both dialog_checkbox and tv_agree are absent, the first check breaks out
      // and only dialog_checkbox is named.
      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The RelativeLayout cast comes after them,
      // so a missing child is reported even if the root type is also wrong.
      return new DialogLayoutLoginPhoneBinding((RelativeLayout) rootView, dialogCheckbox,
          dialogLayoutLoginAcountEditacount, dialogLayoutLoginAcountLogo, dialogLayoutLoginAcountPsd,
          dialogLayoutLoginAcountSubmit, floatClose, layoutPassworld, llXieyi, loginTextviewPhone,
          loginTextviewPrivacy, loginTextviewReg, loginTextviewXieyi, submit, submitCode, tvAgree);
    }
    // Turns the int id into its package:type/entry name for the message. An id with no name in
    // these resources makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
