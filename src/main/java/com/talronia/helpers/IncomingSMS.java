package com.talronia.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Get the sms verification code and broadcast it locally
 */
public class IncomingSMS extends BroadcastReceiver {

    // Get the object of SmsManager
    final SmsManager sms = SmsManager.getDefault();
    /**
     * Only messages whose displayed sender equals this exact string are read. A sender shown with
     * a country code or separators does not match.
     */
    private final String smsPhoneNumber = "5550100199";

    public void onReceive(Context context, Intent intent) {

        // Retrieves a map of extended data from the intent.
        final Bundle bundle = intent.getExtras();
        if(bundle != null) {
            try {
                // Each PDU is parsed on its own, so the parts of a multipart message each
                // broadcast their own digits.
                Object[] pdusObj = (Object[]) bundle.get("pdus");
                for (Object o : pdusObj) {
                    SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) o);
                    String senderNum = currentMessage.getDisplayOriginatingAddress();
                    switch (senderNum) {
                        case smsPhoneNumber:
                            String message = currentMessage.getDisplayMessageBody();
                            // Every digit in the text is kept, so "Code 12 34" gives "1234".
                            message = message.replaceAll("[^0-9]", "");

                            Log.i("SmsReceiver", "senderNum: " + senderNum);
                            sendBroadcast(context, message);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This method is used to broadcast the data for updating the observer
     *
     * @param context
     * @param verificationCode
     */
    private void sendBroadcast(Context context, String verificationCode) {
        // The action and the extra key must match the locally registered receiver, which reads the
        // code from them.
        Intent intent = new Intent("smart-home-security-code-broadcast");
        intent.putExtra("verificationCode", verificationCode);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
