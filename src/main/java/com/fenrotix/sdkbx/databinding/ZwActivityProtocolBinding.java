/*
 * Binds the zw_activity_protocol layout, a LinearLayout holding the zw_btn_enter_game button and
 * the zw_web_view_protocol WebView. Callers obtain it through an inflate overload or through bind
 * on an existing tree. bind resolves the button first, then the web view, and builds the holder
 * only when both are present.
 */
package com.fenrotix.sdkbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotix.sdkbx.R;

public final class ZwActivityProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button zwBtnEnterGame;

  @NonNull
  public final WebView zwWebViewProtocol;

  private ZwActivityProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull Button zwBtnEnterGame, @NonNull WebView zwWebViewProtocol) {
    this.rootView = rootView;
    this.zwBtnEnterGame = zwBtnEnterGame;
    this.zwWebViewProtocol = zwWebViewProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent supplies only layout params, then adds the view itself
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.zw_activity_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwActivityProtocolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for reporting: when both views are absent, only zw_btn_enter_game is named,
    // because the block exits before the web view is checked.
    missingId: {
      id = R.id.zw_btn_enter_game;
      Button zwBtnEnterGame = rootView.findViewById(id);
      if (zwBtnEnterGame == null) {
        break missingId;
      }

      id = R.id.zw_web_view_protocol;
      WebView zwWebViewProtocol = rootView.findViewById(id);
      if (zwWebViewProtocol == null) {
        break missingId;
      }

      return new ZwActivityProtocolBinding((LinearLayout) rootView, zwBtnEnterGame,
          zwWebViewProtocol);
    }
    // The message carries the full resource name of the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
