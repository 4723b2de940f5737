/*
 * Builds the background for the verification-code button: one colour while it can be tapped,
 * another during the countdown. Each call returns a new GradientDrawable, so buttons never share
 * one instance.
 */
package com.gartatia.inner.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * 获取验证码按钮的背景
 */
public class uiUtils {

    private static final int COLOR_ENABLED = 0xFFF35C14;
    private static final int COLOR_DISABLED = 0xFFBDBDBD;

    /**
     * 可以获取验证码时的背景
     */
    public static Drawable createAuthDrawable() {
        return createDrawable(COLOR_ENABLED);
    }

    /**
     * 倒计时中（按钮不可用）的背景
     */
    public static Drawable createAuthDrawableDisabled() {
        return createDrawable(COLOR_DISABLED);
    }

    private static Drawable createDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        // setCornerRadius takes pixels, not dp, so the rounding looks smaller on denser screens.
        drawable.setCornerRadius(8);
        return drawable;
    }
}
