/*
 * Rotates the crop view's image by 90 degrees on click, then shows the progress bar and disables
 * the same controls CropButtonClickListener does. After 500 ms, RotateCropPhotoRunnable crops and
 * saves the activity's file.
 */
package com.talronia.individual_apartment.DirectMessage

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.talronia.R
import com.isseiaoki.simplecropview.CropImageView

// internal class rotating an image during crop
internal class RotateImageClickListener(val activity: ChatActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        activity.findViewById<CropImageView>(R.id.chatCropImageView)
            .rotateImage(CropImageView.RotateDegrees.ROTATE_90D)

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
        // The flag is set here just as in CropButtonClickListener, so a rotation sets the same
        // state a crop does.
        activity.isCroppingDone = true
        Handler().postDelayed(RotateCropPhotoRunnable(this), 500)
    }
}
