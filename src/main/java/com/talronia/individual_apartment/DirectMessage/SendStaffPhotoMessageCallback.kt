package com.talronia.individual_apartment.DirectMessage

import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.EditText
import com.talronia.R
import com.parse.ParseException
import com.parse.ParseUser
import com.parse.SaveCallback
import java.util.Date

/**
 * Runs after a first save finishes, then saves the message itself with the same fields via
 * saveEventually.
 */
internal class SendStaffPhotoMessageCallback (private val activity: ChatActivity, private val countDown: CountDownTimer, private val aptComplexID: String, private val userWhoPosted: ParseUser, private val messageTitle: String, private val messageContent: String) : SaveCallback {
    override fun done(e: ParseException?) {
        val input = activity.findViewById<EditText>(R.id.composeMessageID)
        input.hint = "Write a message"

        // The compose box is cleared, and given the text back below if the first save failed.
        input.setText(null)

        if (e == null) {
            // The timer is cancelled only when the first save succeeds; on failure it keeps
            // running, and its warning asks the user to retry.
            countDown.cancel()
            val message = activity.getMessageObject(aptComplexID, userWhoPosted, messageTitle, messageContent)

            message.saveEventually(object : SaveCallback {
                override fun done(e: ParseException?) {
                    if (e == null) {
                        activity.setToInitialState()

                        Log.d("donotremoveit", activity.lastItemDate.toString() + " ahaha 0")

                        // The delayed load reads lastItemDate when it runs, but the
                        // start-conversation flag as it was before it is set false below.
                        val isStartConversationDisplayed = activity.isStartConversationDisplayed
                        Handler().postDelayed({
                            activity.chatDirectMessageViewModel.loadMoreChatDataGreaterThanProvidedDate(activity.apartmentID, activity.recipientID, activity, activity.lastItemDate, isStartConversationDisplayed)
                            // Resetting to Date(0) happens only after the load call has read the
                            // previous value.
                            activity.lastItemDate = Date(0)
                        }, 200)

                        activity.isStartConversationDisplayed = false

                    } else {
                        Log.e("sendDMErr", e.message.toString())
                    }
                }
            })
        } else {
            Log.e("parseFileErr", e.message.toString())
            // Nothing was sent: the text and the photo go back to the compose box for a retry.
            input.setText(messageContent)
            activity.findViewById<View>(R.id.chatAttachedLayoutID).visibility = View.VISIBLE
        }
    }
}
