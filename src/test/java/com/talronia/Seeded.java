package com.talronia;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.function.BooleanSupplier;

/**
 * The seeded users of stubs/parse-server/seed.json (all with password "password"), and waiting
 * for the Parse SDK, which answers on the main looper.
 */
public final class Seeded {

    public static final String PASSWORD = "password";
    public static final String APARTMENT_ID = "talApt0001";

    private Seeded() {
    }

    public static ParseUser logIn(String username) {
        try {
            return ParseUser.logIn(username, PASSWORD);
        } catch (ParseException e) {
            throw new AssertionError("log in as " + username, e);
        }
    }

    /**
     * Runs the main looper until the condition holds, for 20 seconds at most.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
