/*
 * Stand-in for the groupie library (not served here): the view holder that GroupAdapter makes
 * for every item; callers read only its itemView.
 */
package com.xwray.groupie;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
