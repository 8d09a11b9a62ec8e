/*
 * Checks the community contact screen in three cases: its call, email and address dialogs; the
 * week of office hours; and its entries to the contacts and codes screens. Every screen is started
 * through start(), which records its controller in a shared list, so tearDown can destroy every
 * screen a test opened, the second screen of the last test included. The hours test changes the
 * default time zone and locale, and tearDown puts back the values saved when the test instance was
 * made. openDialog retries an entry until the background apartment load has reached its dialog,
 * and chosen() unwraps the intent inside a chooser.
 */
package com.talronia.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseUser;
import com.talronia.R;
import com.talronia.Seeded;
import com.talronia.individual_apartment.general_user.NewAdditionalCommunityContactActivity;
import com.talronia.individual_apartment.general_user.NewCommunityCodeActivity;
import com.talronia.individual_apartment.general_user.NewCommunityContactActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CommunityContactActivityTest {

    /**
     * One entry for each screen a test started. The last test starts two screens.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * JUnit makes a new instance for each test, so these hold the defaults as they were before
     * that test changed them.
     */
    private final TimeZone timeZone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();

    @After
    public void tearDown() {
        // Destroyed screens let go of their broadcast receivers and the lock's listeners.
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        ParseUser.logOut();
        TimeZone.setDefault(timeZone);
        Locale.setDefault(locale);
    }

    @Test
    public void callEmailAndAddressDialogsShowTheApartmentsValuesAndFireTheirIntents() {
        NewCommunityContactActivity activity = openContacts("resident");
        // Registers a handler activity for each of the SENDTO mailto, SENDTO smsto and VIEW geo
        // intents. Without one, the package manager resolves no activity for that scheme.
        for (String[] app : new String[][] {{Intent.ACTION_SENDTO, "mailto"}, {Intent.ACTION_SENDTO, "smsto"}, {Intent.ACTION_VIEW, "geo"}}) {
            // The class name ends in the scheme, for example org.example.mailto.
            ComponentName handler = new ComponentName("org.example", "org.example." + app[1]);
            ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
            packageManager.addActivityIfNotPresent(handler);
            IntentFilter filter = new IntentFilter(app[0]);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme(app[1]);
            packageManager.addIntentFilterForActivity(handler, filter);
        }

        Dialog dialog = openDialog(activity, R.id.callOffice, "555-0100");
        // Each dialog's communityInfoPhoto view acts as its action. In the phone dialog it dials
        // the shown number.
        dialog.findViewById(R.id.communityInfoPhoto).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555-0100", dial.getDataString());

        dialog = openDialog(activity, R.id.emailOffice, "office@heights.talronia.test");
        dialog.findViewById(R.id.communityInfoPhoto).performClick();
        // The email goes through a chooser. Its data is a bare "mailto:", and the address travels
        // in EXTRA_EMAIL instead.
        Intent email = chosen(activity);
        assertEquals("mailto:", email.getDataString());
        assertEquals("office@heights.talronia.test", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Communiqué support: ", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the start of the body is fixed: blank lines, then the user-info block of name,
        // phone, community and unit.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).startsWith(
                "\n\n--User Info--\nRita Resident\nPh: 555-0100\nTalronia Heights\nA-101\n\nSent from the Talronia"));

        String address = "100 Main St, Portland, OR 97201";
        dialog = openDialog(activity, R.id.officeAddress, address);
        dialog.findViewById(R.id.copyAddressLayout).performClick();
        // Runs the work posted to the main looper, so the copy and its confirmation have happened
        // before the clipboard is read.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Searches the whole dialog tree, because the confirmation is found by its text, not by a
        // view id.
        assertTrue(showsText(dialog.getWindow().getDecorView(), "Copied address successfully."));
        dialog.findViewById(R.id.openMapLayout).performClick();
        // The map intent puts the address in the query of a geo:0,0 URI, and the dialog closes
        // after it.
        assertEquals("geo:0,0?q=" + address, chosen(activity).getDataString());
        assertFalse(dialog.isShowing());

        // The address dialog is opened again because opening the map closed it.
        dialog = openDialog(activity, R.id.officeAddress, address);
        dialog.findViewById(R.id.sendTextLayout).performClick();
        Intent text = chosen(activity);
        assertEquals("smsto:", text.getDataString());
        // The SMS has a bare "smsto:" URI and carries the address in the "sms_body" extra.
        assertEquals(address, text.getStringExtra("sms_body"));
    }

    @Test
    public void officeHoursListTheWeekWithTimesOrClosedAndTodayHighlighted() {
        // UTC and US English make the day names English and put "today" on the same day as the
        // screen. They also make the seeded hours show as "02:00 PM to 11:00 PM".
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.US);
        NewCommunityContactActivity activity = openContacts("resident");
        RecyclerView hours = activity.findViewById(R.id.officeHoursRecyclerViewID);
        Seeded.waitUntil(() -> hours.getChildCount() == 7);

        // Today's name in capitals, as the rows print it, for example "MONDAY".
        String today = new SimpleDateFormat("EEEE", Locale.US).format(new Date()).toUpperCase(Locale.US);
        int highlighted = ContextCompat.getColor(activity, R.color.blue_color);
        for (int i = 0; i < hours.getChildCount(); i++) {
            View row = hours.getChildAt(i);
            String day = text(row, R.id.day);
            // Weekend rows show CLOSED and hide the from-time. Every other day shows the same
            // hours, and the day name is the message that marks a failing row.
            if (day.equals("SATURDAY") || day.equals("SUNDAY")) {
                assertEquals("CLOSED", text(row, R.id.toText));
                assertEquals(View.INVISIBLE, row.findViewById(R.id.fromTime).getVisibility());
            } else {
                assertEquals(day, "02:00 PM to 11:00 PM",
                        text(row, R.id.fromTime) + " " + text(row, R.id.toText) + " " + text(row, R.id.toTime));
            }
            // A row's background has the highlight colour exactly when the row is today, and the
            // boolean comparison checks both directions.
            int color = ((ColorDrawable) row.findViewById(R.id.dayLayout).getBackground()).getColor();
            assertEquals(day, day.equals(today), color == highlighted);
        }
        // The week starts at Monday, so position 0 is Monday.
        assertEquals("MONDAY", text(hours.getChildAt(0), R.id.day));

        // Rows are reused: each row bound to the next day (Sunday's to Monday) shows that day's
        // hours and colours, not those of the day it held.
        for (int i = 0; i < hours.getChildCount(); i++) {
            View row = hours.getChildAt(i);
            // Binds row i to position (i + 1) % 7. For example, Monday's row gets Tuesday, and
            // Sunday's row, at 6, gets position 0, Monday. This catches an adapter that sets
            // visibility or colour in only one branch and leaves a reused row's old state.
            hours.getAdapter().bindViewHolder(hours.getChildViewHolder(row), (i + 1) % 7);
            String day = text(row, R.id.day);
            boolean closed = day.equals("SATURDAY") || day.equals("SUNDAY");
            assertEquals(day, closed ? View.INVISIBLE : View.VISIBLE, row.findViewById(R.id.fromTime).getVisibility());
            int color = ((ColorDrawable) row.findViewById(R.id.dayLayout).getBackground()).getColor();
            assertEquals(day, day.equals(today), color == highlighted);
        }
    }

    @Test
    public void contactsAndCodesEntriesShowWhenTheApartmentHasThemAndPassItsId() {
        NewCommunityContactActivity activity = openContacts("resident");
        // Both entries start hidden and appear once the apartment has loaded, so the test waits
        // for both.
        Seeded.waitUntil(() -> activity.findViewById(R.id.seeCommunityContact).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.seeCommunityCode).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.contactCodeDivider).getVisibility());
        activity.findViewById(R.id.seeCommunityContact).performClick();
        Intent contacts = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewAdditionalCommunityContactActivity.class.getName(), contacts.getComponent().getClassName());
        // Each entry passes the apartment id under its own extra key, one for the contacts screen
        // and one for the codes screen.
        assertEquals(Seeded.APARTMENT_ID, contacts.getStringExtra("mSelectedApartmentIDIntentContactInfoToNACCA"));
        activity.findViewById(R.id.seeCommunityCode).performClick();
        Intent codes = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewCommunityCodeActivity.class.getName(), codes.getComponent().getClassName());
        assertEquals(Seeded.APARTMENT_ID, codes.getStringExtra("mSelectedApartmentIDIntentContactInfoToNCCA"));

        // A Kaba apartment without codes or contacts still offers its residents the digital key.
        ParseUser.logOut();
        NewCommunityContactActivity kaba = openContacts("kabaresident");
        Seeded.waitUntil(() -> kaba.findViewById(R.id.seeCommunityCode).getVisibility() == View.VISIBLE);
        // With no contacts, the contacts entry and the divider stay gone while the codes entry
        // shows.
        assertEquals(View.GONE, kaba.findViewById(R.id.seeCommunityContact).getVisibility());
        assertEquals(View.GONE, kaba.findViewById(R.id.contactCodeDivider).getVisibility());
    }

    /**
     * Logs in and starts the contact screen as the menu's "Community contacts" row does for a
     * resident: the community's name, no apartment id.
     */
    private NewCommunityContactActivity openContacts(String username) {
        // Only the community name goes in, as the javadoc describes.
        Seeded.logIn(username);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCommunityContactActivity.class);
        intent.putExtra("communityInfo", "Talronia Heights");
        return start(NewCommunityContactActivity.class, intent);
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume, and recording the controller
        // lets tearDown destroy the screen.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * Taps the entry until its dialog shows the expected value: the apartment arrives in the
     * background.
     */
    private Dialog openDialog(Activity activity, int entry, String expected) {
        // Each try taps the entry and reads the latest dialog. A dialog still showing stale values
        // is dismissed so it does not linger, and the loop ends when the value matches. The dialog
        // returned is therefore the matching one.
        Seeded.waitUntil(() -> {
            activity.findViewById(entry).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (expected.equals(text(dialog.getWindow().getDecorView(), R.id.infoText))) {
                return true;
            }
            dialog.dismiss();
            return false;
        });
        return ShadowDialog.getLatestDialog();
    }

    private static Intent chosen(Activity activity) {
        // Fails unless the next started activity is a chooser, and returns the intent it wraps.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A depth-first search over the view tree that returns true at the first TextView showing
     * exactly this text.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
