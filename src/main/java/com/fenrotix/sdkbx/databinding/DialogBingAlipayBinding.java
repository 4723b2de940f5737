/*
 * Gives typed, non-null handles to the views of the R.layout.dialog_bing_alipay layout, so callers
 * need no lookups or casts. Either inflate method builds the view tree without attaching it,
 * optionally adds it to the parent, then passes it to bind. bind looks up ten required ids one
 * after another and hands them, with the root cast to LinearLayout, to the private constructor. If
 * any id is absent it throws rather than return a partly filled object. An instance holds only
 * these references and no other state.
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
 * Instances come only from bind, so each public view field has been found in the tree and is
 * non-null from construction on.
 */
public final class DialogBingAlipayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAlipayAcc;

  @NonNull
  public final EditText etAlipayRealname;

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

  /**
   * Only stores the views and checks nothing; being private, it is reached only after bind has
   * found every view.
   */
  private DialogBingAlipayBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etAlipayAcc, @NonNull EditText etAlipayRealname,
      @NonNull ImageView floatClose, @NonNull TextView floatviewTitleAccount,
      @NonNull RelativeLayout title, @NonNull TextView txtUid, @NonNull TextView txtUidHint,
      @NonNull LinearLayout userinfoIdVerifyCode, @NonNull LinearLayout userinfoIdVerifyName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAlipayAcc = etAlipayAcc;
    this.etAlipayRealname = etAlipayRealname;
    this.floatClose = floatClose;
    this.floatviewTitleAccount = floatviewTitleAccount;
    this.title = title;
    this.txtUid = txtUid;
    this.txtUidHint = txtUidHint;
    this.userinfoIdVerifyCode = userinfoIdVerifyCode;
    this.userinfoIdVerifyName = userinfoIdVerifyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBingAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBingAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the result is the layout's own root
    // and not the parent; passing parent still lets layout parameters be made for the root.
    View root = inflater.inflate(R.layout.dialog_bing_alipay, parent, false);
    // When attachToParent is true, parent must be non-null, or this addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBingAlipayBinding bind(@NonNull View rootView) {
    // Holds the id checked at each step; after a break it is the first id that was not found,
    // which the exception then names.
    int id;
    // A break skips the return and falls through to the exception; the checks run in the listed
    // order, so with several ids absent only the first is reported.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_alipay_acc;
      EditText etAlipayAcc = rootView.findViewById(id);
      if (etAlipayAcc == null) {
        break missingId;
      }

      id = R.id.et_alipay_realname;
      EditText etAlipayRealname = rootView.findViewById(id);
      if (etAlipayRealname == null) {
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

      // The cast happens only after all lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here even when every child is present.
      return new DialogBingAlipayBinding((LinearLayout) rootView, btnSubmit, etAlipayAcc,
          etAlipayRealname, floatClose, floatviewTitleAccount, title, txtUid, txtUidHint,
          userinfoIdVerifyCode, userinfoIdVerifyName);
    }
    // Example: if et_alipay_acc is absent, id still equals R.id.et_alipay_acc, and the message
    // ends with its full name in the package:type/entry form, ending in id/et_alipay_acc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
