/*
 * Drives the multi-community screens under Robolectric for the seeded regional admin: the
 * community picker, the merged All posts feed with its announcement, logout and refresh actions,
 * and its Go to list. Screens are built from intents the tests capture from one another, so in the
 * first test the picker's Done intent starts All posts. Only the refresh test writes to the
 * server, and it deletes its posts in a finally block. Each test logs out afterwards.
 */
package com.talronia.posting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.talronia.NewMainLoginActivity;
import com.talronia.NewMenuActivity;
import com.talronia.NewSplashActivity;
import com.talronia.R;
import com.talronia.Seeded;
import com.talronia.individual_apartment.general_user.NewPostActivity;
import com.talronia.multi_apartment.NewAllPostsActivity;
import com.talronia.multi_apartment.NewCommunitiesListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/**
 * The screens of the roles that manage several communities, as the login starts them for the
 * seeded regional admin (who manages talApt0001 and talApt0002).
 */
@RunWith(RobolectricTestRunner.class)
public class MultiApartmentTest {

    /**
     * Runs after every test, pass or fail, so each test starts from its own Seeded.logIn.
     */
    @After
    public void logOut() {
        ParseUser.logOut();
    }

    @Test
    public void pickerListsTheManagedCommunitiesAndGoToOpensTheMenuOfOne() {
        Seeded.logIn("regionaladmin");
        // The LOGGING_IN_KEY extra set to true starts the picker the way the login screen does.
        Intent fromLogin = new Intent(RuntimeEnvironment.getApplication(), NewCommunitiesListActivity.class)
                .putExtra(NewMainLoginActivity.LOGGING_IN_KEY, true);
        // Paused under a dialog and resumed, not stopped: picks still reach the buttons.
        NewCommunitiesListActivity picker = Robolectric.buildActivity(NewCommunitiesListActivity.class, fromLogin).setup().pause().resume().get();
        RecyclerView grid = picker.findViewById(R.id.newCommunitiesRecyclerView);
        // The grid is checked only after an adapter is attached, because the communities are not
        // yet loaded when setup returns.
        Seeded.waitUntil(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, picker.findViewById(R.id.allCommunitiesLoadingContainer).getVisibility());

        SearchView search = picker.findViewById(R.id.communitiesListSearchViewID);
        // setQuery with submit false only changes the query text, and the counts show that the
        // filter applies on each change: "heights" keeps one of the two communities, and an empty
        // query brings both back.
        search.setQuery("heights", false);
        assertEquals(1, grid.getAdapter().getItemCount());
        search.setQuery("", false);
        assertEquals(2, grid.getAdapter().getItemCount());

        TextView selectAll = picker.findViewById(R.id.newCommunitiesSelectAllButton);
        TextView done = picker.findViewById(R.id.newCommunitiesListDone);
        assertFalse(done.isEnabled());
        selectAll.performClick();
        Seeded.waitUntil(() -> done.isEnabled());
        assertEquals("Unselect All", selectAll.getText().toString());
        // Rows bound after Select All, then one unpicked and picked again: each id is kept once.
        layOut(grid);
        grid.getChildAt(0).performClick();
        grid.getChildAt(0).performClick();
        // Runs the work the two clicks posted to the main looper before Done reads the selection.
        shadowOf(Looper.getMainLooper()).idle();
        done.performClick();
        Intent toAllPosts = shadowOf(picker).getNextStartedActivity();
        assertEquals(NewAllPostsActivity.class.getName(), toAllPosts.getComponent().getClassName());
        // The ids are sorted before comparing, so the order in which the picker collects them does
        // not matter.
        assertEquals(Arrays.asList("talApt0001", "talApt0002"), sorted(toAllPosts.getStringArrayListExtra("selectCommunitiesIDs")));
        // A second tap on the same button clears the selection, which disables Done and restores
        // the label.
        selectAll.performClick();
        Seeded.waitUntil(() -> !done.isEnabled());
        assertEquals("Select All", selectAll.getText().toString());

        // "Go to" in All posts opens the menu of the community picked.
        ActivityController<NewAllPostsActivity> allPosts = Robolectric.buildActivity(NewAllPostsActivity.class, toAllPosts).setup();
        // Advances the paused main looper by one second so delayed work posted during setup has
        // run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        allPosts.get().findViewById(R.id.community_app_view).performClick();
        assertEquals(View.VISIBLE, allPosts.get().findViewById(R.id.layoutToShowCommunities).getVisibility());
        RecyclerView communities = allPosts.get().findViewById(R.id.newShowCommunities_recyclerView);
        Seeded.waitUntil(() -> communities.getAdapter() != null);
        // Narrowing to "gardens" leaves one row, so after layOut, child 0 is Talronia Gardens.
        this.<SearchView>find(allPosts.get(), R.id.allPostsCommunitiesListSearchViewID).setQuery("gardens", false);
        layOut(communities);
        communities.getChildAt(0).performClick();
        Intent toMenu = shadowOf(allPosts.get()).getNextStartedActivity();
        assertEquals(NewMenuActivity.class.getName(), toMenu.getComponent().getClassName());
        // The menu learns which community to open from its id, its name and its image file name,
        // all taken from the row tapped.
        assertEquals("talApt0002", toMenu.getStringExtra("apartmentIdSelectedToGoTo"));
        assertEquals("Talronia Gardens", toMenu.getStringExtra("apartmentNameSelectedToGoTo"));
        assertTrue(toMenu.getStringExtra("apartmentImageFileSelectedToGoTo").endsWith("posting_talApt0002.png"));
        allPosts.destroy();
    }

