package com.talronia.individual_apartment.DirectMessage

// internal class overriding image file on the UI thread
internal class CancelCropPhotoOverrideRunnable(private val listener: CancelCropPhotoClickListener) : Runnable {
    override fun run() {
        // Runs within the click, after the cropping layout is hidden.
        listener.activity.overrideImageFile()
    }
}
