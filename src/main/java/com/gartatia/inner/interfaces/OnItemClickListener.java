/*
 * Callback for a click on a list item, given the clicked view and its position.
 */
package com.gartatia.inner.interfaces;

import android.view.View;

public interface OnItemClickListener {
    public void onItemClick(View v, int position);
}
