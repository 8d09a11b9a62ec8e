package com.talronia.individual_apartment.DirectMessage

// internal class overriding image file on the UI thread
internal class CancelCroppingPreviewOverrideRunnable(private val listener: CancelCroppingPreviewClickListener) : Runnable {
    override fun run() {
        // Runs within the click, after the cropping layout is hidden.
        listener.activity.overrideImageFile()
    }
}
