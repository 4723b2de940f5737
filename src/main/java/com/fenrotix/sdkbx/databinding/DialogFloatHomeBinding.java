/*
 * Binds R.layout.dialog_float_home to thirty typed view fields plus its root: image views,
 * BadgeView instances, text views, linear and relative layouts and one plain View. inflate builds
 * the tree and passes it to bind, which looks up each id in a fixed order and, when all thirty are
 * present, passes them positionally to the private constructor. Callers read the public fields
 * after inflate or bind returns. An instance never exists with a missing view, because any failed
 * lookup throws before construction.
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

import com.fenrotix.sdkbx.R;
import com.gartatia.inner.ui.view.BadgeView;

public final class DialogFloatHomeBinding implements ViewBinding {
  /**
   * Held as RelativeLayout since bind casts the root to that type. getRoot hands this same object
   * back, so it is the view to add to a window or parent.
   */
  private final RelativeLayout rootView;

  public final TextView accArrow;

  public final ImageView floatClose;

  public final ImageView floatIconAccount;

  /**
   * Found and cast as BadgeView, a type declared outside this file; if the layout places a
   * different view class under float_icon_account_red, bind throws ClassCastException.
   */
  public final BadgeView floatIconAccountRed;

  public final ImageView floatIconFanli;

  public final ImageView floatIconGongzhonghao;

  public final BadgeView floatIconGongzhonghaoRed;

  public final ImageView floatIconKefu;

  public final ImageView floatIconMessage;

  public final BadgeView floatIconMessageRed;

  public final ImageView floatIconWallet;

  public final BadgeView floatIconWalletRed;

  public final TextView floatTextMessage;

  public final TextView floatviewTitleAccount;

  public final TextView floatviewTitleUid;

  public final TextView gzhArrow;

  public final ImageView imageView;

  public final TextView kefuArrow;

  public final LinearLayout llMenu1;

  public final LinearLayout llMenu2;

  public final TextView messageArrow;

  public final RelativeLayout rlMenuAccount;

  public final RelativeLayout rlMenuGzh;

  public final RelativeLayout rlMenuMessage;

  public final RelativeLayout rlMenuService;

  public final RelativeLayout rlMenuVipRegister;

  public final RelativeLayout rlMenuWallet;

  /**
   * Kept as plain View, so bind needs no cast and accepts whatever view class the layout puts
   * under split_line1.
   */
  public final View splitLine1;

  /**
   * Typed LinearLayout here, while the two gongzhonghao bindings type R.id.title as
   * RelativeLayout. The same id maps to a different class in each layout, so each binding must
   * match its own layout file.
   */
  public final LinearLayout title;

  public final TextView txtFanli;

  /**
   * Arguments are positional and many share a type, such as the eight TextView parameters, so
   * swapping two in the call from bind would compile and wire the wrong view to a field. Adding a
   * view means adding its field, parameter, assignment, lookup and argument at matching positions.
   */
  private DialogFloatHomeBinding(RelativeLayout rootView, TextView accArrow,
      ImageView floatClose, ImageView floatIconAccount,
      BadgeView floatIconAccountRed, ImageView floatIconFanli,
      ImageView floatIconGongzhonghao, BadgeView floatIconGongzhonghaoRed,
      ImageView floatIconKefu, ImageView floatIconMessage,
      BadgeView floatIconMessageRed, ImageView floatIconWallet,
      BadgeView floatIconWalletRed, TextView floatTextMessage,
      TextView floatviewTitleAccount, TextView floatviewTitleUid,
      TextView gzhArrow, ImageView imageView, TextView kefuArrow,
      LinearLayout llMenu1, LinearLayout llMenu2, TextView messageArrow,
      RelativeLayout rlMenuAccount, RelativeLayout rlMenuGzh,
      RelativeLayout rlMenuMessage, RelativeLayout rlMenuService,
      RelativeLayout rlMenuVipRegister, RelativeLayout rlMenuWallet,
      View splitLine1, LinearLayout title, TextView txtFanli) {
    this.rootView = rootView;
    // Each assignment stores the reference the lookup returned, so changes made through a field
    // act directly on the inflated tree.
    this.accArrow = accArrow;
    this.floatClose = floatClose;
    this.floatIconAccount = floatIconAccount;
    this.floatIconAccountRed = floatIconAccountRed;
    this.floatIconFanli = floatIconFanli;
    this.floatIconGongzhonghao = floatIconGongzhonghao;
    this.floatIconGongzhonghaoRed = floatIconGongzhonghaoRed;
    this.floatIconKefu = floatIconKefu;
    this.floatIconMessage = floatIconMessage;
    this.floatIconMessageRed = floatIconMessageRed;
    this.floatIconWallet = floatIconWallet;
    this.floatIconWalletRed = floatIconWalletRed;
    this.floatTextMessage = floatTextMessage;
    this.floatviewTitleAccount = floatviewTitleAccount;
    this.floatviewTitleUid = floatviewTitleUid;
    this.gzhArrow = gzhArrow;
    this.imageView = imageView;
    this.kefuArrow = kefuArrow;
    this.llMenu1 = llMenu1;
    this.llMenu2 = llMenu2;
    this.messageArrow = messageArrow;
    this.rlMenuAccount = rlMenuAccount;
    this.rlMenuGzh = rlMenuGzh;
    this.rlMenuMessage = rlMenuMessage;
    this.rlMenuService = rlMenuService;
    this.rlMenuVipRegister = rlMenuVipRegister;
    this.rlMenuWallet = rlMenuWallet;
    this.splitLine1 = splitLine1;
    this.title = title;
    this.txtFanli = txtFanli;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogFloatHomeBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  public static DialogFloatHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params for the root and the
    // explicit addView attaches it. attachToParent true therefore requires a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_float_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFloatHomeBinding bind(View rootView) {
    int id;
    // Ids are checked in this order, and id is updated before each findViewById. For example, if
    // float_icon_wallet_red and txt_fanli are both absent, the block breaks at
    // float_icon_wallet_red with that id stored. The error names only that view, since txt_fanli
    // is never reached.
    missingId: {
      id = R.id.acc_arrow;
      TextView accArrow = (TextView) rootView.findViewById(id);
      if (accArrow == null) {
        break missingId;
      }

      id = R.id.float_close;
      ImageView floatClose = (ImageView) rootView.findViewById(id);
      if (floatClose == null) {
        break missingId;
      }

      id = R.id.float_icon_account;
      ImageView floatIconAccount = (ImageView) rootView.findViewById(id);
      if (floatIconAccount == null) {
        break missingId;
      }

      id = R.id.float_icon_account_red;
      BadgeView floatIconAccountRed = (BadgeView) rootView.findViewById(id);
      if (floatIconAccountRed == null) {
        break missingId;
      }

      id = R.id.float_icon_fanli;
      ImageView floatIconFanli = (ImageView) rootView.findViewById(id);
      if (floatIconFanli == null) {
        break missingId;
      }

      id = R.id.float_icon_gongzhonghao;
      ImageView floatIconGongzhonghao = (ImageView) rootView.findViewById(id);
      if (floatIconGongzhonghao == null) {
        break missingId;
      }

      id = R.id.float_icon_gongzhonghao_red;
      BadgeView floatIconGongzhonghaoRed = (BadgeView) rootView.findViewById(id);
      if (floatIconGongzhonghaoRed == null) {
        break missingId;
      }

      id = R.id.float_icon_kefu;
      ImageView floatIconKefu = (ImageView) rootView.findViewById(id);
      if (floatIconKefu == null) {
        break missingId;
      }

      id = R.id.float_icon_message;
      ImageView floatIconMessage = (ImageView) rootView.findViewById(id);
      if (floatIconMessage == null) {
        break missingId;
      }

      id = R.id.float_icon_message_red;
      BadgeView floatIconMessageRed = (BadgeView) rootView.findViewById(id);
      if (floatIconMessageRed == null) {
        break missingId;
      }

      id = R.id.float_icon_wallet;
      ImageView floatIconWallet = (ImageView) rootView.findViewById(id);
      if (floatIconWallet == null) {
        break missingId;
      }

      id = R.id.float_icon_wallet_red;
      BadgeView floatIconWalletRed = (BadgeView) rootView.findViewById(id);
      if (floatIconWalletRed == null) {
        break missingId;
      }

      id = R.id.float_text_message;
      TextView floatTextMessage = (TextView) rootView.findViewById(id);
      if (floatTextMessage == null) {
        break missingId;
      }

      id = R.id.floatview_title_account;
      TextView floatviewTitleAccount = (TextView) rootView.findViewById(id);
      if (floatviewTitleAccount == null) {
        break missingId;
      }

      id = R.id.floatview_title_uid;
      TextView floatviewTitleUid = (TextView) rootView.findViewById(id);
      if (floatviewTitleUid == null) {
        break missingId;
      }

      id = R.id.gzh_arrow;
      TextView gzhArrow = (TextView) rootView.findViewById(id);
      if (gzhArrow == null) {
        break missingId;
      }

      // findViewById searches the root and all of its descendants, so nested views are found from
      // rootView directly without walking intermediate layouts.
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.kefu_arrow;
      TextView kefuArrow = (TextView) rootView.findViewById(id);
      if (kefuArrow == null) {
        break missingId;
      }

      id = R.id.ll_menu_1;
      // ll_menu_1 and ll_menu_2 are cast to LinearLayout, so changing either to another container
      // in the layout needs the field, parameter and cast here changed together.
      LinearLayout llMenu1 = (LinearLayout) rootView.findViewById(id);
      if (llMenu1 == null) {
        break missingId;
      }

      id = R.id.ll_menu_2;
      LinearLayout llMenu2 = (LinearLayout) rootView.findViewById(id);
      if (llMenu2 == null) {
        break missingId;
      }

      id = R.id.message_arrow;
      TextView messageArrow = (TextView) rootView.findViewById(id);
      if (messageArrow == null) {
        break missingId;
      }

      id = R.id.rl_menu_account;
      RelativeLayout rlMenuAccount = (RelativeLayout) rootView.findViewById(id);
      if (rlMenuAccount == null) {
        break missingId;
      }

      id = R.id.rl_menu_gzh;
      RelativeLayout rlMenuGzh = (RelativeLayout) rootView.findViewById(id);
      if (rlMenuGzh == null) {
        break missingId;
      }

      id = R.id.rl_menu_message;
      RelativeLayout rlMenuMessage = (RelativeLayout) rootView.findViewById(id);
      if (rlMenuMessage == null) {
        break missingId;
      }

      id = R.id.rl_menu_service;
      RelativeLayout rlMenuService = (RelativeLayout) rootView.findViewById(id);
      if (rlMenuService == null) {
        break missingId;
      }

      id = R.id.rl_menu_vip_register;
      RelativeLayout rlMenuVipRegister = (RelativeLayout) rootView.findViewById(id);
      if (rlMenuVipRegister == null) {
        break missingId;
      }

      id = R.id.rl_menu_wallet;
      RelativeLayout rlMenuWallet = (RelativeLayout) rootView.findViewById(id);
      if (rlMenuWallet == null) {
        break missingId;
      }

      id = R.id.split_line1;
      View splitLine1 = rootView.findViewById(id);
      if (splitLine1 == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = (LinearLayout) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_fanli;
      TextView txtFanli = (TextView) rootView.findViewById(id);
      if (txtFanli == null) {
        break missingId;
      }

      // The root is cast only here, after all thirty lookups succeed, so a non-RelativeLayout root
      // surfaces as ClassCastException instead of the missing-view error. Argument order must
      // match the constructor's parameter list exactly.
      return new DialogFloatHomeBinding((RelativeLayout) rootView, accArrow, floatClose,
          floatIconAccount, floatIconAccountRed, floatIconFanli, floatIconGongzhonghao,
          floatIconGongzhonghaoRed, floatIconKefu, floatIconMessage, floatIconMessageRed,
          floatIconWallet, floatIconWalletRed, floatTextMessage, floatviewTitleAccount,
          floatviewTitleUid, gzhArrow, imageView, kefuArrow, llMenu1, llMenu2, messageArrow,
          rlMenuAccount, rlMenuGzh, rlMenuMessage, rlMenuService, rlMenuVipRegister, rlMenuWallet,
          splitLine1, title, txtFanli);
    }
    // The stored id resolves to its package:type/entry name, which is appended to the message. The
    // exception type is NullPointerException, so callers handling the missing-view case must catch
    // that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
