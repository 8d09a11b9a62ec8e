/*
 * Reacts to the outcome of saving a chat message. The timer passed in is cancelled whatever the
 * result, and a failure is only logged. A success resets the chat screen and may post a fetch, 200
 * ms later, of chat data newer than the activity's lastItemDate. After that fetch starts,
 * lastItemDate is reset to the epoch.
 */
package com.talronia.individual_apartment.DirectMessage

import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.widget.ImageView
import com.talronia.R
import com.parse.ParseException
import com.parse.SaveCallback
import java.util.Date

/**
 * Like SendStaffMessageCallback, but reloads only while the send button is disabled.
 */
internal class SendResidentMessageCallback (private val activity: ChatActivity, private val countDown: CountDownTimer) : SaveCallback {

    override fun done(e: ParseException?) {
        countDown.cancel()
        if (e == null) {
            activity.setToInitialState()

            val sendMessageButton = activity.findViewById<ImageView>(R.id.sendImageID)
            // An enabled button skips the fetch, leaving lastItemDate and the start-conversation
            // flag unchanged.
            if (!sendMessageButton.isEnabled) {
                Log.d("donotremoveit", activity.lastItemDate.toString() + " ahaha 3")
                // The delayed load gets the flag as it was before it is set false below.
                val isStartConversationDisplayed = activity.isStartConversationDisplayed
                Handler().postDelayed({
                    activity.chatDirectMessageViewModel.loadMoreChatDataGreaterThanProvidedDate(activity.apartmentID, activity.recipientID, activity, activity.lastItemDate, isStartConversationDisplayed)
                    activity.lastItemDate = Date(0)
                }, 200)
                activity.isStartConversationDisplayed = false
            }
        } else {
            Log.e("sendDMErr", e.message.toString())
        }
    }
}
