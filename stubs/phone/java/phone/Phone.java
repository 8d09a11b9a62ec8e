/*
 * Stand-in for the phone, the host that starts the app: see the class comment below.
 */
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import labelcamera.LabelCamera;

/**
 * Stand-in for the phone (the host that starts the app): under Robolectric it creates the app
 * from its manifest, starts the launcher (or a named activity), plays a script of a user's
 * actions and prints what the screen shows. As on a phone, the app is installed with the normal
 * permissions of its manifest granted before the app starts, and the device has an ANDROID_ID and
 * a connected Wi-Fi network before the first screen starts. Script (-Dscript=FILE), one action a line:
 *   start [ACTIVITY [KEY=VALUE ...]]  the launcher, or an activity by class name with string extras
 *   type ID TEXT                       type into the view with that id name
 *   tap ID                             tap the view with that id name (dialogs first)
 *   row ID N                           tap row N (from 0) of the list (RecyclerView or ListView) with that id
 *   back                               the back key
 *   push JSON                          hand FCM's data payload {"category": ..., "alert": ...} to the app
 *   grant PERMISSION                   the user allows a permission (android.permission.CAMERA, ...)
 *   label TEXT                         hold a package label before the camera (\n between its lines)
 *   wait [MS]                          let the app's clock, main looper and network run (default 2000 ms)
 *   show                               print the current activity and each visible text by view id
 *   screenshot FILE                    save the screen as PNG, if the graphics can
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class Phone {

    /** The manifest's permissions of protection level normal: granted at install. */
    private static final String[] INSTALL_GRANTED = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.VIBRATE};

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Phone.class);
        result.getFailures().forEach(f -> System.out.println("FAILED: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        for (String permission : INSTALL_GRANTED) {
            InstrumentationRegistry.getInstrumentation().getUiAutomation().grantRuntimePermission("com.talronia", permission);
        }
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "3f9c2a7b5e1d4c80");
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("script")));
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] words = line.split("\\s+", 3);
            switch (words[0]) {
                case "start": start(line); break;
                case "type": ((EditText) find(words[1])).setText(words.length > 2 ? words[2] : ""); break;
                case "tap": find(words[1]).performClick(); break;
                case "row": row(words[1], Integer.parseInt(words[2])); break;
                case "back": current().onBackPressed(); break;
                case "push": push(line.substring(4).trim()); break;
                case "grant": shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(words[1]); break;
                case "label": LabelCamera.showLabel(line.substring(5).trim().replace("\\n", "\n")); break;
                case "wait": waitFor(words.length > 1 ? Long.parseLong(words[1]) : 2000); break;
                case "show": show(); break;
                case "screenshot": screenshot(words[1]); break;
                default: throw new IllegalArgumentException("unknown action: " + line);
            }
            waitFor(200);
        }
        show();
    }

    private void start(String line) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] words = line.split("\\s+");
        Intent intent;
        if (words.length == 1) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            intent.setClassName(app, found.get(0).activityInfo.name);
        } else {
            intent = new Intent().setClassName(app, words[1]);
            for (int i = 2; i < words.length; i++) {
                String[] pair = words[i].split("=", 2);
                intent.putExtra(pair[0], pair[1]);
            }
        }
        launch(intent);
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        if (!stack.isEmpty() && !current().isFinishing()) {
            stack.peek().pause().stop();
        }
        stack.push(controller);
        controller.setup();
    }

    private Activity current() {
        return stack.peek().get();
    }

    /**
     * Runs the main looper for ms; on the way starts what the app started and drops what it finished.
     */
    private void waitFor(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next = nextStarted();
            if (next != null && next.getComponent() != null) {
                launch(next);
                continue;
            }
            for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
                ActivityController<? extends Activity> c = it.next();
                if (c.get().isFinishing() && stack.size() > 1) {
                    boolean top = c == stack.peekFirst();
                    it.remove();
                    if (top) {
                        stack.peek().restart().resume();
                    }
                }
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private Intent nextStarted() {
        for (ActivityController<? extends Activity> c : stack) {
            Intent next = shadowOf(c.get()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return current().getWindow().getDecorView();
    }

    private View find(String idName) {
        int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
        View view = root().findViewById(id);
        if (view == null) {
            view = current().findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + current().getClass().getName());
        }
        return view;
    }

    private void row(String idName, int n) {
        View list = find(idName);
        if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            adapterView.performItemClick(adapterView.getAdapter().getView(n, null, adapterView), n, adapterView.getItemIdAtPosition(n));
            return;
        }
        RecyclerView recycler = (RecyclerView) list;
        recycler.scrollToPosition(n);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(n);
        if (holder == null) {
            throw new IllegalArgumentException("no row " + n + " shown in " + idName);
        }
        holder.itemView.performClick();
    }

    private void push(String json) throws Exception {
        Class<?> type = Class.forName("com.talronia.parse.MyFirebaseMessagingService");
        @SuppressWarnings("unchecked")
        Service service = Robolectric.buildService((Class<? extends Service>) type).create().get();
        Bundle bundle = new Bundle();
        bundle.putString("data", json);
        // FCM delivers on its own thread, with the app's task on top while a screen is open.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = current().getComponentName();
        shadowOf(current().getSystemService(ActivityManager.class)).setTasks(List.of(task));
        Thread fcm = new Thread(() -> {
            try {
                type.getMethod("onMessageReceived", RemoteMessage.class).invoke(service, new RemoteMessage(bundle));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        fcm.start();
        fcm.join();
        for (Notification shown : shadowOf(current().getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("   notification: " + shown.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + ": " + shown.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }

    private void show() {
        System.out.println("== " + current().getClass().getName());
        print(root());
    }

    private void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
            System.out.println("   " + id + ": " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void screenshot(String file) {
        View view = root();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("   saved " + file);
        } catch (Exception e) {
            System.out.println("   no screenshot: " + e);
        }
    }
}
