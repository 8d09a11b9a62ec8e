/*
 * Handles the camera row of the bottom sheet built by CameraOptionsClickListener: it calls the
 * activity's permission check with the "camera" tag, then dismisses the sheet.
 */
package com.talronia.individual_apartment.DirectMessage

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

// internal class defining behavior when camera option is chosen
internal class SnapOptionClickListener(
    private val listener: CameraOptionsClickListener,
    private val bottomSheetDialog: BottomSheetDialog
) : View.OnClickListener{
    override fun onClick(v: View?) {
        listener.activity.checkForCameraPermission("camera")
        bottomSheetDialog.dismiss()
    }
}
