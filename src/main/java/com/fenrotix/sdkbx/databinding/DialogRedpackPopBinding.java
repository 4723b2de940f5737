/*
 * Binds the dialog_redpack_pop layout, whose root is a RelativeLayout, to six typed child-view
 * fields. Inflation with or without a parent funnels into bind. bind checks the children one by
 * one in alphabetical order of id name and stops at the first absent one with a
 * NullPointerException carrying its resource name. When all six are found, it builds the binding
 * in one constructor call.
 */
package com.fenrotix.sdkbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotix.sdkbx.R;

public final class DialogRedpackPopBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnRedpackSubmit;

    @NonNull
    public final ImageView ivHongbaoBg;

    @NonNull
    public final ImageView ivRedpackClose;

    @NonNull
    public final RelativeLayout rlHongbao;

    @NonNull
    public final TextView txRedpackMoney;

    @NonNull
    public final TextView txRedpackTitle;

    private DialogRedpackPopBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnRedpackSubmit, @NonNull ImageView ivHongbaoBg,
            @NonNull ImageView ivRedpackClose, @NonNull RelativeLayout rlHongbao,
            @NonNull TextView txRedpackMoney, @NonNull TextView txRedpackTitle) {
        this.rootView = rootView;
        this.btnRedpackSubmit = btnRedpackSubmit;
        this.ivHongbaoBg = ivHongbaoBg;
        this.ivRedpackClose = ivRedpackClose;
        this.rlHongbao = rlHongbao;
        this.txRedpackMoney = txRedpackMoney;
        this.txRedpackTitle = txRedpackTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRedpackPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRedpackPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_redpack_pop, parent, false);
        // The root is added to parent only after it was inflated detached, and bind then runs on
        // that same root either way.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRedpackPopBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow alphabetical id-name order, so when several views are absent only the
        // first of them, starting from btn_redpack_submit, is reported.
        missingId: {
            id = R.id.btn_redpack_submit;
            Button btnRedpackSubmit = rootView.findViewById(id);
            if (btnRedpackSubmit == null) {
                break missingId;
            }

            id = R.id.iv_hongbao_bg;
            ImageView ivHongbaoBg = rootView.findViewById(id);
            if (ivHongbaoBg == null) {
                break missingId;
            }

            id = R.id.iv_redpack_close;
            ImageView ivRedpackClose = rootView.findViewById(id);
            if (ivRedpackClose == null) {
                break missingId;
            }

            id = R.id.rl_hongbao;
            RelativeLayout rlHongbao = rootView.findViewById(id);
            if (rlHongbao == null) {
                break missingId;
            }

            id = R.id.tx_redpack_money;
            TextView txRedpackMoney = rootView.findViewById(id);
            if (txRedpackMoney == null) {
                break missingId;
            }

            id = R.id.tx_redpack_title;
            TextView txRedpackTitle = rootView.findViewById(id);
            if (txRedpackTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a
            // RelativeLayout, even when all six children were found.
            return new DialogRedpackPopBinding((RelativeLayout) rootView, btnRedpackSubmit,
                    ivHongbaoBg, ivRedpackClose, rlHongbao, txRedpackMoney, txRedpackTitle);
        }
        // getResourceName turns the int id into a readable package:type/entry string for the
        // message; the bare int would not say which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
