/*
 * Contract for objects that each supply one CharSequence as their message text.
 */
package com.gartatia.inner.ui.view.marqueeview;

public interface IMarqueeItem {
   CharSequence marqueeMessage();
}
