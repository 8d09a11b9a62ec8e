package com.talronia;

import java.util.TimerTask;

class NewMenuActivity$2 extends TimerTask {
    final NewMenuActivity activity;

    NewMenuActivity$2(final NewMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The TimerTask runs off the main thread, so the views are only touched through
        // runOnUiThread.
        activity.runOnUiThread(() -> {
            activity.binding.feedAnimationView.setEnabled(true);
            activity.binding.feedAnimationView.setClickable(true);
        });
    }
}