    @Test
    public void allPostsShowsTheMergedFeedOffersAnAnnouncementAndLogsOut() {
        Seeded.logIn("regionaladmin");
        // Starts All posts directly with the ids the picker would pass, skipping the picker.
        Intent fromPicker = new Intent(RuntimeEnvironment.getApplication(), NewAllPostsActivity.class)
                .putStringArrayListExtra("selectCommunitiesIDs", new java.util.ArrayList<>(Arrays.asList("talApt0001", "talApt0002")));
        ActivityController<NewAllPostsActivity> controller = Robolectric.buildActivity(NewAllPostsActivity.class, fromPicker).setup();
        NewAllPostsActivity activity = controller.get();
        RecyclerView feed = activity.findViewById(R.id.recyclerviewOfNewAllPost);
        // The feed counts as loaded once the adapter holds at least one post.
        Seeded.waitUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.allPostFeedLoadingContainer).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The more button is tapped before each action button: here for Announcement, and again
        // below for Logout.
        activity.findViewById(R.id.mNewAllPostMoreFab).performClick();
        activity.findViewById(R.id.fabAnnouncement).performClick();
        Intent toPost = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewPostActivity.class.getName(), toPost.getComponent().getClassName());
        assertEquals("Announcement", toPost.getStringExtra("post"));

        activity.findViewById(R.id.mNewAllPostMoreFab).performClick();
        activity.findViewById(R.id.fabLogout).performClick();
        // Confirms in the logout dialog, reached as the latest dialog that Robolectric recorded.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesLogoutID).performClick();
        Intent[] toLogin = new Intent[1];
        // The one-element array lets the lambda hand back the intent it read, because
        // getNextStartedActivity removes that intent from the queue and a second call would not
        // return it.
        Seeded.waitUntil(() -> (toLogin[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(NewMainLoginActivity.class.getName(), toLogin[0].getComponent().getClassName());
        // LOGGING_OUT_KEY tells the login screen it was reached by logging out.
        assertTrue(toLogin[0].getBooleanExtra(NewSplashActivity.LOGGING_OUT_KEY, false));
        assertNull(ParseUser.getCurrentUser());
        controller.destroy();
    }

    @Test
    public void refreshPutsANewPostOnTopWhenAnotherWentAndThePageKeptItsSize() throws ParseException {
        Seeded.logIn("regionaladmin");
        // A post exists before the feed loads so the test can delete it later. The array holds
        // whichever post is current, so the finally block removes that one.
        ParseObject[] post = {post("All posts refresh gone")};
        try {
            Intent fromPicker = new Intent(RuntimeEnvironment.getApplication(), NewAllPostsActivity.class)
                    .putStringArrayListExtra("selectCommunitiesIDs", new java.util.ArrayList<>(Arrays.asList("talApt0001", "talApt0002")));
            ActivityController<NewAllPostsActivity> controller = Robolectric.buildActivity(NewAllPostsActivity.class, fromPicker).setup();
            RecyclerView feed = controller.get().findViewById(R.id.recyclerviewOfNewAllPost);
            Seeded.waitUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
            // One post goes and one arrives, which leaves the total unchanged, so the refresh is
            // checked by the title on top rather than by a count.
            post[0].delete();
            post[0] = post("All posts refresh check");
            controller.get().onRefreshData();
            // Each round advances the looper 100 ms, lays the feed out so row 0 has a view, taps
            // it and reads the detail intent it started. The wait ends only when that detail
            // carries the new title.
            Seeded.waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                layOut(feed);
                RecyclerView.ViewHolder top = feed.findViewHolderForAdapterPosition(0);
                if (top != null) {
                    top.itemView.performClick();
                }
                Intent detail = shadowOf(controller.get()).getNextStartedActivity();
                return detail != null && "All posts refresh check".equals(detail.getStringExtra("menuItemDetail_postedTitle"));
            });
            controller.destroy();
        } finally {
            // Deletes the check post, or the first post if the test failed before replacing it.
            post[0].delete();
        }
    }

    /**
     * A message to everyone of talApt0001 by the seeded admin, saved on the server now.
     */
    private static ParseObject post(String title) throws ParseException {
        // Both the id string and an Apartment pointer are set. The poster is a _User pointer built
        // by id alone with createWithoutData, so nothing is fetched.
        ParseObject post = new ParseObject("Message");
        post.put("aptComplexID", "talApt0001");
        post.put("aptComplexPointer", ParseObject.createWithoutData("Apartment", "talApt0001"));
        post.put("userWhoPosted", ParseObject.createWithoutData("_User", "usrAdmin01"));
        post.put("messageTitle", title);
        post.put("messageContent", "Neighbours say hi");
        // save blocks until the server has stored the row, so the row exists before the caller
        // continues.
        post.save();
        return post;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(android.app.Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    private static java.util.List<String> sorted(java.util.List<String> ids) {
        // Sorts a copy, so the list read from the intent is left as it was.
        java.util.List<String> copy = new java.util.ArrayList<>(ids);
        java.util.Collections.sort(copy);
        return copy;
    }

    /**
     * Measures and lays the view out at exactly 1080 by 1920 pixels, so the RecyclerView has bound
     * row views for getChildAt and findViewHolderForAdapterPosition.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
