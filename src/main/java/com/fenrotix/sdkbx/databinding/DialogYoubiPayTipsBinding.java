/*
 * Holds typed references to the views of the dialog_youbi_pay_tips layout: a button, two close
 * images, a title container and two text views. The inflate overloads create the tree and delegate
 * to bind, which finds each child by id inside the given root and builds the holder only when all
 * six are present. The returned object is immutable, and getRoot yields the LinearLayout to show.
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

public final class DialogYoubiPayTipsBinding implements ViewBinding {
  /**
   * Root view that bind casts to LinearLayout, which fails for a root of any other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView floatClose;

  @NonNull
  public final TextView floatviewTitleAccount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvYoubiTips;

  private DialogYoubiPayTipsBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull ImageView floatClose, @NonNull TextView floatviewTitleAccount,
      @NonNull ImageView ivClose, @NonNull RelativeLayout title, @NonNull TextView tvYoubiTips) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.floatClose = floatClose;
    this.floatviewTitleAccount = floatviewTitleAccount;
    this.ivClose = ivClose;
    this.title = title;
    this.tvYoubiTips = tvYoubiTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYoubiPayTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYoubiPayTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time, so the parent only provides layout params, and a
    // true attachToParent with a null parent cannot be honoured.
    View root = inflater.inflate(R.layout.dialog_youbi_pay_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYoubiPayTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id. If btn_pay exists but
    // float_close does not, the error names float_close, and the later views are never checked.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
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

      id = R.id.tv_youbi_tips;
      TextView tvYoubiTips = rootView.findViewById(id);
      if (tvYoubiTips == null) {
        break missingId;
      }

      return new DialogYoubiPayTipsBinding((LinearLayout) rootView, btnPay, floatClose,
          floatviewTitleAccount, ivClose, title, tvYoubiTips);
    }
    // Converts the failing id into its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
