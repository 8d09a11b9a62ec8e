/*
 * Stand-in for the LEGIC mobile SDK (not served here), which lets a phone carry keys for
 * Bluetooth door locks. Neither the LEGIC backend nor a lock exists here, so this one keeps the
 * phone's side only: start it with the app's credentials, register the wallet (secure element id
 * and registration token), synchronize to receive the wallet's key, present the key to the lock,
 * which opens. Registration and key are kept in private preferences until unregister(). Events
 * arrive on the main thread.
 */
package com.legic.mobile.sdk.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.legic.mobile.sdk.api.exception.LegicMobileSdkException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LegicMobileSdkManager {

    public interface EventListener {
        void onRegistrationDone(String publicSeId);

        void onKeyDeployed(String keyId);

        void onDoorOpened(String keyId);
    }

    private static final String PREFS = "legic_mobile_sdk";
    private static final String SE_ID = "publicSeId";
    private static final String KEY_ID = "keyId";
    private static LegicMobileSdkManager instance;

    private final SharedPreferences prefs;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean started;

    private LegicMobileSdkManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized LegicMobileSdkManager getInstance(Context context) {
        if (instance == null) instance = new LegicMobileSdkManager(context);
        return instance;
    }

    public synchronized void start(String appId, String techUser, String techPassword) throws LegicMobileSdkException {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(techUser) || TextUtils.isEmpty(techPassword)) {
            throw new LegicMobileSdkException("Missing app id or credentials");
        }
        started = true;
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public synchronized void register(final String publicSeId, String registrationToken) throws LegicMobileSdkException {
        requireStarted();
        if (TextUtils.isEmpty(publicSeId) || TextUtils.isEmpty(registrationToken)) {
            throw new LegicMobileSdkException("Missing secure element id or registration token");
        }
        prefs.edit().putString(SE_ID, publicSeId).remove(KEY_ID).apply();
        for (EventListener listener : listeners) {
            mainHandler.post(() -> listener.onRegistrationDone(publicSeId));
        }
    }

    // The wallet's key is deployed on the first synchronization after registering.
    public synchronized void synchronizeWithBackend() throws LegicMobileSdkException {
        requireStarted();
        String seId = prefs.getString(SE_ID, null);
        if (seId == null) throw new LegicMobileSdkException("Not registered");
        if (prefs.getString(KEY_ID, null) != null) return;
        final String keyId = "key-" + seId;
        prefs.edit().putString(KEY_ID, keyId).apply();
        for (EventListener listener : listeners) {
            mainHandler.post(() -> listener.onKeyDeployed(keyId));
        }
    }

    public synchronized void presentKeyToLock() throws LegicMobileSdkException {
        requireStarted();
        final String keyId = prefs.getString(KEY_ID, null);
        if (keyId == null) throw new LegicMobileSdkException("No key deployed");
        for (EventListener listener : listeners) {
            mainHandler.post(() -> listener.onDoorOpened(keyId));
        }
    }

    public void registerForEvents(EventListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unregisterForEvents(EventListener listener) {
        listeners.remove(listener);
    }

    // Forgets the registration and the key.
    public synchronized void unregister() {
        prefs.edit().remove(SE_ID).remove(KEY_ID).apply();
    }

    private void requireStarted() throws LegicMobileSdkException {
        if (!started) throw new LegicMobileSdkException("SDK not started");
    }
}
