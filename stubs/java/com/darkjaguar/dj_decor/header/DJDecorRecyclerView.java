/*
 * Stand-in for the dj-decor library (not served here): a frame holding a RecyclerView. When the
 * adapter set on that RecyclerView is a DJHeaderDecorAdapter, each group of rows is drawn under
 * its header, and the header of the top group floats at the top until the next header pushes it
 * up. setHideFloatingView(true) leaves the floating header out.
 */
package com.darkjaguar.dj_decor.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.darkjaguar.dj_decor.header.interfaces.DJHeaderDecorAdapter;

import java.util.HashMap;
import java.util.Map;

public class DJDecorRecyclerView extends FrameLayout {

    private final RecyclerView recyclerView;
    private boolean hideFloatingView;

    public DJDecorRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.addItemDecoration(new HeaderDecoration());
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setHideFloatingView(boolean hideFloatingView) {
        this.hideFloatingView = hideFloatingView;
        recyclerView.invalidate();
    }

    private class HeaderDecoration extends RecyclerView.ItemDecoration {

        // Header views by header id, laid out at the list's width; dropped when the data changes.
        private final Map<Long, View> headers = new HashMap<>();
        private RecyclerView.Adapter<?> adapter;
        private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headers.clear();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                headers.clear();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                headers.clear();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                headers.clear();
            }
        };

        @SuppressWarnings("unchecked")
        private DJHeaderDecorAdapter<RecyclerView.ViewHolder> headerAdapter(RecyclerView parent) {
            RecyclerView.Adapter<?> current = parent.getAdapter();
            if (current != adapter) {
                if (adapter != null) adapter.unregisterAdapterDataObserver(observer);
                if (current != null) current.registerAdapterDataObserver(observer);
                adapter = current;
                headers.clear();
            }
            return current instanceof DJHeaderDecorAdapter ? (DJHeaderDecorAdapter<RecyclerView.ViewHolder>) current : null;
        }

        private boolean startsGroup(DJHeaderDecorAdapter<RecyclerView.ViewHolder> adapter, int position) {
            return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
        }

        private View header(RecyclerView parent, DJHeaderDecorAdapter<RecyclerView.ViewHolder> adapter, int position) {
            long id = adapter.getHeaderId(position);
            View view = headers.get(id);
            if (view == null) {
                RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
                adapter.onBindHeaderViewHolder(holder, position);
                view = holder.itemView;
                int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
                int widthSpec = width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                if (view.getLayoutParams() == null) {
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                view.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                // A header measured before the list has its width is made again on the next pass.
                if (width > 0) headers.put(id, view);
            }
            return view;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            DJHeaderDecorAdapter<RecyclerView.ViewHolder> adapter = headerAdapter(parent);
            int position = parent.getChildAdapterPosition(view);
            if (adapter == null || position == RecyclerView.NO_POSITION || !startsGroup(adapter, position)) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            outRect.set(0, header(parent, adapter, position).getMeasuredHeight(), 0, 0);
        }

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            DJHeaderDecorAdapter<RecyclerView.ViewHolder> adapter = headerAdapter(parent);
            if (adapter == null || parent.getChildCount() == 0) return;
            int left = parent.getPaddingLeft();

            // Each group's header sits just above the group's first row.
            int nextHeaderTop = Integer.MAX_VALUE;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position == RecyclerView.NO_POSITION || !startsGroup(adapter, position)) continue;
                View header = header(parent, adapter, position);
                int top = child.getTop() - header.getMeasuredHeight();
                draw(canvas, header, left, top);
                if (i > 0 && top < nextHeaderTop) nextHeaderTop = top;
            }

            // The top group's header floats at the top, pushed up by the header below it.
            if (hideFloatingView) return;
            int topPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
            if (topPosition == RecyclerView.NO_POSITION) return;
            View floating = header(parent, adapter, topPosition);
            int top = Math.min(parent.getPaddingTop(), nextHeaderTop - floating.getMeasuredHeight());
            draw(canvas, floating, left, top);
        }

        private void draw(Canvas canvas, View header, int left, int top) {
            canvas.save();
            canvas.translate(left, top);
            header.draw(canvas);
            canvas.restore();
        }
    }
}
