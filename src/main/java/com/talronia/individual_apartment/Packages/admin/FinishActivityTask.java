/*
 * Timer task that finishes the given activity; scheduled 1.5 s after a load finds no queued
 * packages.
 */
package com.talronia.individual_apartment.Packages.admin;

import java.util.TimerTask;

class FinishActivityTask extends TimerTask{
    private final NotificationQueueActivity activity;
    FinishActivityTask(NotificationQueueActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.finish();
    }
}
