/*
 * Starts a crop on click. It shows the progress bar, disables the rotate, crop, cancel, next and
 * close controls (the same ones CropSaveCallback re-enables after a successful save) and sets the
 * activity's isCroppingDone flag. After 500 ms, CropPhotoRunnable crops and saves the activity's
 * file.
 */
package com.talronia.individual_apartment.DirectMessage

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.talronia.R

// internal class defining behavior when cropping an image
internal class CropButtonClickListener(val activity: ChatActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        activity.findViewById<ProgressBar>(R.id.chatCroppingInProgress)
            .visibility = View.VISIBLE
        activity.findViewById<ImageView>(R.id.chatRotateImageID)
            .isEnabled = false
        activity.findViewById<TextView>(R.id.cropChatCropPhoto)
            .isEnabled = false
        activity.findViewById<TextView>(R.id.cancelChatCropPhoto)
            .isEnabled = false
        activity.findViewById<TextView>(R.id.chatCropNextTextID)
            .isEnabled = false
        activity.findViewById<ImageView>(R.id.cancelChatCroppingImagePreview)
            .isEnabled = false
        activity.isCroppingDone = true

        // Handler() binds to the looper of the thread handling the click, so the runnable runs on
        // that thread after the delay.
        Handler().postDelayed(CropPhotoRunnable(this), 500)
    }
}
