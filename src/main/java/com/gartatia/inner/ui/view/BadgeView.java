/*
 * Draws a red dot as large as fits the view and, for a positive number, centres that number in
 * white inside it. setBadgeText stores the number and triggers a redraw.
 */
package com.gartatia.inner.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 红点：一个红色圆点，设置了数字时在圆点中显示数字
 */
public class BadgeView extends View {

    private Paint mBadgePaint;
    private Paint mNumPaint;
    private int mBadgeNum = 0;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBadgePaint.setColor(0xFFE53935);
        mNumPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mNumPaint.setColor(0xFFFFFFFF);
        mNumPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 显示数字，0表示只显示红点
     */
    public void setBadgeText(int num) {
        mBadgeNum = num;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the smaller side, so the circle fits in a non-square view.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius, mBadgePaint);
        // Zero and negative numbers draw only the dot.
        if (mBadgeNum > 0) {
            String text = mBadgeNum > 99 ? "99+" : String.valueOf(mBadgeNum);
            // Three-character text gets a smaller size, e.g. radius 20 gives 24 for "7" but 16 for
            // "99+".
            mNumPaint.setTextSize(text.length() > 2 ? radius * 0.8f : radius * 1.2f);
            Paint.FontMetrics fm = mNumPaint.getFontMetrics();
            // ascent is negative, so subtracting half of ascent+descent centres the glyphs
            // vertically, e.g. ascent -20, descent 5 puts the baseline at cy+7.5.
            canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, mNumPaint);
        }
    }
}
