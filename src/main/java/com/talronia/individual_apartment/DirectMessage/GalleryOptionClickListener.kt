/*
 * Handles the gallery row of the bottom sheet built by CameraOptionsClickListener: it calls the
 * activity's permission check with the "gallery" tag, then dismisses the sheet.
 */
package com.talronia.individual_apartment.DirectMessage

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

// internal class defining behavior when gallery option is chosen
internal class GalleryOptionClickListener(
    private val listener: CameraOptionsClickListener,
    private val bottomSheetDialog: BottomSheetDialog
) : View.OnClickListener{
    override fun onClick(v: View?) {
        listener.activity.checkForCameraPermission("gallery")
        bottomSheetDialog.dismiss()
    }
}
