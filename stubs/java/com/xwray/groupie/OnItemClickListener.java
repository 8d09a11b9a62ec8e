/*
 * Stand-in for the groupie library (not served here): told which item of a GroupAdapter was
 * tapped. The item is raw, as callers override it with Item<ViewHolder> or cast it.
 */
package com.xwray.groupie;

import android.view.View;

public interface OnItemClickListener {

    @SuppressWarnings("rawtypes")
    void onItemClick(Item item, View view);
}
