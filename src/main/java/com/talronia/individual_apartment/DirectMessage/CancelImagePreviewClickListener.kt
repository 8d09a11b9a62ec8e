/*
 * Closes the image preview screen on click, but only while it is visible. It resets the preview
 * through the activity, restores the status bar theme and color, and hides the layout half a
 * second later through HidePreviewLayoutRunnable.
 */
package com.talronia.individual_apartment.DirectMessage

import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import com.talronia.R
import com.talronia.helpers.GeneralHelper
import java.io.File

// internal class defining behavior to cancel image preview screen
internal class CancelImagePreviewClickListener(val activity: ChatActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        val previewLayout = activity.findViewById<RelativeLayout>(R.id.imageChatPreviewLayout)
        // A click while the preview layout is not visible does nothing.
        if (previewLayout.visibility == View.VISIBLE) {
            activity.showHideImagePreviewScreen(0F, 0F, File("emptyFile"), "nomessagephoto.png")
            GeneralHelper.setSystemBarTheme(activity, false)
            GeneralHelper.setStatusBarColor(activity.window, activity, R.color.lightgray)
            Handler().postDelayed(HidePreviewLayoutRunnable(this), 500)
        }
    }
}
