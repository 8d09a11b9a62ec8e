/*
 * Lists residents who share the name found by a label scan. It takes the list from the live
 * LabelScanActivity instance each time the screen resumes, and closes itself whenever it stops
 * being visible.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.adapters.PackageCheckOutMultipleResidentsQueueAdapter;
import com.talronia.helpers.GeneralHelper;
import com.talronia.managers.ValidResidentsManager;

import java.util.ArrayList;
import java.util.List;

public class LabelScanFoundMultipleResidentsActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private List<ValidResidentsManager.MinimalResidentItem> residentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_scan_found_multiple_residents);
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), android.R.color.white);

        recyclerView = findViewById(R.id.multipleResidents_packagecheckout_recyclerviewID);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        residentList = new ArrayList<>();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads through LabelScanActivity's static labelScanActivity field, so that activity must
        // have been created and still be set when this screen resumes.
        residentList = LabelScanActivity.labelScanActivity.getResidentListOfSameName();
        // An empty list leaves the RecyclerView without an adapter, so nothing is shown.
        if (residentList.size() > 0) {
            PackageCheckOutMultipleResidentsQueueAdapter adapter = new PackageCheckOutMultipleResidentsQueueAdapter(LabelScanFoundMultipleResidentsActivity.this, residentList);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Calling finish() in onStop removes the screen once it leaves view, so it is not kept in
        // the back stack with an old list.
        finish();
    }
}
