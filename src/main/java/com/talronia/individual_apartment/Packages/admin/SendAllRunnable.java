/*
 * Runnable through which the send-all click calls the activity's sendOutNotification on the UI
 * thread.
 */
package com.talronia.individual_apartment.Packages.admin;

class SendAllRunnable implements Runnable {
    private final SendAllClickListener listener;
    SendAllRunnable(SendAllClickListener listener){
        this.listener = listener;
    }
    @Override
    public void run() {
        listener.activity.sendOutNotification();
    }
}
