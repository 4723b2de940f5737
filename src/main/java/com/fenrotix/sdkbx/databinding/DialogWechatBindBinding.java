/*
 * Binds its dialog layout, a RelativeLayout root with three TextViews and one Button, each kept as
 * a final non-null field. The inflate overloads and a direct bind call all reach the same check.
 * That check finds the four children in order and throws a NullPointerException naming the first
 * one missing, or else builds the binding.
 */
package com.fenrotix.sdkbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotix.sdkbx.R;

public final class DialogWechatBindBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The four view fields are public and final, so callers read the views directly but cannot
     * reassign them; the widgets themselves stay mutable.
     */
    @NonNull
    public final TextView wechatBindCode;

    @NonNull
    public final TextView wechatBindContent;

    @NonNull
    public final Button wechatBindSubmit;

    @NonNull
    public final TextView wechatBindTitle;

    private DialogWechatBindBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView wechatBindCode, @NonNull TextView wechatBindContent,
            @NonNull Button wechatBindSubmit, @NonNull TextView wechatBindTitle) {
        this.rootView = rootView;
        this.wechatBindCode = wechatBindCode;
        this.wechatBindContent = wechatBindContent;
        this.wechatBindSubmit = wechatBindSubmit;
        this.wechatBindTitle = wechatBindTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWechatBindBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not applied, and the view
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWechatBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent argument only supplies layout params. A true
        // attachToParent then adds the view by hand, which fails on a null parent.
        View root = inflater.inflate(R.layout.dialog_wechat_bind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWechatBindBinding bind(@NonNull View rootView) {
        int id;
        // Only four lookups guard the constructor, so on success every field is non-null; the
        // first null jumps past the return.
        missingId: {
            id = R.id.wechat_bind_code;
            TextView wechatBindCode = rootView.findViewById(id);
            if (wechatBindCode == null) {
                break missingId;
            }

            id = R.id.wechat_bind_content;
            TextView wechatBindContent = rootView.findViewById(id);
            if (wechatBindContent == null) {
                break missingId;
            }

            id = R.id.wechat_bind_submit;
            Button wechatBindSubmit = rootView.findViewById(id);
            if (wechatBindSubmit == null) {
                break missingId;
            }

            id = R.id.wechat_bind_title;
            TextView wechatBindTitle = rootView.findViewById(id);
            if (wechatBindTitle == null) {
                break missingId;
            }

            return new DialogWechatBindBinding((RelativeLayout) rootView, wechatBindCode,
                    wechatBindContent, wechatBindSubmit, wechatBindTitle);
        }
        // Reached only through a break, so id names exactly the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
