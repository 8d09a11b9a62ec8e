package com.talronia.individual_apartment.DirectMessage

import android.net.Uri

// internal class cropping the rotated photo after intended delay
internal class RotateCropPhotoRunnable(private val listener: RotateImageClickListener) : Runnable {
    override fun run() {
        // Same as CropPhotoRunnable: crops the current file after rotating.
        listener.activity.cropPhotoAndSave(Uri.fromFile(listener.activity.file))
    }
}
