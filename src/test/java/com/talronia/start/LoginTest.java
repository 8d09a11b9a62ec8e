/*
 * Robolectric tests of the app's launch and login flow: each test starts the splash activity,
 * fills in and submits the login form, then checks which activity is started next or which
 * snackbar text appears. Accounts use the password in Seeded.PASSWORD, and Seeded.waitUntil is
 * handed a condition to repeat until it holds. Before each test the device's ANDROID_ID is set;
 * after each the Parse current user is cleared. loginScreen therefore needs no user to be logged
 * in, or its first assertion fails.
 */
package com.talronia.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseUser;
import com.talronia.NewMainLoginActivity;
import com.talronia.NewMenuActivity;
import com.talronia.NewSplashActivity;
import com.talronia.R;
import com.talronia.Seeded;
import com.talronia.multi_apartment.NewCommunitiesListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Written into the secure settings before each test; the registration test expects exactly
     * this value under the installation's uniqueId.
     */
    private static final String ANDROID_ID = "3f9c2a7b5e1d4c80";

    /** A phone has an ANDROID_ID, by which the launcher registers the device. */
    @Before
    public void androidId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
    }

    @After
    public void logOut() {
        // Clears the cached Parse user so that the next splash screen shows the form instead of
        // moving straight on.
        ParseUser.logOut();
    }

    /** The login screen as the launcher opens it for a user who is not logged in. */
    private static NewMainLoginActivity loginScreen() {
        // NewSplashActivity's type must be assignable to NewMainLoginActivity for this to compile,
        // so the launched splash activity is itself the login screen.
        NewMainLoginActivity splash = Robolectric.buildActivity(NewSplashActivity.class).setup().get();
        // No activity has been started yet, so with no user logged in the splash screen stays on
        // the form.
        assertNull(shadowOf(splash).getNextStartedActivity());
        return splash;
    }

    private static Intent logIn(NewMainLoginActivity login, String username, String password) {
        ((EditText) login.findViewById(R.id.etUsername)).setText(username);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        // The click's result arrives asynchronously, so the loop below polls for either outcome.
        login.findViewById(R.id.submit).performClick();
        // getNextStartedActivity removes the intent it returns, so a later poll would give null;
        // the reference keeps the intent seen when the loop stopped.
        AtomicReference<Intent> next = new AtomicReference<>();
        Seeded.waitUntil(() -> {
            next.set(shadowOf(login).getNextStartedActivity());
            // A snackbar means the login was refused; the method then returns null.
            return next.get() != null || snackbar(login.getWindow().getDecorView()) != null;
        });
        return next.get();
    }

    /**
     * Depth-first search of the view tree for the snackbar's text view, returning the first text
     * found, or null when no snackbar is showing.
     */
    private static String snackbar(View view) {
        if (view.getId() == R.id.snackbar_text) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = snackbar(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    @Test
    public void residentsReachTheMenuAndRegionalAdminsTheCommunityList() {
        // The username is padded with spaces, yet the resident must still reach the menu, so the
        // form's input is expected to be trimmed.
        assertEquals(NewMenuActivity.class.getName(), logIn(loginScreen(), " resident ", Seeded.PASSWORD).getComponent().getClassName());
        // Without this, the second loginScreen would find the resident still logged in, and its
        // assertNull would fail.
        ParseUser.logOut();
        assertEquals(NewCommunitiesListActivity.class.getName(), logIn(loginScreen(), "regionaladmin", Seeded.PASSWORD).getComponent().getClassName());
    }

    @Test
    public void theLauncherRegistersTheDeviceASecondAfterItStarts() {
        loginScreen();
        // Runs the main-looper tasks due within the next second, which is when the launcher is
        // expected to register the device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Seeded.waitUntil(() -> ANDROID_ID.equals(ParseInstallation.getCurrentInstallation().getString("uniqueId")));
    }

    @Test
    public void aCachedUserIsLoggedInAgainByTheLauncher() {
        Seeded.logIn("staff");
        Activity splash = Robolectric.buildActivity(NewSplashActivity.class).setup().get();
        AtomicReference<Intent> next = new AtomicReference<>();
        // getAndSet returns the old value, so the poll that first stores the intent still yields
        // false (old value null); the next poll ends the wait on next.get() != null, and the guard
        // keeps the stored intent from being overwritten.
        Seeded.waitUntil(() -> (next.get() != null) || (next.getAndSet(shadowOf(splash).getNextStartedActivity()) != null));
        assertEquals(NewMenuActivity.class.getName(), next.get().getComponent().getClassName());
    }

    @Test
    public void aUserWithNoManagementIsToldSoAndStays() throws ParseException, InterruptedException {
        ParseUser user = new ParseUser();
        user.setUsername("nomanagement");
        user.setPassword(Seeded.PASSWORD);
        // signUp leaves the new user logged in, so the logout below is needed for the splash
        // screen to show the form.
        user.signUp();
        ParseUser.logOut();
        try {
            NewMainLoginActivity login = loginScreen();
            assertEquals(null, logIn(login, "nomanagement", Seeded.PASSWORD));
            assertEquals(login.getString(R.string.error_login_management), snackbar(login.getWindow().getDecorView()));
            assertFalse(login.isFinishing());
            // nor is the refused user current again a moment later
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(ParseUser.getCurrentUser());
        } finally {
            // Runs even when an assertion fails, so the extra account is deleted after every run.
            Seeded.logIn("nomanagement").delete();
        }
    }

    @Test
    public void emptyFieldsAndAWrongPasswordShowTheirMessagesAndStay() {
        NewMainLoginActivity login = loginScreen();
        assertEquals(null, logIn(login, "resident", ""));
        assertEquals(login.getString(R.string.error_login_credentials), snackbar(login.getWindow().getDecorView()));
        assertFalse(login.isFinishing());

        // A fresh screen, so the first attempt's snackbar cannot be found again.
        NewMainLoginActivity again = loginScreen();
        assertEquals(null, logIn(again, "resident", "wrong"));
        assertEquals(again.getString(R.string.error_login_generic), snackbar(again.getWindow().getDecorView()));
        assertFalse(again.isFinishing());
    }
}
