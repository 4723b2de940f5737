/*
 * Binds the tab_settings layout to twelve typed fields: image views, text views and RelativeLayout
 * rows, all under a LinearLayout root. Callers get an instance from an inflate overload, which
 * inflates and then calls bind, or from bind on an existing tree. bind checks the views in a fixed
 * order, stops at the first absent one and reports it by resource name. No partial holder is ever
 * created, so every public field is non-null once the object exists.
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

public final class TabSettingsBinding implements ViewBinding {
  /**
   * Root LinearLayout; bind's cast rejects any other root type with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTixian;

  @NonNull
  public final ImageView settingIvAcc;

  @NonNull
  public final TextView settingsCoinCount;

  @NonNull
  public final RelativeLayout settingsRlKefu;

  @NonNull
  public final RelativeLayout settingsRlUserinfo;

  @NonNull
  public final RelativeLayout settingsRlWechat;

  @NonNull
  public final TextView settingsUid;

  @NonNull
  public final TextView settingsYxhb;

  @NonNull
  public final ImageView tabSettingsIconAcc;

  @NonNull
  public final ImageView tabSettingsIconKefu;

  @NonNull
  public final ImageView tabSettingsIconWhchat;

  @NonNull
  public final TextView tabSettingsTxtWechat;

  private TabSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTixian,
      @NonNull ImageView settingIvAcc, @NonNull TextView settingsCoinCount,
      @NonNull RelativeLayout settingsRlKefu, @NonNull RelativeLayout settingsRlUserinfo,
      @NonNull RelativeLayout settingsRlWechat, @NonNull TextView settingsUid,
      @NonNull TextView settingsYxhb, @NonNull ImageView tabSettingsIconAcc,
      @NonNull ImageView tabSettingsIconKefu, @NonNull ImageView tabSettingsIconWhchat,
      @NonNull TextView tabSettingsTxtWechat) {
    this.rootView = rootView;
    this.ivTixian = ivTixian;
    this.settingIvAcc = settingIvAcc;
    this.settingsCoinCount = settingsCoinCount;
    this.settingsRlKefu = settingsRlKefu;
    this.settingsRlUserinfo = settingsRlUserinfo;
    this.settingsRlWechat = settingsRlWechat;
    this.settingsUid = settingsUid;
    this.settingsYxhb = settingsYxhb;
    this.tabSettingsIconAcc = tabSettingsIconAcc;
    this.tabSettingsIconKefu = tabSettingsIconKefu;
    this.tabSettingsIconWhchat = tabSettingsIconWhchat;
    this.tabSettingsTxtWechat = tabSettingsTxtWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here; adding the view to it happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so any break leaves it on the absent view. For example, if
    // iv_tixian, setting_iv_acc and settings_coin_count are found but settings_rl_kefu is not, the
    // message names settings_rl_kefu and the remaining eight are not checked. Because findViewById
    // searches the whole subtree, views nested inside the RelativeLayout rows are still found.
    missingId: {
      id = R.id.iv_tixian;
      ImageView ivTixian = rootView.findViewById(id);
      if (ivTixian == null) {
        break missingId;
      }

      id = R.id.setting_iv_acc;
      ImageView settingIvAcc = rootView.findViewById(id);
      if (settingIvAcc == null) {
        break missingId;
      }

      id = R.id.settings_coin_count;
      TextView settingsCoinCount = rootView.findViewById(id);
      if (settingsCoinCount == null) {
        break missingId;
      }

      id = R.id.settings_rl_kefu;
      RelativeLayout settingsRlKefu = rootView.findViewById(id);
      if (settingsRlKefu == null) {
        break missingId;
      }

      id = R.id.settings_rl_userinfo;
      RelativeLayout settingsRlUserinfo = rootView.findViewById(id);
      if (settingsRlUserinfo == null) {
        break missingId;
      }

      id = R.id.settings_rl_wechat;
      RelativeLayout settingsRlWechat = rootView.findViewById(id);
      if (settingsRlWechat == null) {
        break missingId;
      }

      id = R.id.settings_uid;
      TextView settingsUid = rootView.findViewById(id);
      if (settingsUid == null) {
        break missingId;
      }

      id = R.id.settings_yxhb;
      TextView settingsYxhb = rootView.findViewById(id);
      if (settingsYxhb == null) {
        break missingId;
      }

      id = R.id.tab_settings_icon_acc;
      ImageView tabSettingsIconAcc = rootView.findViewById(id);
      if (tabSettingsIconAcc == null) {
        break missingId;
      }

      id = R.id.tab_settings_icon_kefu;
      ImageView tabSettingsIconKefu = rootView.findViewById(id);
      if (tabSettingsIconKefu == null) {
        break missingId;
      }

      id = R.id.tab_settings_icon_whchat;
      ImageView tabSettingsIconWhchat = rootView.findViewById(id);
      if (tabSettingsIconWhchat == null) {
        break missingId;
      }

      id = R.id.tab_settings_txt_wechat;
      TextView tabSettingsTxtWechat = rootView.findViewById(id);
      if (tabSettingsTxtWechat == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the arguments must stay in the
      // constructor's parameter order, because several share a type and a swap would still
      // compile.
      return new TabSettingsBinding((LinearLayout) rootView, ivTixian, settingIvAcc,
          settingsCoinCount, settingsRlKefu, settingsRlUserinfo, settingsRlWechat, settingsUid,
          settingsYxhb, tabSettingsIconAcc, tabSettingsIconKefu, tabSettingsIconWhchat,
          tabSettingsTxtWechat);
    }
    // Produces the package-qualified name of whichever id the loop stopped on, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
