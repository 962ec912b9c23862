/*
 * Callback for a click on a list item, giving its view, data and position.
 */
package com.gardevo.news;

import android.view.View;

public interface OnFoldItemClickListener<S> {
    void onFoldItemClick(View item, S info, int position);
}
