/*
 * Binds the dialog_redpack_userinfo layout, a LinearLayout root, to thirty-one typed child views:
 * fourteen ImageViews, thirteen TextViews and four RelativeLayouts. Callers get an instance from
 * either inflate overload or from bind on a view they already hold, and all three routes end in
 * bind. bind runs one findViewById per field in alphabetical order of id name and stops at the
 * first null with a NullPointerException naming that id. Only when every lookup succeeds does it
 * call the private constructor, which stores each view in its field by argument position.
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

public final class DialogRedpackUserinfoBinding implements ViewBinding {
    /**
     * Not public; getRoot returns it, typed as LinearLayout because bind casts the root to that
     * class before storing it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Uses the id float_close, the same id name DialogPayComfirmBinding looks up. Each binding
     * searches only inside its own root, so the two never mix.
     */
    @NonNull
    public final ImageView floatClose;

    /**
     * Held as a RelativeLayout, not a text widget, so callers get the container view for this id
     * rather than any text inside it.
     */
    @NonNull
    public final RelativeLayout logout;

    /**
     * The three rl fields are RelativeLayout containers too. Like every field here, each is looked
     * up by id and must exist, or bind throws.
     */
    @NonNull
    public final RelativeLayout rlAlipay;

    @NonNull
    public final RelativeLayout rlVerify;

    @NonNull
    public final RelativeLayout rlWechat;

    @NonNull
    public final TextView tabSettingsAlipayBind;

    /**
     * The five arrow ImageViews are required like the rest; bind gives them no special handling,
     * and a missing one aborts the whole binding.
     */
    @NonNull
    public final ImageView tabSettingsArrowAlipay;

    @NonNull
    public final ImageView tabSettingsArrowChangepsd;

    @NonNull
    public final ImageView tabSettingsArrowPrivacy;

    @NonNull
    public final ImageView tabSettingsArrowWechat;

    @NonNull
    public final ImageView tabSettingsArrowXieyi;

    /**
     * Eight icon ImageViews follow. Only five arrows are bound, so not every icon has a matching
     * arrow field, and bind checks each icon by its own id.
     */
    @NonNull
    public final ImageView tabSettingsIconAcc;

    @NonNull
    public final ImageView tabSettingsIconAlipay;

    @NonNull
    public final ImageView tabSettingsIconChangepsd;

    @NonNull
    public final ImageView tabSettingsIconPhone;

    @NonNull
    public final ImageView tabSettingsIconPrivacy;

    @NonNull
    public final ImageView tabSettingsIconVerify;

    @NonNull
    public final ImageView tabSettingsIconWhchat;

    @NonNull
    public final ImageView tabSettingsIconXieyi;

    /**
     * Eleven TextViews share the tabSettingsTxt prefix; each has its own id lookup in bind, and
     * none is optional.
     */
    @NonNull
    public final TextView tabSettingsTxtAcc;

    @NonNull
    public final TextView tabSettingsTxtAlipay;

    @NonNull
    public final TextView tabSettingsTxtChangepsd;

    @NonNull
    public final TextView tabSettingsTxtPhone;

    @NonNull
    public final TextView tabSettingsTxtPrivacy;

    @NonNull
    public final TextView tabSettingsTxtState;

    /**
     * An ordinary required TextView; the binding holds the view only, and this class sets no text
     * on it.
     */
    @NonNull
    public final TextView tabSettingsTxtUid;

    @NonNull
    public final TextView tabSettingsTxtVerify;

    /**
     * Separate from tabSettingsTxtVerify: each has its own id and its own null check, so the
     * layout must declare both.
     */
    @NonNull
    public final TextView tabSettingsTxtVerifyState;

    @NonNull
    public final TextView tabSettingsTxtWechat;

    @NonNull
    public final TextView tabSettingsTxtXieyi;

    @NonNull
    public final TextView tabSettingsWechatBind;

    /**
     * Thirty-two parameters, many of one type (fourteen ImageViews, thirteen TextViews), so a
     * swapped pair of arguments would still compile and bind views to the wrong fields. Keep this
     * list and the call in bind in the same order.
     */
    private DialogRedpackUserinfoBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView floatClose, @NonNull RelativeLayout logout,
            @NonNull RelativeLayout rlAlipay, @NonNull RelativeLayout rlVerify,
            @NonNull RelativeLayout rlWechat, @NonNull TextView tabSettingsAlipayBind,
            @NonNull ImageView tabSettingsArrowAlipay,
            @NonNull ImageView tabSettingsArrowChangepsd,
            @NonNull ImageView tabSettingsArrowPrivacy, @NonNull ImageView tabSettingsArrowWechat,
            @NonNull ImageView tabSettingsArrowXieyi, @NonNull ImageView tabSettingsIconAcc,
            @NonNull ImageView tabSettingsIconAlipay, @NonNull ImageView tabSettingsIconChangepsd,
            @NonNull ImageView tabSettingsIconPhone, @NonNull ImageView tabSettingsIconPrivacy,
            @NonNull ImageView tabSettingsIconVerify, @NonNull ImageView tabSettingsIconWhchat,
            @NonNull ImageView tabSettingsIconXieyi, @NonNull TextView tabSettingsTxtAcc,
            @NonNull TextView tabSettingsTxtAlipay, @NonNull TextView tabSettingsTxtChangepsd,
            @NonNull TextView tabSettingsTxtPhone, @NonNull TextView tabSettingsTxtPrivacy,
            @NonNull TextView tabSettingsTxtState, @NonNull TextView tabSettingsTxtUid,
            @NonNull TextView tabSettingsTxtVerify, @NonNull TextView tabSettingsTxtVerifyState,
            @NonNull TextView tabSettingsTxtWechat, @NonNull TextView tabSettingsTxtXieyi,
            @NonNull TextView tabSettingsWechatBind) {
        // Assignments only; the constructor does no null checks of its own and relies on bind
        // having done them.
        this.rootView = rootView;
        this.floatClose = floatClose;
        this.logout = logout;
        this.rlAlipay = rlAlipay;
        this.rlVerify = rlVerify;
        this.rlWechat = rlWechat;
        this.tabSettingsAlipayBind = tabSettingsAlipayBind;
        this.tabSettingsArrowAlipay = tabSettingsArrowAlipay;
        this.tabSettingsArrowChangepsd = tabSettingsArrowChangepsd;
        this.tabSettingsArrowPrivacy = tabSettingsArrowPrivacy;
        this.tabSettingsArrowWechat = tabSettingsArrowWechat;
        this.tabSettingsArrowXieyi = tabSettingsArrowXieyi;
        this.tabSettingsIconAcc = tabSettingsIconAcc;
        this.tabSettingsIconAlipay = tabSettingsIconAlipay;
        this.tabSettingsIconChangepsd = tabSettingsIconChangepsd;
        this.tabSettingsIconPhone = tabSettingsIconPhone;
        this.tabSettingsIconPrivacy = tabSettingsIconPrivacy;
        this.tabSettingsIconVerify = tabSettingsIconVerify;
        this.tabSettingsIconWhchat = tabSettingsIconWhchat;
        this.tabSettingsIconXieyi = tabSettingsIconXieyi;
        this.tabSettingsTxtAcc = tabSettingsTxtAcc;
        this.tabSettingsTxtAlipay = tabSettingsTxtAlipay;
        this.tabSettingsTxtChangepsd = tabSettingsTxtChangepsd;
        this.tabSettingsTxtPhone = tabSettingsTxtPhone;
        this.tabSettingsTxtPrivacy = tabSettingsTxtPrivacy;
        this.tabSettingsTxtState = tabSettingsTxtState;
        this.tabSettingsTxtUid = tabSettingsTxtUid;
        this.tabSettingsTxtVerify = tabSettingsTxtVerify;
        this.tabSettingsTxtVerifyState = tabSettingsTxtVerifyState;
        this.tabSettingsTxtWechat = tabSettingsTxtWechat;
        this.tabSettingsTxtXieyi = tabSettingsTxtXieyi;
        this.tabSettingsWechatBind = tabSettingsWechatBind;
    }

    /**
     * Covariant override of ViewBinding.getRoot, so callers get a LinearLayout without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRedpackUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, which produces a detached view whose root gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRedpackUserinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false regardless of the flag, so parent only supplies layout
        // params; attaching is done by hand below.
        View root = inflater.inflate(R.layout.dialog_redpack_userinfo, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true and calls addView on parent, so that case
            // needs a non-null parent. bind still runs on the same root afterwards.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRedpackUserinfoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the value set just before a break can still
        // be read at the throw below.
        int id;
        missingId: {
            // First of thirty-one lookups. findViewById searches rootView and its descendants, and
            // a null at any step skips straight past the return.
            id = R.id.float_close;
            ImageView floatClose = rootView.findViewById(id);
            if (floatClose == null) {
                break missingId;
            }

            id = R.id.logout;
            RelativeLayout logout = rootView.findViewById(id);
            if (logout == null) {
                break missingId;
            }

            id = R.id.rl_alipay;
            RelativeLayout rlAlipay = rootView.findViewById(id);
            if (rlAlipay == null) {
                break missingId;
            }

            // Example: if every id before this one is found but rl_verify is missing, the break
            // leaves id at R.id.rl_verify. The message then names that id, and none of the later
            // lookups run.
            id = R.id.rl_verify;
            RelativeLayout rlVerify = rootView.findViewById(id);
            if (rlVerify == null) {
                break missingId;
            }

            id = R.id.rl_wechat;
            RelativeLayout rlWechat = rootView.findViewById(id);
            if (rlWechat == null) {
                break missingId;
            }

            id = R.id.tab_settings_alipay_bind;
            TextView tabSettingsAlipayBind = rootView.findViewById(id);
            if (tabSettingsAlipayBind == null) {
                break missingId;
            }

            id = R.id.tab_settings_arrow_alipay;
            ImageView tabSettingsArrowAlipay = rootView.findViewById(id);
            if (tabSettingsArrowAlipay == null) {
                break missingId;
            }

            id = R.id.tab_settings_arrow_changepsd;
            ImageView tabSettingsArrowChangepsd = rootView.findViewById(id);
            if (tabSettingsArrowChangepsd == null) {
                break missingId;
            }

            id = R.id.tab_settings_arrow_privacy;
            ImageView tabSettingsArrowPrivacy = rootView.findViewById(id);
            if (tabSettingsArrowPrivacy == null) {
                break missingId;
            }

            id = R.id.tab_settings_arrow_wechat;
            ImageView tabSettingsArrowWechat = rootView.findViewById(id);
            if (tabSettingsArrowWechat == null) {
                break missingId;
            }

            id = R.id.tab_settings_arrow_xieyi;
            ImageView tabSettingsArrowXieyi = rootView.findViewById(id);
            if (tabSettingsArrowXieyi == null) {
                break missingId;
            }

            id = R.id.tab_settings_icon_acc;
            ImageView tabSettingsIconAcc = rootView.findViewById(id);
            if (tabSettingsIconAcc == null) {
                break missingId;
            }

            id = R.id.tab_settings_icon_alipay;
            ImageView tabSettingsIconAlipay = rootView.findViewById(id);
            if (tabSettingsIconAlipay == null) {
                break missingId;
            }

            id = R.id.tab_settings_icon_changepsd;
            ImageView tabSettingsIconChangepsd = rootView.findViewById(id);
            if (tabSettingsIconChangepsd == null) {
                break missingId;
            }

            id = R.id.tab_settings_icon_phone;
            ImageView tabSettingsIconPhone = rootView.findViewById(id);
            if (tabSettingsIconPhone == null) {
                break missingId;
            }

            id = R.id.tab_settings_icon_privacy;
            ImageView tabSettingsIconPrivacy = rootView.findViewById(id);
            if (tabSettingsIconPrivacy == null) {
                break missingId;
            }

            id = R.id.tab_settings_icon_verify;
            ImageView tabSettingsIconVerify = rootView.findViewById(id);
            if (tabSettingsIconVerify == null) {
                break missingId;
            }

            id = R.id.tab_settings_icon_whchat;
            ImageView tabSettingsIconWhchat = rootView.findViewById(id);
            if (tabSettingsIconWhchat == null) {
                break missingId;
            }

            id = R.id.tab_settings_icon_xieyi;
            ImageView tabSettingsIconXieyi = rootView.findViewById(id);
            if (tabSettingsIconXieyi == null) {
                break missingId;
            }

            id = R.id.tab_settings_txt_acc;
            TextView tabSettingsTxtAcc = rootView.findViewById(id);
            if (tabSettingsTxtAcc == null) {
                break missingId;
            }

            id = R.id.tab_settings_txt_alipay;
            TextView tabSettingsTxtAlipay = rootView.findViewById(id);
            if (tabSettingsTxtAlipay == null) {
                break missingId;
            }

            id = R.id.tab_settings_txt_changepsd;
            TextView tabSettingsTxtChangepsd = rootView.findViewById(id);
            if (tabSettingsTxtChangepsd == null) {
                break missingId;
            }

            id = R.id.tab_settings_txt_phone;
            TextView tabSettingsTxtPhone = rootView.findViewById(id);
            if (tabSettingsTxtPhone == null) {
                break missingId;
            }

            id = R.id.tab_settings_txt_privacy;
            TextView tabSettingsTxtPrivacy = rootView.findViewById(id);
            if (tabSettingsTxtPrivacy == null) {
                break missingId;
            }

            // tab_settings_txt_state and tab_settings_txt_verify_state are distinct ids; each is
            // looked up once and bound to its own field.
            id = R.id.tab_settings_txt_state;
            TextView tabSettingsTxtState = rootView.findViewById(id);
            if (tabSettingsTxtState == null) {
                break missingId;
            }

            id = R.id.tab_settings_txt_uid;
            TextView tabSettingsTxtUid = rootView.findViewById(id);
            if (tabSettingsTxtUid == null) {
                break missingId;
            }

            id = R.id.tab_settings_txt_verify;
            TextView tabSettingsTxtVerify = rootView.findViewById(id);
            if (tabSettingsTxtVerify == null) {
                break missingId;
            }

            id = R.id.tab_settings_txt_verify_state;
            TextView tabSettingsTxtVerifyState = rootView.findViewById(id);
            if (tabSettingsTxtVerifyState == null) {
                break missingId;
            }

            id = R.id.tab_settings_txt_wechat;
            TextView tabSettingsTxtWechat = rootView.findViewById(id);
            if (tabSettingsTxtWechat == null) {
                break missingId;
            }

            id = R.id.tab_settings_txt_xieyi;
            TextView tabSettingsTxtXieyi = rootView.findViewById(id);
            if (tabSettingsTxtXieyi == null) {
                break missingId;
            }

            // Last lookup. The ids are checked in the same alphabetical order as the fields and
            // constructor parameters, so each field name lines up with the id it was found by.
            id = R.id.tab_settings_wechat_bind;
            TextView tabSettingsWechatBind = rootView.findViewById(id);
            if (tabSettingsWechatBind == null) {
                break missingId;
            }

            // Reached only when all thirty-one lookups returned non-null; the cast to LinearLayout
            // throws ClassCastException if bind was given a root of another class.
            return new DialogRedpackUserinfoBinding((LinearLayout) rootView, floatClose, logout,
                    rlAlipay, rlVerify, rlWechat, tabSettingsAlipayBind, tabSettingsArrowAlipay,
                    tabSettingsArrowChangepsd, tabSettingsArrowPrivacy, tabSettingsArrowWechat,
                    tabSettingsArrowXieyi, tabSettingsIconAcc, tabSettingsIconAlipay,
                    tabSettingsIconChangepsd, tabSettingsIconPhone, tabSettingsIconPrivacy,
                    tabSettingsIconVerify, tabSettingsIconWhchat, tabSettingsIconXieyi,
                    tabSettingsTxtAcc, tabSettingsTxtAlipay, tabSettingsTxtChangepsd,
                    tabSettingsTxtPhone, tabSettingsTxtPrivacy, tabSettingsTxtState,
                    tabSettingsTxtUid, tabSettingsTxtVerify, tabSettingsTxtVerifyState,
                    tabSettingsTxtWechat, tabSettingsTxtXieyi, tabSettingsWechatBind);
        }
        // getResourceName turns the saved int id into its full package:id/name form so the message
        // says which view was absent. When several views are absent, only the alphabetically first
        // is named.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown directly instead of returning null, so callers never receive a binding with empty
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
