/*
 * Covers scheduled messages. These tests check the admin's view-scheduled button, the scheduled
 * list and its detail screen, that a regional admin passes the apartment id on, and that a
 * resident sees no button. A last test waits for the server to send a message due within a minute
 * and then finds it at the top of the resident's feed. Feed screens are opened and read through
 * NewMessageActivityTest's helpers. That last test depends on a server-side process setting
 * scheduleSent before its 100-second deadline.
 */
package com.talronia.posts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseObject;
import com.parse.ParseUser;
import com.talronia.R;
import com.talronia.Seeded;
import com.talronia.databinding.ListItemNewMessageBinding;
import com.talronia.databinding.ListItemNewScheduledMessageBinding;
import com.talronia.individual_apartment.general_user.NewMessageActivity;
import com.talronia.individual_apartment.general_user.NewMessageDetailActivity;
import com.talronia.individual_apartment.general_user.NewScheduledMessageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NewScheduledMessageActivityTest {

    @After
    public void logOut() {
        ParseUser.logOut();
    }

    @Test
    public void viewScheduledListsTheUnsentMessagesAndARowOpensTheScheduledDetail() {
        Seeded.logIn("admin");
        NewMessageActivity feed = NewMessageActivityTest.openFromDrawer();
        View viewScheduled = feed.findViewById(R.id.viewScheduledMsg);
        // The button becomes visible only after the screen has loaded, so the click has to wait
        // for it.
        Seeded.waitUntil(() -> viewScheduled.getVisibility() == View.VISIBLE);
        viewScheduled.performClick();
        Intent opened = shadowOf(feed).getNextStartedActivity();
        assertEquals(NewScheduledMessageActivity.class.getName(), opened.getComponent().getClassName());
        // The admin path passes no apartment extra; the regional test below shows when one is
        // added.
        assertFalse(opened.hasExtra("aptIDNewMessage"));

        NewScheduledMessageActivity scheduled = Robolectric.buildActivity(NewScheduledMessageActivity.class, opened).setup().get();
        RecyclerView list = scheduled.findViewById(R.id.newScheduledMessageRecyclerView);
        // The scheduled list attaches its adapter only once its query has returned.
        Seeded.waitUntil(() -> list.getAdapter() != null);
        List<String> titles = Rows.all(list, (ListItemNewScheduledMessageBinding row) -> row.getNewCMQMessageItem().getTitle());
        ListItemNewScheduledMessageBinding row = Rows.at(list, titles.indexOf("Pool opening day"));
        // 2030-06-01T16:00 UTC in the device's zone
        assertTrue(row.getNewCMQMessageItem().getScheduledDate().startsWith("Jun 1, 2030"));
        assertEquals(View.GONE, scheduled.findViewById(R.id.scheduledMessageFeedLoadingContainer).getVisibility());

        // Tapping a scheduled row opens the same detail activity as the feed, with a different
        // toolbar label.
        row.scheduledMessageCardView.performClick();
        Intent detail = shadowOf(scheduled).getNextStartedActivity();
        assertEquals("Scheduled Message", detail.getStringExtra("msgd_toolbar"));
        NewMessageDetailActivity shown = Robolectric.buildActivity(NewMessageDetailActivity.class, detail).setup().get();
        assertEquals("Scheduled Message", ((TextView) shown.findViewById(R.id.messageDetailToolbarTextID)).getText().toString());
        assertEquals("Pool opening day", ((TextView) shown.findViewById(R.id.msgdTitle)).getText().toString());
        assertEquals("Alex Admin", ((TextView) shown.findViewById(R.id.newMsgDetailUserWhoPostedID)).getText().toString());
    }

    @Test
    public void regionalRolesPassTheirApartmentOnAndResidentsSeeNoScheduledButton() {
        Seeded.logIn("regionaladmin");
        // A regional role arrives with the selected apartment id as an extra, unlike the admin's
        // plain intent.
        Intent fromDrawer = new Intent(RuntimeEnvironment.getApplication(), NewMessageActivity.class)
                .putExtra("selectedApartmentIDIntentMsg", Seeded.APARTMENT_ID);
        NewMessageActivity feed = Robolectric.buildActivity(NewMessageActivity.class, fromDrawer).setup().get();
        View viewScheduled = feed.findViewById(R.id.viewScheduledMsg);
        Seeded.waitUntil(() -> viewScheduled.getVisibility() == View.VISIBLE);
        viewScheduled.performClick();
        // The feed forwards that id to the scheduled screen under a different key,
        // aptIDNewMessage.
        assertEquals(Seeded.APARTMENT_ID, shadowOf(feed).getNextStartedActivity().getStringExtra("aptIDNewMessage"));
        // Logged out by hand before switching to the resident, because @After only runs when the
        // test ends.
        ParseUser.logOut();

        Seeded.logIn("resident");
        NewMessageActivity residentFeed = NewMessageActivityTest.openFromDrawer();
        RecyclerView list = residentFeed.findViewById(R.id.newMessageRecyclerViewID);
        // Waits until the feed has loaded, the point at which the button showed for the admin,
        // before checking that it stays hidden for a resident.
        Seeded.waitUntil(() -> list.getAdapter() != null);
        assertEquals(View.GONE, residentFeed.findViewById(R.id.viewScheduledMsg).getVisibility());
    }

    /**
     * The server sends a scheduled message once due: saved as the posting screen saves it, for the
     * next minute, it is left out of a resident's feed until the server marks it sent, and then
     * shows there on top, dated by its scheduleTime.
     */
    @Test
    public void aScheduledMessageReachesTheResidentsFeedOnceDue() throws Exception {
        // Minute precision in UTC, the same form in which scheduleTime is stored and later parsed
        // back.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Formatting drops the seconds, so the due minute is 0 to 60 s away: at 12:00:45 UTC, now
        // plus 60 s is 12:01:45, stored as 12:01, 15 s ahead.
        String due = utc.format(new Date(System.currentTimeMillis() + 60000));
        String title = "Scheduled " + System.nanoTime();
        ParseObject message = new ParseObject("Message");
        message.put("aptComplexID", Seeded.APARTMENT_ID);
        // The admin session saves the message and is also its poster.
        message.put("userWhoPosted", Seeded.logIn("admin"));
        message.put("messageTitle", title);
        message.put("messageContent", "The lobby is painted today.");
        message.put("isCritical", false);
        message.put("aptComplexPointer", ParseObject.createWithoutData("Apartment", Seeded.APARTMENT_ID));
        message.put("scheduleTime", due);
        message.put("scheduleSent", false);
        message.put("scheduleMessage", true);
        message.save();
        try {
            // After switching to the resident, the message has not been sent yet, so it must be
            // missing from this first feed.
            Seeded.logIn("resident");
            RecyclerView before = NewMessageActivityTest.openFromDrawer().findViewById(R.id.newMessageRecyclerViewID);
            assertFalse(NewMessageActivityTest.titlesOnceLoaded(before, "Holiday office hours").contains(title));

            // The message is due at most 60 s from now, so a 100 s deadline leaves at least 40 s
            // for the server to mark it sent.
            long end = System.currentTimeMillis() + 100000;
            // fetch() re-reads the flag from the server on every pass; once the deadline passes,
            // the assertion fails with the due time in its message.
            while (!message.fetch().getBoolean("scheduleSent")) {
                assertTrue("not sent by " + due, System.currentTimeMillis() < end);
                Thread.sleep(2000);
            }
            // A new feed activity is opened so that its first query runs after the message was
            // marked sent.
            RecyclerView after = NewMessageActivityTest.openFromDrawer().findViewById(R.id.newMessageRecyclerViewID);
            // Index 0 means the sent message sorts newest, above all seeded messages.
            assertEquals(0, NewMessageActivityTest.titlesOnceLoaded(after, "Holiday office hours").indexOf(title));
            ListItemNewMessageBinding row = Rows.at(after, 0);
            // The expected date is scheduleTime parsed as UTC and rendered in the device's zone
            // and locale, not the save time.
            assertEquals(new SimpleDateFormat("E MMM d, yyyy hh:mm a", Locale.getDefault()).format(utc.parse(due)),
                    row.getNewCMQMessageItem().getDisplayDate());
        } finally {
            // Deletes the message even after a timeout, so a pending scheduled message doesn't
            // leak into other runs.
            message.delete();
        }
    }
}
