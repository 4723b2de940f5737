/*
 * Wraps the R.layout.dialog_float_bind_phone layout in an object whose public fields point
 * straight at its eleven required views. The two inflate methods create the tree and feed it to
 * bind, and bind can also take a tree that was inflated elsewhere. bind searches the root for each
 * id in turn and stops at the first miss, reporting that id by its resource name in a
 * NullPointerException. On success the root is cast to LinearLayout and stored with the views
 * through the private constructor. Nothing is cached beyond these final references.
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
 * The ids float_close, floatview_title_account, title, txt_uid and txt_uid_hint are also looked up
 * by the other dialog bindings here, so these fields share names and types across them.
 */
public final class DialogFloatBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView floatClose;

  @NonNull
  public final TextView floatviewTitleAccount;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView txtUid;

  @NonNull
  public final TextView txtUidHint;

  @NonNull
  public final LinearLayout userinfoIdVerifyCode;

  @NonNull
  public final LinearLayout userinfoIdVerifyName;

  @NonNull
  public final Button zwBtnBinding;

  @NonNull
  public final Button zwBtnGetCode;

  @NonNull
  public final EditText zwEtPhoneCode;

  @NonNull
  public final EditText zwEtPhoneNumber;

  /**
   * Assignment only; every argument has already passed the null check in bind, which is the sole
   * caller.
   */
  private DialogFloatBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView floatClose,
      @NonNull TextView floatviewTitleAccount, @NonNull RelativeLayout title,
      @NonNull TextView txtUid, @NonNull TextView txtUidHint,
      @NonNull LinearLayout userinfoIdVerifyCode, @NonNull LinearLayout userinfoIdVerifyName,
      @NonNull Button zwBtnBinding, @NonNull Button zwBtnGetCode, @NonNull EditText zwEtPhoneCode,
      @NonNull EditText zwEtPhoneNumber) {
    this.rootView = rootView;
    this.floatClose = floatClose;
    this.floatviewTitleAccount = floatviewTitleAccount;
    this.title = title;
    this.txtUid = txtUid;
    this.txtUidHint = txtUidHint;
    this.userinfoIdVerifyCode = userinfoIdVerifyCode;
    this.userinfoIdVerifyName = userinfoIdVerifyName;
    this.zwBtnBinding = zwBtnBinding;
    this.zwBtnGetCode = zwBtnGetCode;
    this.zwEtPhoneCode = zwEtPhoneCode;
    this.zwEtPhoneNumber = zwEtPhoneNumber;
  }

  /**
   * Covariant override of ViewBinding.getRoot; the view returned is the one bind was given, not a
   * copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloatBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is built detached and the caller must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout root; attaching happens on the
    // next lines if asked.
    View root = inflater.inflate(R.layout.dialog_float_bind_phone, parent, false);
    // With attachToParent true and a null parent this throws a NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatBindPhoneBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when a lookup returns null, it still names the view that
    // was missing.
    int id;
    // Labeled block: each failed check breaks out of it and control reaches the exception; only a
    // full run reaches the return inside.
    missingId: {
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

      id = R.id.userinfo_id_verify_code;
      LinearLayout userinfoIdVerifyCode = rootView.findViewById(id);
      if (userinfoIdVerifyCode == null) {
        break missingId;
      }

      id = R.id.userinfo_id_verify_name;
      LinearLayout userinfoIdVerifyName = rootView.findViewById(id);
      if (userinfoIdVerifyName == null) {
        break missingId;
      }

      // The four views from here on come after the shared header views in the lookup order, so a
      // tree lacking both kinds reports the header id.
      id = R.id.zw_btn_binding;
      Button zwBtnBinding = rootView.findViewById(id);
      if (zwBtnBinding == null) {
        break missingId;
      }

      id = R.id.zw_btn_get_code;
      Button zwBtnGetCode = rootView.findViewById(id);
      if (zwBtnGetCode == null) {
        break missingId;
      }

      id = R.id.zw_et_phone_code;
      EditText zwEtPhoneCode = rootView.findViewById(id);
      if (zwEtPhoneCode == null) {
        break missingId;
      }

      id = R.id.zw_et_phone_number;
      EditText zwEtPhoneNumber = rootView.findViewById(id);
      if (zwEtPhoneNumber == null) {
        break missingId;
      }

      // The root is cast last; a tree whose children all match but whose root is another ViewGroup
      // type fails here with ClassCastException.
      return new DialogFloatBindPhoneBinding((LinearLayout) rootView, floatClose,
          floatviewTitleAccount, title, txtUid, txtUidHint, userinfoIdVerifyCode,
          userinfoIdVerifyName, zwBtnBinding, zwBtnGetCode, zwEtPhoneCode, zwEtPhoneNumber);
    }
    // Example: a tree missing only zw_btn_get_code breaks with id equal to R.id.zw_btn_get_code,
    // so the message names that entry with its package and id type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
