/*
 * Shows one row per resident with the name and building unit. A tap starts
 * PackageCheckInNewActivity with that resident's name, unit, user id and apartment complex id as
 * extras. The list is kept as handed in and is never filtered or changed here.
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
import com.talronia.individual_apartment.Packages.admin.PackageCheckInNewActivity;
import com.talronia.managers.ValidResidentsManager;

import java.util.List;

/**
 * Lists the residents whose name a scanned label matched. Tapping one checks a package in for that
 * resident.
 */
public class PackageCheckOutMultipleResidentsQueueAdapter extends RecyclerView.Adapter<PackageCheckOutMultipleResidentsQueueAdapter.ViewHolder> {
    private Context mContext;
    /**
     * This is held by reference, so changes the caller makes show only after it notifies the
     * adapter.
     */
    private List<ValidResidentsManager.MinimalResidentItem> residentList;

    public PackageCheckOutMultipleResidentsQueueAdapter(Context context, List<ValidResidentsManager.MinimalResidentItem> residentList) {
        this.mContext = context;
        this.residentList = residentList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.packagecheckout_multiple_residents_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ValidResidentsManager.MinimalResidentItem resident = residentList.get(position);
        holder.mName.setText(resident.getFullName());
        holder.mLocation.setText(resident.getBuildingUnit());
        // A new listener is set on each bind, so a recycled row always opens the resident now
        // bound to it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity starts from the context given to the constructor, not from the row
                // view's context.
                Intent intent = new Intent(mContext, PackageCheckInNewActivity.class);
                intent.putExtra("residentName", resident.getFullName());
                intent.putExtra("residentLocation", resident.getBuildingUnit());
                // Both ids are sent along with the name and unit shown in the row.
                intent.putExtra("residentID", resident.getUserID());
                intent.putExtra("aptComplexID", resident.getAptComplexID());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Every resident in the list is a row. Nothing is hidden or grouped.
        return residentList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mName, mLocation;

        public ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.residentName_ID);
            mLocation = itemView.findViewById(R.id.buildingUnitID);
        }
    }
}
