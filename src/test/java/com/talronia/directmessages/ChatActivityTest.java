/*
 * Checks the chat screen a resident reaches from the menu in three cases: reading and sending, a
 * conversation longer than one page, and sending a cropped photo. residentChatIntent() must run
 * first in each test: it sets the Parse offline queue online, logs in and builds the screen's
 * extras from the server's conversation. Every message a test creates goes into the shared list
 * made, and restore deletes each one. It also puts back the time zone that the first test sets to
 * UTC. rows() renders every adapter position, including those off screen, while rowWith() looks
 * only at laid-out children.
 */
package com.talronia.directmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.Parse;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.talronia.MainApplication;
import com.talronia.R;
import com.talronia.RoomDB.DirectMessage.Chat;
import com.talronia.RoomDB.DirectMessage.ChatDAO;
import com.talronia.Seeded;
import com.talronia.helpers.DirectMessage.DirectMessageHelper;
import com.talronia.individual_apartment.DirectMessage.ChatActivity;
import com.talronia.parse.ParseHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * The toast text the screen shows when the office hours say closed.
     */
    private static final String CLOSED = "Office is currently closed. Messages sent may not be read until next business day.";
    private final TimeZone zone = TimeZone.getDefault();
    /**
     * Filled by each test with the messages it creates, then emptied on the server by restore.
     */
    private final List<ParseObject> made = new ArrayList<>();

    /**
     * Deleting the messages sent here puts the seeded conversation back: the server makes its
     * newest message left the recent one and deletes their photos.
     */
    @After
    public void restore() throws ParseException {
        TimeZone.setDefault(zone);
        for (ParseObject message : made) {
            // delete() is synchronous, so the conversation is back in its seeded state before the
            // next test starts.
            message.delete();
        }
    }

    /**
     * The menu's "Direct messages" row for a resident: the conversation grouped by day, the
     * resident's own messages sent and the office's received; the closed notice when the seeded
     * office hours (weekdays 14:00-23:00 UTC) say closed; a message sent shows after the reload
     * from the server through the Room cache, and the server's conversation has it as its recent
     * message. A tap on a day's heading shows no photo and does not fail.
     */
    @Test
    public void residentReadsTheConversationAndSends() throws ReflectiveOperationException, ParseException {
        // UTC makes the open-or-closed check below use the same clock as the seeded hours.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, residentChatIntent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.chatRecyclerviewID);
        Waiting.until(() -> rows(list).contains("sent:On my way now."));

        List<String> rows = rows(list);
        int staff = rows.indexOf("received:Sam Staff:Hi Rita, a package for you arrived at the office.");
        // staff > 0 ensures a row comes before the office message. That row must be a date heading
        // other than "Today", so the seeded message lies on an earlier day.
        assertTrue(staff > 0 && rows.get(staff - 1).startsWith("date:") && !rows.get(staff - 1).equals("date:Today"));
        assertTrue(rows.indexOf("sent:Thanks! I will pick it up tomorrow.") > staff);
        assertTrue(rows.indexOf("received:Alex Admin:Your package is still here, Rita.") > staff);
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int day = now.get(Calendar.DAY_OF_WEEK), minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // The bounds are strict. For example, Tuesday 15:30 UTC is minute 930, which is between
        // 840 and 1380, so the office is open and no toast is expected (null). At exactly 14:00,
        // or on a Saturday, the office counts as closed and CLOSED is expected.
        boolean open = day != Calendar.SATURDAY && day != Calendar.SUNDAY && minute > 14 * 60 && minute < 23 * 60;
        assertEquals(open ? null : CLOSED, ShadowToast.getTextOfLatestToast());

        // nanoTime makes the text unique, so the checks below find this send and not one left by
        // an earlier run.
        String text = "Chat test " + System.nanoTime();
        ((EditText) activity.findViewById(R.id.composeMessageID)).setText(text);
        activity.findViewById(R.id.sendImageID).performClick();
        // rows() writes "sent:" only once the time reads "Sent ...", so this waits for the
        // server's copy, not the local pending row.
        Waiting.until(() -> rows(list).contains("sent:" + text));
        int sent = rows(list).indexOf("sent:" + text);
        // A "Today" heading must come somewhere before the new message.
        assertTrue(rows(list).subList(0, sent).lastIndexOf("date:Today") >= 0);
        // The conversation's recentMessage should now be the new message. It is added to made so
        // restore deletes it.
        ParseObject conversation = DirectMessageHelper.Companion.getDirectMessageQuery(Seeded.APARTMENT_ID, ParseUser.getCurrentUser().getObjectId()).getFirst();
        made.add(conversation.getParseObject("recentMessage"));
        // made was empty before the line above, so element 0 is that message.
        assertEquals(text, made.get(0).getString("messageContent"));

        RecyclerView.Adapter adapter = list.getAdapter();
        // View types are layout ids, so this builds a fresh date-heading holder and binds it to
        // the last "Today" position. A tap on it must leave the photo preview hidden.
        RecyclerView.ViewHolder today = adapter.createViewHolder(list, R.layout.chat_in_between_date);
        adapter.bindViewHolder(today, rows(list).lastIndexOf("date:Today"));
        today.itemView.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.imageChatPreviewLayout).getVisibility());
    }

    /**
     * A conversation of more than one page (100 messages) reaches the list whole, each message
     * once; the cache's latest chat is the newest message; closing the screen ends its
     * subscription to that latest chat.
     */
    @Test
    public void residentReadsAConversationOfSeveralPages() throws ReflectiveOperationException, ParseException {
        // This must come before the loop, because it logs in the user that the loop reads as the
        // current user.
        Intent intent = residentChatIntent();
        for (int i = 0; i < 100; i++) {
            ParseObject message = new ParseObject("Message");
            message.put("aptComplexID", Seeded.APARTMENT_ID);
            message.put("userWhoPosted", ParseUser.getCurrentUser());
            message.put("messageContent", "Page test " + i);
            message.put("isIndividualMessage", true);
            message.put("isResponse", true);
            // Each page message is posted by the resident, with the resident as its recipient, so
            // rows() shows it as sent.
            message.add("recipients", ParseUser.getCurrentUser().getObjectId());
            made.add(message);
        }
        // All 100 are saved in one call before the screen opens. Together with the seeded
        // messages, they run past one page.
        ParseObject.saveAll(made);
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        RecyclerView list = chat.get().findViewById(R.id.chatRecyclerviewID);
        Waiting.until(() -> rows(list).contains("received:Sam Staff:Hi Rita, a package for you arrived at the office."));
        // Counts the distinct page texts. 100 means every one of them reached the list.
        assertEquals(100, rows(list).stream().filter(row -> row.startsWith("sent:Page test ")).distinct().count());

        ChatDAO cache = MainApplication.Companion.getChatAppDatabase().chatDao();
        String recipient = ParseUser.getCurrentUser().getObjectId();
        // Finds the newest updatedAt among all cached chats and requires the cache's latest chat
        // to carry that same time.
        Date newest = Collections.max(cache.getAllChat(Seeded.APARTMENT_ID, recipient).blockingFirst(), Comparator.comparing(Chat::getUpdatedAt)).getUpdatedAt();
        assertEquals(newest, cache.getLatestChat(Seeded.APARTMENT_ID, recipient).blockingFirst().get(0).getUpdatedAt());

        chat.pause().stop().destroy();
        // Destroying the screen must dispose the subscription it keeps.
        assertTrue(chat.get().getDisposable().isDisposed());
    }

    /**
     * A photo from the gallery (handed back as the gallery app would), turned and cropped, goes
     * out with the message; a tap on it shows it full size. The gallery asks for the camera
     * permission first and opens once it is granted.
     */
    @Test
    public void residentSendsACroppedPhotoAndOpensIt() throws IOException, ReflectiveOperationException, ParseException {
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, residentChatIntent()).setup().get();
        // The camera entry opens a sheet of options, and the gallery option is chosen here.
        activity.findViewById(R.id.cameraChatRelativeLayout).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.chatChooseOptionGallery_linearID).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric shows no permission prompt, so the test grants CAMERA and calls the result
        // callback itself. Only then does the gallery chooser start.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // The chooser wraps a GET_CONTENT intent for any image type.
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        File gallery = new File(activity.getCacheDir(), "gallery.png");
        // Writes an 800x600 blue PNG to the cache directory and hands back its file URI, as a
        // gallery app would.
        Bitmap picture = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(gallery)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gallery)));
        // The attachment preview shows once the result arrives.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.chatAttachedLayoutID).getVisibility());

        activity.findViewById(R.id.chatAttachedLayoutID).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageChatCroppingLayout).getVisibility());
        // The crop is written to cropimage.png in a PicFile folder under the app's external
        // Pictures directory.
        File crop = new File(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "PicFile"), "cropimage.png");
        // Rotating only starts once the image has loaded into the crop view.
        Waiting.until(() -> ((ImageView) activity.findViewById(R.id.chatCropImageView)).getDrawable() != null);
        activity.findViewById(R.id.chatRotateImageID).performClick();
        // The crop is done when its progress view hides. The 800x600 picture then comes out 600 by
        // 600.
        Waiting.until(() -> activity.findViewById(R.id.chatCroppingInProgress).getVisibility() == View.GONE);
        Bitmap cropped = BitmapFactory.decodeFile(crop.getPath());
        assertEquals(600, cropped.getWidth());
        assertEquals(600, cropped.getHeight());
        // Next leaves the crop view and returns to composing.
        activity.findViewById(R.id.chatCropNextTextID).performClick();

        String text = "Photo test " + System.nanoTime();
        ((EditText) activity.findViewById(R.id.composeMessageID)).setText(text);
        activity.findViewById(R.id.sendImageID).performClick();
        RecyclerView list = activity.findViewById(R.id.chatRecyclerviewID);
        // Waits for both the server's copy in rows() and a laid-out child showing the text,
        // because rowWith() cannot see rows that are off screen.
        Waiting.until(() -> rows(list).contains("sent:" + text) && rowWith(list, R.id.text_sent_message_body, text) != null);
        View bubble = rowWith(list, R.id.text_sent_message_body, text);
        // The sent bubble shows its photo card, and the server's message carries the photo file.
        assertEquals(View.VISIBLE, bubble.findViewById(R.id.new_chat_sent_cardview_layoutID).getVisibility());
        ParseObject message = DirectMessageHelper.Companion.getDirectMessageQuery(Seeded.APARTMENT_ID, ParseUser.getCurrentUser().getObjectId())
                .getFirst().getParseObject("recentMessage");
        made.add(message);
        assertEquals(text, message.getString("messageContent"));
        assertNotNull(message.getParseFile("messagePhoto"));

        // A tap on the bubble opens the full-size preview.
        bubble.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageChatPreviewLayout).getVisibility());
    }

    /**
     * The Intent of NewMenuActivity.navigateToChatActivity for the logged-in resident.
     */
    private static Intent residentChatIntent() throws ReflectiveOperationException, ParseException {
        // The queue must be online before the login and the conversation query.
        online();
        ParseUser user = Seeded.logIn("resident");
        // The conversation's creation time becomes the sdm_latestItemDate extra. The other sdm_
        // extras name the apartment and the resident.
        ParseObject conversation = DirectMessageHelper.Companion.getDirectMessageQuery(ParseHelper.getActiveApartment().objectID, user.getObjectId()).getFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("sdm_fullname", ParseHelper.getActiveApartment().name);
        intent.putExtra("sdm_apartmentID", ParseHelper.getActiveApartment().objectID);
        intent.putExtra("sdm_recipientID", user.getObjectId());
        intent.putExtra("sdm_profilePicture", "noProfilePicture");
        intent.putExtra("sdm_latestItemDate", conversation.getCreatedAt().toString());
        return intent;
    }

    /**
     * As on a phone: the network permission granted at install, and a network. Here the app (and
     * with it the Parse SDK's saveEventually queue, made once for the whole run) starts before a
     * test can grant the permission, so the queue never started sending; and Robolectric's
     * ConnectivityManager has no network, while the queue only sends when it thinks it has one.
     */
    private static void online() throws ReflectiveOperationException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        // getEventuallyQueue is a private static method of Parse, so it is made accessible and
        // invoked with a null target.
        Method queueOf = Parse.class.getDeclaredMethod("getEventuallyQueue");
        queueOf.setAccessible(true);
        Object queue = queueOf.invoke(null);
        Method connected = queue.getClass().getMethod("setConnected", boolean.class);
        connected.setAccessible(true);
        // Marks the queue as connected and then resumes it, so saves queued during the test are
        // sent.
        connected.invoke(queue, true);
        Method resume = queue.getClass().getMethod("resume");
        resume.setAccessible(true);
        resume.invoke(queue);
    }

    /**
     * What every item of the list shows, in order: "date:<heading>", "sent:<text>" (once it
     * came back from the server: its time reads "Sent ...") or "received:<name>:<text>".
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        // The null check yields an empty list before the screen has set its adapter.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for every position, so items scrolled off screen
            // are listed too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View row = holder.itemView;
            if (adapter.getItemViewType(i) == R.layout.chat_in_between_date) {
                rows.add("date:" + text(row, R.id.chat_dateID));
            } else if (adapter.getItemViewType(i) == R.layout.chat_sent) {
                // Sent rows whose time does not yet read "Sent ..." are listed as "sending:".
                rows.add((text(row, R.id.text_send_message_time).startsWith("Sent ") ? "sent:" : "sending:")
                        + text(row, R.id.text_sent_message_body));
            } else {
                rows.add("received:" + text(row, R.id.text_received_message_name) + ":" + text(row, R.id.text_received_message_body));
            }
        }
        return rows;
    }

    /**
     * Returns the first laid-out child whose view with this id shows exactly the text, or null if
     * there is none.
     */
    private static View rowWith(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && text.contentEquals(view.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Fails the test with an exception if the id is missing or is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
