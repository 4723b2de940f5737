/*
 * Binds the views of the R.layout.dialog_float_userinfo layout, whose root must be a LinearLayout,
 * and keeps a final reference to each of eleven child views so callers skip their own findViewById
 * calls. Both inflate overloads inflate that layout and pass the root to bind, and callers may
 * also call bind directly on a view inflated elsewhere. bind looks up every child by ID before
 * calling the private constructor, so an instance never holds a null view. If any child is absent,
 * no instance is made and a NullPointerException naming the missing ID is thrown.
 */
package com.fenrotix.sdkbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotix.sdkbx.R;

public final class DialogFloatUserinfoBinding implements ViewBinding {
  /**
   * The view handed to bind, exposed only through getRoot; bind casts it to LinearLayout, so a
   * root of another type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView floatClose;

  @NonNull
  public final Button floatviewSwitchAcount;

  @NonNull
  public final TextView floatviewTitleAccount;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvToBindphone;

  @NonNull
  public final TextView tvToRealname;

  @NonNull
  public final LinearLayout userinfoBindPhone;

  @NonNull
  public final TextView userinfoBindPhoneTips;

  @NonNull
  public final LinearLayout userinfoChangePassword;

  @NonNull
  public final LinearLayout userinfoIdVerify;

  @NonNull
  public final TextView userinfoIdVerifyTips;

  private DialogFloatUserinfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView floatClose,
      @NonNull Button floatviewSwitchAcount, @NonNull TextView floatviewTitleAccount,
      @NonNull RelativeLayout title, @NonNull TextView tvToBindphone,
      @NonNull TextView tvToRealname, @NonNull LinearLayout userinfoBindPhone,
      @NonNull TextView userinfoBindPhoneTips, @NonNull LinearLayout userinfoChangePassword,
      @NonNull LinearLayout userinfoIdVerify, @NonNull TextView userinfoIdVerifyTips) {
    // Only bind reaches this private constructor, and it has already checked each argument for
    // null, so these assignments need no checks of their own.
    this.rootView = rootView;
    this.floatClose = floatClose;
    this.floatviewSwitchAcount = floatviewSwitchAcount;
    this.floatviewTitleAccount = floatviewTitleAccount;
    this.title = title;
    this.tvToBindphone = tvToBindphone;
    this.tvToRealname = tvToRealname;
    this.userinfoBindPhone = userinfoBindPhone;
    this.userinfoBindPhoneTips = userinfoBindPhoneTips;
    this.userinfoChangePassword = userinfoChangePassword;
    this.userinfoIdVerify = userinfoIdVerify;
    this.userinfoIdVerifyTips = userinfoIdVerifyTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloatUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_float_userinfo, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, otherwise addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatUserinfoBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID that findViewById failed
    // to find.
    int id;
    // Lookups run in alphabetical order of ID name and the first miss breaks out to the throw; for
    // example, if both tv_to_realname and userinfo_id_verify are absent, only tv_to_realname is
    // reported.
    missingId: {
      id = R.id.float_close;
      ImageView floatClose = (ImageView) rootView.findViewById(id);
      if (floatClose == null) {
        break missingId;
      }

      id = R.id.floatview_switchAcount;
      Button floatviewSwitchAcount = (Button) rootView.findViewById(id);
      if (floatviewSwitchAcount == null) {
        break missingId;
      }

      id = R.id.floatview_title_account;
      TextView floatviewTitleAccount = (TextView) rootView.findViewById(id);
      if (floatviewTitleAccount == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_to_bindphone;
      TextView tvToBindphone = (TextView) rootView.findViewById(id);
      if (tvToBindphone == null) {
        break missingId;
      }

      id = R.id.tv_to_realname;
      TextView tvToRealname = (TextView) rootView.findViewById(id);
      if (tvToRealname == null) {
        break missingId;
      }

      id = R.id.userinfo_bind_phone;
      LinearLayout userinfoBindPhone = (LinearLayout) rootView.findViewById(id);
      if (userinfoBindPhone == null) {
        break missingId;
      }

      id = R.id.userinfo_bind_phone_tips;
      TextView userinfoBindPhoneTips = (TextView) rootView.findViewById(id);
      if (userinfoBindPhoneTips == null) {
        break missingId;
      }

      id = R.id.userinfo_change_password;
      LinearLayout userinfoChangePassword = (LinearLayout) rootView.findViewById(id);
      if (userinfoChangePassword == null) {
        break missingId;
      }

      id = R.id.userinfo_id_verify;
      LinearLayout userinfoIdVerify = (LinearLayout) rootView.findViewById(id);
      if (userinfoIdVerify == null) {
        break missingId;
      }

      id = R.id.userinfo_id_verify_tips;
      TextView userinfoIdVerifyTips = (TextView) rootView.findViewById(id);
      if (userinfoIdVerifyTips == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here, not the missing-view error.
      return new DialogFloatUserinfoBinding((LinearLayout) rootView, floatClose,
          floatviewSwitchAcount, floatviewTitleAccount, title, tvToBindphone, tvToRealname,
          userinfoBindPhone, userinfoBindPhoneTips, userinfoChangePassword, userinfoIdVerify,
          userinfoIdVerifyTips);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, so the message ends
    // with something like id/tv_to_bindphone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
