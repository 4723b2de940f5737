/*
 * Binds the zw_dialog_vip_service_land layout, which is rooted in a RelativeLayout. Beyond the
 * close image, title texts, divider, title container and two contact texts, it adds an ll_content
 * LinearLayout. The inflate overloads inflate this layout and delegate to bind. bind verifies
 * seven child ids in field order before constructing the holder, so every public field is non-null
 * once the object exists. The first absent id stops the walk and is reported by its resource name.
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

public final class ZwDialogVipServiceLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView floatClose;

  @NonNull
  public final TextView floatviewTitleAccount;

  /**
   * Bound only in this variant, so code that switches between this binding and
   * ZwDialogVipServiceBinding must not rely on this field in the other one.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final View splitLine;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvContactQq;

  @NonNull
  public final TextView tvQq;

  private ZwDialogVipServiceLandBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView floatClose, @NonNull TextView floatviewTitleAccount,
      @NonNull LinearLayout llContent, @NonNull View splitLine, @NonNull RelativeLayout title,
      @NonNull TextView tvContactQq, @NonNull TextView tvQq) {
    this.rootView = rootView;
    this.floatClose = floatClose;
    this.floatviewTitleAccount = floatviewTitleAccount;
    this.llContent = llContent;
    this.splitLine = splitLine;
    this.title = title;
    this.tvContactQq = tvContactQq;
    this.tvQq = tvQq;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwDialogVipServiceLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwDialogVipServiceLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here, and the manual addView below keeps that step
    // separate from binding.
    View root = inflater.inflate(R.layout.zw_dialog_vip_service_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwDialogVipServiceLandBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, so the first missing id is reported. Example: with ll_content and
    // tv_qq both absent, only ll_content is named, because the break skips every later lookup.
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

      id = R.id.ll_content;
      // The cast requires ll_content to be a LinearLayout; another view type throws
      // ClassCastException before the null check.
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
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

      id = R.id.tv_contact_qq;
      TextView tvContactQq = (TextView) rootView.findViewById(id);
      if (tvContactQq == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = (TextView) rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      // All seven references are passed in the same order as the constructor parameters, and the
      // root is cast to the RelativeLayout that getRoot returns.
      return new ZwDialogVipServiceLandBinding((RelativeLayout) rootView, floatClose,
          floatviewTitleAccount, llContent, splitLine, title, tvContactQq, tvQq);
    }
    // Only the id of the failed step is known here, and getResourceName converts it to a readable
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
