package com.talronia;

import android.os.Bundle;

import com.parse.ParseUser;
import com.talronia.helpers.BundleKeyHelper;

/**
 * The launcher. A user still logged in from an earlier start is logged in again on the login
 * screen's own path (management check, push channels, installation) and lands where a fresh
 * login would; anyone else stays on this screen, the login screen.
 */
public class NewSplashActivity extends NewMainLoginActivity {

    /**
     * Boolean extra: the screen is opened after a logout, so nothing is saved or resumed.
     */
    public static final String LOGGING_OUT_KEY = BundleKeyHelper.getBundleKey(NewSplashActivity.class, "LOG OUT");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The launcher's intent has no extras: hand on "not logging out" as the login screen reads it.
        getIntent().putExtra(LOGGING_OUT_KEY, getIntent().getBooleanExtra(LOGGING_OUT_KEY, false));
        super.onCreate(savedInstanceState);
        ParseUser user = ParseUser.getCurrentUser();
        if (user != null) {
            login(user, true);
        }
    }
}
