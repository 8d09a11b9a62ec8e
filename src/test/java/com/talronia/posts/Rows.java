package com.talronia.posts;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // a page that arrived during idle() leaves the rows unbound until the next layout
        Seeded.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * What read takes from each row, read while the row is on screen (rows are reused).
     */
    static <B extends ViewDataBinding, T> List<T> all(RecyclerView list, Function<B, T> read) {
        List<T> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            rows.add(read.apply(at(list, i)));
        }
        return rows;
    }
}
