package com.talronia;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the terms of service ("termsOfService"), the privacy policy ("privacyPolicy") or the open
 * source disclosures (extra named by R.string.oss_disclosures), as the login screen asks.
 */
public class TermPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_policy);
        int title;
        int text;
        if (getIntent().hasExtra("termsOfService")) {
            title = R.string.terms_of_service;
            text = R.string.terms_of_service_text;
        } else if (getIntent().hasExtra("privacyPolicy")) {
            title = R.string.privacy_policy;
            text = R.string.privacy_policy_text;
        } else {
            title = R.string.oss_disclosures;
            text = R.string.oss_disclosures_text;
        }
        ((TextView) findViewById(R.id.termPolicyTitle)).setText(title);
        ((TextView) findViewById(R.id.termPolicyText)).setText(text);
    }
}
