/*
 * Turns a map of package lists into rows sorted by the first package's user name, ignoring case.
 * The sorted full list is kept for searches, which refill the shown list in place. Each row sums
 * up one resident's packages as a count and the package type names. A tap starts the signature
 * screen with the resident's id, name, unit, all of that resident's package ids and the apartment
 * id. allResidents is only read after construction; residentList is the list that is cleared and
 * refilled.
 */
package com.talronia.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.individual_apartment.Packages.admin.PackageCheckOutSignatureActivity;
import com.talronia.models.PackageCheckOutQueue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Lists the packages waiting for pickup, one row a resident (the map's key is the user id), sorted
 * by name. Tapping a resident opens the check-out of all that resident's packages.
 */
public class PackageCheckOutQueueAdapter extends RecyclerView.Adapter<PackageCheckOutQueueAdapter.ViewHolder> {
    private Context mContext;
    /**
     * This is only passed on to the signature screen and is not used for display.
     */
    private String apartmentID;
    // every resident's packages, the source of each search
    private List<List<PackageCheckOutQueue>> allResidents;
    /**
     * Starts as a copy of allResidents, so clearing it during a search loses no residents.
     */
    private List<List<PackageCheckOutQueue>> residentList;

    public PackageCheckOutQueueAdapter(Context context, Map<String, List<PackageCheckOutQueue>> packagesByUser, String apartmentID) {
        this.mContext = context;
        this.apartmentID = apartmentID;
        // The map keys are dropped. Each resident is later identified by the user id of the first
        // package.
        allResidents = new ArrayList<>(packagesByUser.values());
        Collections.sort(allResidents, new Comparator<List<PackageCheckOutQueue>>() {
            public int compare(List<PackageCheckOutQueue> o1, List<PackageCheckOutQueue> o2) {
                // String.valueOf turns a null user name into the text "null" rather than failing.
                // Because case is ignored, "alice" sorts before "Bob".
                return String.valueOf(o1.get(0).getUserName()).compareToIgnoreCase(String.valueOf(o2.get(0).getUserName()));
            }
        });
        residentList = new ArrayList<>(allResidents);
    }

    /**
     * Keeps the residents whose "name   unit" (three spaces, as the search suggestions read)
     * contains the lowercased query. An empty query keeps all.
     */
    public void searchCheckOutResident(String query) {
        // The list is cleared and refilled from allResidents each time, so every search starts
        // from all residents rather than narrowing the last result.
        residentList.clear();
        for (List<PackageCheckOutQueue> packages : allResidents) {
            // For example, name Ann Lee and unit 4B give "Ann Lee   4B", lowercased to "ann lee
            // 4b". The query "lee" matches it. A query spanning name and unit matches only with
            // the three spaces, as in "lee   4b". The query itself is compared as given.
            String nameAndUnit = packages.get(0).getUserName() + "   " + packages.get(0).getBuildingUnit();
            if (nameAndUnit.toLowerCase(Locale.getDefault()).contains(query)) {
                residentList.add(packages);
            }
        }
        // The whole list is redrawn, since a search can change every row.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_package_check_out_queue, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final List<PackageCheckOutQueue> packages = residentList.get(position);
        // The first package stands for the resident: the name, unit and user id are read from it.
        final PackageCheckOutQueue resident = packages.get(0);
        // This is an ArrayList because putStringArrayListExtra takes one, and it is final because
        // the listener below captures it.
        final ArrayList<String> packageIDs = new ArrayList<>();
        List<String> packageTypes = new ArrayList<>();
        for (PackageCheckOutQueue packageCheckOutQueue : packages) {
            packageIDs.add(packageCheckOutQueue.getPackageID());
            packageTypes.add(packageCheckOutQueue.getPackageTypeName());
        }
        holder.mName.setText(resident.getUserName());
        holder.mUnit.setText(resident.getBuildingUnit());
        // For example, two packages of types Box and Envelope read "2 packages: Box, Envelope",
        // and a single one reads "1 package: Box".
        holder.mPackages.setText(packages.size() + (packages.size() == 1 ? " package: " : " packages: ") + TextUtils.join(", ", packageTypes));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PackageCheckOutSignatureActivity.class);
                intent.putExtra("checkOutUserID", resident.getUserID());
                intent.putExtra("checkOutUserName", resident.getUserName());
                intent.putExtra("checkOutUserBuildingUnit", resident.getBuildingUnit());
                // Every package id of the resident goes in one extra, so the signature screen
                // receives all of them at once.
                intent.putStringArrayListExtra("checkOutPackageIDs", packageIDs);
                intent.putExtra("aptIDForPackageCheckOutSignature", apartmentID);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the rows left by the last search, not allResidents.
        return residentList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mName, mUnit, mPackages;

        public ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.checkout_queue_nameID);
            mUnit = itemView.findViewById(R.id.checkout_queue_unitID);
            mPackages = itemView.findViewById(R.id.checkout_queue_packagesID);
        }
    }
}
