/*
 * Binds the zw_dialog_float_vip_register_rule layout, rooted in a RelativeLayout, to four required
 * views: the floatClose image view, a text view, a plain split-line View and the RelativeLayout
 * title. inflate builds the tree and hands the root to bind, which finds each ID in turn and
 * constructs the instance only if all four exist. The first missing one produces a
 * NullPointerException naming it.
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

public final class ZwDialogFloatVipRegisterRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView floatClose;

  @NonNull
  public final TextView floatviewTitleAccount;

  @NonNull
  public final View splitLine;

  @NonNull
  public final RelativeLayout title;

  /**
   * Only bind calls this, after confirming that none of the four views is null.
   */
  private ZwDialogFloatVipRegisterRuleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView floatClose, @NonNull TextView floatviewTitleAccount,
      @NonNull View splitLine, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.floatClose = floatClose;
    this.floatviewTitleAccount = floatviewTitleAccount;
    this.splitLine = splitLine;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwDialogFloatVipRegisterRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwDialogFloatVipRegisterRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout parameters; the root is attached separately so
    // bind always sees the inflated root.
    View root = inflater.inflate(R.layout.zw_dialog_float_vip_register_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwDialogFloatVipRegisterRuleBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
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
      // Looked up as a plain View, so the check passes for any view class with the split_line ID.
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ZwDialogFloatVipRegisterRuleBinding((RelativeLayout) rootView, floatClose,
          floatviewTitleAccount, splitLine, title);
    }
    // If float_close is missing, id is R.id.float_close and the remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
