package com.talronia.individual_apartment.DirectMessage

import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.talronia.R
import com.parse.ParseException
import com.parse.ParseUser
import com.parse.SaveCallback
import java.util.Date

/**
 * Same flow as SendStaffPhotoMessageCallback, except the reload only happens while the send button is
 * disabled.
 */
internal class SendResidentPhotoMessageCallback (private val activity: ChatActivity, private val countDown: CountDownTimer, private val aptComplexID: String, private val userWhoPosted: ParseUser, private val messageTitle: String, private val messageContent: String) : SaveCallback {
    override fun done(e: ParseException?) {
        val input = activity.findViewById<EditText>(R.id.composeMessageID)
        input.hint = "Write a message"

        // Cleared before the result check, and given the text back below if the first save fails.
        input.setText(null)

        if (e == null) {
            // On failure of the first save the timer is left running, and its warning asks the
            // user to retry.
            countDown.cancel()
            val message = activity.getMessageObject(aptComplexID, userWhoPosted, messageTitle, messageContent)

            message.saveEventually(object : SaveCallback {
                override fun done(e: ParseException?) {
                    if (e == null) {
                        activity.setToInitialState()

                        val sendMessageButton = activity.findViewById<ImageView>(R.id.sendImageID)
                        // With the send button enabled, nothing is reloaded and both lastItemDate
                        // and the start-conversation flag stay unchanged.
                        if (!sendMessageButton.isEnabled) {

                            Log.d("donotremoveit", activity.lastItemDate.toString() + " ahaha 2")

                            // The delayed load gets the flag as it was before it is set false
                            // below.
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
            })

        } else {
            Log.e("parseFileErr", e.message.toString())
            // Nothing was sent: the text and the photo go back to the compose box for a retry.
            input.setText(messageContent)
            activity.findViewById<View>(R.id.chatAttachedLayoutID).visibility = View.VISIBLE
        }
    }
}
