package com.talronia;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimerTask;

class NewMenuActivity$3 extends TimerTask {
    final NewMenuActivity activity;

    NewMenuActivity$3(final NewMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The bound is read again on each pass, and the callbacks below decrement it on the main
        // thread. So fewer fetches may run than the count at the start.
        for (int i = 0; i < activity.numOfNotification; i++) {
            Log.d("notificationCount", activity.numOfNotification + " count");
            activity.runOnUiThread(() -> activity.binding.newMenuRecyclerview.scrollToPosition(0));

            // Each pass overwrites disposable, but every subscription is also added to
            // compositeDisposable so all can be disposed together.
            activity.disposable =
                activity.getObservableData(1).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(newSpannedMNEItemArrayList -> {
                        /*Sort the received items, newest first*/
                        Collections.sort(newSpannedMNEItemArrayList,
                            (lhs, rhs) -> rhs.getCreatedDate().compareTo(lhs.getCreatedDate()));

                        /* Get String ID each item in different lists*/
                        List<String> new_list = new ArrayList<>();
                        for (int k = 0; k < newSpannedMNEItemArrayList.size(); k++) {
                            new_list.add(newSpannedMNEItemArrayList.get(k).getObjID());
                        }

                        List<String> old_list = new ArrayList<>();
                        for (int k = 0; k < activity.newMNEItemList.size(); k++) {
                            old_list.add(activity.newMNEItemList.get(k).getObjID());
                        }

                        /*Removing old items from newly received new_list*/
                        new_list.removeAll(old_list);
                        // Inserts only when the fetch grew. Each remaining new id k must equal the
                        // id at index k of the sorted fetch, so new items at the top are inserted
                        // at the same index. Example: old [C,B,A] and fetched [E,D,C,B,A] give
                        // [E,D], inserted at 0 and 1.
                        if (newSpannedMNEItemArrayList.size() > activity.newMNEItemList.size()) {
                            for (int k = 0; k < new_list.size(); k++) {
                                if (new_list.get(k).equalsIgnoreCase(
                                    newSpannedMNEItemArrayList.get(k).getObjID())) {
                                    activity.messageNewsEventItemList.add(k, newSpannedMNEItemArrayList.get(k));
                                }
                            }
                        }

                        activity.newMsgNewsEventsAdapter.notifyItemInserted(
                            activity.messageNewsEventItemList.size());
                        activity.newMsgNewsEventsAdapter.notifyDataSetChanged();
                        activity.binding.swipeRefreshMenuActivity.setRefreshing(false);
                        activity.newMNEItemList.clear();
                        // The fetched list becomes the baseline for the next comparison.
                        activity.newMNEItemList = newSpannedMNEItemArrayList;
                        new_list.clear();
                        --activity.numOfNotification;
                        // Clamped so the count never goes below 0.
                        if (activity.numOfNotification < 0) {
                            activity.numOfNotification = 0;
                        }
                        Log.d("notificationCount1", activity.numOfNotification + " count");
                    }).subscribe();

            activity.compositeDisposable.add(activity.disposable);

        }
    }
}
