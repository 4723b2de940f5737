/*
 * Binds R.layout.dialog_float_gongzhonghao_land the same way DialogFloatGongzhonghaoBinding binds
 * its layout: inflate builds the tree, bind checks seven ids in turn, and the private constructor
 * stores the found views. Both classes look up the same ids with the same view types, so code that
 * reads one's fields reads the other's the same way. They share no type beyond ViewBinding,
 * though, so a caller must pick which one to inflate.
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

public final class DialogFloatGongzhonghaoLandBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView floatClose;

  public final TextView floatviewTitleAccount;

  public final TextView gongzhonghaoClickCopy;

  public final ImageView ivQrcode;

  public final View splitLine;

  public final RelativeLayout title;

  public final TextView tvGzhName;

  /**
   * Reached only from bind once every view is found, so no field is ever null.
   */
  private DialogFloatGongzhonghaoLandBinding(RelativeLayout rootView,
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

  public static DialogFloatGongzhonghaoLandBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFloatGongzhonghaoLandBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and parent, when given, only shapes the root's layout
    // params. addView below does the attach, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_float_gongzhonghao_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFloatGongzhonghaoLandBinding bind(View rootView) {
    int id;
    // A null lookup breaks out of this block with id still holding the view that was not found,
    // which the code after the block reports.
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

      // rootView is cast only after every child is found, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than the missing-view error.
      return new DialogFloatGongzhonghaoLandBinding((RelativeLayout) rootView, floatClose,
          floatviewTitleAccount, gongzhonghaoClickCopy, ivQrcode, splitLine, title, tvGzhName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
