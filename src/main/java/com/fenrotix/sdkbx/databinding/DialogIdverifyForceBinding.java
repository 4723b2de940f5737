/*
 * Binds the views of the R.layout.dialog_idverify_force layout, whose root must be a
 * RelativeLayout and which holds two EditText fields, a Button, text views and nested layouts. The
 * inflate overloads inflate that layout and hand its root to bind; bind can also be called alone
 * on an existing view. bind finds all eleven children by ID before the private constructor runs,
 * so a returned instance has no null fields. If a child is absent, bind throws
 * NullPointerException with that ID's resource name and returns nothing.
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

public final class DialogIdverifyForceBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root to RelativeLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared EditText, so the view with ID edit_idcard must be an EditText or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText editIdcard;

  @NonNull
  public final EditText editTrueName;

  @NonNull
  public final ImageView floatClose;

  @NonNull
  public final TextView floatviewTitleAccount;

  @NonNull
  public final Button submit;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvRealnameText;

  @NonNull
  public final TextView tvSwitchAccount;

  @NonNull
  public final LinearLayout userinfoChangePassword;

  @NonNull
  public final LinearLayout userinfoIdVerifyCode;

  @NonNull
  public final LinearLayout userinfoIdVerifyName;

  private DialogIdverifyForceBinding(@NonNull RelativeLayout rootView, @NonNull EditText editIdcard,
      @NonNull EditText editTrueName, @NonNull ImageView floatClose,
      @NonNull TextView floatviewTitleAccount, @NonNull Button submit,
      @NonNull RelativeLayout title, @NonNull TextView tvRealnameText,
      @NonNull TextView tvSwitchAccount, @NonNull LinearLayout userinfoChangePassword,
      @NonNull LinearLayout userinfoIdVerifyCode, @NonNull LinearLayout userinfoIdVerifyName) {
    // Only bind calls this private constructor, after proving every view non-null.
    this.rootView = rootView;
    this.editIdcard = editIdcard;
    this.editTrueName = editTrueName;
    this.floatClose = floatClose;
    this.floatviewTitleAccount = floatviewTitleAccount;
    this.submit = submit;
    this.title = title;
    this.tvRealnameText = tvRealnameText;
    this.tvSwitchAccount = tvSwitchAccount;
    this.userinfoChangePassword = userinfoChangePassword;
    this.userinfoIdVerifyCode = userinfoIdVerifyCode;
    this.userinfoIdVerifyName = userinfoIdVerifyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIdverifyForceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdverifyForceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout root that bind expects;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_idverify_force, parent, false);
    // A null parent with attachToParent true reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdverifyForceBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error after a break reports the exact view not found.
    int id;
    // IDs are checked in alphabetical order and the first missing one ends the block; for example,
    // with submit and tv_switch_account both absent, the message names submit.
    missingId: {
      id = R.id.edit_idcard;
      EditText editIdcard = (EditText) rootView.findViewById(id);
      if (editIdcard == null) {
        break missingId;
      }

      id = R.id.edit_trueName;
      EditText editTrueName = (EditText) rootView.findViewById(id);
      if (editTrueName == null) {
        break missingId;
      }

      id = R.id.float_close;
      ImageView floatClose = (ImageView) rootView.findViewById(id);
      if (floatClose == null) {
        break missingId;
      }

      id = R.id.floatview_title_account;
      TextView floatviewTitleAccount = (TextView) rootView.findViewById(id);
      if (floatviewTitleAccount == null) {
        break missingId;
      }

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

      id = R.id.tv_realname_text;
      TextView tvRealnameText = (TextView) rootView.findViewById(id);
      if (tvRealnameText == null) {
        break missingId;
      }

      id = R.id.tv_switch_account;
      TextView tvSwitchAccount = (TextView) rootView.findViewById(id);
      if (tvSwitchAccount == null) {
        break missingId;
      }

      id = R.id.userinfo_change_password;
      LinearLayout userinfoChangePassword = (LinearLayout) rootView.findViewById(id);
      if (userinfoChangePassword == null) {
        break missingId;
      }

      id = R.id.userinfo_id_verify_code;
      LinearLayout userinfoIdVerifyCode = (LinearLayout) rootView.findViewById(id);
      if (userinfoIdVerifyCode == null) {
        break missingId;
      }

      id = R.id.userinfo_id_verify_name;
      LinearLayout userinfoIdVerifyName = (LinearLayout) rootView.findViewById(id);
      if (userinfoIdVerifyName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children are found, so a wrong root type
      // surfaces here as ClassCastException.
      return new DialogIdverifyForceBinding((RelativeLayout) rootView, editIdcard, editTrueName,
          floatClose, floatviewTitleAccount, submit, title, tvRealnameText, tvSwitchAccount,
          userinfoChangePassword, userinfoIdVerifyCode, userinfoIdVerifyName);
    }
    // getResourceName gives a package:type/entry string, such as one ending in id/edit_trueName,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
