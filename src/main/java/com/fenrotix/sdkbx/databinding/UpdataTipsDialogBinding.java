/*
 * Binds the updata_tips_dialog layout, whose root is a FrameLayout rather than a LinearLayout, to
 * three text views: cancel, install and tv_download_msg. The inflate overloads inflate the tree
 * and pass it to bind, which looks up the three in that order. bind throws for the first one it
 * cannot find and otherwise returns an immutable holder.
 */
package com.fenrotix.sdkbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotix.sdkbx.R;

public final class UpdataTipsDialogBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so bind's cast fails if the layout's root is changed to another
   * container type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView install;

  @NonNull
  public final TextView tvDownloadMsg;

  private UpdataTipsDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull TextView install, @NonNull TextView tvDownloadMsg) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.install = install;
    this.tvDownloadMsg = tvDownloadMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdataTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdataTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is always false here, the parent is used only for layout params until the
    // explicit addView.
    View root = inflater.inflate(R.layout.updata_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdataTipsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching. If cancel and install exist but tv_download_msg does
    // not, id is tv_download_msg when the block exits.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.install;
      TextView install = rootView.findViewById(id);
      if (install == null) {
        break missingId;
      }

      id = R.id.tv_download_msg;
      TextView tvDownloadMsg = rootView.findViewById(id);
      if (tvDownloadMsg == null) {
        break missingId;
      }

      return new UpdataTipsDialogBinding((FrameLayout) rootView, cancel, install, tvDownloadMsg);
    }
    // Turns the id left by the failed lookup into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
