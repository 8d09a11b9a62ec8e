/*
 * Exercises the delivery choice on a resident's package notice in the message feed. The test
 * chooses pickup, takes that back by tapping the label, and then chooses delivery through the
 * confirmation dialog. Each step is checked against deliveryStatus read back from the server,
 * which moves through "NO", "", and then "YES". The @After method resets the field to "" so the
 * next run starts with no choice made.
 */
package com.talronia.posts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.talronia.R;
import com.talronia.Seeded;
import com.talronia.databinding.ListItemNewMessageBinding;
import com.talronia.individual_apartment.general_user.NewMessageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The seeded package notice of the resident (stubs/parse-server/seed/posts.json, pstMsg0006).
 */
@RunWith(RobolectricTestRunner.class)
public class PackageDeliveryTest {

    /**
     * Object id of the notice whose deliveryStatus is read and reset.
     */
    private static final String NOTICE = "pstMsg0006";

    /**
     * Each call does a blocking get by id, so polling sees the writes made by the row's buttons.
     * The checked ParseException is rethrown as an AssertionError, so the lambdas can call this
     * and a failed read fails the test.
     */
    private static String deliveryStatus() {
        try {
            return ParseQuery.getQuery("Message").get(NOTICE).getString("deliveryStatus");
        } catch (ParseException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void resetNoticeAndLogOut() throws ParseException {
        // Fetched fresh before saving, so the reset does not write stale values from an older
        // copy; it runs even when the test fails partway.
        ParseObject notice = ParseQuery.getQuery("Message").get(NOTICE);
        notice.put("deliveryStatus", "");
        notice.save();
        ParseUser.logOut();
    }

    @Test
    public void pickupRowOffersDeliveryAndWritesTheChoice() {
        Seeded.logIn("resident");
        NewMessageActivity feed = NewMessageActivityTest.openFromDrawer();
        RecyclerView list = feed.findViewById(R.id.newMessageRecyclerViewID);
        List<String> titles = NewMessageActivityTest.titlesOnceLoaded(list, "Holiday office hours");
        // a resident's feed has announcements to the apartment, not messages of groups they're not in
        assertTrue(titles.contains("New rent payment portal"));
        assertFalse(titles.contains("Pet owners meeting"));
        ListItemNewMessageBinding row = Rows.at(list, titles.indexOf("Package waiting"));
        // The package notice's row shows the delivery option card, with the YES choice available.
        assertEquals(View.VISIBLE, row.newMessagePackageDeliveryOptionCardView.getVisibility());
        assertEquals(View.VISIBLE, row.newMessageNotifDeliverYESID.getVisibility());

        row.newMessageNotifDeliverNOID.performClick();
        // The server write is awaited first, then the label, which updates separately.
        Seeded.waitUntil(() -> "NO".equals(deliveryStatus()));
        Seeded.waitUntil(() -> "Picking up by myself!".equals(row.pickingUPPackageID.getText().toString()));
        // Once pickup is chosen, the YES option is hidden.
        assertEquals(View.GONE, row.newMessageNotifDeliverYESID.getVisibility());

        // tapping the label takes the choice back
        row.pickingUPPackageID.performClick();
        // Tapping the label clears the stored choice to an empty string, and YES shows again.
        Seeded.waitUntil(() -> "".equals(deliveryStatus()));
        assertEquals(View.VISIBLE, row.newMessageNotifDeliverYESID.getVisibility());

        row.newMessageNotifDeliverYESID.performClick();
        // The YES click opens a dialog, and getLatestDialog returns that most recent one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView cost = dialog.findViewById(R.id.newCostTextID);
        assertEquals("Confirm delivery to apartment.\nThis will cost $5.", cost.getText().toString());
        dialog.findViewById(R.id.newProceedDeliveryID).performClick();
        // YES is written only after Proceed is tapped in the dialog, not on the first click.
        Seeded.waitUntil(() -> "YES".equals(deliveryStatus()));
        Seeded.waitUntil(() -> "Delivery pending!".equals(row.pickingUPPackageID.getText().toString()));
        // The same dialog stays open and its title changes to the thank-you text.
        assertEquals("Thank you!", ((TextView) dialog.findViewById(R.id.packageDeliveryTitle)).getText().toString());
        // Unlike pickup, a chosen delivery disables the label, so it cannot be taken back by
        // tapping.
        assertFalse(row.pickingUPPackageID.isEnabled());
    }
}
