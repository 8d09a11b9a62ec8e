/*
 * Checks the screen that lists an apartment's extra community contacts. The test logs in as the
 * seeded resident and starts the screen with the seeded apartment id under the key the contact
 * screen uses. It waits for the background load to fill the list, then checks each row's name and
 * value and that the progress bar is hidden. Finally it taps the phone row and checks that a dial
 * intent carries that number.
 */
package com.talronia.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseUser;
import com.talronia.R;
import com.talronia.Seeded;
import com.talronia.individual_apartment.general_user.NewAdditionalCommunityContactActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdditionalCommunityContactActivityTest {

    /**
     * Ends the Parse session after each test, so the next test's login does not start on top of
     * this one's user.
     */
    @After
    public void logOut() {
        ParseUser.logOut();
    }

    @Test
    public void additionalContactsAreListedAndAPhoneContactOpensTheDialer() {
        Seeded.logIn("resident");
        // as the contact screen's "Additional Contacts" entry starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAdditionalCommunityContactActivity.class);
        intent.putExtra("mSelectedApartmentIDIntentContactInfoToNACCA", Seeded.APARTMENT_ID);
        NewAdditionalCommunityContactActivity contacts =
                Robolectric.buildActivity(NewAdditionalCommunityContactActivity.class, intent).setup().get();

        RecyclerView list = contacts.findViewById(R.id.recyclerviewOfContact);
        // Rows arrive in the background. Waiting for exactly two, not for any row, keeps the
        // assertions below from reading a half-filled list.
        Seeded.waitUntil(() -> list.getChildCount() == 2);
        assertEquals("Maintenance", text(list.getChildAt(0), R.id.contactName));
        assertEquals("555-0100", text(list.getChildAt(0), R.id.contactValue));
        assertEquals("Leasing", text(list.getChildAt(1), R.id.contactName));
        assertEquals("office@heights.talronia.test", text(list.getChildAt(1), R.id.contactValue));
        // The bar is hidden once the load has finished, so a visible bar here means the screen
        // never left its loading state.
        assertEquals(View.GONE, contacts.findViewById(R.id.progressBar_additionalCommunityContact).getVisibility());

        // The first row holds a phone value, so a tap starts ACTION_DIAL with a tel: URI made from
        // it ("555-0100" becomes "tel:555-0100").
        list.getChildAt(0).performClick();
        Intent dial = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555-0100", dial.getDataString());
    }

    /**
     * Fails the test with an exception if the id is missing from the row or is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
