/*
 * Binds the views of the dialog_float_charge layout: a list view, price and product name text
 * views, a submit button, a close image and a title area. inflate builds the tree and passes it to
 * bind, which finds all seven child views by ID and only then calls the private constructor, so
 * each public field of an instance is non-null. The root here is a RelativeLayout.
 */
package com.fenrotix.sdkbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotix.sdkbx.R;

public final class DialogFloatChargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView floatClose;

  @NonNull
  public final TextView floatviewTitleAccount;

  @NonNull
  public final ListView lvPaylist;

  @NonNull
  public final TextView payChargePrice;

  @NonNull
  public final TextView payChargeProductname;

  @NonNull
  public final Button paySubmit;

  @NonNull
  public final RelativeLayout title;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DialogFloatChargeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView floatClose,
      @NonNull TextView floatviewTitleAccount, @NonNull ListView lvPaylist,
      @NonNull TextView payChargePrice, @NonNull TextView payChargeProductname,
      @NonNull Button paySubmit, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.floatClose = floatClose;
    this.floatviewTitleAccount = floatviewTitleAccount;
    this.lvPaylist = lvPaylist;
    this.payChargePrice = payChargePrice;
    this.payChargeProductname = payChargeProductname;
    this.paySubmit = paySubmit;
    this.title = title;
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
   * Inflates with no parent, so the root's layout params are not resolved against a container and
   * nothing is attached.
   */
  @NonNull
  public static DialogFloatChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; attaching, when requested, is done
    // below with addView.
    View root = inflater.inflate(R.layout.dialog_float_charge, parent, false);
    // parent must be non-null when attachToParent is true, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the seven IDs, since findViewById also matches the view
   * itself.
   */
  @NonNull
  public static DialogFloatChargeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of the block with id holding the missing ID; for example, a
    // layout without lv_paylist stops at the third check and the exception names lv_paylist.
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

      id = R.id.lv_paylist;
      ListView lvPaylist = rootView.findViewById(id);
      if (lvPaylist == null) {
        break missingId;
      }

      id = R.id.pay_charge_price;
      TextView payChargePrice = rootView.findViewById(id);
      if (payChargePrice == null) {
        break missingId;
      }

      id = R.id.pay_charge_productname;
      TextView payChargeProductname = rootView.findViewById(id);
      if (payChargeProductname == null) {
        break missingId;
      }

      id = R.id.pay_submit;
      Button paySubmit = rootView.findViewById(id);
      if (paySubmit == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Runs only when all seven views were found; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new DialogFloatChargeBinding((RelativeLayout) rootView, floatClose,
          floatviewTitleAccount, lvPaylist, payChargePrice, payChargeProductname, paySubmit, title);
    }
    // getResourceName gives the full resource name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
