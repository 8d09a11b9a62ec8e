package com.talronia.individual_apartment.DirectMessage

import androidx.recyclerview.widget.RecyclerView
import com.talronia.R

// internal class scrolls RecyclerView to last item when keyboard is shown
internal class ScrollToLatestRunnable(private val listener: AdjustRecyclerViewListener) : Runnable {
    override fun run() {
        // Jumps without animation to the last adapter position, itemCount minus one.
        listener.activity
            .findViewById<RecyclerView>(R.id.chatRecyclerviewID).scrollToPosition(
                listener.activity.adapter.itemCount - 1
            )
    }
}
