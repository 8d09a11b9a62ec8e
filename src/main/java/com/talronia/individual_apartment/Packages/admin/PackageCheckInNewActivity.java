package com.talronia.individual_apartment.Packages.admin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talronia.R;
import com.talronia.helpers.GeneralHelper;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.Date;

/**
 * Checks in one package for the resident in the extras "residentName", "residentLocation" (the
 * unit), "residentID" and "aptComplexID". The package waits unnotified until the notification
 * queue sends it, and the resident's PackageFlag records that the resident has check-ins.
 */
public class PackageCheckInNewActivity extends AppCompatActivity {

    private String residentName, residentLocation, residentID, aptComplexID;
    private RadioGroup packageTypeGroup;
    private Button checkInButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_check_in_new);
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.dark_teal_color);

        residentName = getIntent().getStringExtra("residentName");
        residentLocation = getIntent().getStringExtra("residentLocation");
        residentID = getIntent().getStringExtra("residentID");
        aptComplexID = getIntent().getStringExtra("aptComplexID");

        ((TextView) findViewById(R.id.check_in_resident_nameID)).setText(residentName);
        ((TextView) findViewById(R.id.check_in_resident_unitID)).setText(residentLocation);
        packageTypeGroup = findViewById(R.id.check_in_package_typeID);
        checkInButton = findViewById(R.id.check_in_buttonID);
    }

    public void checkInPackage(View view) {
        if (packageTypeGroup.getCheckedRadioButtonId() == View.NO_ID) {
            Toast.makeText(this, "Please choose the package type.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The button text is the type name the log counts: "Large Box", "Small Box", "Envelope" or
        // "Other".
        final String packageType = ((RadioButton) findViewById(packageTypeGroup.getCheckedRadioButtonId())).getText().toString();
        checkInButton.setEnabled(false);

        final ParseObject parcel = new ParseObject("Package");
        parcel.put("packageType", packageType);
        parcel.put("recipient", ParseUser.createWithoutData(ParseUser.class, residentID));
        parcel.put("aptComplexID", aptComplexID);
        parcel.put("buildingUnit", residentLocation);
        parcel.put("isCheckedIn", true);
        parcel.put("checkedInDate", new Date());
        parcel.put("isRecipientNotified", false);
        parcel.saveInBackground(e -> {
            if (e == null) {
                keepPackageFlag(residentID, aptComplexID, "hasPackageCheckedIn", e1 -> {
                    Toast.makeText(getApplicationContext(), packageType + " checked in for " + residentName, Toast.LENGTH_SHORT).show();
                    finish();
                });
            } else {
                Toast.makeText(getApplicationContext(), "The package could not be checked in. Please try again.", Toast.LENGTH_SHORT).show();
                checkInButton.setEnabled(true);
            }
        });
    }

    /**
     * Sets key ("hasPackageCheckedIn" or "hasPackageCheckedOut") on the resident's PackageFlag of the
     * apartment, making the flag when the resident has none. The package log lists residents by
     * these flags, most recently updated first.
     */
    static void keepPackageFlag(String userID, String apartmentID, String key, SaveCallback done) {
        final ParseQuery<ParseObject> flagQuery = ParseQuery.getQuery("PackageFlag");
        flagQuery.whereEqualTo("recipient", ParseUser.createWithoutData(ParseUser.class, userID));
        flagQuery.whereEqualTo("aptComplexID", apartmentID);
        flagQuery.getFirstInBackground((flag, e) -> {
            // No flag yet comes back as an error with a null flag.
            if (flag == null) {
                flag = new ParseObject("PackageFlag");
                flag.put("recipient", ParseUser.createWithoutData(ParseUser.class, userID));
                flag.put("aptComplexID", apartmentID);
            }
            flag.put(key, true);
            flag.saveInBackground(done);
        });
    }
}
