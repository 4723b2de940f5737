/*
 * Binds the five child views of the dialog_float_message_land layout to public final fields set
 * once by the private constructor. The ids, classes and lookup order are the same as in
 * DialogFloatMessageBinding. inflate creates the tree and hands its root to bind. bind resolves
 * every id under that root before constructing, so either all fields are set or a
 * NullPointerException names the first missing id.
 */
package com.fenrotix.sdkbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotix.sdkbx.R;

public final class DialogFloatMessageLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView floatClose;

  @NonNull
  public final TextView floatviewTitleAccount;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvMessageNo;

  @NonNull
  public final ListView zwLvMessage;

  private DialogFloatMessageLandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView floatClose, @NonNull TextView floatviewTitleAccount,
      @NonNull RelativeLayout title, @NonNull TextView tvMessageNo, @NonNull ListView zwLvMessage) {
    this.rootView = rootView;
    this.floatClose = floatClose;
    this.floatviewTitleAccount = floatviewTitleAccount;
    this.title = title;
    this.tvMessageNo = tvMessageNo;
    this.zwLvMessage = zwLvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloatMessageLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's XML layout_ attributes yield no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatMessageLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout root rather than parent, which bind needs. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_float_message_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatMessageLandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.float_close;
      // A view with this id of another class throws ClassCastException here, before the null
      // check.
      ImageView floatClose = (ImageView) rootView.findViewById(id);
      if (floatClose == null) {
        break missingId;
      }

      id = R.id.floatview_title_account;
      TextView floatviewTitleAccount = (TextView) rootView.findViewById(id);
      if (floatviewTitleAccount == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_message_no;
      TextView tvMessageNo = (TextView) rootView.findViewById(id);
      if (tvMessageNo == null) {
        break missingId;
      }

      id = R.id.zw_lv_message;
      ListView zwLvMessage = (ListView) rootView.findViewById(id);
      if (zwLvMessage == null) {
        break missingId;
      }

      // Casting the root requires a LinearLayout; another class throws ClassCastException after
      // all five lookups pass.
      return new DialogFloatMessageLandBinding((LinearLayout) rootView, floatClose,
          floatviewTitleAccount, title, tvMessageNo, zwLvMessage);
    }
    // Example: if zw_lv_message alone is missing, the four earlier lookups succeed and the message
    // names zw_lv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
