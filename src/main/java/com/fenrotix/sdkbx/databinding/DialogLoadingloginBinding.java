/*
 * Wraps an inflated dialog_loadinglogin tree, whose root must be a LinearLayout, and exposes its
 * single loadinglogin_username TextView; inflate builds the tree and bind checks for that view.
 */
package com.fenrotix.sdkbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotix.sdkbx.R;

/**
 * View binding for the {@code dialog_loadinglogin} layout.
 */
public final class DialogLoadingloginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingloginUsername;

  private DialogLoadingloginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingloginUsername) {
    this.rootView = rootView;
    this.loadingloginUsername = loadingloginUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true, parent must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.dialog_loadinglogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingloginBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its resource name.
    int id;
    // Breaking out skips the constructor, and id then names loadinglogin_username, the only view
    // looked up.
    missingId: {
      id = R.id.loadinglogin_username;
      TextView loadingloginUsername = rootView.findViewById(id);
      if (loadingloginUsername == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the lookup, so a missing child is reported before a wrong
      // root type. A found view that is not a TextView throws ClassCastException at the assignment
      // above.
      return new DialogLoadingloginBinding((LinearLayout) rootView, loadingloginUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
