/*
 * Holds the fifteen child views of an inflated dialog_layout_reg_acount tree and its
 * RelativeLayout root as typed final fields. Either inflate method builds the tree from the layout
 * resource and passes its root to bind. bind looks each child up by id in alphabetical id order
 * and constructs the instance only after all succeed; otherwise it throws a NullPointerException
 * that names the first absent id. Many of its ids, such as dialog_checkbox and submit, are also
 * used by DialogLayoutLoginPhoneBinding, but each lookup is confined to the tree passed in.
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
 * View binding for the {@code dialog_layout_reg_acount} layout.
 */
public final class DialogLayoutRegAcountBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the given view to RelativeLayout, so a different root type
   * ends in ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox dialogCheckbox;

  @NonNull
  public final EditText dialogLayoutLoginAcountEditacount;

  @NonNull
  public final ImageView dialogLayoutLoginAcountLogo;

  @NonNull
  public final EditText dialogLayoutLoginAcountPsd;

  /**
   * A LinearLayout under its own id, distinct from the submit Button field, and bind requires
   * both.
   */
  @NonNull
  public final LinearLayout dialogLayoutLoginAcountSubmit;

  @NonNull
  public final ImageView floatClose;

  @NonNull
  public final ImageView iconAcc;

  @NonNull
  public final ImageView iconPwd;

  @NonNull
  public final TextView loginTextviewPrivacy;

  @NonNull
  public final TextView loginTextviewReg;

  @NonNull
  public final TextView loginTextviewXieyi;

  @NonNull
  public final RelativeLayout rlAcc;

  @NonNull
  public final RelativeLayout rlPwd;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final Button submit;

  private DialogLayoutRegAcountBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox dialogCheckbox, @NonNull EditText dialogLayoutLoginAcountEditacount,
      @NonNull ImageView dialogLayoutLoginAcountLogo, @NonNull EditText dialogLayoutLoginAcountPsd,
      @NonNull LinearLayout dialogLayoutLoginAcountSubmit, @NonNull ImageView floatClose,
      @NonNull ImageView iconAcc, @NonNull ImageView iconPwd,
      @NonNull TextView loginTextviewPrivacy, @NonNull TextView loginTextviewReg,
      @NonNull TextView loginTextviewXieyi, @NonNull RelativeLayout rlAcc,
      @NonNull RelativeLayout rlPwd, @NonNull RelativeLayout rlTitle, @NonNull Button submit) {
    this.rootView = rootView;
    this.dialogCheckbox = dialogCheckbox;
    this.dialogLayoutLoginAcountEditacount = dialogLayoutLoginAcountEditacount;
    this.dialogLayoutLoginAcountLogo = dialogLayoutLoginAcountLogo;
    this.dialogLayoutLoginAcountPsd = dialogLayoutLoginAcountPsd;
    this.dialogLayoutLoginAcountSubmit = dialogLayoutLoginAcountSubmit;
    this.floatClose = floatClose;
    this.iconAcc = iconAcc;
    this.iconPwd = iconPwd;
    this.loginTextviewPrivacy = loginTextviewPrivacy;
    this.loginTextviewReg = loginTextviewReg;
    this.loginTextviewXieyi = loginTextviewXieyi;
    this.rlAcc = rlAcc;
    this.rlPwd = rlPwd;
    this.rlTitle = rlTitle;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root on every call. With attachToParent true, it is the added child, not
    // parent.
    return rootView;
  }

  @NonNull
  public static DialogLayoutRegAcountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes produce no layout params and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutRegAcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attaching manually afterwards keeps root
    // the layout's own view, which bind needs.
    View root = inflater.inflate(R.layout.dialog_layout_reg_acount, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutRegAcountBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // A break leaves the block with id holding the constant whose lookup came back null, and the
    // code after the block names that id.
    missingId: {
      id = R.id.dialog_checkbox;
      // The assignment casts findViewById's generic result, so a dialog_checkbox view that is not
      // a CheckBox throws ClassCastException before this null check.
      CheckBox dialogCheckbox = rootView.findViewById(id);
      if (dialogCheckbox == null) {
        break missingId;
      }

      id = R.id.dialog_layout_login_acount_editacount;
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

      id = R.id.icon_acc;
      ImageView iconAcc = rootView.findViewById(id);
      if (iconAcc == null) {
        break missingId;
      }

      id = R.id.icon_pwd;
      ImageView iconPwd = rootView.findViewById(id);
      if (iconPwd == null) {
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

      id = R.id.rl_acc;
      // rl_acc, rl_pwd and rl_title must each resolve to a RelativeLayout, not just any ViewGroup.
      RelativeLayout rlAcc = rootView.findViewById(id);
      if (rlAcc == null) {
        break missingId;
      }

      id = R.id.rl_pwd;
      RelativeLayout rlPwd = rootView.findViewById(id);
      if (rlPwd == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // Last in order, so if submit and rl_title are both absent, rl_title is the one reported,
      // since its check breaks out first.
      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen lookups, so a missing child is reported ahead of
      // a wrong root type.
      return new DialogLayoutRegAcountBinding((RelativeLayout) rootView, dialogCheckbox,
          dialogLayoutLoginAcountEditacount, dialogLayoutLoginAcountLogo, dialogLayoutLoginAcountPsd,
          dialogLayoutLoginAcountSubmit, floatClose, iconAcc, iconPwd, loginTextviewPrivacy,
          loginTextviewReg, loginTextviewXieyi, rlAcc, rlPwd, rlTitle, submit);
    }
    // getResourceName yields the package:type/entry name, and throws Resources.NotFoundException
    // for an id it cannot name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
