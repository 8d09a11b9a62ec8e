/*
 * Handles the send-all button. It greys out send-all, hides send-selected and asks the adapter to
 * select every row, then on Wi-Fi or LTE queues sendOutNotification and a reload on the single
 * scheduler. The reload's own rows are discarded, and it only calls refreshNotificationQueue once
 * isSendingNotificationDone is set, which shows the new list and closes the dialog. Other mobile
 * subtypes show the snackbar, and other network types or no network close the dialog without
 * sending.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class SendAllClickListener implements View.OnClickListener {
    /**
     * Package-private so SendAllRunnable can reach the activity through this listener.
     */
    final NotificationQueueActivity activity;
    SendAllClickListener(NotificationQueueActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.inProgressDialog.show();
        activity.inProgressDialog.setCancelable(false);
        // Keeps the receiver from switching to the send-selected button while this send runs.
        activity.isSendAllNotificationTapped = true;

        // Disabled but left visible, in grey, while the send runs.
        activity.mSendAllNotification.setEnabled(false);
        activity.mSendAllNotification.setVisibility(View.VISIBLE);
        activity.mSendAllNotification.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), android.R.color.darker_gray));
        activity.mSendAllNotification.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), android.R.color.white));

        activity.sendNotificationButton.setEnabled(false);
        activity.sendNotificationButton.setVisibility(View.GONE);

        // adapter is set only after a load reaches getAllItems, so this needs the first load to
        // have finished.
        activity.adapter.selectAllNotification();


        // networkInfo is the snapshot taken in onCreate.
        if(activity.networkInfo != null) {
            switch (activity.networkInfo.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    // Posted from the click on the main thread, so it runs immediately and queues
                    // the marking on the single scheduler's thread, ahead of the reload below.
                    activity.runOnUiThread(new SendAllRunnable(SendAllClickListener.this));

                    activity.disposable = activity.getObservableData()
                            .subscribeOn(Schedulers.single())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(dataPackage -> {
                                // Runs on the main thread. refreshNotificationQueue runs a second
                                // load on an io thread to rebuild the list; if the flag is false,
                                // no refresh happens here.
                                if(activity.isSendingNotificationDone){
                                    activity.refreshNotificationQueue();
                                }
                            })
                            .doOnError(throwable -> {
                                Log.d("NQA", "Failed!");
                                throwable.printStackTrace();
                            })
                            .subscribe(dataPackage -> { }, throwable -> activity.inProgressDialog.dismiss());
                    activity.compositeDisposable.add(activity.disposable);
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                    switch (activity.networkInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            // On LTE sendOutNotification is called directly; its task is still
                            // queued on the single thread before the reload below.
                            activity.sendOutNotification();

                            activity.disposable = activity.getObservableData()
                                    .subscribeOn(Schedulers.single())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext(dataPackage -> {
                                        if(activity.isSendingNotificationDone){
                                            activity.refreshNotificationQueue();
                                        }
                                    })
                                    .doOnError(throwable -> {
                                        Log.d("NQA", "Failed!");
                                        throwable.printStackTrace();
                                    })
                                    .subscribe(dataPackage -> { }, throwable -> activity.inProgressDialog.dismiss());
                            activity.compositeDisposable.add(activity.disposable);
                            break;
                        default:
                            activity.inProgressDialog.dismiss();
                            activity.showSnackBar();
                            break;
                    }
                    break;
                default:
                    activity.inProgressDialog.dismiss();
                    break;
            }
        } else {
            activity.inProgressDialog.dismiss();
        }
        
        // Runs after every branch, so send-all stays disabled until a reload with rows or a count
        // broadcast enables it again.
        activity.mSendAllNotification.setEnabled(false);
        activity.mSendAllNotification.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), android.R.color.darker_gray));
        activity.mSendAllNotification.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), android.R.color.white));
    }
}
