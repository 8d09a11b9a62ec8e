package com.talronia.individual_apartment.DirectMessage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talronia.R

// internal class defining behavior when recycler view needs to be adjusted as keyboard is shown
internal class AdjustRecyclerViewListener(val activity: ChatActivity) : View.OnLayoutChangeListener{
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // A smaller bottom means the view shrank, e.g. the keyboard opened; growing layouts never
        // scroll.
        if (bottom < oldBottom) {
            // Posting waits until the list is laid out at its new height.
            activity.findViewById<RecyclerView>(R.id.chatRecyclerviewID)
                .post(ScrollToLatestRunnable(this))
        }
    }
}
