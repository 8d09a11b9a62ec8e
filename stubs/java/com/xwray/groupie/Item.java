/*
 * Stand-in for the groupie library (not served here): one row of a GroupAdapter. The row's
 * layout resource is also its view type.
 */
package com.xwray.groupie;

public abstract class Item<VH extends ViewHolder> {

    public abstract int getLayout();

    public abstract void bind(VH viewHolder, int position);
}
