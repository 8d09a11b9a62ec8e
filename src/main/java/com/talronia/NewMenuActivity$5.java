package com.talronia;

import android.content.Intent;
import android.util.Log;

import com.parse.FunctionCallback;
import com.parse.ParseException;

class NewMenuActivity$5 implements FunctionCallback<String> {
    final NewMenuActivity activity;
    final Intent intent;

    NewMenuActivity$5(final NewMenuActivity activity, final Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void done(String managerSmartURL, ParseException e) {
        // The screen opens only on success with a non-empty URL, passed as "managerSmartSSOURL". A
        // null or empty URL does nothing.
        if (e == null) {
            if (managerSmartURL != null && managerSmartURL.length() > 0) {
                // Logs only that a URL arrived, not its value.
                Log.d("managerSmartSSOURL", "SSO URL received");
                intent.putExtra("managerSmartSSOURL", managerSmartURL);
                activity.startActivity(intent);
            }
        } else {
            Log.e("managerSmartSSOError", e.getMessage());
        }
    }
}
