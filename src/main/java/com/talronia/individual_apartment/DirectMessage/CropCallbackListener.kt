/*
 * Receives the crop result, scales it down when both sides are large, and saves it to the given
 * uri through the crop view. It hands the bitmap to CropSaveCallback to be shown after the save.
 */
package com.talronia.individual_apartment.DirectMessage

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import com.talronia.R
import com.isseiaoki.simplecropview.CropImageView
import com.isseiaoki.simplecropview.callback.CropCallback

// class defining behavior when crop is successful
class CropCallbackListener(val activity: ChatActivity, private val uri: Uri) : CropCallback {

    override fun onSuccess(cropped: Bitmap) {
        // compressing large images
        val bit: Bitmap =
            if (cropped.width >= 1500 && cropped.height >= 1500) {
                // Both sides must reach 1500 to be scaled. For example, 2000x1600 becomes 500x400,
                // while 2000x1400 is kept unchanged.
                Bitmap.createScaledBitmap(
                    cropped, cropped.width / 4, cropped.height / 4,
                    true
                )
            } else
                cropped
        activity.findViewById<CropImageView>(R.id.chatCropImageView)
            .save(bit)
            .execute(uri, CropSaveCallback(this, bit))
    }

    override fun onError(e: Throwable) {
        Log.e("CropProfileCropError", e.message.toString())
    }
}
