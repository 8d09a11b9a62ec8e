/*
 * Fills each row with a resident's name and unit, and makes the row open the by-date check-in log
 * for that resident. Each list string is split on commas, and its fields are used by position. The
 * user id and name from the string travel as extras, together with the apartment id given at
 * construction.
 */
package com.talronia.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.individual_apartment.Packages.admin.CheckInResidentLogByDateActivity;

import java.util.List;

/**
 * Lists the residents with checked-in packages, one "userID,fullName,buildingUnit" entry a row.
 * Tapping a resident opens that resident's check-ins by day.
 */
public class CheckInResidentNameLogAdapter extends RecyclerView.Adapter<CheckInResidentNameLogAdapter.ViewHolder> {
    /**
     * Used both to build the intent and to start the log activity, which is started without
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private Context mContext;
    private List<String> residentList;
    private String apartmentID;

    public CheckInResidentNameLogAdapter(Context context, List<String> residentList, String apartmentID) {
        this.mContext = context;
        this.residentList = residentList;
        this.apartmentID = apartmentID;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_log_resident_name, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // index 0 is the user id, 1 the full name and 2 the unit
        final String[] resident = residentList.get(position).split(",", -1);
        // The -1 limit keeps trailing empty fields, so "u1,Jane Doe," still gives three parts with
        // an empty unit. A string with fewer than three fields throws here, and a comma inside the
        // name shifts the unit.
        holder.mName.setText(resident[1]);
        holder.mUnit.setText(resident[2]);
        // The listener is replaced on every bind and holds this bind's split array, so a recycled
        // row opens the resident it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CheckInResidentLogByDateActivity.class);
                // The keys carry a checkIn prefix; CheckOutResidentNameLogAdapter sends the same
                // three values under checkOut keys.
                intent.putExtra("checkInLogUserID", resident[0]);
                intent.putExtra("checkInLogUserName", resident[1]);
                intent.putExtra("aptIDCheckInResidentNameLogIntent", apartmentID);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return residentList.size();
    }

    /**
     * Finds the name and unit views once per inflated row, so later binds do not search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mName, mUnit;

        public ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.log_resident_nameID);
            mUnit = itemView.findViewById(R.id.log_resident_unitID);
        }
    }
}
