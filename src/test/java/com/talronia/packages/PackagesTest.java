/*
 * Robolectric tests drive the package screens against the seeded Parse server: a test logs in,
 * opens a screen from the menu or from a hand-built intent, follows every screen it expects to
 * start by taking the next started intent off the current screen's shadow and building that
 * activity, and finally reads Parse objects back to check what was saved. Helpers lay out a
 * RecyclerView at a fixed size so that its rows exist as child views, find rows by their exact
 * name text, and read day headers and per-type counts from the day-log adapter. Objects made for
 * GRACE start from gracesPackage, and the @After method clears them together with the session.
 */
package com.talronia.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.darkjaguar.dj_decor.header.DJDecorRecyclerView;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.talronia.R;
import com.talronia.Seeded;
import com.talronia.adapters.FragmentCheckInOutResidentByDateLogAdapter;
import com.talronia.helpers.MessageHelper;
import com.talronia.individual_apartment.Packages.admin.CheckInResidentLogByDateActivity;
import com.talronia.individual_apartment.Packages.admin.CheckOutResidentLogByDateActivity;
import com.talronia.individual_apartment.Packages.admin.LabelScanActivity;
import com.talronia.individual_apartment.Packages.admin.LabelScanFoundMultipleResidentsActivity;
import com.talronia.individual_apartment.Packages.admin.NotificationQueueActivity;
import com.talronia.individual_apartment.Packages.admin.PackageCheckInNewActivity;
import com.talronia.individual_apartment.Packages.admin.PackageCheckOutSignatureActivity;
import com.talronia.individual_apartment.Packages.admin.PackageLogActivity;
import com.talronia.individual_apartment.Packages.admin.PackageLogDataAfterSearchActivity;
import com.talronia.individual_apartment.Packages.admin.PackageLogSearchActivity;
import com.talronia.individual_apartment.Packages.admin.PackageMenuActivity;
import com.talronia.individual_apartment.Packages.admin.ResidentCheckOutPackageQueryActivity;
import com.talronia.individual_apartment.Packages.admin.ResidentQueryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import labelcamera.LabelCamera;

/**
 * The package jobs of a seeded admin or staff member of talApt0001 (stubs/parse-server/seed/
 * packages.json), each started at the package menu as the main menu's "Packages" row starts it.
 * Packages made here belong to Grace Kim (pkgRes0005), who has none in the seed; they are deleted
 * after each test, and the server deletes their notices with them.
 */
@RunWith(RobolectricTestRunner.class)
public class PackagesTest {

    /**
     * Object id of the seeded resident user; every pointer the tests build, query or delete by
     * recipient is made from it with createWithoutData.
     */
    private static final String GRACE = "pkgRes0005";

    /**
     * Runs after every test, even a failing one, so the next test again finds no Package or
     * PackageFlag for GRACE.
     */
    @After
    public void deleteGracesPackagesAndLogOut() throws ParseException {
        // Both classes are cleared because check-in and check-out also write a PackageFlag for the
        // recipient, and some tests save a flag directly.
        for (String className : new String[]{"Package", "PackageFlag"}) {
            ParseQuery<ParseObject> query = ParseQuery.getQuery(className);
            query.whereEqualTo("recipient", ParseUser.createWithoutData(ParseUser.class, GRACE));
            // The deletes run before logOut, so they go out under whatever session the test left
            // behind.
            ParseObject.deleteAll(query.find());
        }
        // Logging out means the next test's logIn starts from no session.
        ParseUser.logOut();
    }

