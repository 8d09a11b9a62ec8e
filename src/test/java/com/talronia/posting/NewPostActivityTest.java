/*
 * Posts each kind of item through NewPostActivity under Robolectric, then reads back from the
 * Parse server the row the screen saved: messages, news, events, scheduled messages, a cropped
 * gallery photo and a regional announcement. Each saved row is found by a title made unique with
 * System.nanoTime, recorded in posted, and deleted after the test together with the logout.
 * Dialogs are reached through ShadowDialog.getLatestDialog and started screens through the shadow
 * activity's queue of started intents, so each step reads the newest dialog or the next intent in
 * order.
 */
package com.talronia.posting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.talronia.R;
import com.talronia.Seeded;
import com.talronia.individual_apartment.general_user.CropProfilePhotoActivity;
import com.talronia.individual_apartment.general_user.NewPostActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.imageio.ImageIO;

/**
 * Posting from NewPostActivity, started as the menu's FABs start it (extra "post"; no apartment
 * extra for an admin) and as All posts starts an announcement, against the seeded server.
 */
@RunWith(RobolectricTestRunner.class)
public class NewPostActivityTest {

    private final List<ParseObject> posted = new ArrayList<>();

    @After
    public void deletePostsAndLogOut() throws ParseException {
        ParseObject.deleteAll(posted);
        ParseUser.logOut();
    }

    @Test
    public void messageIsSavedForTheAdminsApartmentAndTheFormCleared() throws ParseException {
        Seeded.logIn("admin");
        Activity activity = start("Message");
        TextView post = activity.findViewById(R.id.post);
        // The nanoTime suffix keeps the title unique, so the later query finds only this run's
        // row.
        String title = "Posting message " + System.nanoTime();
        type(activity, R.id.post_title, title);
        // With a title and no body, Post stays disabled; typing the body enables it.
        assertFalse("no body yet", post.isEnabled());
        type(activity, R.id.post_body, "Water is off on Friday");
        assertTrue(post.isEnabled());
        SwitchCompat urgent = activity.findViewById(R.id.postSwitch);
        // The switch marks the message critical, which is saved as isCritical, and its label
        // becomes Urgent.
        urgent.performClick();
        assertEquals("Urgent", urgent.getText().toString().trim());

        post.performClick();
        ParseObject message = waitForPost(activity, "Message", "messageTitle", title);
        assertEquals("Water is off on Friday", message.getString("messageContent"));
        assertEquals(Seeded.APARTMENT_ID, message.getString("aptComplexID"));
        assertEquals(Seeded.APARTMENT_ID, message.getParseObject("aptComplexPointer").getObjectId());
        // userWhoPosted is a pointer to the logged-in user.
        assertEquals(ParseUser.getCurrentUser().getObjectId(), message.getParseUser("userWhoPosted").getObjectId());
        assertTrue(message.getBoolean("isCritical"));
        assertNull("not scheduled", message.get("scheduleSent"));
        // The body field is emptied after the save, just as the title is in waitForPost.
        assertEquals("", this.<EditText>view(activity, R.id.post_body).getText().toString());
        // The confirmation is found by searching the whole view tree for its text.
        assertNotNull(findText(activity.getWindow().getDecorView(), "Message sent successfully!"));
    }

