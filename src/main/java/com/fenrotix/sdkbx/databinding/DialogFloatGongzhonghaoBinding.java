/*
 * Binds R.layout.dialog_float_gongzhonghao to typed fields. The inflate overloads build the view
 * tree and pass it to bind, which finds seven views by id under the root and only then calls the
 * private constructor. Any instance therefore holds all seven views non-null, and getRoot returns
 * the tree's top view for the caller to show or attach.
 */
package com.fenrotix.sdkbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrotix.sdkbx.R;

public final class DialogFloatGongzhonghaoBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the passed root to it, so a root of another type
   * fails with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final ImageView floatClose;

  public final TextView floatviewTitleAccount;

  public final TextView gongzhonghaoClickCopy;

  public final ImageView ivQrcode;

  public final View splitLine;

  public final RelativeLayout title;

  public final TextView tvGzhName;

  private DialogFloatGongzhonghaoBinding(RelativeLayout rootView,
      ImageView floatClose, TextView floatviewTitleAccount,
      TextView gongzhonghaoClickCopy, ImageView ivQrcode, View splitLine,
      RelativeLayout title, TextView tvGzhName) {
    this.rootView = rootView;
    this.floatClose = floatClose;
    this.floatviewTitleAccount = floatviewTitleAccount;
    this.gongzhonghaoClickCopy = gongzhonghaoClickCopy;
    this.ivQrcode = ivQrcode;
    this.splitLine = splitLine;
    this.title = title;
    this.tvGzhName = tvGzhName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogFloatGongzhonghaoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFloatGongzhonghaoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout params.
    // Attaching is done by the addView below, which throws NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_float_gongzhonghao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFloatGongzhonghaoBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the first missing id in it. Lookups stop
    // there, and later views go unchecked.
    missingId: {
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

      id = R.id.gongzhonghao_click_copy;
      TextView gongzhonghaoClickCopy = (TextView) rootView.findViewById(id);
      if (gongzhonghaoClickCopy == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = (ImageView) rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_gzh_name;
      TextView tvGzhName = (TextView) rootView.findViewById(id);
      if (tvGzhName == null) {
        break missingId;
      }

      return new DialogFloatGongzhonghaoBinding((RelativeLayout) rootView, floatClose,
          floatviewTitleAccount, gongzhonghaoClickCopy, ivQrcode, splitLine, title, tvGzhName);
    }
    // getResourceName gives the id's package:type/entry name, so the message names the view
    // instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
