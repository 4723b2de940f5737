/*
 * Binds the views of the dialog_float_get_gift layout: a gift code text, a copy text, an
 * exchange-method text, a divider view, a close image and a title area. inflate builds the tree
 * and hands it to bind; bind finds all seven child views by ID before it calls the private
 * constructor, so each public field of an instance is non-null. The root is a RelativeLayout.
 */
package com.fenrotix.sdkbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotix.sdkbx.R;

public final class DialogFloatGetGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView floatClose;

  @NonNull
  public final TextView floatviewTitleAccount;

  /**
   * Typed as plain View, so any view class at split_line satisfies the lookup.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvClickCopy;

  @NonNull
  public final TextView tvExchangeMethod;

  @NonNull
  public final TextView tvGiftCode;

  /**
   * Private, so instances exist only after bind has found every required view.
   */
  private DialogFloatGetGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView floatClose, @NonNull TextView floatviewTitleAccount,
      @NonNull View splitLine, @NonNull RelativeLayout title, @NonNull TextView tvClickCopy,
      @NonNull TextView tvExchangeMethod, @NonNull TextView tvGiftCode) {
    this.rootView = rootView;
    this.floatClose = floatClose;
    this.floatviewTitleAccount = floatviewTitleAccount;
    this.splitLine = splitLine;
    this.title = title;
    this.tvClickCopy = tvClickCopy;
    this.tvExchangeMethod = tvExchangeMethod;
    this.tvGiftCode = tvGiftCode;
  }

  /**
   * Returns the root passed to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static DialogFloatGetGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatGetGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root is returned rather than the parent; attaching,
    // if requested, is done with addView below.
    View root = inflater.inflate(R.layout.dialog_float_get_gift, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so any containing view works as input.
   */
  @NonNull
  public static DialogFloatGetGiftBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A missing view breaks out of the block with id holding its ID; for example, without
    // tv_click_copy the fifth check exits and the message names tv_click_copy.
    missingId: {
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

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_click_copy;
      TextView tvClickCopy = rootView.findViewById(id);
      if (tvClickCopy == null) {
        break missingId;
      }

      id = R.id.tv_exchange_method;
      TextView tvExchangeMethod = rootView.findViewById(id);
      if (tvExchangeMethod == null) {
        break missingId;
      }

      id = R.id.tv_gift_code;
      TextView tvGiftCode = rootView.findViewById(id);
      if (tvGiftCode == null) {
        break missingId;
      }

      // Reached only if all seven views were found; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new DialogFloatGetGiftBinding((RelativeLayout) rootView, floatClose,
          floatviewTitleAccount, splitLine, title, tvClickCopy, tvExchangeMethod, tvGiftCode);
    }
    // Turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
