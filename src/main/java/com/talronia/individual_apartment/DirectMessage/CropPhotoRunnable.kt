package com.talronia.individual_apartment.DirectMessage

import android.net.Uri

// internal class cropping photo after intended delay
internal class CropPhotoRunnable(private val listener: CropButtonClickListener) : Runnable {
    override fun run() {
        // Passes the activity's current file as a file URI.
        listener.activity.cropPhotoAndSave(Uri.fromFile(listener.activity.file))
    }
}
