/*
 * Each entry is one comma-separated string, split on every bind and every search. Index 1 is shown
 * as the name and index 2 as the unit, and index 0 goes along with them to the log screen.
 * Searches rebuild residentList from allResidents, which holds the caller's own list. residentList
 * is a private copy, so the caller's list is never cleared.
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
import com.talronia.individual_apartment.Packages.admin.PackageLogDataAfterSearchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the residents of the package log that match the search, one "userID,fullName,buildingUnit"
 * entry a row. Tapping a resident opens that resident's check-in and check-out log.
 */
public class PackageLogSearchActivityAdapter extends RecyclerView.Adapter<PackageLogSearchActivityAdapter.ViewHolder> {
    private Context mContext;
    private List<String> residentList;
    // every resident, the source of each search
    private List<String> allResidents;
    private String apartmentID;

    public PackageLogSearchActivityAdapter(Context context, List<String> residentList, String apartmentID) {
        this.mContext = context;
        // This is a copy because searchLogData clears it. Clearing the caller's list would also
        // empty allResidents, which is the same object.
        this.residentList = new ArrayList<>(residentList);
        // Kept by reference, so entries the caller adds later are found by the next search but not
        // shown before it.
        this.allResidents = residentList;
        this.apartmentID = apartmentID;
    }

    /**
     * Keeps the residents whose name or unit contains the query, ignoring case. An empty query
     * keeps all.
     */
    public void searchLogData(String query) {
        // Both the query and the fields are lowercased with the default locale, so the query "4B"
        // matches unit "4b".
        String searchParam = query.toLowerCase(Locale.getDefault());
        residentList.clear();
        for (String resident : allResidents) {
            // The limit -1 keeps trailing empty fields. For example, "u1,Ann Lee," splits into
            // three parts with an empty unit, where a plain split would give two. Each entry needs
            // at least two commas for indexes 1 and 2 to exist.
            String[] nameAndUnit = resident.split(",", -1);
            // Either the name or the unit may match. The user id at index 0 is never searched.
            if (nameAndUnit[1].toLowerCase(Locale.getDefault()).contains(searchParam)
                    || nameAndUnit[2].toLowerCase(Locale.getDefault()).contains(searchParam)) {
                residentList.add(resident);
            }
        }
        notifyDataSetChanged();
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
        // Split with -1 as in the search, so an empty unit shows as empty text.
        holder.mName.setText(resident[1]);
        holder.mUnit.setText(resident[2]);
        // The listener captures the parts split for this bind, so a tap sends the resident now
        // shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PackageLogDataAfterSearchActivity.class);
                intent.putExtra("checkInLogUserID", resident[0]);
                intent.putExtra("checkInLogUserName", resident[1]);
                intent.putExtra("checkInLogUserBuildingUnit", resident[2]);
                intent.putExtra("aptIDPackageLogSearchActivityIntent", apartmentID);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts only the rows kept by the last search.
        return residentList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mName, mUnit;

        public ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.log_resident_nameID);
            mUnit = itemView.findViewById(R.id.log_resident_unitID);
        }
    }
}
