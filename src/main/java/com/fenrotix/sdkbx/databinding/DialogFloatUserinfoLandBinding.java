/*
 * Binds the views of the R.layout.dialog_float_userinfo_land layout, whose root must be a
 * LinearLayout, holding eleven child views as public final fields. Callers get an instance from
 * one of the inflate overloads, which inflate that layout and forward its root to bind, or from
 * bind on a view they already have. bind resolves every ID first and builds the object only when
 * all are found, so each field is non-null for the instance's whole life. A missing child stops
 * construction with a NullPointerException whose message carries the resource name of that ID.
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

public final class DialogFloatUserinfoLandBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; it is the object that was passed to bind,
   * not a copy.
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

  private DialogFloatUserinfoLandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView floatClose, @NonNull Button floatviewSwitchAcount,
      @NonNull TextView floatviewTitleAccount, @NonNull RelativeLayout title,
      @NonNull TextView tvToBindphone, @NonNull TextView tvToRealname,
      @NonNull LinearLayout userinfoBindPhone, @NonNull TextView userinfoBindPhoneTips,
      @NonNull LinearLayout userinfoChangePassword, @NonNull LinearLayout userinfoIdVerify,
      @NonNull TextView userinfoIdVerifyTips) {
    // Reached only through bind after every view was found, so each assignment receives a non-null
    // view.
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
  public static DialogFloatUserinfoLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatUserinfoLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself; the parent,
    // if given, only provides layout params until addView below.
    View root = inflater.inflate(R.layout.dialog_float_userinfo_land, parent, false);
    // addView on a null parent throws NullPointerException, so attachToParent true needs a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatUserinfoLandBinding bind(@NonNull View rootView) {
    // Set before each findViewById call so the failing ID is still known after the labelled block
    // is left.
    int id;
    // A break jumps past the return to the throw; the IDs are checked in alphabetical order, so if
    // floatview_title_account and title are both absent, floatview_title_account is the one named.
    missingId: {
      id = R.id.float_close;
      // findViewById searches rootView and its descendants; a view with this ID but of another
      // class makes the cast throw ClassCastException instead of breaking out.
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

      // The LinearLayout cast of the root comes last, after all child lookups pass.
      return new DialogFloatUserinfoLandBinding((LinearLayout) rootView, floatClose,
          floatviewSwitchAcount, floatviewTitleAccount, title, tvToBindphone, tvToRealname,
          userinfoBindPhone, userinfoBindPhoneTips, userinfoChangePassword, userinfoIdVerify,
          userinfoIdVerifyTips);
    }
    // The resource name, such as one ending in id/userinfo_bind_phone_tips, makes the exception
    // message readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