    @Test
    public void newsKeepsItsLinkAndEventItsLocationAndDate() throws ParseException {
        Seeded.logIn("admin");
        Activity news = start("News");
        String newsTitle = "Posting news " + System.nanoTime();
        type(news, R.id.post_title, newsTitle);
        type(news, R.id.post_body, "The pool reopens");
        type(news, R.id.post_url, "127.0.0.1:1337/Pool");
        assertTrue("the scheme is added on saving", news.findViewById(R.id.post).isEnabled());
        news.findViewById(R.id.post).performClick();
        ParseObject savedNews = waitForPost(news, "News", "newsTitle", newsTitle);
        assertEquals("http://127.0.0.1:1337/Pool", savedNews.getString("articleURL"));
        assertEquals(Seeded.APARTMENT_ID, savedNews.getString("aptComplexID"));

        Activity event = start("Event");
        TextView post = event.findViewById(R.id.post);
        String eventTitle = "Posting event " + System.nanoTime();
        type(event, R.id.post_title, eventTitle);
        type(event, R.id.post_body_event, "Bring a dish");
        type(event, R.id.post_location, "Club house");
        // An event also needs a date before Post is enabled.
        assertFalse("no date yet", post.isEnabled());
        Calendar when = tomorrowAt(18, 7);
        // The date is set through the same schedule dialog that sets a message's send time.
        schedule(event, when);
        assertTrue(post.isEnabled());
        post.performClick();
        ParseObject savedEvent = waitForPost(event, "Event", "eventTitle", eventTitle);
        assertEquals("Club house", savedEvent.getString("eventLocation"));
        assertEquals("Bring a dish", savedEvent.getString("eventContent"));
        // Events keep the exact minute.
        assertEquals(when.getTimeInMillis(), savedEvent.getDate("eventDate").getTime());
        // utcOffset is in minutes and getOffset gives milliseconds, so a zone one hour ahead of
        // UTC gives 3600000 / 60000 = 60.
        assertEquals(TimeZone.getDefault().getOffset(when.getTimeInMillis()) / 60000, savedEvent.getInt("utcOffset"));
    }

    @Test
    public void scheduleInTheFutureIsStoredInUtcAndOneInThePastIsRefused() throws ParseException {
        Seeded.logIn("admin");
        Activity activity = start("Message");
        TextView shownDate = activity.findViewById(R.id.newPost_toolbar_date);

        // Today at 00:00, which is already behind the current time.
        Calendar past = Calendar.getInstance();
        past.set(Calendar.HOUR_OF_DAY, 0);
        past.set(Calendar.MINUTE, 0);
        AlertDialog dialog = schedule(activity, past);
        // refused: the dialog stays open (its Snackbar notice waits behind an earlier test's) and no date is set
        assertTrue(dialog.isShowing());
        // The visible date label stays empty when the date is refused.
        assertEquals("", shownDate.getText().toString());
        // Dismissed so the later steps work with a new dialog.
        dialog.dismiss();

        // 10:50 becomes 11:00, the next quarter hour.
        Calendar late = tomorrowAt(10, 50);
        schedule(activity, late);
        late.add(Calendar.MINUTE, 10);
        // The doubled single quote prints one apostrophe, so the year shows as two digits after
        // it.
        assertEquals(new SimpleDateFormat("EEE. MMM d, ''yy h:mm a").format(late.getTime()), shownDate.getText().toString());

        // Messages are scheduled on quarter hours: 10:07 becomes 10:15.
        Calendar future = tomorrowAt(10, 7);
        schedule(activity, future);
        future.set(Calendar.MINUTE, 15);
        // Uses the pattern yyyy-MM-dd'T'HH:mm in UTC. In a zone at UTC−5, for example, 10:15 local
        // time is written with T15:15.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault());
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        String expected = utc.format(future.getTime());
        // The hidden date view holds the UTC string, and that string is what gets saved as
        // scheduleTime.
        assertEquals(expected, this.<TextView>view(activity, R.id.newPost_toolbar_date_hidden).getText().toString());
        assertEquals(new SimpleDateFormat("EEE. MMM d, ''yy h:mm a").format(future.getTime()), shownDate.getText().toString());

        String title = "Posting scheduled " + System.nanoTime();
        type(activity, R.id.post_title, title);
        type(activity, R.id.post_body, "Fire drill");
        activity.findViewById(R.id.post).performClick();
        ParseObject message = waitForPost(activity, "Message", "messageTitle", title);
        assertEquals(expected, message.getString("scheduleTime"));
        // A scheduled message starts out unsent, while an unscheduled one has no scheduleSent
        // value at all.
        assertFalse(message.getBoolean("scheduleSent"));
        assertTrue(message.getBoolean("scheduleMessage"));
    }

    @Test
    public void photoFromTheGalleryIsCroppedAndUploadedWithThePost() throws Exception {
        Seeded.logIn("admin");
        // grantPermissions makes the app's checks for writing to storage succeed without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = start("Message");
        String title = "Posting photo " + System.nanoTime();
        type(activity, R.id.post_title, title);
        // The title is typed first so the test can check that the draft survives the trip to the
        // crop screen and back.
        activity.findViewById(R.id.post_camera).performClick();
        // Upload a photo in the latest dialog starts the crop screen in gallery mode.
        ShadowDialog.getLatestDialog().findViewById(R.id.uploadAPhoto).performClick();

        Intent toCrop = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropProfilePhotoActivity.class.getName(), toCrop.getComponent().getClassName());
        assertEquals("openGallery", toCrop.getStringExtra("intentToOpen"));
        Activity crop = Robolectric.buildActivity(CropProfilePhotoActivity.class, toCrop).setup().get();

