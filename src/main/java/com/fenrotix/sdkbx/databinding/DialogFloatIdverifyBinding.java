/*
 * Binds the views of the dialog_float_idverify layout to public final fields: two EditTexts, a
 * close ImageView, a TextView, a RelativeLayout, a submit Button and three LinearLayouts. inflate
 * creates the tree and passes its root to bind. bind finds each child by id, casts it, and only
 * then calls the private constructor, so an instance exists only with all nine fields set. getRoot
 * returns the RelativeLayout root.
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

public final class DialogFloatIdverifyBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the given root to RelativeLayout before
   * storing it, so a layout with another root class cannot produce an instance.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final LinearLayout userinfoChangePassword;

  @NonNull
  public final LinearLayout userinfoIdVerifyCode;

  @NonNull
  public final LinearLayout userinfoIdVerifyName;

  private DialogFloatIdverifyBinding(@NonNull RelativeLayout rootView, @NonNull EditText editIdcard,
      @NonNull EditText editTrueName, @NonNull ImageView floatClose,
      @NonNull TextView floatviewTitleAccount, @NonNull Button submit, @NonNull RelativeLayout title,
      @NonNull LinearLayout userinfoChangePassword, @NonNull LinearLayout userinfoIdVerifyCode,
      @NonNull LinearLayout userinfoIdVerifyName) {
    this.rootView = rootView;
    this.editIdcard = editIdcard;
    this.editTrueName = editTrueName;
    this.floatClose = floatClose;
    this.floatviewTitleAccount = floatviewTitleAccount;
    this.submit = submit;
    this.title = title;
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
  public static DialogFloatIdverifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the XML layout_ attributes on the root
    // are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatIdverifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is asked for, so the call returns the layout root,
    // not the parent, and bind searches the right tree. A true attachToParent with a null parent
    // ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.dialog_float_idverify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatIdverifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.edit_idcard;
      // A view found under this id but of another class throws ClassCastException at the cast,
      // which the null check never sees.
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

      // Reached only when all nine lookups returned a view of the expected class.
      return new DialogFloatIdverifyBinding((RelativeLayout) rootView, editIdcard, editTrueName,
          floatClose, floatviewTitleAccount, submit, title, userinfoChangePassword,
          userinfoIdVerifyCode, userinfoIdVerifyName);
    }
    // Example: if edit_trueName and submit are both absent, the walk never reaches submit, so the
    // message names edit_trueName only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
