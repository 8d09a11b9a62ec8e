package com.talronia.individual_apartment.DirectMessage

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import com.talronia.R
import com.google.android.material.bottomsheet.BottomSheetDialog

// internal class defining behavior to get options of camera and gallery to choose from
internal class CameraOptionsClickListener(val activity: ChatActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        // Inflated without a parent; the dialog supplies one in setContentView.
        val view = activity.layoutInflater.inflate(
            R.layout.direct_message_bottom_sheet_dialog, null
        )
        val bottomSheetDialog = BottomSheetDialog(activity)
        // The view only has a parent after this call, so the transparent background must be set
        // after it, not before.
        bottomSheetDialog.setContentView(view)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        bottomSheetDialog.show()

        // dialog screen option for gallery
        val chat_ChooseOptionGallery_View =
            view.rootView.findViewById<LinearLayout>(R.id.chatChooseOptionGallery_linearID)
        // Each option gets the dialog so it can dismiss the sheet after its choice.
        chat_ChooseOptionGallery_View.setOnClickListener(GalleryOptionClickListener(this, bottomSheetDialog))
        // dialog screen option for camera snap of photo
        val chat_ChooseOptionSnap_View =
            view.rootView.findViewById<LinearLayout>(R.id.chatChooseOptionSnap_linearID)
        chat_ChooseOptionSnap_View.setOnClickListener(SnapOptionClickListener(this, bottomSheetDialog))
    }
}