        // The gallery app answers with a content Uri of a 400 x 300 picture.
        ShadowActivity.IntentForResult gallery = shadowOf(crop).getNextStartedActivityForResult();
        // Robolectric also records a for-result start in the plain started queue. Taking it here
        // leaves the intent back to NewPostActivity as the next one read.
        shadowOf(crop).getNextStartedActivity();
        Intent picking = gallery.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picking.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/42");
        // The content resolver hands these PNG bytes to whatever opens the Uri.
        shadowOf(crop.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png(400, 300)));
        // Delivers the result to the crop screen as if the gallery had returned the Uri. The
        // request code is matched through the original intent.
        shadowOf(crop).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture));

        crop.findViewById(R.id.cropProfilePhotoDone).performClick();
        Intent[] back = new Intent[1];
        // The array lets the condition keep the intent it took off the queue.
        Seeded.waitUntil(() -> (back[0] = shadowOf(crop).getNextStartedActivity()) != null);
        assertTrue(crop.isFinishing());
        assertEquals(NewPostActivity.class.getName(), back[0].getComponent().getClassName());
        // The crop screen passes the typed title along under mPostTitle, and NewPostActivity puts
        // it back into the title field.
        assertEquals(title, back[0].getStringExtra("mPostTitle"));

        Activity draft = Robolectric.buildActivity(NewPostActivity.class, back[0]).setup().get();
        assertEquals(title, this.<EditText>view(draft, R.id.post_title).getText().toString());
        // The image card is shown once a cropped photo is attached.
        assertEquals(View.VISIBLE, draft.findViewById(R.id.postcardviewforimage).getVisibility());
        type(draft, R.id.post_body, "See the picture");
        draft.findViewById(R.id.post).performClick();
        ParseObject message = waitForPost(draft, "Message", "messageTitle", title);
        assertTrue(message.getParseFile("messagePhoto").getName().endsWith("messageImage.png"));
        // The largest centred square of the picture.
        byte[] photo = message.getParseFile("messagePhoto").getData();
        Bitmap uploaded = BitmapFactory.decodeByteArray(photo, 0, photo.length);
        // The shorter side of a 400 by 300 picture is 300, so the square is 300 by 300.
        assertEquals(300, uploaded.getWidth());
        assertEquals(300, uploaded.getHeight());
    }

    @Test
    public void announcementGoesToThePickedCommunities() throws ParseException {
        Seeded.logIn("regionaladmin");
        Activity activity = start("Announcement");
        TextView post = activity.findViewById(R.id.post);
        String title = "Posting announcement " + System.nanoTime();
        type(activity, R.id.post_title, title);
        type(activity, R.id.post_body, "Offices close at noon");
        // An announcement needs picked communities: a title, a body and even a date do not enable
        // Post.
        assertFalse("no community picked", post.isEnabled());
        schedule(activity, tomorrowAt(10, 7));
        // Tapping the shown date and confirming the dialog removes the scheduled date.
        activity.findViewById(R.id.newPost_toolbar_date).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesLogoutID).performClick();
        assertFalse("date removed, still no community picked", post.isEnabled());

        activity.findViewById(R.id.cardview_select_apartment).performClick();
        RecyclerView grid = activity.findViewById(R.id.communitiesToChooseFrom_recyclerView);
        Seeded.waitUntil(() -> grid.getAdapter() != null);
        // The regional admin manages two communities.
        assertEquals(2, grid.getAdapter().getItemCount());
        TextView selectAll = activity.findViewById(R.id.newPost_SelectAll);
        TextView done = activity.findViewById(R.id.newPost_Cancel);
        selectAll.performClick();
        // contentEquals compares the CharSequence the view holds without converting it to a String
        // first.
        Seeded.waitUntil(() -> "Unselect All".contentEquals(selectAll.getText()));
        // While something is selected, the button with id newPost_Cancel reads Done.
        assertEquals("Done", done.getText().toString());
        selectAll.performClick();
        Seeded.waitUntil(() -> "Select All".contentEquals(selectAll.getText()));
        // Unselecting all leaves Post disabled again.
        assertFalse(post.isEnabled());

        this.<SearchView>view(activity, R.id.postCommunitiesListSearchViewID).setQuery("gardens", false);
        assertEquals(1, grid.getAdapter().getItemCount());
        layOut(grid);
        // Picks the only row left, Talronia Gardens.
        grid.getChildAt(0).performClick();
        Seeded.waitUntil(() -> "Done".contentEquals(done.getText()));
        done.performClick();
        // Done closes the community list, and with one community picked, Post is enabled.
        assertEquals(View.GONE, activity.findViewById(R.id.apartmentsListLayout).getVisibility());
        assertTrue(post.isEnabled());

        post.performClick();
        ParseObject message = waitForPost(activity, "Message", "messageTitle", title);
        // recipients holds the picked ids, here only the gardens community, and the row has no
        // single apartment id.
        assertEquals(Arrays.asList("talApt0002"), message.getList("recipients"));
        assertTrue(message.getBoolean("isAnnouncement"));
        assertNull(message.getString("aptComplexID"));
    }

    private Activity start(String kind) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewPostActivity.class);
        intent.putExtra("post", kind);
        // setup runs create, start and resume and makes the window visible, so the views can be
        // clicked.
        return Robolectric.buildActivity(NewPostActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    private void type(Activity activity, int id, String text) {
        // Sets the text directly instead of typing it key by key, so the screen sees the full text
        // at once.
        this.<EditText>view(activity, id).setText(text);
    }

    /**
     * Waits until the post screen cleared its title after saving, then reads the row saved.
     */
    private ParseObject waitForPost(Activity activity, String className, String titleKey, String title) throws ParseException {
        // An emptied title marks the end of the save, so the query runs only after the row exists.
        Seeded.waitUntil(() -> this.<EditText>view(activity, R.id.post_title).getText().length() == 0);
        // getFirst throws ParseException when no row matches, which fails the test.
        ParseObject saved = ParseQuery.getQuery(className).whereEqualTo(titleKey, title).getFirst();
        // Recorded here so the @After hook deletes it.
        posted.add(saved);
        return saved;
    }

    private static Calendar tomorrowAt(int hour, int minute) {
        Calendar when = Calendar.getInstance();
        // Adds a day in the default time zone, then sets the clock. Seconds and milliseconds are
        // zeroed so saved dates compare exactly; for example, tomorrowAt(18, 7) is tomorrow at
        // 18:07:00.000.
        when.add(Calendar.DAY_OF_MONTH, 1);
        when.set(Calendar.HOUR_OF_DAY, hour);
        when.set(Calendar.MINUTE, minute);
        when.set(Calendar.SECOND, 0);
        when.set(Calendar.MILLISECOND, 0);
        return when;
    }

    /**
     * Picks the day and the time in the schedule dialog and taps Save.
     */
    private AlertDialog schedule(Activity activity, Calendar when) {
        // The calendar icon opens the schedule dialog, which is then read back as the latest
        // dialog.
        activity.findViewById(R.id.post_calendar).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CalendarView) dialog.findViewById(R.id.datePicker)).setDate(when.getTimeInMillis());
        dialog.findViewById(R.id.timeID).performClick();
        TimePicker time = dialog.findViewById(R.id.timePicker);
        time.setMinute(0);
        time.setHour(when.get(Calendar.HOUR_OF_DAY));
        time.setMinute(when.get(Calendar.MINUTE));
        dialog.findViewById(R.id.saveID).performClick();
        // Runs the work that Save posted to the main looper, so its effects are visible when this
        // method returns. The dialog is returned so a caller can check whether it stayed open.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return dialog;
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Lays the view out at exactly 1080 by 1920 pixels so the RecyclerView has row views to
        // click.
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Searches the view tree depth first and returns the first TextView, in child order, whose
     * text equals the given string, or null if there is none.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static byte[] png(int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // The left half gets one colour and the right half another; for a width of 400,
                // columns 0 to 199 take the first colour.
                image.setRGB(x, y, x < width / 2 ? 0x1F4E79 : 0xE07A1F);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encoded on the JVM with ImageIO, independently of Android's Bitmap.
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
