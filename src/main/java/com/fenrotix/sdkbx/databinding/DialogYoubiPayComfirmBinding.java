/*
 * Holds typed references to the views of the dialog_youbi_pay_comfirm layout, so callers do not
 * have to look them up by id themselves. Both inflate overloads end in bind, and a caller that
 * already has an inflated tree can call bind directly. bind resolves every required child before
 * anything is built, and it throws on the first child it cannot find. Callers then hand the
 * LinearLayout returned by getRoot to a dialog and work with the public view fields.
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

public final class DialogYoubiPayComfirmBinding implements ViewBinding {
  /**
   * Top of the tree passed to bind, which casts it to LinearLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPayComfirm;

  @NonNull
  public final TextView dialogPayComfirmTips;

  @NonNull
  public final ImageView floatClose;

  @NonNull
  public final TextView floatviewTitleAccount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvYoubiPrice;

  private DialogYoubiPayComfirmBinding(@NonNull LinearLayout rootView, @NonNull Button btnPayComfirm,
      @NonNull TextView dialogPayComfirmTips, @NonNull ImageView floatClose,
      @NonNull TextView floatviewTitleAccount, @NonNull ImageView ivClose,
      @NonNull RelativeLayout title, @NonNull TextView tvYoubiPrice) {
    this.rootView = rootView;
    this.btnPayComfirm = btnPayComfirm;
    this.dialogPayComfirmTips = dialogPayComfirmTips;
    this.floatClose = floatClose;
    this.floatviewTitleAccount = floatviewTitleAccount;
    this.ivClose = ivClose;
    this.title = title;
    this.tvYoubiPrice = tvYoubiPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYoubiPayComfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYoubiPayComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout params and the
    // view is added by hand below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_youbi_pay_comfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYoubiPayComfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id last looked up, so a break leaves it naming the absent view. For
    // example, with btn_pay_comfirm found but dialog_pay_comfirm_tips absent, the exception names
    // dialog_pay_comfirm_tips. Checks run in this fixed order, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.btn_pay_comfirm;
      Button btnPayComfirm = rootView.findViewById(id);
      if (btnPayComfirm == null) {
        break missingId;
      }

      id = R.id.dialog_pay_comfirm_tips;
      TextView dialogPayComfirmTips = rootView.findViewById(id);
      if (dialogPayComfirmTips == null) {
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

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_youbi_price;
      TextView tvYoubiPrice = rootView.findViewById(id);
      if (tvYoubiPrice == null) {
        break missingId;
      }

      return new DialogYoubiPayComfirmBinding((LinearLayout) rootView, btnPayComfirm,
          dialogPayComfirmTips, floatClose, floatviewTitleAccount, ivClose, title, tvYoubiPrice);
    }
    // getResourceName returns the full package:id/entry form, so the message ends in id/ followed
    // by the missing view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
