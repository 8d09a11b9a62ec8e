/*
 * Tests the message feed. For an admin, it checks which messages appear and in what order, the
 * scroll-to-top button, and the extras a row hands to the detail screen. It also checks that a
 * refresh shows a new message once and that a message with an empty body does not stop the feed
 * from loading. openFromDrawer and titlesOnceLoaded are also called from other test classes in
 * this package. Tests that add a Message give it a nanoTime-unique title through savedMessage and
 * delete it in a finally block.
 */
package com.talronia.posts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.talronia.R;
import com.talronia.Seeded;
import com.talronia.databinding.ListItemNewMessageBinding;
import com.talronia.individual_apartment.general_user.NewMessageActivity;
import com.talronia.individual_apartment.general_user.NewMessageDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewMessageActivityTest {

    @After
    public void logOut() {
        ParseUser.logOut();
    }

    /**
     * The menu's drawer opens the feed with no extra for an admin.
     */
    static NewMessageActivity openFromDrawer() {
        // setup() runs the activity to resumed, so its first query has started by the time callers
        // look for rows.
        return Robolectric.buildActivity(NewMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewMessageActivity.class)).setup().get();
    }

    /**
     * The feed loads in pages, so an attached adapter alone does not mean it is complete. This
     * reads every title again on each poll until the oldest expected title appears, and returns
     * the titles from that last pass.
     */
    static List<String> titlesOnceLoaded(RecyclerView list, String oldest) {
        List<String> titles = new ArrayList<>();
        Seeded.waitUntil(() -> {
            // Cleared on each pass so that repeated polls don't pile up duplicate titles.
            titles.clear();
            titles.addAll(Rows.all(list, (ListItemNewMessageBinding row) -> row.getNewCMQMessageItem().getTitle()));
            return titles.contains(oldest);
        });
        return titles;
    }

    @Test
    public void feedShowsTheWeeksNewestFirstAndARowOpensItsDetail() {
        Seeded.logIn("admin");
        NewMessageActivity activity = openFromDrawer();
        RecyclerView list = activity.findViewById(R.id.newMessageRecyclerViewID);

        // one to thirty days old: pages 1 to 5 of the week chain
        List<String> titles = titlesOnceLoaded(list, "Holiday office hours");
        // Filtering a copy down to the five seeded titles keeps their relative order. The equality
        // check below can then prove the newest-first order even with messages from other tests
        // mixed in.
        List<String> seeded = new ArrayList<>(titles);
        seeded.retainAll(Arrays.asList("Welcome to Talronia Heights", "Water shut-off on Thursday",
                "Parking lot resurfacing", "Fire alarm test", "Holiday office hours"));
        assertEquals(Arrays.asList("Welcome to Talronia Heights", "Water shut-off on Thursday",
                "Parking lot resurfacing", "Fire alarm test", "Holiday office hours"), seeded);
        // not for this feed: a resident's private notice, an unsent scheduled message, another apartment
        assertFalse(titles.contains("Package waiting"));
        assertFalse(titles.contains("Pool opening day"));
        assertFalse(titles.contains("Gardens recycling pickup"));
        // The loading container must be hidden once the pages have arrived.
        assertEquals(View.GONE, activity.findViewById(R.id.messageFeedLoadingContainer).getVisibility());

        View fab = activity.findViewById(R.id.newMessageFAB);
        // Binds the first row before scrolling, so scrollBy has laid-out content to move.
        Rows.at(list, 0);
        list.scrollBy(0, 300);
        // idle() runs the queued main-looper work, so the scroll listener has shown the button
        // before its visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the button is clicked and the looper drained, position 0 is the first one visible:
        // the button scrolls the feed back to the top.
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        ListItemNewMessageBinding row = Rows.at(list, titles.indexOf("Water shut-off on Thursday"));
        row.messageCardView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewMessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Message", detail.getStringExtra("msgd_toolbar"));
        assertEquals("Sam Staff", detail.getStringExtra("msgd_userWhoPosted"));
        // This seeded message has no photos, and the photo extras carry fixed text rather than
        // null.
        assertEquals("no user photo", detail.getStringExtra("msgd_userPhoto"));
        assertEquals("no msg photo", detail.getStringExtra("msgd_msgPhoto"));

        NewMessageDetailActivity shown = Robolectric.buildActivity(NewMessageDetailActivity.class, detail).setup().get();
        // The same detail activity also serves scheduled messages; its toolbar text comes from the
        // msgd_toolbar extra.
        assertEquals("Message", ((TextView) shown.findViewById(R.id.messageDetailToolbarTextID)).getText().toString());
        assertEquals("Water shut-off on Thursday", ((TextView) shown.findViewById(R.id.msgdTitle)).getText().toString());
        assertTrue(((TextView) shown.findViewById(R.id.msgdContent)).getText().toString().startsWith("Water will be off"));
        assertEquals("Sam Staff", ((TextView) shown.findViewById(R.id.newMsgDetailUserWhoPostedID)).getText().toString());
        assertEquals(View.GONE, shown.findViewById(R.id.newMessageDetailImageID).getVisibility());
    }

    @Test
    public void refreshShowsANewPackageConfirmationOnce() throws ParseException {
        ParseUser admin = Seeded.logIn("admin");
        NewMessageActivity activity = openFromDrawer();
        RecyclerView list = activity.findViewById(R.id.newMessageRecyclerViewID);
        titlesOnceLoaded(list, "Holiday office hours");
        // The nanoTime suffix makes the title unique across runs, so the frequency count below
        // sees only this message.
        String title = "Delivered " + System.nanoTime();
        ParseObject confirmation = savedMessage(admin, title, "This is a confirmation that your package has been delivered");
        try {
            // Calls the refresh handler directly instead of simulating a swipe.
            activity.onRefreshData();
            // A count of exactly one fails both when the refresh misses the new message and when
            // it adds it a second time.
            assertEquals(1, Collections.frequency(titlesOnceLoaded(list, title), title));
        } finally {
            confirmation.delete();
        }
    }

    @Test
    public void aMessageWithAnEmptyBodyStillLoadsTheFeed() throws ParseException {
        ParseUser admin = Seeded.logIn("admin");
        String title = "Blank " + System.nanoTime();
        // An empty content string, so the feed has to cope with a message that has no body.
        ParseObject blank = savedMessage(admin, title, "");
        try {
            // A fresh activity is opened after the save, so its first query already includes the
            // blank message.
            assertTrue(titlesOnceLoaded(openFromDrawer().findViewById(R.id.newMessageRecyclerViewID), title).contains(title));
        } finally {
            blank.delete();
        }
    }

    /**
     * Saves a minimal Message for the seeded apartment; save() blocks until the server answers and
     * throws ParseException, which callers pass on.
     */
    private static ParseObject savedMessage(ParseUser poster, String title, String content) throws ParseException {
        ParseObject message = new ParseObject("Message");
        message.put("aptComplexID", Seeded.APARTMENT_ID);
        message.put("userWhoPosted", poster);
        message.put("messageTitle", title);
        message.put("messageContent", content);
        message.save();
        return message;
    }
}
