package com.talronia.posts;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.Seeded;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Reads a feed as its user would: each row scrolled into view, bound, and read through its binding.
 */
final class Rows {

    private Rows() {
    }

    static <B extends ViewDataBinding> B at(RecyclerView list, int position) {
        // a page that arrived during idle() leaves the rows unbound until the next layout, the feed's
        // refresh scrolls back to the top, and a refresh that drops a row leaves none at the last
        // position (null then)
        Seeded.waitUntil(() -> {
            if (list.findViewHolderForAdapterPosition(position) != null
                    || position >= list.getAdapter().getItemCount()) {
                return true;
            }
            list.scrollToPosition(position);
            return false;
        });
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : DataBindingUtil.getBinding(holder.itemView);
    }

    /**
     * What read takes from each row, read while the row is on screen (rows are reused).
     */
    static <B extends ViewDataBinding, T> List<T> all(RecyclerView list, Function<B, T> read) {
        List<T> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            B row = at(list, i);
            if (row == null) {
                break;
            }
            rows.add(read.apply(row));
        }
        return rows;
    }
}
