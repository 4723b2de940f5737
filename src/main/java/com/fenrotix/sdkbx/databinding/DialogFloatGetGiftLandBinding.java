/*
 * Binds the views of the dialog_float_get_gift_land layout: a gift code text, a copy text, an
 * exchange-method text, a divider view, a close image and a title area. inflate creates the tree
 * from that layout and passes it to bind, which resolves all seven child views by ID before it
 * calls the private constructor, so no public field of an instance is null. The root of this
 * layout is a RelativeLayout.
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

public final class DialogFloatGetGiftLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView floatClose;

  @NonNull
  public final TextView floatviewTitleAccount;

  /**
   * Declared as plain View, so the lookup accepts whatever view class sits at split_line.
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
   * Private, so only bind constructs instances, and only after all lookups succeed.
   */
  private DialogFloatGetGiftLandBinding(@NonNull RelativeLayout rootView,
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
   * Returns the view handed to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflate with no parent.
   */
  @NonNull
  public static DialogFloatGetGiftLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatGetGiftLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the return value is the layout root; the explicit addView
    // below covers attachToParent.
    View root = inflater.inflate(R.layout.dialog_float_get_gift_land, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts the inflated root or any ancestor view holding these IDs.
   */
  @NonNull
  public static DialogFloatGetGiftLandBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup leaves the block with id set to the missing ID; for example, if
    // tv_gift_code is absent, all six earlier checks pass and the last one exits.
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

      // Runs only when every lookup succeeded; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new DialogFloatGetGiftLandBinding((RelativeLayout) rootView, floatClose,
          floatviewTitleAccount, splitLine, title, tvClickCopy, tvExchangeMethod, tvGiftCode);
    }
    // getResourceName yields the full resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
