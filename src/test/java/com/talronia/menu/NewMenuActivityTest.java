/*
 * Tests the main menu against the seeded server for residents, a smart-home resident and an admin.
 * It covers the feed and its detail screen, swipe refresh, the retry after an apartment cannot be
 * read, the package dialog and delivery choices, and the drawer rows with the screens they start.
 * It also covers staff-only rows and post buttons, web rows, the account and lock screens, and
 * what logout clears. startMenu builds the menu with the login's flag and keeps the controller for
 * tearDown. created holds the post a test made so tearDown can delete it. Helpers poll with
 * Seeded.waitUntil, some moving the main looper clock, because rows and listeners arrive after
 * asynchronous loads and delayed posts.
 */
package com.talronia.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.talronia.MainApplication;
import com.talronia.NewMainLoginActivity;
import com.talronia.NewMenuActivity;
import com.talronia.NewMenuItemDetailActivity;
import com.talronia.NewSplashActivity;
import com.talronia.R;
import com.talronia.Seeded;
import com.talronia.forms.FormsByYearActivity;
import com.talronia.individual_apartment.DirectMessage.ChatActivity;
import com.talronia.individual_apartment.general_user.NewAccountActivity;
import com.talronia.individual_apartment.general_user.NewCommunityContactActivity;
import com.talronia.individual_apartment.general_user.NewEventActivity;
import com.talronia.individual_apartment.general_user.NewMessageActivity;
import com.talronia.individual_apartment.general_user.NewNewsActivity;
import com.talronia.individual_apartment.general_user.NewPostActivity;
import com.talronia.paylease.NewPayLeaseActivity;
import com.talronia.sTwoLock.STwoLockActivity;
import com.talronia.smartHome.NewSmartHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

