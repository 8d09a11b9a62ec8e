/*
 * Stand-in for the groupie library (not served here): a RecyclerView adapter over a list of
 * items. Each item's layout is its view type; the row is inflated from it and the item binds it.
 * A tap on a row goes to the click listener, if one is set.
 */
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter<VH extends ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<Item<VH>> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void add(Item<VH> item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void clear() {
        int count = items.size();
        items.clear();
        notifyItemRangeRemoved(0, count);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayout();
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return (VH) new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final Item<VH> item = items.get(position);
        item.bind(holder, position);
        // The listener is read at tap time, so one set after binding still hears the taps.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, view);
            }
        });
    }
}
