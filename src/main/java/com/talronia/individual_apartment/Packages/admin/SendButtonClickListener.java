/*
 * Sends the rows held in the activity's list by marking their packages notified, then reloads the
 * queue. It clears isSendAllNotificationTapped so later count broadcasts can show the
 * send-selected button again. The marking and a follow-up load are queued in that order on
 * Schedulers.single(). The load's own rows are discarded and only trigger refreshNotificationQueue
 * once isSendingNotificationDone is set.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Handles the send-selected button. It sends only on Wi-Fi or LTE, and other mobile subtypes show
 * the snackbar. With no active network, or any other network type, nothing is sent and the loading
 * dialog is closed again.
 */
class SendButtonClickListener implements View.OnClickListener {
    private final NotificationQueueActivity activity;
    SendButtonClickListener(NotificationQueueActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // The dialog stays up until refreshNotificationQueue, an error or a no-network branch
        // closes it.
        activity.inProgressDialog.show();
        activity.inProgressDialog.setCancelable(false);
        activity.isSendAllNotificationTapped = false;
        if(activity.networkInfo != null) {
            switch (activity.networkInfo.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    // The marking and the reload below run in turn on the single scheduler's
                    // thread, so the marking finishes before the reload queries.
                    activity.sendOutNotification();

                    activity.disposable = activity.getObservableData()
                            .subscribeOn(Schedulers.single())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(dataPackage -> {
                                // The reload result is only a signal; refreshNotificationQueue
                                // runs a second load on an io thread to rebuild the list and close
                                // the dialog. If the flag is false, no refresh happens here.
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
                            // LTE follows the same order as Wi-Fi: the marking first, then the
                            // reload on the same single thread.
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
                    // Other network types send nothing.
                    activity.inProgressDialog.dismiss();
                    break;
            }
        } else {
            activity.inProgressDialog.dismiss();
        }
    }
}