    @Test
    public void menuOffersItsJobsAndTheReadyToSendButtonWhenPackagesAreUnnotified() {
        // Grants the camera permission before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The same menu checks run for both roles, each with a freshly built menu.
        for (String user : new String[]{"admin", "staff"}) {
            PackageMenuActivity menu = openMenu(user);
            View ready = menu.findViewById(R.id.cv_notificationReadyToSend);
            // The ready-to-send card only becomes visible after the menu has loaded, so it is
            // waited for before it is tapped.
            Seeded.waitUntil(() -> ready.getVisibility() == View.VISIBLE);

            // Each assertStarts call consumes the intent its click started, so the next call reads
            // only its own button's intent.
            assertStarts(NotificationQueueActivity.class, menu, ready);
            assertStarts(LabelScanActivity.class, menu, menu.findViewById(R.id.packageCheckInID));
            assertStarts(ResidentCheckOutPackageQueryActivity.class, menu, menu.findViewById(R.id.packageCheckOutID));
            assertStarts(PackageLogActivity.class, menu, menu.findViewById(R.id.packageLogID));
        }
    }

    @Test
    public void checkInFromAScannedLabelSavesAnUnnotifiedPackageAndFlagsTheResident() throws ParseException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PackageMenuActivity menu = openMenu("staff");
        menu.findViewById(R.id.packageCheckInID).performClick();
        LabelScanActivity scan = startNext(menu);

        // The label's first line is the recipient name and the second is the unit; the other lines
        // are plain address text.
        LabelCamera.showLabel("GRACE KIM\nC-310\n100 MAIN ST\nPORTLAND OR 97201");
        // A non-empty label text shows that the scan was read; only then is the next started
        // screen taken.
        Seeded.waitUntil(() -> ((TextView) scan.findViewById(R.id.label_scan_textID)).length() > 0);
        PackageCheckInNewActivity checkIn = startNext(scan);
        // The scan resolved the label to exactly this resident and passed that resident's id to
        // the check-in screen.
        assertEquals(GRACE, checkIn.getIntent().getStringExtra("residentID"));

        // Chooses the envelope type before pressing check-in, which is why packageType is
        // "Envelope" below.
        checkIn.findViewById(R.id.check_in_envelopeID).performClick();
        checkIn.findViewById(R.id.check_in_buttonID).performClick();
        // The check-in screen finishes once its save is done, so the server reads below follow the
        // save.
        Seeded.waitUntil(checkIn::isFinishing);

