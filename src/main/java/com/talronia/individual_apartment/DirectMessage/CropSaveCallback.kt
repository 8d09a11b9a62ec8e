/*
 * Runs after the cropped bitmap is saved. On success it hides the crop progress bar and re-enables
 * the rotate, crop, cancel, next and close controls that CropButtonClickListener and
 * RotateImageClickListener disable. It then shows the bitmap in the crop view with handles and
 * guides always visible.
 */
package com.talronia.individual_apartment.DirectMessage

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.talronia.R
import com.isseiaoki.simplecropview.CropImageView
import com.isseiaoki.simplecropview.callback.SaveCallback

// class setting the ImageView with given photo after save execution
class CropSaveCallback(
    private val listener: CropCallbackListener,
    private val croppedBitmap: Bitmap
) : SaveCallback{
    override fun onSuccess(uri: Uri) {
        listener.activity.findViewById<ProgressBar>(R.id.chatCroppingInProgress)
            .visibility = View.GONE
        listener.activity.findViewById<ImageView>(R.id.chatRotateImageID)
            .isEnabled = true
        listener.activity.findViewById<TextView>(R.id.cropChatCropPhoto)
            .isEnabled = true
        listener.activity.findViewById<TextView>(R.id.cancelChatCropPhoto)
            .isEnabled = true
        listener.activity.findViewById<TextView>(R.id.chatCropNextTextID)
            .isEnabled = true
        listener.activity.findViewById<ImageView>(R.id.cancelChatCroppingImagePreview)
            .isEnabled = true
        // This is the bitmap passed in by CropCallbackListener, already scaled if large; it is not
        // reloaded from the saved uri.
        listener.activity.findViewById<CropImageView>(R.id.chatCropImageView)
            .setImageBitmap(croppedBitmap)
        listener.activity.findViewById<CropImageView>(R.id.chatCropImageView)
            .handleShowMode = CropImageView.ShowMode.SHOW_ALWAYS
        listener.activity.findViewById<CropImageView>(R.id.chatCropImageView)
            .guideShowMode = CropImageView.ShowMode.SHOW_ALWAYS
    }

    /**
     * On failure it only logs, so the progress bar stays visible and the controls stay disabled.
     */
    override fun onError(e: Throwable) {
        Log.e("CropProfileSaveError", e.message.toString())
    }

}
