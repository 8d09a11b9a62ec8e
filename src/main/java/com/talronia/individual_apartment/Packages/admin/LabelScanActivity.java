package com.talronia.individual_apartment.Packages.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talronia.R;
import com.talronia.helpers.GeneralHelper;
import com.talronia.managers.ValidResidentsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import labelcamera.LabelCamera;

/**
 * Reads package labels with the camera. A label that names one resident of the menu's list opens
 * the check-in for that resident, one that names several residents of the same name lets the user
 * choose, and one that names none opens the manual resident search.
 */
public class LabelScanActivity extends AppCompatActivity implements LabelCamera.OnTextReadListener {

    /**
     * Set in onCreate so the screen listing residents of the same name can read them.
     */
    public static LabelScanActivity labelScanActivity;

    private final LabelCamera labelCamera = new LabelCamera();
    private List<ValidResidentsManager.MinimalResidentItem> residentListOfSameName = new ArrayList<>();
    private TextView labelTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_scan);
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.dark_teal_color);

        labelScanActivity = this;

        labelTextView = findViewById(R.id.label_scan_textID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera reads only while the screen is in front.
        labelCamera.start(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        labelCamera.stop();
    }

    /**
     * A resident matches when the label contains the resident's full name, ignoring case.
     */
    @Override
    public void onTextRead(String text) {
        labelTextView.setText(text);

        final String label = text.toLowerCase(Locale.getDefault());
        residentListOfSameName = new ArrayList<>();
        for (ValidResidentsManager.MinimalResidentItem resident : PackageMenuActivity.getPackageMenuActivityInstance().getResidentListData()) {
            if (resident.getFullName() != null && label.contains(resident.getFullName().toLowerCase(Locale.getDefault()))) {
                residentListOfSameName.add(resident);
            }
        }

        if (residentListOfSameName.size() == 1) {
            final ValidResidentsManager.MinimalResidentItem resident = residentListOfSameName.get(0);
            final Intent intent = new Intent(LabelScanActivity.this, PackageCheckInNewActivity.class);
            intent.putExtra("residentName", resident.getFullName());
            intent.putExtra("residentLocation", resident.getBuildingUnit());
            intent.putExtra("residentID", resident.getUserID());
            intent.putExtra("aptComplexID", resident.getAptComplexID());
            startActivity(intent);
        } else if (residentListOfSameName.size() > 1) {
            startActivity(new Intent(LabelScanActivity.this, LabelScanFoundMultipleResidentsActivity.class));
        } else {
            startActivity(new Intent(LabelScanActivity.this, ResidentQueryActivity.class));
        }
    }

    public List<ValidResidentsManager.MinimalResidentItem> getResidentListOfSameName() {
        return residentListOfSameName;
    }

    public void searchResident(View view) {
        startActivity(new Intent(LabelScanActivity.this, ResidentQueryActivity.class));
    }
}
