/*
 * Wraps the tab_hongbao layout, whose only required child is a CustomWebView with id
 * webview_hongbao inside a LinearLayout root. The inflate overloads build the tree and pass it to
 * bind, which returns the holder or throws when that web view is absent.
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

public final class TabHongbaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomWebView webviewHongbao;

  private TabHongbaoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomWebView webviewHongbao) {
    this.rootView = rootView;
    this.webviewHongbao = webviewHongbao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabHongbaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabHongbaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params, and the view is added only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_hongbao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabHongbaoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches the whole subtree, so webview_hongbao may sit at any depth below the
    // root.
    missingId: {
      id = R.id.webview_hongbao;
      CustomWebView webviewHongbao = rootView.findViewById(id);
      if (webviewHongbao == null) {
        break missingId;
      }

      return new TabHongbaoBinding((LinearLayout) rootView, webviewHongbao);
    }
    // Reached only when the web view lookup failed, so id here is always webview_hongbao.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
