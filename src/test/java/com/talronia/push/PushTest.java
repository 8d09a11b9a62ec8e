/*
 * Drives the app's push handling end to end: each test sets up what is on screen, hands a JSON
 * payload to MyFirebaseMessagingService, then checks the notifications posted and the screen or
 * server state that follows. The helper push records the given activity as the top running task,
 * confirms the manifest routes the messaging action to that service, and delivers through
 * onFcmThread. onFcmThread runs the delivery on a separate thread and rethrows any failure there
 * on the test thread. Any server object a test creates is kept in created so tearDown can delete
 * it, and the user is logged out after each test.
 */
package com.talronia.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.talronia.NewMainLoginActivity;
import com.talronia.NewMenuActivity;
import com.talronia.NewSplashActivity;
import com.talronia.R;
import com.talronia.Seeded;
import com.talronia.adapters.NewMsgNewsEventsAdapter;
import com.talronia.individual_apartment.DirectMessage.ChatActivity;
import com.talronia.individual_apartment.Packages.admin.ResidentCheckOutPackageQueryActivity;
import com.talronia.parse.MyFirebaseMessagingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

import java.time.Duration;
import java.util.Date;
import java.util.List;

/**
 * Pushes handed to the app's messaging service as FCM hands them: to the service the manifest
 * registers, the payload under "data", on FCM's own thread, with the app's task on top.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The single server object a test saves, deleted after the test so the seeded data is
     * unchanged for the next one; it stays null in tests that save nothing.
     */
    private ParseObject created;

    @After
    public void tearDown() throws ParseException {
        if (created != null) {
            // A failed delete throws ParseException out of tearDown, which fails the test instead
            // of silently leaving the object on the server.
            created.delete();
        }
        // Logging out lets the next test's Seeded.logIn start from no current user.
        ParseUser.logOut();
    }

    @Test
    public void messagePushNotifiesAndPutsTheNewMessageOnTopOfTheOpenMenu() throws Exception {
        Seeded.logIn("resident");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NewMenuActivity.class);
        // Starts the menu with NewMainLoginActivity's LOGGING_IN_KEY extra set to true on the
        // start intent.
        start.putExtra(NewMainLoginActivity.LOGGING_IN_KEY, true);
        NewMenuActivity menu = Robolectric.buildActivity(NewMenuActivity.class, start).setup().get();
        RecyclerView feed = menu.findViewById(R.id.newMenuRecyclerview);
        // The first load ends by wiring the drawer, 500 ms after its header is added.
        Seeded.waitUntil(() -> {
            // Every check advances the main looper by 100 ms of simulated time, so the drawer's
            // 500 ms delay passes after about five checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View drawerRow = menu.findViewById(R.id.messageRelativeLayoutID);
            return drawerRow != null && drawerRow.hasOnClickListeners();
        });

        // The message is saved before the push so that the reload the push triggers can find it at
        // the top of the feed.
        created = new ParseObject("Message");
        created.put("aptComplexID", Seeded.APARTMENT_ID);
        created.put("aptComplexPointer", ParseObject.createWithoutData("Apartment", Seeded.APARTMENT_ID));
        created.put("userWhoPosted", ParseObject.createWithoutData("_User", "usrAdmin01"));
        created.put("messageTitle", "Pushed message");
        created.put("messageContent", "Water is off at noon");
        created.save();
        // The open menu becomes the top task, so the service sees the app in front while it
        // handles the "message" category.
        push(menu, "{\"category\": \"message\", \"alert\": \"Water is off at noon\"}");

        // Exactly one notification is expected, on "channel1", titled with the app name, with the
        // push's alert as its text.
        List<Notification> shown = shadowOf(menu.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("channel1", notification.getChannelId());
        assertEquals(menu.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Water is off at noon", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification opens NewSplashActivity, read from the intent saved in the
        // notification's PendingIntent.
        assertEquals(NewSplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        Seeded.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Position 0 is the top of the feed, so the pushed message must come before every
            // seeded message.
            NewMsgNewsEventsAdapter.BindingHolder top = (NewMsgNewsEventsAdapter.BindingHolder) feed.findViewHolderForAdapterPosition(0);
            return top != null && "Pushed message".equals(top.getBinding().getNewMsgNewsEventItem().getTitle());
        });
    }

    @Test
    public void deliveryPushReloadsTheOpenCheckOutQueueWithoutNotifying() throws Exception {
        Seeded.logIn("staff");
        ResidentCheckOutPackageQueryActivity queue = Robolectric.buildActivity(ResidentCheckOutPackageQueryActivity.class).setup().get();
        RecyclerView list = queue.findViewById(R.id.packageCheckOut_recyclerViewID);
        // Waits for the queue's first load, so the absence check below runs against a filled list
        // and not an empty one.
        Seeded.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Before the push, no row in the queue shows this recipient.
        assertFalse(hasRowNamed(list, "Grace Kim"));

        created = new ParseObject("Package");
        created.put("packageType", "Small Box");
        // The seeded user pkgRes0005 is the recipient whose name the queue row is expected to show
        // as "Grace Kim".
        created.put("recipient", ParseUser.createWithoutData(ParseUser.class, "pkgRes0005"));
        created.put("aptComplexID", Seeded.APARTMENT_ID);
        created.put("buildingUnit", "C-310");
        created.put("isCheckedIn", true);
        created.put("checkedInDate", new Date());
        created.put("isRecipientNotified", true);
        created.save();
        // A "delivery" push carries no alert; it only makes the open queue load again.
        push(queue, "{\"category\": \"delivery\"}");

        Seeded.waitUntil(() -> hasRowNamed(list, "Grace Kim"));
        // The queue is reloaded but no notification is posted for this category.
        assertEquals(0, shadowOf(queue.getSystemService(NotificationManager.class)).size());
    }

    /**
     * A direct message is notified while no chat screen shows it: with the app in the background
     * and its task removed, and in the foreground before any chat screen was opened.
     */
    @Test
    public void directMessagePushNotifiesWhenNoChatScreenShowsIt() throws Exception {
        // Stands in for the app sitting in the background: its only process is marked cached and
        // the task list is empty, as after the task is removed.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.pid = android.os.Process.myPid();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        ShadowActivityManager activityManager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class));
        activityManager.setProcesses(List.of(process));
        activityManager.setTasks(List.of());
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle bundle = new Bundle();
        bundle.putString("data", "{\"category\": \"directMessage\", \"alert\": \"Hi from the office\"}");
        // First delivery, with the app backgrounded: one notification.
        onFcmThread(() -> service.onMessageReceived(new RemoteMessage(bundle)));
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(notifications).size());

        // The app is now foreground, and a ChatActivity instance is registered that was built with
        // its constructor and never started, so no chat screen shows the message.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        ChatActivity.Companion.setChatActivity(new ChatActivity());
        onFcmThread(() -> service.onMessageReceived(new RemoteMessage(bundle)));
        // The count reaches two, so the first notification is still posted and the second delivery
        // added another.
        assertEquals(2, shadowOf(notifications).size());
    }

    @Test
    public void newTokenIsStoredOnTheInstallation() throws Exception {
        Seeded.logIn("resident");
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        // Saving gives the installation a server object that fetch can read back later.
        installation.save();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        onFcmThread(() -> service.onNewToken("push-test-token"));
        Seeded.waitUntil(() -> {
            try {
                // Each check fetches the installation from the server again; ParseException
                // becomes an AssertionError because the lambda cannot throw checked exceptions.
                return "push-test-token".equals(installation.fetch().getString("deviceToken"));
            } catch (ParseException e) {
                throw new AssertionError(e);
            }
        });
    }

    private static void push(Activity open, String json) throws InterruptedException {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // Marks the given activity as the top of the running task, so the service sees the app in
        // front with that screen showing.
        task.topActivity = open.getComponentName();
        shadowOf(open.getSystemService(ActivityManager.class)).setTasks(List.of(task));
        // FCM hands the message to the service that the manifest registers for its action.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(open.getPackageName());
        // Only services in the app's own package are resolved; with none registered, get(0) throws
        // and the test fails.
        List<ResolveInfo> services = open.getPackageManager().queryIntentServices(event, 0);
        // Fails if some other service is the first one registered for the messaging action.
        assertEquals(MyFirebaseMessagingService.class.getName(), services.get(0).serviceInfo.name);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class, event).create().get();
        Bundle bundle = new Bundle();
        // The payload travels as a JSON string under the "data" key, which is where the service
        // reads it.
        bundle.putString("data", json);
        onFcmThread(() -> service.onMessageReceived(new RemoteMessage(bundle)));
    }

    private static void onFcmThread(Runnable delivery) throws InterruptedException {
        // A one-element array, because the lambda cannot assign a local variable; join makes the
        // value written on the other thread visible here.
        Throwable[] failed = new Throwable[1];
        Thread fcm = new Thread(delivery);
        // Without this handler, an exception on the delivery thread would end only that thread,
        // and the test would pass anyway.
        fcm.setUncaughtExceptionHandler((thread, e) -> failed[0] = e);
        fcm.start();
        fcm.join();
        if (failed[0] != null) {
            throw new AssertionError("on FCM's thread", failed[0]);
        }
    }

    private static boolean hasRowNamed(RecyclerView list, String name) {
        // RecyclerView creates its child rows only during layout, so the list is measured and laid
        // out at 1080 by 5000 px first; rows that fall below that height are not checked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child row must contain checkout_queue_nameID; a row without it makes
            // findViewById return null and the comparison throws.
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.checkout_queue_nameID)).getText().toString())) {
                return true;
            }
        }
        return false;
    }
}
