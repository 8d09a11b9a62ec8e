/*
 * Loads the resident's waiting packages by the ids handed in, marks each one picked up, sets the
 * resident's check-out flag, and only then returns to the queue. Each step starts in the callback
 * of the step before, so the order is fixed: find, save all, flag, leave. A failure in either of
 * the first two steps stops the chain and lets the user try again.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talronia.R;
import com.talronia.helpers.GeneralHelper;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.Date;
import java.util.List;

/**
 * Hands a resident's waiting packages over: checking out marks them picked up with the check-out
 * date, records on the resident's PackageFlag that the resident has check-outs, and returns to the
 * check-out queue, which loads again without them.
 */
public class PackageCheckOutSignatureActivity extends AppCompatActivity {

    /**
     * userID and apartmentID pick the PackageFlag to update. packageIDs are the Package object ids
     * to hand over, and their count is shown on screen.
     */
    private String userID, apartmentID;
    private List<String> packageIDs;
    private Button checkOutButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_check_out_signature);
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.dark_teal_color);

        userID = getIntent().getStringExtra("checkOutUserID");
        apartmentID = getIntent().getStringExtra("aptIDForPackageCheckOutSignature");
        packageIDs = getIntent().getStringArrayListExtra("checkOutPackageIDs");

        ((TextView) findViewById(R.id.checkout_signature_nameID)).setText(getIntent().getStringExtra("checkOutUserName"));
        ((TextView) findViewById(R.id.checkout_signature_unitID)).setText(getIntent().getStringExtra("checkOutUserBuildingUnit"));
        ((TextView) findViewById(R.id.checkout_signature_countID)).setText(packageIDs.size() + (packageIDs.size() == 1 ? " package" : " packages"));
        checkOutButton = findViewById(R.id.checkout_signature_buttonID);
    }

    public void checkOutPackages(View view) {
        // Disabled so that one tap runs the chain only once. Only showFailure turns it back on,
        // because a success leaves the screen.
        checkOutButton.setEnabled(false);
        final ParseQuery<ParseObject> packageQuery = ParseQuery.getQuery("Package");
        packageQuery.whereContainedIn("objectId", packageIDs);
        packageQuery.findInBackground((packages, e) -> {
            if (e != null) {
                showFailure();
                return;
            }
            // One date serves the whole batch, so every package in this hand-over carries the same
            // check-out time.
            final Date checkedOutDate = new Date();
            for (ParseObject parcel : packages) {
                parcel.put("pickedUp", true);
                parcel.put("checkedOutDate", checkedOutDate);
            }
            // The fetched packages are saved together, and only after each of them was changed. A
            // failure here stops the chain before the flag step.
            ParseObject.saveAllInBackground(packages, e1 -> {
                if (e1 != null) {
                    showFailure();
                    return;
                }
                // The callback ignores the flag save's result, so the queue opens once the flag
                // save ends, whether it worked or not.
                PackageCheckInNewActivity.keepPackageFlag(userID, apartmentID, "hasPackageCheckedOut", e2 -> goBackToCheckOutQueue());
            });
        });
    }

    private void showFailure() {
        Toast.makeText(getApplicationContext(), "The packages could not be checked out. Please try again.", Toast.LENGTH_SHORT).show();
        checkOutButton.setEnabled(true);
    }

    private void goBackToCheckOutQueue() {
        // CLEAR_TOP replaces the queue below this screen with a new one, which loads again.
        final Intent intent = new Intent(PackageCheckOutSignatureActivity.this, ResidentCheckOutPackageQueryActivity.class);
        intent.putExtra("aptIDFromPackageCheckOutSignatureIntent", apartmentID);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
