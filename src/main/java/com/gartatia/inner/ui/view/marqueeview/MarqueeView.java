/*
 * A ViewFlipper for notices. startWithText shows one line that scrolls sideways when it is too
 * long. startWithList adds one line per item and flips between them every FLIP_INTERVAL ms. Both
 * stop flipping and remove the old children first, so a new call replaces what was shown.
 */
package com.gartatia.inner.ui.view.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 公告滚动条：一条公告横向滚动显示，多条公告轮流翻入
 */
public class MarqueeView<T> extends ViewFlipper {

    /**
     * Milliseconds between flips.
     */
    private static final int FLIP_INTERVAL = 3000;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
    }

    /**
     * 显示一条公告
     */
    public void startWithText(String text, int inAnimResId, int outAnimResId) {
        stopFlipping();
        removeAllViews();
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
        TextView textView = createTextView(text);
        // 放不下时横向滚动
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee forever.
        textView.setMarqueeRepeatLimit(-1);
        // A TextView marquee only runs while the view is selected or focused.
        textView.setSelected(true);
        addView(textView);
    }

    /**
     * 轮流显示多条公告
     */
    public void startWithList(List<T> list, int inAnimResId, int outAnimResId) {
        stopFlipping();
        removeAllViews();
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
        for (T item : list) {
            // IMarqueeItem supplies its own text; any other item uses String.valueOf, so a null
            // item shows "null".
            CharSequence text = item instanceof IMarqueeItem ? ((IMarqueeItem) item).marqueeMessage() : String.valueOf(item);
            TextView textView = createTextView(text);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            addView(textView);
        }
        // With one item there is nothing to flip; an empty list leaves the view blank.
        if (list.size() > 1) {
            startFlipping();
        }
    }

    private TextView createTextView(CharSequence text) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setTextColor(0xFF333333);
        textView.setText(text);
        return textView;
    }
}