/**
 * The main menu, started the way the login starts it, for the seeded users.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMenuActivityTest {

    /**
     * Package notices start with this text and continue with the pin, so firstPendingPackage
     * matches it as a prefix.
     */
    private static final String PACKAGE_TEXT = "You have a package to pick up at the office. Your pin code is";

    /**
     * Each startMenu call replaces this, so tearDown destroys only the last menu; a test that
     * starts two menus destroys the first itself.
     */
    private ActivityController<NewMenuActivity> controller;
    /**
     * At most one post at a time; the refresh test deletes its first post before storing the
     * second.
     */
    private ParseObject created;

    @After
    public void tearDown() throws ParseException {
        // Null when a test failed before any menu was started.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (created != null) {
            created.delete();
        }
        ParseUser.logOut();
    }

    @Test
    public void feedShowsTheApartmentsPostsNewestFirstAndOpensTheirDetail() throws ParseException {
        Seeded.logIn("resident");
        // The post is saved before the menu loads, so the feed, newest first, shows it in row 0.
        created = post("Menu feed check");
        NewMenuActivity menu = startMenu(null);
        // The loading container hides once the feed has loaded.
        Seeded.waitUntil(() -> menu.findViewById(R.id.mainFeedLoadingContainer).getVisibility() == View.GONE);

        Intent detail = tapFirstFeedRow(menu);
        assertEquals(NewMenuItemDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Menu feed check", detail.getStringExtra("menuItemDetail_postedTitle"));
        assertEquals("Rita Resident's neighbours say hi", detail.getStringExtra("menuItemDetail_postedContent"));
        assertEquals("Alex Admin", detail.getStringExtra("menuItemDetail_userWhoPosted"));

        // The detail screen fills its views from the intent's extras.
        Activity shown = Robolectric.buildActivity(NewMenuItemDetailActivity.class, detail).setup().get();
        assertEquals("Menu feed check", text(shown, R.id.menuItemDetailTitle));
        assertEquals("Alex Admin", text(shown, R.id.newMenuItemDetailUserWhoPosted));
    }

    @Test
    public void swipeToRefreshPutsANewPostOnTopAndStopsSpinning() throws ParseException {
        Seeded.logIn("resident");
        // A post goes as the new one comes, so the first page keeps its size.
        created = post("Menu refresh gone");
        NewMenuActivity menu = startMenu(null);
        waitForDrawer(menu);
        // Swapping posts after the first load means only a refresh can bring "Menu refresh check"
        // to row 0.
        created.delete();
        created = post("Menu refresh check");

        SwipeRefreshLayout swipe = menu.findViewById(R.id.swipeRefreshMenuActivity);
        // The spinner is turned on as a real pull would, so the test can see the activity turn it
        // off.
        swipe.setRefreshing(true);
        // The listener is read by reflection and called directly, as the pull gesture would call
        // it.
        refreshListener(swipe).onRefresh();
        Seeded.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Both must hold: the spinner has stopped, and row 0 opens the new post.
            return !swipe.isRefreshing()
                    && "Menu refresh check".equals(tapFirstFeedRow(menu).getStringExtra("menuItemDetail_postedTitle"));
        });
    }

    @Test
    public void unreadableApartmentShowsTheProblemAndRetryReadsItAgain() {
        ParseUser user = Seeded.logIn("resident");
        // The change is not saved, so only this session's current user carries the unknown
        // apartment id.
        user.put("aptComplexID", "noSuchApt");
        NewMenuActivity menu = startMenu(null);
        View problem = menu.findViewById(R.id.networkProblemLayout);
        View retry = menu.findViewById(R.id.retryButton);
        View progress = menu.findViewById(R.id.retryProgressbar);
        Seeded.waitUntil(() -> problem.getVisibility() == View.VISIBLE);

        retry.performClick();
        // The tap swaps the button for a progress bar at once, before the second read ends.
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, retry.getVisibility());
        // When that read fails too, the button comes back, the progress bar hides and the problem
        // view stays.
        Seeded.waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, problem.getVisibility());
    }

    @Test
    public void pendingPackageShowsItsPinAndDeliveryChoicesAreSaved() throws ParseException {
        NewMenuActivity menu = startMenu("resident");
        View indicator = menu.findViewById(R.id.feedAnimationView);
        // The package indicator shows once a pending package has been found.
        Seeded.waitUntil(() -> indicator.getVisibility() == View.VISIBLE);

        // The menu shows the resident's pending package updated longest ago; each saved choice
        // (and each reset here) makes it the latest, so the next dialog shows the next package.
        ParseObject first = firstPendingPackage();
        try {
            Dialog dialog = openPackageDialog(menu, indicator);
            // Every non-digit is removed from the message, so a notice ending "pin code is 4821."
            // gives "Pin Code: 4821".
            assertEquals("Pin Code: " + first.getString("messageContent").replaceAll("[^0-9]", ""),
                    text(dialog, R.id.packagePinCode));
            dialog.findViewById(R.id.newMessageNotifDeliverYESIDAlertForPackage).performClick();
            assertEquals("Confirm delivery to apartment.\nThis will cost $5.", text(dialog, R.id.packageQuestion));
            dialog.findViewById(R.id.newMessageNotifDeliverYESIDAlertForPackageConfirm).performClick();
            Seeded.waitUntil(() -> "Thank you!".equals(text(dialog, R.id.thankyouTitle)));
            assertEquals("Leasing office is notified!", text(dialog, R.id.packageQuestion));
            // Read back from the server, so this checks the saved value rather than the local
            // object.
            assertEquals("YES", deliveryStatus(first));
        } finally {
            // The reset runs even when an assertion fails, so the seeded package is pending again
            // for later runs.
            resetDelivery(first);
        }
        // The first package was saved last, so this query now returns a different one.
        ParseObject next = firstPendingPackage();
        try {
            Dialog dialog = openPackageDialog(menu, indicator);
            // Picking up needs no confirmation step, unlike delivery.
            dialog.findViewById(R.id.newMessageNotifDeliverNOIDAlertForPackage).performClick();
            Seeded.waitUntil(() -> "Picking up by myself!".equals(text(dialog, R.id.pickingUPPackageIDAlertForPackage)));
            assertEquals("NO", deliveryStatus(next));
        } finally {
            resetDelivery(next);
        }
    }

    @Test
    public void drawerShowsTheUserAndEachRowOpensItsScreen() {
        NewMenuActivity menu = startMenu("resident");
        waitForDrawer(menu);
        // The drawer header shows the resident's full name.
        assertEquals("Rita Resident", text(menu, R.id.mTvName));

        // Each assertOpens takes the intent it finds off the queue, so every row is matched with
        // its own screen.
        assertOpens(menu, R.id.messageRelativeLayoutID, NewMessageActivity.class);
        assertOpens(menu, R.id.newsRelativeLayoutID, NewNewsActivity.class);
        assertOpens(menu, R.id.eventsRelativeLayoutID, NewEventActivity.class);
        assertOpens(menu, R.id.formsID, FormsByYearActivity.class);
        assertEquals("Community Contacts",
                assertOpens(menu, R.id.communityContacts_relID, NewCommunityContactActivity.class).getStringExtra("communityInfo"));

        // For a resident the direct-message row opens the chat itself, with the apartment named as
        // the other side and the resident's own id as the recipient.
        Intent chat = assertOpens(menu, R.id.directMessageRelativeLayoutID, ChatActivity.class);
        assertEquals("Talronia Heights", chat.getStringExtra("sdm_fullname"));
        assertEquals(Seeded.APARTMENT_ID, chat.getStringExtra("sdm_apartmentID"));
        assertEquals(ParseUser.getCurrentUser().getObjectId(), chat.getStringExtra("sdm_recipientID"));
        // The first menu is destroyed here because the next startMenu replaces the controller that
        // tearDown uses.
        controller.pause().stop().destroy();

        // Only this seeded user is expected to see the smart home row.
        NewMenuActivity smartMenu = startMenu("smartresident");
        waitForDrawer(smartMenu);
        assertEquals(View.VISIBLE, smartMenu.findViewById(R.id.smartHomeRelativeLayoutID).getVisibility());
        assertOpens(smartMenu, R.id.smartHomeRelativeLayoutID, NewSmartHomeActivity.class);
    }

    @Test
    public void staffSeePackagesAndAdminsPostWithTheKindChosen() {
        NewMenuActivity menu = startMenu("admin");
        waitForDrawer(menu);
        View packages = menu.findViewById(R.id.packageRelativeLayoutID);
        // The packages row shows for staff only, after the user's data has loaded.
        Seeded.waitUntil(() -> packages.getVisibility() == View.VISIBLE);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class))
                .setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                        android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                        android.net.NetworkInfo.State.CONNECTED));
        assertOpens(menu, R.id.packageRelativeLayoutID,
                com.talronia.individual_apartment.Packages.admin.PackageMenuActivity.class);

        View fab = menu.findViewById(R.id.showAllFabButtonsID);
        assertEquals(View.VISIBLE, fab.getVisibility());
        // Buttons and kinds match by index: the tap at i = 1 is fabEvents and must pass "Event".
        int[] buttons = {R.id.fabMessages, R.id.fabEvents, R.id.fabNews};
        String[] kinds = {"Message", "Event", "News"};
        for (int i = 0; i < buttons.length; i++) {
            // The FAB is tapped again on each pass, and the options card must be visible before a
            // button is tapped.
            fab.performClick();
            assertEquals(View.VISIBLE, menu.findViewById(R.id.cardviewForOptions).getVisibility());
            assertEquals(kinds[i], assertOpens(menu, buttons[i], NewPostActivity.class).getStringExtra("post"));
        }
    }

    @Test
    public void webRowsOpenTheirPagesWithTheTitleTheMenuPasses() {
        NewMenuActivity menu = startMenu("resident");
        waitForDrawer(menu);

        Intent rent = openWhenReady(menu, R.id.payRentRealPageRelativeLayoutID);
        assertEquals("Pay Rent", rent.getStringExtra("type"));
        // The address must carry the site and apartment as query parameters.
        assertTrue(rent.getStringExtra("payLeaseUrl").contains("site=Pay+Rent&apartment=talApt0001"));
        assertEquals("Work Order", openWhenReady(menu, R.id.workOrderRelativeLayoutID).getStringExtra("type"));
        assertEquals("Epproach Support", openWhenReady(menu, R.id.epproachSupportRelativeLayoutID).getStringExtra("type"));
        Intent payLease = openWhenReady(menu, R.id.payRentRelativeLayoutID);
        assertEquals("Pay Rent", payLease.getStringExtra("type"));
        assertTrue(payLease.getStringExtra("payLeaseUrl").contains("site=PayLease"));

        Intent first = openWhenReady(menu, R.id.customLink1_relID);
        // The custom rows pass the titles set in the seeded data.
        assertEquals("firstTabTitle", first.getStringExtra("customTabTitle"));
        assertTrue(first.getStringExtra("customTabUrl").endsWith("site=Repairs"));
        assertEquals("secondTabTitle", openWhenReady(menu, R.id.customLink2_relID).getStringExtra("customTabTitle"));

        RecyclerView more = menu.findViewById(R.id.moreRecyclerViewID);
        // The seeded data has two extra links.
        Seeded.waitUntil(() -> more.getAdapter() != null && more.getAdapter().getItemCount() == 2);
        // A zero spec is UNSPECIFIED in both directions; laying out at 480 by 400 gives row 0 a
        // holder to click.
        more.measure(0, 0);
        more.layout(0, 0, 480, 400);
        more.findViewHolderForAdapterPosition(0).itemView.performClick();
        // This row starts its page through the application context, so the intent is queued on the
        // application's shadow, not the menu's.
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("Resident Handbook", link.getStringExtra("tabTitle"));

        Activity page = Robolectric.buildActivity(NewPayLeaseActivity.class, rent).setup().get();
        assertEquals("Pay Rent", text(page, R.id.toolbar_TextID));
        // The page loads exactly the address the menu passed.
        assertEquals(rent.getStringExtra("payLeaseUrl"),
                shadowOf((android.webkit.WebView) page.findViewById(R.id.mWebviewID)).getLastLoadedUrl());
    }

    @Test
    public void accountShowsTheUsersOwnDetails() {
        NewMenuActivity menu = startMenu("resident");
        waitForDrawer(menu);
        Intent account = assertOpens(menu, R.id.account_relID, NewAccountActivity.class);

        Activity shown = Robolectric.buildActivity(NewAccountActivity.class, account).setup().get();
        assertEquals("Rita Resident", text(shown, R.id.accountFullNameID));
        assertEquals("A-101", text(shown, R.id.accountBuildingUnitID));
        assertEquals("Talronia Heights", text(shown, R.id.accountApartmentNameID));
    }

    @Test
    public void sTwoLockOpensForTheApartmentAndNamesIt() {
        NewMenuActivity menu = startMenu("resident");
        waitForDrawer(menu);
        View lock = menu.findViewById(R.id.menuImageForSTwoLock);
        // The lock icon appears only after a delay on the main looper, so the clock is moved 1000
        // ms before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.VISIBLE, lock.getVisibility());
        Intent intent = assertOpens(menu, R.id.menuImageForSTwoLock, STwoLockActivity.class);
        assertEquals(Seeded.APARTMENT_ID, intent.getStringExtra("aptComplexValue"));

        Activity shown = Robolectric.buildActivity(STwoLockActivity.class, intent).setup().get();
        // The lock screen loads the apartment name itself, so the test waits for it.
        Seeded.waitUntil(() -> "Talronia Heights".equals(text(shown, R.id.sTwoLockApartmentNameID)));
    }

    @Test
    public void logoutEndsTheSessionClearsTheCacheAndShowsTheLogin() {
        Context app = RuntimeEnvironment.getApplication();
        // Each of the three preference files and the chat table gets an entry, so the test can
        // show that logout empties them.
        app.getSharedPreferences("InstructionSharedPref", Context.MODE_PRIVATE).edit().putString("confirmInstruction", "Yes").commit();
        app.getSharedPreferences("kabaRegistered", Context.MODE_PRIVATE).edit().putString("completeRegisterWallet", "yes").commit();
        app.getSharedPreferences("digitalKeyGenerator", Context.MODE_PRIVATE).edit().putString("key", "x").commit();
        MainApplication.chatAppDatabase.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO chats (uid) VALUES ('menu-logout')");
        NewMenuActivity menu = startMenu("resident");
        waitForDrawer(menu);

        menu.findViewById(R.id.logoutRelativeLayoutID).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to logout?", text(dialog, R.id.logoutTextID));
        dialog.findViewById(R.id.yesLogoutID).performClick();

        // The login screen is started with the logging-out flag set.
        Intent login = nextStarted(menu);
        assertEquals(NewMainLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra(NewSplashActivity.LOGGING_OUT_KEY, false));
        assertNull(ParseUser.getCurrentUser());
        for (String prefs : Arrays.asList("InstructionSharedPref", "kabaRegistered", "digitalKeyGenerator")) {
            assertTrue(prefs, app.getSharedPreferences(prefs, Context.MODE_PRIVATE).getAll().isEmpty());
        }
        // The chat table is emptied off the main thread, so the test polls for it.
        Seeded.waitUntil(() -> {
            try (Cursor c = MainApplication.chatAppDatabase.getOpenHelper().getReadableDatabase().query("SELECT * FROM chats")) {
                return c.getCount() == 0;
            }
        });
    }

    /**
     * Logs in (unless username is null: the caller did) and starts the menu as the login does.
     */
    private NewMenuActivity startMenu(String username) {
        // With null the caller has already logged in, possibly after changing the user.
        if (username != null) {
            Seeded.logIn(username);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewMenuActivity.class);
        // The flag the login sets, so the menu starts as it does after a login.
        intent.putExtra(NewMainLoginActivity.LOGGING_IN_KEY, true);
        // setup runs create, start and resume; the controller is kept so the activity can be torn
        // down later.
        controller = Robolectric.buildActivity(NewMenuActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * The drawer is wired 500 ms (main looper clock) after the resume, once the first load added
     * its header.
     */
    private void waitForDrawer(NewMenuActivity menu) {
        // The header rows do not exist until the first load adds them, so findViewById returns
        // null until then.
        Seeded.waitUntil(() -> menu.findViewById(R.id.messageRelativeLayoutID) != null);
        Seeded.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The click listeners are set 500 ms later on the main looper clock, which idleFor
            // moves forward.
            return menu.findViewById(R.id.messageRelativeLayoutID).hasOnClickListeners();
        });
    }

    private Intent assertOpens(NewMenuActivity menu, int viewId, Class<? extends Activity> screen) {
        menu.findViewById(viewId).performClick();
        Intent intent = nextStarted(menu);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Web rows start their page only once the cloud function has answered with its address.
     */
    private Intent openWhenReady(NewMenuActivity menu, int viewId) {
        View row = menu.findViewById(viewId);
        assertEquals(View.VISIBLE, row.getVisibility());
        Intent[] started = new Intent[1];
        // The row is tapped again on each poll, because before the cloud function answers a tap
        // starts nothing.
        Seeded.waitUntil(() -> {
            row.performClick();
            started[0] = shadowOf(menu).getNextStartedActivity();
            return started[0] != null;
        });
        assertEquals(NewPayLeaseActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private Intent nextStarted(NewMenuActivity menu) {
        Intent[] started = new Intent[1];
        // Waits for the next intent and removes it from the queue.
        Seeded.waitUntil(() -> (started[0] = shadowOf(menu).getNextStartedActivity()) != null);
        return started[0];
    }

    private Intent tapFirstFeedRow(NewMenuActivity menu) {
        RecyclerView feed = menu.findViewById(R.id.newMenuRecyclerview);
        // a changed list has its rows again once laid out
        Seeded.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Layout runs only when row 0 has no holder, so a list whose rows are already laid out
            // is not measured again.
            if (feed.findViewHolderForAdapterPosition(0) == null) {
                feed.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                feed.layout(0, 0, 480, 800);
            }
            return feed.findViewHolderForAdapterPosition(0) != null;
        });
        feed.findViewHolderForAdapterPosition(0).itemView.performClick();
        return nextStarted(menu);
    }

    private Dialog openPackageDialog(NewMenuActivity menu, View indicator) {
        // The earlier dialog is kept so the test can show that the tap opened a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        indicator.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertFalse(dialog == before);
        return dialog;
    }

    /**
     * The package that the menu shows: the resident's oldest-updated pending package notice.
     */
    private ParseObject firstPendingPackage() throws ParseException {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Message");
        query.whereEqualTo("isIndividualMessage", true);
        query.whereEqualTo("recipients", ParseUser.getCurrentUser().getObjectId());
        // recipients is matched against the user's object id.
        query.whereNotEqualTo("deliveryStatus", "DELIVERED OR PICKED UP");
        query.whereEqualTo("aptComplexID", Seeded.APARTMENT_ID);
        query.whereEqualTo("isPrivate", true);
        query.whereStartsWith("messageContent", PACKAGE_TEXT);
        // Sorting by updatedAt ascending gives the package updated longest ago, the one the menu
        // shows.
        query.addAscendingOrder("updatedAt");
        return query.getFirst();
    }

    private static void resetDelivery(ParseObject message) throws ParseException {
        // An empty status makes the package pending again; saving also moves its updatedAt to now.
        message.put("deliveryStatus", "");
        message.save();
    }

    private static String deliveryStatus(ParseObject message) throws ParseException {
        // Fetched again by id, so the value is the one stored on the server.
        return ParseQuery.getQuery("Message").get(message.getObjectId()).getString("deliveryStatus");
    }

    /**
     * A message to everyone of the apartment by the seeded admin, saved on the server now.
     */
    private static ParseObject post(String title) throws ParseException {
        ParseObject post = new ParseObject("Message");
        post.put("aptComplexID", Seeded.APARTMENT_ID);
        post.put("aptComplexPointer", ParseObject.createWithoutData("Apartment", Seeded.APARTMENT_ID));
        // The seeded admin, whose name, Alex Admin, the feed test expects as the poster.
        post.put("userWhoPosted", ParseObject.createWithoutData("_User", "usrAdmin01"));
        post.put("messageTitle", title);
        post.put("messageContent", "Rita Resident's neighbours say hi");
        post.save();
        return post;
    }

    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout swipe) {
        try {
            // The listener is held in SwipeRefreshLayout's private field mListener, which has no
            // public getter.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            return (SwipeRefreshLayout.OnRefreshListener) listener.get(swipe);
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError, so the test fails and keeps the
            // cause.
            throw new AssertionError(e);
        }
    }

    private static String text(Activity activity, int id) {
        // The id must name a TextView in the activity's views.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        // The id must name a TextView in the dialog's views.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
