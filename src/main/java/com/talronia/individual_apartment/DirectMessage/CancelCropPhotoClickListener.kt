package com.talronia.individual_apartment.DirectMessage

import android.view.View

// internal class set up in onResume, hiding the cropping layout and overriding the image file
internal class CancelCropPhotoClickListener(val activity: ChatActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        // Hides the cropping layout before the image file is overridden.
        activity.hideCroppingLayout()
        // From the UI thread, runOnUiThread runs the override immediately.
        activity.runOnUiThread(CancelCropPhotoOverrideRunnable(this))
    }
}
