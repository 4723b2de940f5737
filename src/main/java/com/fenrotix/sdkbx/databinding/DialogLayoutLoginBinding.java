/*
 * Holds the views of an inflated dialog_layout_login tree as typed final fields, so callers need
 * no repeated lookups. Both inflate methods build the tree from the layout resource and pass its
 * root to bind, and a caller that already has the tree can call bind directly. bind resolves each
 * child by id and calls the private constructor only once all nine are found. The instance keeps
 * nothing but these references and the root.
 */
package com.fenrotix.sdkbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotix.sdkbx.R;

/**
 * View binding for the {@code dialog_layout_login} layout.
 */
public final class DialogLayoutLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so a tree whose root has
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogLayoutLoginAcount;

  @NonNull
  public final ImageView dialogLayoutLoginAcountPhone;

  @NonNull
  public final ImageView floatIconAccount;

  @NonNull
  public final ImageView floatIconUserinfoRed;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout layoutAccount;

  @NonNull
  public final RelativeLayout layoutPhone;

  @NonNull
  public final RelativeLayout layoutQuicklogin;

  @NonNull
  public final LinearLayout llLogo;

  private DialogLayoutLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogLayoutLoginAcount, @NonNull ImageView dialogLayoutLoginAcountPhone,
      @NonNull ImageView floatIconAccount, @NonNull ImageView floatIconUserinfoRed,
      @NonNull ImageView ivLogo, @NonNull RelativeLayout layoutAccount,
      @NonNull RelativeLayout layoutPhone, @NonNull RelativeLayout layoutQuicklogin,
      @NonNull LinearLayout llLogo) {
    this.rootView = rootView;
    this.dialogLayoutLoginAcount = dialogLayoutLoginAcount;
    this.dialogLayoutLoginAcountPhone = dialogLayoutLoginAcountPhone;
    this.floatIconAccount = floatIconAccount;
    this.floatIconUserinfoRed = floatIconUserinfoRed;
    this.ivLogo = ivLogo;
    this.layoutAccount = layoutAccount;
    this.layoutPhone = layoutPhone;
    this.layoutQuicklogin = layoutQuicklogin;
    this.llLogo = llLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not turned into layout params, and
    // the returned root is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent shape the root's layout params without attaching it.
    // Attaching by hand keeps the returned view the layout's own root, since inflating with true
    // would return parent instead.
    View root = inflater.inflate(R.layout.dialog_layout_login, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutLoginBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // break missingId jumps past the block and skips the constructor, while id still holds the
    // constant set just before the failed lookup.
    missingId: {
      // findViewById searches rootView and its descendants. The assignment casts the result, so a
      // view with this id of another type throws ClassCastException instead of reaching the null
      // check.
      id = R.id.dialog_layout_login_acount;
      ImageView dialogLayoutLoginAcount = rootView.findViewById(id);
      if (dialogLayoutLoginAcount == null) {
        break missingId;
      }

      id = R.id.dialog_layout_login_acount_phone;
      ImageView dialogLayoutLoginAcountPhone = rootView.findViewById(id);
      if (dialogLayoutLoginAcountPhone == null) {
        break missingId;
      }

      id = R.id.float_icon_account;
      ImageView floatIconAccount = rootView.findViewById(id);
      if (floatIconAccount == null) {
        break missingId;
      }

      id = R.id.float_icon_userinfo_red;
      ImageView floatIconUserinfoRed = rootView.findViewById(id);
      if (floatIconUserinfoRed == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_account;
      RelativeLayout layoutAccount = rootView.findViewById(id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      RelativeLayout layoutPhone = rootView.findViewById(id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_quicklogin;
      RelativeLayout layoutQuicklogin = rootView.findViewById(id);
      if (layoutQuicklogin == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = rootView.findViewById(id);
      if (llLogo == null) {
        break missingId;
      }

      // The root cast happens here, after all lookups, so when a child is missing the
      // NullPointerException is thrown even if the root type is also wrong.
      return new DialogLayoutLoginBinding((RelativeLayout) rootView, dialogLayoutLoginAcount,
          dialogLayoutLoginAcountPhone, floatIconAccount, floatIconUserinfoRed, ivLogo,
          layoutAccount, layoutPhone, layoutQuicklogin, llLogo);
    }
    // Gives the name in package:type/entry form. For example, if ll_logo alone is absent, eight
    // checks pass and the message names ll_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
