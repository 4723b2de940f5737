/*
 * Holds the nine child views of an inflated dialog_layout_screenshot tree and its RelativeLayout
 * root as typed final fields. The inflate methods build the tree and pass its root to bind. bind
 * finds each child by id in alphabetical id order and constructs the instance only when every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fenrotix.sdkbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotix.sdkbx.R;

/**
 * View binding for the {@code dialog_layout_screenshot} layout.
 */
public final class DialogLayoutScreenshotBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countDownRemainTime;

  @NonNull
  public final ImageView dialogLayoutLoginAcountLogo;

  @NonNull
  public final LinearLayout dialogLayoutLoginAcountSubmit;

  /**
   * layoutAcount and layoutAcountTxt are separate ids with different types, LinearLayout and
   * TextView, and bind checks each on its own.
   */
  @NonNull
  public final LinearLayout layoutAcount;

  @NonNull
  public final TextView layoutAcountTxt;

  @NonNull
  public final LinearLayout layoutPsd;

  @NonNull
  public final TextView layoutPsdText;

  @NonNull
  public final TextView loginTextviewReg;

  @NonNull
  public final TextView walletTips;

  /**
   * Private, and called only by bind once all nine views are known to be non-null.
   */
  private DialogLayoutScreenshotBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countDownRemainTime, @NonNull ImageView dialogLayoutLoginAcountLogo,
      @NonNull LinearLayout dialogLayoutLoginAcountSubmit, @NonNull LinearLayout layoutAcount,
      @NonNull TextView layoutAcountTxt, @NonNull LinearLayout layoutPsd,
      @NonNull TextView layoutPsdText, @NonNull TextView loginTextviewReg,
      @NonNull TextView walletTips) {
    this.rootView = rootView;
    this.countDownRemainTime = countDownRemainTime;
    this.dialogLayoutLoginAcountLogo = dialogLayoutLoginAcountLogo;
    this.dialogLayoutLoginAcountSubmit = dialogLayoutLoginAcountSubmit;
    this.layoutAcount = layoutAcount;
    this.layoutAcountTxt = layoutAcountTxt;
    this.layoutPsd = layoutPsd;
    this.layoutPsdText = layoutPsdText;
    this.loginTextviewReg = loginTextviewReg;
    this.walletTips = walletTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching below keeps root the layout's own view
    // rather than parent.
    View root = inflater.inflate(R.layout.dialog_layout_screenshot, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutScreenshotBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // On break, id holds the constant just looked up, so the message names exactly the view whose
    // check failed.
    missingId: {
      id = R.id.count_down_remain_time;
      // The assignment casts the result, so a count_down_remain_time view that is not a TextView
      // throws ClassCastException instead of breaking out.
      TextView countDownRemainTime = rootView.findViewById(id);
      if (countDownRemainTime == null) {
        break missingId;
      }

      id = R.id.dialog_layout_login_acount_logo;
      ImageView dialogLayoutLoginAcountLogo = rootView.findViewById(id);
      if (dialogLayoutLoginAcountLogo == null) {
        break missingId;
      }

      id = R.id.dialog_layout_login_acount_submit;
      LinearLayout dialogLayoutLoginAcountSubmit = rootView.findViewById(id);
      if (dialogLayoutLoginAcountSubmit == null) {
        break missingId;
      }

      id = R.id.layout_acount;
      LinearLayout layoutAcount = rootView.findViewById(id);
      if (layoutAcount == null) {
        break missingId;
      }

      id = R.id.layout_acount_txt;
      TextView layoutAcountTxt = rootView.findViewById(id);
      if (layoutAcountTxt == null) {
        break missingId;
      }

      id = R.id.layout_psd;
      LinearLayout layoutPsd = rootView.findViewById(id);
      if (layoutPsd == null) {
        break missingId;
      }

      id = R.id.layout_psd_text;
      TextView layoutPsdText = rootView.findViewById(id);
      if (layoutPsdText == null) {
        break missingId;
      }

      id = R.id.login_textview_reg;
      TextView loginTextviewReg = rootView.findViewById(id);
      if (loginTextviewReg == null) {
        break missingId;
      }

      // For example, with only wallet_tips absent, eight checks pass, this one breaks out, and the
      // message names wallet_tips.
      id = R.id.wallet_tips;
      TextView walletTips = rootView.findViewById(id);
      if (walletTips == null) {
        break missingId;
      }

      // The root cast follows all lookups, so a missing child is reported ahead of a wrong root
      // type.
      return new DialogLayoutScreenshotBinding((RelativeLayout) rootView, countDownRemainTime,
          dialogLayoutLoginAcountLogo, dialogLayoutLoginAcountSubmit, layoutAcount, layoutAcountTxt,
          layoutPsd, layoutPsdText, loginTextviewReg, walletTips);
    }
    // getResourceName gives package:type/entry form, or throws Resources.NotFoundException for an
    // id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
