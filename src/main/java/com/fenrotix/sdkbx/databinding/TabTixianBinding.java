/*
 * Wraps the tab_tixian layout, a LinearLayout root holding a single required CustomWebView,
 * webview_tixian. The inflate overloads inflate the tree and call bind, which returns the holder
 * or throws if that web view cannot be found anywhere below the root.
 */
package com.fenrotix.sdkbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotix.sdkbx.R;
import com.gartatia.inner.ui.view.CustomWebView;

public final class TabTixianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomWebView webviewTixian;

  private TabTixianBinding(@NonNull LinearLayout rootView,
      @NonNull CustomWebView webviewTixian) {
    this.rootView = rootView;
    this.webviewTixian = webviewTixian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTixianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTixianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent only lends layout params, and it is
    // added afterwards only when asked.
    View root = inflater.inflate(R.layout.tab_tixian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTixianBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one required child, a break here always means webview_tixian was not found.
    missingId: {
      id = R.id.webview_tixian;
      CustomWebView webviewTixian = rootView.findViewById(id);
      if (webviewTixian == null) {
        break missingId;
      }

      return new TabTixianBinding((LinearLayout) rootView, webviewTixian);
    }
    // Names the missing id in full, which here can only be webview_tixian's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
