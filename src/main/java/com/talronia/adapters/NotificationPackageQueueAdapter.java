package com.talronia.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.models.NotificationPackageQueue;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the residents with packages waiting for a notification, each with a check box. Every change
 * of the checked rows is handed to the activity (which must implement
 * NotificationPackageQueueInterface) and the count is broadcast as "custom-message".
 */
public class NotificationPackageQueueAdapter extends RecyclerView.Adapter<NotificationPackageQueueAdapter.ViewHolder> {

    /**
     * Static, so that resetting it on any instance resets the count.
     */
    private static int numOfCheckBoxSelected = 0;

    private Context mContext;
    private List<NotificationPackageQueue> queueList;
    private final List<NotificationPackageQueue> checkedList = new ArrayList<>();

    public NotificationPackageQueueAdapter() {
    }

    public NotificationPackageQueueAdapter(Context context, List<NotificationPackageQueue> queueList, String apartmentID) {
        this.mContext = context;
        this.queueList = queueList;
    }

    public void setNumOfCheckBoxSelectedToZero() {
        numOfCheckBoxSelected = 0;
    }

    /**
     * Checks every row and hands them all to the activity before returning.
     */
    public void selectAllNotification() {
        checkedList.clear();
        checkedList.addAll(queueList);
        notifyDataSetChanged();
        onCheckedRowsChanged();
    }

    private void onCheckedRowsChanged() {
        numOfCheckBoxSelected = checkedList.size();
        ((NotificationPackageQueueInterface) mContext).getAllNotificationPackageQueueList(new ArrayList<>(checkedList));
        Intent intent = new Intent("custom-message");
        intent.putExtra("numOfCheckedItem", String.valueOf(numOfCheckBoxSelected));
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_notification_package_queue, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final NotificationPackageQueue row = queueList.get(position);
        holder.mName.setText(row.getFullName());
        holder.mUnit.setText(row.getBuildingUnit());
        holder.mCheckBox.setChecked(checkedList.contains(row));
        holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.mCheckBox.isChecked()) {
                    checkedList.add(row);
                } else {
                    checkedList.remove(row);
                }
                onCheckedRowsChanged();
            }
        });
        // tapping the row anywhere toggles its check box
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mCheckBox.performClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return queueList == null ? 0 : queueList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox mCheckBox;
        private TextView mName, mUnit;

        public ViewHolder(View itemView) {
            super(itemView);
            mCheckBox = itemView.findViewById(R.id.notification_queue_checkboxID);
            mName = itemView.findViewById(R.id.notification_queue_nameID);
            mUnit = itemView.findViewById(R.id.notification_queue_unitID);
        }
    }

    /**
     * Implemented by the activity that sends the notifications; it receives the checked rows.
     */
    public interface NotificationPackageQueueInterface {
        List<NotificationPackageQueue> getAllNotificationPackageQueueList(List<NotificationPackageQueue> packages);
    }
}
