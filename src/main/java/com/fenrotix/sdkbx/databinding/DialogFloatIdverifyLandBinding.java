/*
 * Binds the nine views of the dialog_float_idverify_land layout to public final fields. The ids,
 * classes and lookup order are the same as in DialogFloatIdverifyBinding; only the layout resource
 * differs. inflate creates the tree and hands its root to bind. bind resolves each id under that
 * root, casts it, and calls the private constructor only when none is missing; otherwise it throws
 * a NullPointerException naming the first absent id.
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

public final class DialogFloatIdverifyLandBinding implements ViewBinding {
  /**
   * Set once in the constructor from the view bind received. It is cast to RelativeLayout there,
   * so another root class fails with ClassCastException.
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

  private DialogFloatIdverifyLandBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editIdcard, @NonNull EditText editTrueName, @NonNull ImageView floatClose,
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
  public static DialogFloatIdverifyLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's XML layout_ attributes get no LayoutParams and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatIdverifyLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root instead of parent, and the
    // addView below does the attaching. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_float_idverify_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatIdverifyLandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: edit_idcard is tried first, then the rest in the
      // order below.
      id = R.id.edit_idcard;
      // A match of another class throws ClassCastException at this cast, before the null check.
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

      // Reached only when all nine lookups returned a view.
      return new DialogFloatIdverifyLandBinding((RelativeLayout) rootView, editIdcard, editTrueName,
          floatClose, floatviewTitleAccount, submit, title, userinfoChangePassword,
          userinfoIdVerifyCode, userinfoIdVerifyName);
    }
    // Example: with userinfo_id_verify_code and userinfo_id_verify_name both absent, id still
    // holds userinfo_id_verify_code when the block is left, so that name alone is reported. The
    // local missingId does not clash with the label, since Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
