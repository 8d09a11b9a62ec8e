package com.talronia.managers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class EmailManager {

    /**
     * Lets the user pick an e-mail app with the message filled in; cc may be null.
     */
    public static void sendEmailViaIntent(Context context, String to, String[] cc, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        if (cc != null) {
            intent.putExtra(Intent.EXTRA_CC, cc);
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(intent, "Send e-mail"));
    }
}
