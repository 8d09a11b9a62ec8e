/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification, a
 * refresh of whichever screen is open, or both; it also sends new device tokens to a Parse Cloud
 * function. onMessageReceived parses the JSON held in the data payload's "data" entry, reads its
 * "category" and optional "alert" text, and switches on the category. Screens are reached through
 * static fields and Kotlin companion getters held by the activities and fragments. Each is checked
 * for null, or wrapped in a catch for an uninitialised property, before use. getMyNotification
 * builds every notification on one channel and creates that channel first, and isAppInForeground
 * decides whether chat pushes post a notification or only refresh the chat.
 */
package com.talronia.parse;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.talronia.NewMenuActivity;
import com.talronia.NewSplashActivity;
import com.talronia.R;
import com.talronia.helpers.AndroidVersionHelper;
import com.talronia.individual_apartment.DirectMessage.ChatActivity;
import com.talronia.individual_apartment.DirectMessage.ConversationUserListActivity;
import com.talronia.individual_apartment.Packages.admin.ResidentCheckOutPackageQueryActivity;
import com.talronia.individual_apartment.general_user.NewEventActivity;
import com.talronia.individual_apartment.general_user.NewMessageActivity;
import com.talronia.individual_apartment.general_user.NewNewsActivity;
import com.talronia.multi_apartment.NewAllPostsActivity;
import com.talronia.smartHome.SpecificRoomActivity;
import com.talronia.smartHome.fragment.NewDoorFragment;
import com.talronia.smartHome.fragment.NewRoomFragment;
import com.talronia.smartHome.fragment.NewThermostatFragment;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.parse.ParseCloud;
import com.parse.ParseInstallation;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import kotlin.UninitializedPropertyAccessException;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService  extends FirebaseMessagingService {
    public static final String TAG = "HelloWorldToken";
    /**
     * Shared by the builder and the channel; on API 26 and later a notification is shown only if a
     * channel with this ID exists.
     */
    private static final String CHANNEL_ID = "channel1";

    @Override
    public void onMessageReceived(RemoteMessage message) {
            Log.d(TAG, "From: " + message.getFrom());
            // Only data messages are handled; a push with an empty data map is logged by sender
            // and otherwise ignored.
            if (message.getData().size() > 0) {
                Log.d(TAG, "Message data payload: " + message.getData());
            }

            if (message.getData().size() > 0) {
                Log.d("HelloOne", "Message data payload: " + message.getData());
                Log.d("HelloOne", "Message data payloadOne: " + message.getData().get("data"));
                String myData = message.getData().get("data");
                Log.d("mydataJSON", myData);
                try {
                    // The whole payload is one JSON string under the "data" key. "category" is
                    // required: jsonObject.get throws JSONException when it is missing, the catch
                    // at the end logs it, and nothing is shown.
                    JSONObject jsonObject = new JSONObject(myData);
                    // body stays empty when the payload has no "alert". Several categories below
                    // compare it; for example, "thermostat" skips its refresh when the body is
                    // empty.
                    String body = "";
                    Log.d("mydataJSON1", jsonObject.get("category").toString());
                    if (jsonObject.has("alert")) {
                        body = jsonObject.get("alert").toString();
                    }
                    String category = jsonObject.get("category").toString();
                    // Every notification uses the app name as its title.
                    String title = this.getResources().getString(R.string.app_name);
                    Random r = new Random();
                    // A new random ID for each push keeps notifications from replacing one
                    // another. Within one message the same ID is reused, so a second notify with
                    // it replaces the first.
                    int randomNumber = r.nextInt();
                    switch (category) {
                        case "directMessage":
                        case "residentDirectMessage":
                        case "residentDeleted":
                            // With the app not in front, the chat and conversation screens are
                            // refreshed in place. getChatActivity throws
                            // UninitializedPropertyAccessException before any chat screen has been
                            // created, and the catch logs it.
                            if (!isAppInForeground()) {
                                // residentDeleted refreshes screens but never posts a
                                // notification, in every branch.
                                if(!category.equalsIgnoreCase("residentDeleted")) {
                                    getMyNotificationManagerCompat().notify(randomNumber, getMyNotification(title, body).build());
                                }
                                try{
                                    // A destroyed chat gets a full reload through onRefresh; a
                                    // live one gets onRefreshWithProvideDate.
                                    if(ChatActivity.Companion.getChatActivity().isDestroyed()) {
                                        ChatActivity.Companion.getChatActivity().getChatDirectMessageViewModel().onRefresh();
                                    }else{
                                        ChatActivity.Companion.getChatActivity().getChatDirectMessageViewModel().onRefreshWithProvideDate();
                                    }

                                    // The conversation list is reloaded only when it is destroyed
                                    // or in the background.
                                    if(ConversationUserListActivity.Companion.getConversationUserListActivity().isDestroyed() ||
                                    ConversationUserListActivity.Companion.getConversationUserListActivity().isAppInBackground()) {
                                        ConversationUserListActivity.Companion.getConversationUserListActivity().loadDataOnRefresh();
                                    }
                                }catch (UninitializedPropertyAccessException ex){
                                    Log.e("uPAEx", ""+ex.getMessage());
                                }
                            }else{
                                // In the foreground, a notification is shown only when no chat
                                // screen is set, or when it is destroyed or in the background.
                                // Until a chat screen is created, the companion holds a
                                // placeholder that was never attached and has no application.
                                if(ChatActivity.Companion.getChatActivity().getApplication() != null) {
                                    // A chat screen that exists but is destroyed or in the
                                    // background gets a notification plus a full reload; a visible
                                    // one gets only the dated refresh and no notification.
                                    if(ChatActivity.Companion.getChatActivity().isDestroyed() ||
                                            ChatActivity.Companion.getChatActivity().isAppInBackground()) {
                                        // load data
                                        if(!category.equalsIgnoreCase("residentDeleted")) {
                                            getMyNotificationManagerCompat().notify(randomNumber, getMyNotification(title, body).build());
                                        }
                                        ChatActivity.Companion.getChatActivity().getChatDirectMessageViewModel().onRefresh();
                                        try {
                                            ConversationUserListActivity.Companion.getConversationUserListActivity().loadDataOnRefresh();
                                        } catch (UninitializedPropertyAccessException ex) {
                                            Log.e("uPAE", "" + ex.getMessage());
                                        }
                                    }else {
                                        try {
                                            // Both calls share one try, so if the chat refresh
                                            // throws, the conversation list is not reloaded.
                                            ChatActivity.Companion.getChatActivity().getChatDirectMessageViewModel().onRefreshWithProvideDate();
                                            ConversationUserListActivity.Companion.getConversationUserListActivity().loadDataOnRefresh();
                                        } catch (UninitializedPropertyAccessException ex) {
                                            Log.e("uPAEx", "" + ex.getMessage());
                                        }
                                    }
                                }else{
                                    if(!category.equalsIgnoreCase("residentDeleted")) {
                                        getMyNotificationManagerCompat().notify(randomNumber, getMyNotification(title, body).build());
                                    }
                                }
                            }
                            break;
                        case "message":
                        case "Message":
                            // Message and packageNoti pushes always post a notification and
                            // refresh the message and menu screens that are open. They then pass
                            // the same ID to updateDirectMessage, which may post again under that
                            // ID and so replaces this notification rather than adding one.
                            getMyNotificationManagerCompat().notify(randomNumber, getMyNotification(title, body).build());
                            if(NewMessageActivity.mNewMessageActivity != null) {
                                NewMessageActivity.mNewMessageActivity.onRefreshData();
                            }
                            if(NewMenuActivity.mNewMenuActivity != null) {
                                NewMenuActivity.mNewMenuActivity.onRefreshData();
                            }
                            if(NewAllPostsActivity.mNewAllPostsActivity != null) {
                                NewAllPostsActivity.mNewAllPostsActivity.onRefreshData();
                            }
                            updateDirectMessage(randomNumber, title, body);
                            break;
                        case "packageNoti":
                            getMyNotificationManagerCompat().notify(randomNumber, getMyNotification(title, body).build());
                            if(NewMessageActivity.mNewMessageActivity != null) {
                                NewMessageActivity.mNewMessageActivity.onRefreshData();
                            }
                            if(NewMenuActivity.mNewMenuActivity != null) {
                                NewMenuActivity.mNewMenuActivity.onRefreshData();
                            }
                            updateDirectMessage(randomNumber, title, body);
                            break;
                        case "news":
                            getMyNotificationManagerCompat().notify(randomNumber, getMyNotification(title, body).build());
                            if(NewNewsActivity.mNewNewsActivity != null) {
                                NewNewsActivity.mNewNewsActivity.onRefreshData();
                            }
                            if(NewMenuActivity.mNewMenuActivity != null) {
                                NewMenuActivity.mNewMenuActivity.onRefreshData();
                            }
                            if(NewAllPostsActivity.mNewAllPostsActivity != null) {
                                NewAllPostsActivity.mNewAllPostsActivity.onRefreshData();
                            }

                            break;
                        case "events":
                            getMyNotificationManagerCompat().notify(randomNumber, getMyNotification(title, body).build());
                            if(NewEventActivity.mNewEventActivity != null) {
                                NewEventActivity.mNewEventActivity.getNewEventData();
                            }
                            if(NewMenuActivity.mNewMenuActivity != null) {
                                NewMenuActivity.mNewMenuActivity.onRefreshData();
                            }
                            if(NewAllPostsActivity.mNewAllPostsActivity != null) {
                                NewAllPostsActivity.mNewAllPostsActivity.onRefreshData();
                            }
                            break;
                        case "delivery":
                            // Deliveries post no notification; they only reload the check-out
                            // screen when one is open.
                            if(ResidentCheckOutPackageQueryActivity.mResidentCheckOutPackageQueryActivity != null) {
                                ResidentCheckOutPackageQueryActivity.mResidentCheckOutPackageQueryActivity.loadDataInBackground();
                            }
                            break;
                        case "lock":
                            if(NewDoorFragment.Companion.getMNewDoorFragment() != null) {
                                // "locked" and "unlocked", in any case, are passed on as the new
                                // lock state; any other body makes the fragment work out the state
                                // itself.
                                if(body.equalsIgnoreCase("locked")) {
                                    NewDoorFragment.Companion.getMNewDoorFragment().updateStateOfDoorLock(body);
                                } else if(body.equalsIgnoreCase("unlocked")) {
                                    NewDoorFragment.Companion.getMNewDoorFragment().updateStateOfDoorLock(body);
                                } else {
                                    NewDoorFragment.Companion.getMNewDoorFragment().doorlockStateChange();
                                }
                            }
                            break;
                        case "thermostat":
                            try {
                                // Waits two seconds on the messaging thread before refreshing, and
                                // refreshes only when the push carries a body.
                                Thread.sleep(2000);
                                if(!body.equalsIgnoreCase("")) {
                                    if(NewThermostatFragment.Companion.getMNewThermostatFragment() != null) {
                                        NewThermostatFragment.Companion.getMNewThermostatFragment().updateThemostatData();
                                    }
                                }
                            } catch(InterruptedException ex) {
                                ex.printStackTrace();
                            }
                            break;
                        case "light":
                            // Light, fan and socket pushes act only when the body equals "update",
                            // ignoring case; lightGroup and unrecognised categories do nothing.
                            if(body.equalsIgnoreCase("update")) {
                                if(NewRoomFragment.Companion.getMNewRoomFragment() != null) {
                                    NewRoomFragment.Companion.getMNewRoomFragment().newGetDataWhenPushNotificationIsReceived(body);
                                }
                                if(SpecificRoomActivity.Companion.getSpecificRoomActivity() != null) {
                                    SpecificRoomActivity.Companion.getSpecificRoomActivity().refreshSpecificRoomLightData();
                                }
                            }
                            break;
                        case "lightGroup":
                            break;
                        case "fan":
                            if(body.equalsIgnoreCase("update")) {
                                if(SpecificRoomActivity.Companion.getSpecificRoomActivity() != null) {
                                    SpecificRoomActivity.Companion.getSpecificRoomActivity().refreshSpecificRoomFanData();
                                }
                            }
                            break;
                        case "socket":
                            if(body.equalsIgnoreCase("update")) {
                                if(SpecificRoomActivity.Companion.getSpecificRoomActivity() != null) {
                                    SpecificRoomActivity.Companion.getSpecificRoomActivity().refreshSpecificRoomSocketData();
                                }
                            }
                            break;
                    }
                }catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("mynewtoken", "new device token received");
        // Pairs the token with the current Parse installation's object ID.
        this.insertDeviceTokenToIntoParse(token, ParseInstallation.getCurrentInstallation().getObjectId());
    }

    private void insertDeviceTokenToIntoParse(String deviceToken, String installationId) {
        Map<String, String> params = new HashMap<>();
        params.put("deviceToken", deviceToken);
        params.put("installationId", installationId);
        // Runs in the background with no callback, so a failed call is neither retried nor
        // reported here.
        ParseCloud.callFunctionInBackground("setDeviceToken", params);
    }

    protected NotificationCompat.Builder getMyNotification(String title, String message) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        Intent i = new Intent(this, NewSplashActivity.class);
        // Tapping the notification starts the splash screen in a new task and clears any existing
        // task, so the app starts again from its entry point.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 and no flags mean every notification shares one PendingIntent to the
        // splash screen.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, i, 0);


        int notificationIcon = getSmallIconId();
        Bitmap notificationLargeIcon = getLargeIcon(this);
        builder.setSmallIcon(notificationIcon)
                .setLargeIcon(notificationLargeIcon)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setDefaults(NotificationCompat.DEFAULT_ALL);

        // Called on every build. Creating a channel whose ID already exists does not reset its
        // importance, and the channel exists before the caller posts the built notification.
        createNotificationChannel();
        return builder;
    }

    protected NotificationManagerCompat getMyNotificationManagerCompat() {
        return NotificationManagerCompat.from(this);
    }

    protected int getSmallIconId() {
        // From Lollipop on, the system draws the small icon as a white mask from its alpha
        // channel, so the silhouette is used there and the full icon on older releases.
        return AndroidVersionHelper.isPostLollipop(false) ? R.drawable.app_silhouette : R.drawable.app_icon;
    }

    protected Bitmap getLargeIcon(final Context context) {
        // Decoded again for every notification.
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon);
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = "myNotiChannel";
            String description = "myNotiDescription";
            // Default importance matches the PRIORITY_DEFAULT set on the builder, which older
            // releases use in place of the channel.
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * True when this app's own process has foreground importance, that is while one of its
     * activities is in front of the user.
     */
    public boolean isAppInForeground() {
        // Asks the system for this process's own state, which needs no task list.
        ActivityManager.RunningAppProcessInfo myProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcessInfo);
        // Only IMPORTANCE_FOREGROUND counts; a process that is merely visible, or that runs only a
        // foreground service, returns false.
        if(myProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            return true;
        }
        return false;
    }
    
    /**
     * Refreshes the chat screens after a message or package push. In the foreground it posts a
     * notification only when no chat screen is set, using the caller's ID, so that notification
     * replaces the one the caller posted.
     */
    private void updateDirectMessage(int randomNumber, String title, String body) {
        if(!this.isAppInForeground()) {
            try {
                     // As in onMessageReceived, a destroyed chat gets a full onRefresh and a live
                     // one gets the dated refresh; the conversation list reload shares the same
                     // try.
                     if (ChatActivity.Companion.getChatActivity().isDestroyed()) {
                    ChatActivity.Companion.getChatActivity().getChatDirectMessageViewModel().onRefresh();
                } else {
                    ChatActivity.Companion.getChatActivity().getChatDirectMessageViewModel().onRefreshWithProvideDate();
                }

                ConversationUserListActivity.Companion.getConversationUserListActivity().loadDataOnRefresh();

            } catch (UninitializedPropertyAccessException ex) {
                Log.e("uPAEx", "" + ex.getMessage());
            }
        } else {
            if (ChatActivity.Companion.getChatActivity() != null) {
                // A chat screen that is set and visible gets the dated refresh; one that is
                // destroyed or in the background gets a full reload.
                if (!ChatActivity.Companion.getChatActivity().isDestroyed() && !ChatActivity.Companion.getChatActivity().isAppInBackground()) {
                    // load data
                        try {
                            ChatActivity.Companion.getChatActivity().getChatDirectMessageViewModel().onRefreshWithProvideDate();
                            ConversationUserListActivity.Companion.getConversationUserListActivity().loadDataOnRefresh();
                        } catch (UninitializedPropertyAccessException ex) {
                            Log.e("uPAEx", "" + ex.getMessage());
                        }
                } else {
                    ChatActivity.Companion.getChatActivity().getChatDirectMessageViewModel().onRefresh();
                    try {
                        ConversationUserListActivity.Companion.getConversationUserListActivity().loadDataOnRefresh();
                    } catch (UninitializedPropertyAccessException ex) {
                        Log.e("uPAE", "" + ex.getMessage());
                    }
                }
            } else {
                // Reached only while the app is in the foreground and no chat screen is set.
                getMyNotificationManagerCompat().notify(randomNumber, getMyNotification(title, body).build());
            }
        }
    }
}
