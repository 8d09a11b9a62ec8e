/*
 * Stand-in for the dj-decor library (not served here): an adapter whose rows fall in groups,
 * each group under one header. Rows next to each other with the same header id share a header.
 */
package com.darkjaguar.dj_decor.header.interfaces;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface DJHeaderDecorAdapter<VH extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
