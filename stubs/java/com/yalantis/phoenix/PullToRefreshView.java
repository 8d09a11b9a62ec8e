/*
 * Stand-in for the Phoenix pull-to-refresh library (not served here): a container around one
 * list; pulling the list down past its top calls the OnRefreshListener, and setRefreshing(false)
 * ends the refresh. AndroidX's SwipeRefreshLayout does the pulling.
 */
package com.yalantis.phoenix;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PullToRefreshView extends SwipeRefreshLayout {

    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