        // gracesFirst is enough here because the seed and the @After cleanup leave this package as
        // GRACE's only one.
        ParseObject parcel = gracesFirst("Package");
        assertEquals("Envelope", parcel.getString("packageType"));
        assertEquals(Seeded.APARTMENT_ID, parcel.getString("aptComplexID"));
        assertEquals("C-310", parcel.getString("buildingUnit"));
        assertTrue(parcel.getBoolean("isCheckedIn"));
        assertNotNull(parcel.getDate("checkedInDate"));
        assertFalse(parcel.getBoolean("isRecipientNotified"));
        assertTrue(gracesFirst("PackageFlag").getBoolean("hasPackageCheckedIn"));
    }

    @Test
    public void aLabelNamingSeveralResidentsLetsTheUserChooseAndOneNamingNoneOpensTheSearch() {
        PackageMenuActivity menu = openMenu("admin");
        // The scan screen is built straight from an intent instead of from the menu click, and it
        // stays open for a second label.
        LabelScanActivity scan = Robolectric.buildActivity(LabelScanActivity.class, new Intent(menu, LabelScanActivity.class)).setup().get();

        LabelCamera.showLabel("Jordan Lee\n201 Elm St");
        Seeded.waitUntil(() -> ((TextView) scan.findViewById(R.id.label_scan_textID)).length() > 0);
        LabelScanFoundMultipleResidentsActivity choose = startNext(scan);
        List<View> rows = rows(choose.findViewById(R.id.multipleResidents_packagecheckout_recyclerviewID));
        // The name on the label matches two residents, so the choosing screen lists two rows.
        assertEquals(2, rows.size());
        rows.get(1).performClick();
        // The first argument is only the failure message; the second row's resident name is passed
        // on in the residentName extra.
        assertEquals("Lee", "Jordan Lee", shadowOf(choose).getNextStartedActivity().getStringExtra("residentName"));

        LabelCamera.showLabel("Nobody Known\n9 Nowhere Rd");
        // peekNextStartedActivity waits without consuming the intent, so the next line can still
        // take it off the shadow.
        Seeded.waitUntil(() -> shadowOf(scan).peekNextStartedActivity() != null);
        assertEquals(ResidentQueryActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sendingTheSelectedResidentsMarksAllTheirPackagesNotifiedAndReloadsTheQueue() throws ParseException {
        // Two unnotified packages give GRACE a row in the notification queue; both should become
        // notified by one send.
        List<ParseObject> graces = List.of(gracesPackage("Large Box", false), gracesPackage("Envelope", false));
        ParseObject.saveAll(graces);
        PackageMenuActivity menu = openMenu("admin");
        View ready = menu.findViewById(R.id.cv_notificationReadyToSend);
        Seeded.waitUntil(() -> ready.getVisibility() == View.VISIBLE);
        ready.performClick();
        // The active network is set to a connected Wi-Fi before the queue screen starts; with no
        // active network the send does nothing, as the last test shows.
        ConnectivityManager connectivity = (ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NotificationQueueActivity queue = startNext(menu);
        RecyclerView list = queue.findViewById(R.id.notification_queue_recycler_view);
        Seeded.waitUntil(() -> rowNamed(list, R.id.notification_queue_nameID, "Grace Kim") != null);

        // Ticking a resident's checkbox makes the send card visible, so its visibility is waited
        // for before the tap.
        rowNamed(list, R.id.notification_queue_nameID, "Grace Kim").findViewById(R.id.notification_queue_checkboxID).performClick();
        View send = queue.findViewById(R.id.cv_notificationQueue);
        Seeded.waitUntil(() -> send.getVisibility() == View.VISIBLE);
        send.performClick();
        // The adapter check guards rowNamed while the list reloads; the row disappearing shows the
        // reload no longer counts the resident as unnotified.
        Seeded.waitUntil(() -> list.getAdapter() != null && rowNamed(list, R.id.notification_queue_nameID, "Grace Kim") == null);

        for (ParseObject parcel : graces) {
            // fetch refreshes each object in place, so the pinCode read below is the value now on
            // the server.
            assertTrue(parcel.fetch().getBoolean("isRecipientNotified"));
        }
        // pkgPkg0008 belongs to another resident, so only the selected resident's packages
        // changed.
        assertFalse("another resident's package", ParseQuery.getQuery("Package").get("pkgPkg0008").getBoolean("isRecipientNotified"));

        // the server gave each package a pin and Grace a notice: her menu's pickup dialog reads one
        Seeded.logIn("grace.kim");
        // The pickup pin is read while logged in as the resident, and it must match one of the two
        // packages' pins.
        String pin = new MessageHelper().packagePinCode();
        assertTrue(pin, List.of("" + graces.get(0).getInt("pinCode"), "" + graces.get(1).getInt("pinCode")).contains(pin));
    }

    @Test
    public void checkingOutAResidentFromTheSearchedQueueMarksThePackagesPickedUpAndReloadsWithoutThem() throws ParseException {
        ParseObject waiting = gracesPackage("Small Box", true);
        waiting.save();
        Seeded.logIn("grace.kim");
        // The package is saved already notified, so the resident sees it as pending before any
        // check-out.
        assertTrue("notified on arrival", new MessageHelper().checkIfPackageIsPending());
        PackageMenuActivity menu = openMenu("staff");
        menu.findViewById(R.id.packageCheckOutID).performClick();
        ResidentCheckOutPackageQueryActivity queue = startNext(menu);
        RecyclerView list = queue.findViewById(R.id.packageCheckOut_recyclerViewID);
        Seeded.waitUntil(() -> rowNamed(list, R.id.checkout_queue_nameID, "Grace Kim") != null);

        EditText search = queue.findViewById(R.id.checkout_search_ID);
        // The suggestion format is the name, three spaces and the unit; calling the item listener
        // directly at position 0 acts as picking that suggestion, which filters the queue to one
        // row.
        search.setText("Grace Kim   C-310");
        ((android.widget.AutoCompleteTextView) search).getOnItemClickListener().onItemClick(null, null, 0, 0);
        List<View> rows = rows(list);
        assertEquals(1, rows.size());
        rows.get(0).performClick();
        PackageCheckOutSignatureActivity signature = startNext(queue);
        signature.findViewById(R.id.checkout_signature_buttonID).performClick();
        Seeded.waitUntil(signature::isFinishing);

        // Refreshes the package from the server after the signature screen has finished.
        waiting.fetch();
        assertTrue(waiting.getBoolean("pickedUp"));
        assertNotNull(waiting.getDate("checkedOutDate"));
        assertTrue(gracesFirst("PackageFlag").getBoolean("hasPackageCheckedOut"));
        // Logs in as the resident again, as at the start, since openMenu switched to staff; the
        // pending check now comes back false.
        Seeded.logIn("grace.kim");
        assertFalse("picked up", new MessageHelper().checkIfPackageIsPending());
        // The signature screen starts the queue again, carrying the apartment id in its own extra.
        Intent back = shadowOf(signature).getNextStartedActivity();
        assertEquals(Seeded.APARTMENT_ID, back.getStringExtra("aptIDFromPackageCheckOutSignatureIntent"));
        // Starting that intent shows the reloaded queue without the resident; rowNamed returns
        // null when no row matches.
        ResidentCheckOutPackageQueryActivity reloaded = start(back);
        RecyclerView reloadedList = reloaded.findViewById(R.id.packageCheckOut_recyclerViewID);
        Seeded.waitUntil(() -> reloadedList.getAdapter() != null);
        assertEquals(null, rowNamed(reloadedList, R.id.checkout_queue_nameID, "Grace Kim"));
    }

    @Test
    public void theLogListsResidentsAndOneResidentsCheckInsByDayUnderDateHeaders() {
        PackageMenuActivity menu = openMenu("admin");
        menu.findViewById(R.id.packageLogID).performClick();
        PackageLogActivity log = startNext(menu);
        Seeded.waitUntil(() -> log.findViewById(R.id.checkin_resident_list_recyclerviewID) != null
                && rowNamed(log.findViewById(R.id.checkin_resident_list_recyclerviewID), R.id.log_resident_nameID, "Maya Patel") != null);

        rowNamed(log.findViewById(R.id.checkin_resident_list_recyclerviewID), R.id.log_resident_nameID, "Maya Patel").performClick();
        CheckInResidentLogByDateActivity days = startNext(log);
        // The day list sits inside a DJDecorRecyclerView, so the inner RecyclerView is taken for
        // the adapter and rows.
        RecyclerView list = ((DJDecorRecyclerView) days.findViewById(R.id.recyclerview_log_checkin_by_date_ID)).getRecyclerView();
        Seeded.waitUntil(() -> list.getAdapter() != null);

        assertEquals("MAYA PATEL\nPackage Checked-Ins", ((TextView) days.findViewById(R.id.residentNameInCheckInLogToolbarID)).getText().toString());
        // Dec 16, 15, 12 and 10, newest first; Dec 10 had a large box and an envelope
        assertEquals(4, list.getAdapter().getItemCount());
        // Position 3 is the last and oldest day, because days run newest first.
        assertEquals("Dec 10, 2026 - Thu", header(list, 3));
        // One large box and one envelope; small and other are hidden, so counts reports them as 0.
        assertEquals("1 0 1 0", counts(list, 3));
    }

    @Test
    public void searchingTheLogOpensTheResidentsCheckInAndCheckOutTabsWithCountsPerType() {
        PackageMenuActivity menu = openMenu("staff");
        menu.findViewById(R.id.packageLogID).performClick();
        PackageLogActivity log = startNext(menu);
        // The search is opened only after the log has its data, since the search screen closes
        // when no log screen is set, as a later test shows.
        Seeded.waitUntil(() -> !log.getDataOfResidentLog().isEmpty());
        log.findViewById(R.id.package_log_searchID).performClick();
        PackageLogSearchActivity search = startNext(log);
        RecyclerView results = search.findViewById(R.id.recyclerview_log_searchID);
        Seeded.waitUntil(() -> results.getAdapter() != null);

        ((SearchView) search.findViewById(R.id.searchViewID)).setQuery("omar", false);
        // setQuery with submit false only changes the text, so the single row comes from filtering
        // as the text changes; the lowercase query matching shows the filter ignores case.
        List<View> rows = rows(results);
        assertEquals(1, rows.size());
        rows.get(0).performClick();
        PackageLogDataAfterSearchActivity tabs = startNext(search);
        assertEquals("Omar Haddad", ((TextView) tabs.findViewById(R.id.log_textID)).getText().toString());
        List<RecyclerView> lists = new ArrayList<>();
        // The list is rebuilt on every poll so a retry never keeps a tab that has since lost its
        // view or adapter.
        Seeded.waitUntil(() -> {
            lists.clear();
            for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
                View view = fragment.getView();
                // A fragment whose view is not created yet is skipped; otherwise its view is
                // searched for the check-in list first and then for the check-out list.
                DJDecorRecyclerView days = view == null ? null : view.findViewById(R.id.fragment_recyclerview_log_checkin_by_date_ID);
                days = days != null ? days : view == null ? null : view.findViewById(R.id.fragment_recyclerview_log_checkout_by_date_ID);
                if (days != null && days.getRecyclerView().getAdapter() != null) {
                    lists.add(days.getRecyclerView());
                }
            }
            // Both tabs must have adapters; get(0) is then taken as check-ins and get(1) as
            // check-outs in the order getFragments returns them.
            return lists.size() == 2;
        });

        // check-ins: Dec 16 a large box, Dec 14 a large box, Dec 11 other; check-outs: Dec 14 other
        assertEquals(3, lists.get(0).getAdapter().getItemCount());
        // Position 2 is the oldest of the three check-in days.
        assertEquals("Dec 11, 2026 - Fri", header(lists.get(0), 2));
        // That day had one package of type other, the fourth count.
        assertEquals("0 0 0 1", counts(lists.get(0), 2));
        assertEquals(1, lists.get(1).getAdapter().getItemCount());
        assertEquals("Dec 14, 2026 - Mon", header(lists.get(1), 0));
    }

    @Test
    public void aResidentWithAnEmptyUnitIsListedInBothLogsAndInTheCheckOutQueue() throws ParseException {
        ParseUser grace = Seeded.logIn("grace.kim");
        // The resident's unit is emptied on the server, and the finally block puts it back for
        // later tests.
        grace.put("buildingUnit", "");
        grace.save();
        try {
            ParseObject flag = new ParseObject("PackageFlag");
            flag.put("recipient", grace);
            flag.put("aptComplexID", Seeded.APARTMENT_ID);
            // The flag marks both a check-in and a check-out, so the resident belongs in both log
            // lists.
            flag.put("hasPackageCheckedIn", true);
            flag.put("hasPackageCheckedOut", true);
            ParseObject parcel = gracesPackage("Small Box", true);
            parcel.put("buildingUnit", "");
            ParseObject.saveAll(List.of(flag, parcel));
            PackageMenuActivity menu = openMenu("admin");
            menu.findViewById(R.id.packageLogID).performClick();
            PackageLogActivity log = startNext(menu);
            for (int id : new int[]{R.id.checkin_resident_list_recyclerviewID, R.id.checkout_resident_list_recyclerviewID}) {
                // Each list id is waited on separately, until that list exists and holds the
                // resident's row.
                Seeded.waitUntil(() -> log.findViewById(id) != null && rowNamed(log.findViewById(id), R.id.log_resident_nameID, "Grace Kim") != null);
            }
            menu.findViewById(R.id.packageCheckOutID).performClick();
            ResidentCheckOutPackageQueryActivity checkOut = startNext(menu);
            RecyclerView queue = checkOut.findViewById(R.id.packageCheckOut_recyclerViewID);
            AutoCompleteTextView search = checkOut.findViewById(R.id.checkout_search_ID);
            // The search adapter is waited for too, since its suggestions are read right after.
            Seeded.waitUntil(() -> rowNamed(queue, R.id.checkout_queue_nameID, "Grace Kim") != null && search.getAdapter() != null);
            List<Object> suggestions = new ArrayList<>();
            for (int i = 0; i < search.getAdapter().getCount(); i++) {
                suggestions.add(search.getAdapter().getItem(i));
            }
            // With an empty unit the suggestion is the name followed by three spaces and nothing
            // after.
            assertTrue(suggestions.toString(), suggestions.contains("Grace Kim   "));
        } finally {
            // Logs back in as the resident because openMenu left the admin session, and the user
            // is saved under its own session.
            grace = Seeded.logIn("grace.kim");
            grace.put("buildingUnit", "C-310");
            grace.save();
        }
    }

    @Test
    public void aPackageWithoutItsDatesEndsTheDayLogsLoadingWithAMessageAndAnUnreadableSearchCloses() throws ParseException {
        ParseObject parcel = gracesPackage("Envelope", false);
        // The package loses its check-in date and is marked picked up without any check-out date,
        // so both day logs meet a package that is missing its dates.
        parcel.remove("checkedInDate");
        parcel.put("pickedUp", true);
        parcel.save();
        Seeded.logIn("admin");
        for (Class<? extends Activity> screen : List.of(CheckInResidentLogByDateActivity.class, CheckOutResidentLogByDateActivity.class)) {
            // Both extras carry GRACE, so one intent serves either day-log screen.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("checkInLogUserID", GRACE).putExtra("checkOutLogUserID", GRACE);
            Robolectric.buildActivity(screen, intent).setup();
            // The latest dialog right after setup is taken as the screen's loading dialog, and its
            // closing ends the wait.
            Dialog loading = ShadowDialog.getLatestDialog();
            Seeded.waitUntil(() -> !loading.isShowing());
            assertEquals("The package log could not be loaded. Please try again.", ShadowToast.getTextOfLatestToast());
        }

        // the log screen whose names the search reads is gone, as after the process was recreated
        PackageLogActivity.packageLogActivity = null;
        // Built with no extras and no log screen set, the search screen finishes itself.
        PackageLogSearchActivity search = Robolectric.buildActivity(PackageLogSearchActivity.class).setup().get();
        Seeded.waitUntil(search::isFinishing);
    }

    @Test
    public void theNotificationQueueEndsItsLoadingWithNoNetworkAndOnAPackageWithoutRecipient() throws ParseException {
        PackageMenuActivity menu = openMenu("admin");
        // Clearing the active network before the queue opens makes the later send do nothing.
        shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        NotificationQueueActivity queue = start(new Intent(menu, NotificationQueueActivity.class));
        RecyclerView list = queue.findViewById(R.id.notification_queue_recycler_view);
        Seeded.waitUntil(() -> rowNamed(list, R.id.notification_queue_nameID, "Maya Patel") != null);
        rowNamed(list, R.id.notification_queue_nameID, "Maya Patel").findViewById(R.id.notification_queue_checkboxID).performClick();
        View send = queue.findViewById(R.id.cv_notificationQueue);
        Seeded.waitUntil(() -> send.getVisibility() == View.VISIBLE);
        send.performClick();
        // After the tap no dialog is left showing, so no sending was started.
        assertFalse("nothing is sent", ShadowDialog.getLatestDialog().isShowing());

        ParseObject unaddressed = gracesPackage("Envelope", false);
        // A package with no recipient makes loading the queue fail with the toast below.
        unaddressed.remove("recipient");
        unaddressed.save();
        try {
            start(new Intent(menu, NotificationQueueActivity.class));
            Dialog loading = ShadowDialog.getLatestDialog();
            Seeded.waitUntil(() -> !loading.isShowing());
            assertEquals("The packages could not be loaded. Please try again.", ShadowToast.getTextOfLatestToast());
        } finally {
            // The @After cleanup finds packages by recipient, so this recipient-less one has to be
            // deleted here.
            unaddressed.delete();
        }
    }

    // -- helpers

    private static PackageMenuActivity openMenu(String user) {
        // Logs in as the given user, then builds and sets up the menu and waits for its resident
        // list to load, so callers can click at once.
        Seeded.logIn(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PackageMenuActivity.class);
        PackageMenuActivity menu = Robolectric.buildActivity(PackageMenuActivity.class, intent).setup().get();
        Seeded.waitUntil(() -> !menu.getResidentListData().isEmpty());
        return menu;
    }

    /**
     * Clicks the button and consumes the intent it started, checking which activity it names.
     */
    private static void assertStarts(Class<?> expected, Activity from, View button) {
        button.performClick();
        assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Takes, and so consumes, the next intent the screen started, failing with the screen's name
     * when there is none.
     */
    private static <T extends Activity> T startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        return start(next);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) {
        try {
            // The cast is unchecked: the class named in the intent must match the type the caller
            // assigns the result to.
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Rethrown as an AssertionError, so an unknown class fails the test without a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /**
     * The rows of the list, laid out on a phone-sized screen.
     */
    private static List<View> rows(RecyclerView list) {
        // Runs pending main-thread work first, so adapter updates already posted are laid out.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Measuring and laying out at 1080 by 5000 pixels makes the list create the rows that fit,
        // which then exist as child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Compares the whole text of each row's name view exactly and returns the first match, or null
     * when none matches.
     */
    private static View rowNamed(RecyclerView list, int nameId, String name) {
        for (View row : rows(list)) {
            if (name.equals(((TextView) row.findViewById(nameId)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private static String header(RecyclerView list, int position) {
        FragmentCheckInOutResidentByDateLogAdapter adapter = (FragmentCheckInOutResidentByDateLogAdapter) list.getAdapter();
        // A header holder is built and bound for the position on its own, and its date text is
        // read from that.
        FragmentCheckInOutResidentByDateLogAdapter.ViewHolder holder = adapter.onCreateHeaderViewHolder(list);
        adapter.onBindHeaderViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.checkin_log_dateID)).getText().toString();
    }

    /**
     * "large small envelope other", 0 for a type whose count is hidden.
     */
    private static String counts(RecyclerView list, int position) {
        // findViewByPosition returns null when that row is not laid out yet; the list is then laid
        // out and the lookup repeated.
        View row = list.getLayoutManager().findViewByPosition(position);
        if (row == null) {
            rows(list);
            row = list.getLayoutManager().findViewByPosition(position);
        }
        StringBuilder counts = new StringBuilder();
        for (int id : new int[]{R.id.checkin_log_largecountID, R.id.checkin_log_smallcountID, R.id.checkin_log_envelopecountID, R.id.checkin_log_othercountID}) {
            TextView count = row.findViewById(id);
            // Counts are joined by single spaces and a hidden count becomes 0: visible large "1"
            // and envelope "1", hidden small and other, give "1 0 1 0".
            counts.append(counts.length() == 0 ? "" : " ").append(count.getVisibility() == View.VISIBLE ? count.getText() : "0");
        }
        return counts.toString();
    }

    /**
     * Builds an unsaved package addressed to GRACE in unit C-310, checked in now, with the given
     * type and notified state; callers change fields before saving.
     */
    private static ParseObject gracesPackage(String type, boolean notified) {
        ParseObject parcel = new ParseObject("Package");
        parcel.put("packageType", type);
        parcel.put("recipient", ParseUser.createWithoutData(ParseUser.class, GRACE));
        parcel.put("aptComplexID", Seeded.APARTMENT_ID);
        parcel.put("buildingUnit", "C-310");
        parcel.put("isCheckedIn", true);
        parcel.put("checkedInDate", new Date());
        parcel.put("isRecipientNotified", notified);
        return parcel;
    }

    /**
     * Returns the first object of the class whose recipient points at GRACE.
     */
    private static ParseObject gracesFirst(String className) throws ParseException {
        ParseQuery<ParseObject> query = ParseQuery.getQuery(className);
        query.whereEqualTo("recipient", ParseUser.createWithoutData(ParseUser.class, GRACE));
        return query.getFirst();
    }
}
