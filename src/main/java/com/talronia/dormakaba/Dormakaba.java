package com.talronia.dormakaba;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talronia.R;
import com.legic.mobile.sdk.api.LegicMobileSdkManager;
import com.legic.mobile.sdk.api.exception.LegicMobileSdkException;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The resident's digital key for the common-area doors, kept by the LEGIC mobile SDK. The wallet
 * is registered with the resident's secure element id and token, a synchronization then deploys
 * the key, and the key is presented to the lock over Bluetooth. Each outcome is written to the
 * preferences and broadcast locally for the screens that wait on it.
 */
public class Dormakaba implements LegicMobileSdkManager.EventListener {

    private static final String TAG = "Dormakaba";

    private final Context context;
    private final LegicMobileSdkManager legicMobileSdkManager;
    private final List<AlertDialog> dialogs = new ArrayList<>();

    public Dormakaba(Context context) {
        this.context = context.getApplicationContext();
        legicMobileSdkManager = LegicMobileSdkManager.getInstance(this.context);
        registerListeners();
    }

    public void initSdk() throws LegicMobileSdkException {
        if (!legicMobileSdkManager.isStarted()) {
            legicMobileSdkManager.start(context.getString(R.string.legic_app_id),
                    context.getString(R.string.legic_tech_user), context.getString(R.string.legic_tech_password));
        }
    }

    public LegicMobileSdkManager getLegicMobileSdkManager() {
        return legicMobileSdkManager;
    }

    public void registerListeners() {
        legicMobileSdkManager.registerForEvents(this);
    }

    public void unregisterListeners() {
        legicMobileSdkManager.unregisterForEvents(this);
    }

    /**
     * Runs off the main thread. Returns the outcome as text and never throws: the registration
     * itself is reported through onRegistrationDone.
     */
    public String registerWallet(String seId, String walletToken) {
        try {
            initSdk();
            legicMobileSdkManager.register(seId, walletToken);
            return "wallet registration sent";
        } catch (LegicMobileSdkException e) {
            Log.e(TAG, "registerWallet: " + e.getMessage());
            return "wallet registration failed: " + e.getMessage();
        }
    }

    /**
     * Asks the backend for the wallet's key; a key not yet deployed arrives in onKeyDeployed.
     */
    public void synchronization() {
        try {
            initSdk();
            legicMobileSdkManager.synchronizeWithBackend();
        } catch (LegicMobileSdkException e) {
            Log.e(TAG, "synchronization: " + e.getMessage());
        }
    }

    /**
     * Presents the key to the lock once a second on the given timer while the dialog shows, until
     * the lock has taken it; the opened door arrives in onDoorOpened.
     */
    public void triggerDigitalCard(Timer timer, AlertDialog dialog) {
        dialogs.add(dialog);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!dialog.isShowing()) {
                    cancel();
                    return;
                }
                try {
                    initSdk();
                    legicMobileSdkManager.presentKeyToLock();
                    cancel();
                } catch (LegicMobileSdkException e) {
                    Log.e(TAG, "triggerDigitalCard: " + e.getMessage());
                }
            }
        }, 0, 1000);
    }

    public void closeAllDialogs() {
        for (AlertDialog dialog : dialogs) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialogs.clear();
    }

    @Override
    public void onRegistrationDone(String publicSeId) {
        SharedPreferences.Editor editor = context.getSharedPreferences("kabaRegistered", Context.MODE_PRIVATE).edit();
        editor.putString("completeRegisterWallet", "yes");
        editor.apply();
        synchronization();
    }

    @Override
    public void onKeyDeployed(String keyId) {
        SharedPreferences.Editor editor = context.getSharedPreferences("digitalKeyDeployed", Context.MODE_PRIVATE).edit();
        editor.putString("deployedDigitalKey", "yes");
        editor.apply();
        Intent intent = new Intent("send-broadcast-after-digital-key-is-generated");
        intent.putExtra("sendBroadcastAfterDigitalKeyIsGenerated", "done");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void onDoorOpened(String keyId) {
        Intent intent = new Intent("send-broadcast-after-the-door-is-unlocked");
        intent.putExtra("sendBroadcastAfterTheDoorIsUnlocked", "unlocked");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
