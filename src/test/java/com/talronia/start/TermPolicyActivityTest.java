/*
 * Checks that TermPolicyActivity shows, in termPolicyText, the string resource chosen by the extra
 * it is started with: terms of service, privacy policy or open-source disclosures.
 */
package com.talronia.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.TermPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TermPolicyActivityTest {

    /**
     * Starts the activity through setup, which creates, starts and resumes it, with one string
     * extra, and returns the text shown.
     */
    private String shownFor(String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TermPolicyActivity.class).putExtra(key, value);
        TermPolicyActivity activity = Robolectric.buildActivity(TermPolicyActivity.class, intent).setup().get();
        return ((TextView) activity.findViewById(R.id.termPolicyText)).getText().toString();
    }

    @Test
    public void eachExtraShowsItsText() {
        String oss = RuntimeEnvironment.getApplication().getString(R.string.oss_disclosures);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.terms_of_service_text), shownFor("termsOfService", "tos"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.privacy_policy_text), shownFor("privacyPolicy", "pp"));
        // Unlike the other two, the disclosures extra uses the app's oss_disclosures string as
        // both its key and its value.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.oss_disclosures_text), shownFor(oss, oss));
    }
}
