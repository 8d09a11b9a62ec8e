/*
 * Receives SMS Retriever broadcasts and takes the first six-digit run out of the message text. It
 * republishes that code in-process through LocalBroadcastManager under the action
 * "sms-Broadcast-Receiver" with the extra "verificationCode". A timeout is only logged, and any
 * other status is ignored.
 */
package com.talronia.helpers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SMSBroadcastReceiver : BroadcastReceiver() {

    /**
     * The pattern finds the first six consecutive digits anywhere, so "Code 123456." yields
     * "123456" and "12345678" yields "123456".
     */
    private val pattern = Regex("(\\d{6})")

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            if (extras != null) {
                // This is an unchecked cast, so a missing or differently typed status extra
                // throws.
                val status = extras[SmsRetriever.EXTRA_STATUS] as Status
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val message = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                        val result = pattern.find(message)
                        // If no six-digit run is found, nothing is broadcast.
                        result?.value?.let {
                            sendBroadcast(it, context)
                        }
                    }
                    CommonStatusCodes.TIMEOUT -> Log.d("SMSBroadcastReceiver", "Timeout")
                }
            }
        }
    }

    private fun sendBroadcast(message: String, context: Context) {
        // Listeners must register this exact action with LocalBroadcastManager to receive the
        // code.
        val intent = Intent("sms-Broadcast-Receiver")
        intent.putExtra("verificationCode", message)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
