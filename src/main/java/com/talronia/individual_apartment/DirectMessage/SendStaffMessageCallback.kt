/*
 * Handles the outcome of saving a text message from ChatActivity, and only logs a failure. On
 * success the screen is reset and a fetch of chat data newer than lastItemDate is always posted to
 * run 200 ms later. That block reads lastItemDate when it runs, then sets it to the epoch.
 */
package com.talronia.individual_apartment.DirectMessage

import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import com.parse.ParseException
import com.parse.SaveCallback
import java.util.Date

internal class SendStaffMessageCallback (private val activity: ChatActivity, private val countDown: CountDownTimer) : SaveCallback {
    override fun done(e: ParseException?) {
        // Cancelled before the result is checked, so the timer stops even if the save failed.
        countDown.cancel()
        if (e == null) {
            activity.setToInitialState()

            Log.d("donotremoveit", activity.lastItemDate.toString() + " ahaha 1")

            // The delayed load gets the start-conversation flag as it was before it is set false
            // below.
            val isStartConversationDisplayed = activity.isStartConversationDisplayed
            Handler().postDelayed({
                activity.chatDirectMessageViewModel.loadMoreChatDataGreaterThanProvidedDate(activity.apartmentID, activity.recipientID, activity, activity.lastItemDate, isStartConversationDisplayed)
                activity.lastItemDate = Date(0)
            }, 200)

            activity.isStartConversationDisplayed = false

        } else {
            Log.e("sendDMErr", e.message.toString())
        }
    }
}
