/*
 * Binds the views of the dialog_float_charge_land layout: a list view, price and product name text
 * views, a submit button, a close image and a title area. inflate creates the tree from that
 * layout and passes it to bind, which resolves all seven child views by ID before it calls the
 * private constructor, so an instance never holds a null field. The root of this layout is a
 * LinearLayout, while the title child is a RelativeLayout.
 */
package com.fenrotix.sdkbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotix.sdkbx.R;

public final class DialogFloatChargeLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Private, so only bind creates instances, and only once all required views are present.
   */
  private DialogFloatChargeLandBinding(@NonNull LinearLayout rootView, @NonNull ImageView floatClose,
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
   * Returns the root given to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached root with no parent for layout params.
   */
  @NonNull
  public static DialogFloatChargeLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatChargeLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root itself; the optional
    // attach happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.dialog_float_charge_land, parent, false);
    // With attachToParent true, a null parent makes addView fail, so callers must supply a parent
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts the inflated root or any view containing these IDs; findViewById checks the view
   * itself first.
   */
  @NonNull
  public static DialogFloatChargeLandBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any missing view exits the block with id set to the ID that failed; for example, if
    // pay_submit is absent, the sixth check breaks out and title is never looked up.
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

      // Runs only after all seven lookups succeed; the cast throws ClassCastException when the
      // root is not a LinearLayout.
      return new DialogFloatChargeLandBinding((LinearLayout) rootView, floatClose,
          floatviewTitleAccount, lvPaylist, payChargePrice, payChargeProductname, paySubmit, title);
    }
    // Converts the failing ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
