package com.talronia.individual_apartment.DirectMessage

import android.view.View
import android.widget.RelativeLayout
import com.talronia.R

// internal class hiding the preview layout after intended delay
internal class HidePreviewLayoutRunnable(private val listener: CancelImagePreviewClickListener) : Runnable {
    override fun run() {
        // GONE rather than INVISIBLE, so the layout stops taking up space.
        val previewLayout = listener.activity.findViewById<RelativeLayout>(R.id.imageChatPreviewLayout)
        previewLayout.visibility = View.GONE
    }
}
