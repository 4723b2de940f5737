/*
 * Wraps the inflated dialog_pay_comfirm layout and holds six of its child views as final non-null
 * fields, so callers need no lookups of their own. Both inflate overloads end in bind, which can
 * also be called on an existing view. bind finds each child in turn and either throws on the first
 * missing one or passes all six to the private constructor, so an instance is never partly filled.
 */
package com.fenrotix.sdkbx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrotix.sdkbx.R;

public final class DialogPayComfirmBinding implements ViewBinding {
    /**
     * Kept private and typed LinearLayout because bind casts the root to that class; callers reach
     * it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final Button comfirm;

    @NonNull
    public final TextView dialogPayComfirmTips;

    @NonNull
    public final ImageView floatClose;

    @NonNull
    public final TextView floatviewTitleAccount;

    @NonNull
    public final RelativeLayout title;

    private DialogPayComfirmBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
            @NonNull Button comfirm, @NonNull TextView dialogPayComfirmTips,
            @NonNull ImageView floatClose, @NonNull TextView floatviewTitleAccount,
            @NonNull RelativeLayout title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.comfirm = comfirm;
        this.dialogPayComfirmTips = dialogPayComfirmTips;
        this.floatClose = floatClose;
        this.floatviewTitleAccount = floatviewTitleAccount;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPayComfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the view is created detached, and no layout params from a
        // parent are applied to its root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPayComfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed whatever the flag says, so the inflater uses parent only to build layout
        // params. Attaching is done by the addView step below, which is called on parent, so a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_pay_comfirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPayComfirmBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the id that failed,
        // so the code after the block knows which view to name.
        missingId: {
            id = R.id.cancel;
            Button cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.comfirm;
            Button comfirm = rootView.findViewById(id);
            if (comfirm == null) {
                break missingId;
            }

            id = R.id.dialog_pay_comfirm_tips;
            TextView dialogPayComfirmTips = rootView.findViewById(id);
            if (dialogPayComfirmTips == null) {
                break missingId;
            }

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

            id = R.id.title;
            RelativeLayout title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new DialogPayComfirmBinding((LinearLayout) rootView, cancel, comfirm,
                    dialogPayComfirmTips, floatClose, floatviewTitleAccount, title);
        }
        // Example: if cancel is found but comfirm is not, the break leaves id at R.id.comfirm, and
        // the message ends with that resource's full name in package:id/comfirm form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
