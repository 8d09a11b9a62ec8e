/*
 * Drives the package menu for one apartment. Each resume resolves the apartment ID, loads that
 * apartment's residents on a background thread, and asks Parse whether any visible package still
 * awaits recipient notification. If one does, it shows a button that opens the notification queue.
 * Menu actions open check-in (gated on camera permission), check-out or the package log, and pass
 * the apartment ID for staff roles. A public static reference to the latest instance lets other
 * screens read the loaded resident list through getResidentListData.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.talronia.R;
import com.talronia.databinding.ActivityPackagesBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.managers.ValidResidentsManager;
import com.talronia.parse.ParseHelper;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PackageMenuActivity extends AppCompatActivity {

    /**
     * Request code sent with the camera permission request and matched in
     * onRequestPermissionsResult.
     */
    private static final int USE_CAMERA = 15;

    /**
     * Set in onCreate to the most recently created instance and returned by
     * getPackageMenuActivityInstance.
     */
    public static PackageMenuActivity packageMenuActivityInstance;

    /**
     * Handed to the layout binding. The role and apartment lookups below go through
     * binding.getParseHelper().
     */
    protected ParseHelper parseHelper;
    private ActivityPackagesBinding binding;
    /**
     * Empty until the background task in onResume replaces it with the residents of the current
     * apartment.
     */
    List<ValidResidentsManager.MinimalResidentItem> mResidentList = new ArrayList<>();
    private Button cv_notificationReadyToSend;
    String apartmentID;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_packages);
        binding.setParseHelper(parseHelper);

        packageMenuActivityInstance = this;

        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.dark_teal_color);

        cv_notificationReadyToSend = findViewById(R.id.cv_notificationReadyToSend);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onResume() {
        super.onResume();

        // Staff roles check three intent keys in order: notification, then
        // notification-from-checkout, then the plain package key. The first non-null value wins.
        // Because this runs in onResume, the ID is resolved again each time the screen returns.
        if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                || binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")
                || binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {

            final Intent launchIntent = getIntent();
            if (launchIntent.getStringExtra("aptIDPackageNotificationIntent") != null) {
                apartmentID = launchIntent.getStringExtra("aptIDPackageNotificationIntent");
            } else if (launchIntent.getStringExtra("aptIDPackageNotificationIntentFromCheckOut") != null) {
                apartmentID = launchIntent.getStringExtra("aptIDPackageNotificationIntentFromCheckOut");
            } else {
                apartmentID = launchIntent.getStringExtra("aptIDPackageIntent");
            }

        } else {
            apartmentID = binding.getParseHelper().getActiveApartment().objectID;
        }

        // The residents load off the main thread and the result is assigned to the field. Callers
        // of getResidentListData before the load completes see the previous list.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(final Void... voids) {
                mResidentList = binding.getParseHelper().getResidents(apartmentID);
                return null;
            }
        }.execute();

        // Matches Package rows that are not hidden, not orphaned, not yet notified and belong to
        // this apartment. whereContainedIn with a one-element list matches that single ID.
        final ParseQuery<ParseObject> parseQuery = ParseQuery.getQuery("Package");
        parseQuery.whereNotEqualTo("hidePackage", true);
        parseQuery.whereNotEqualTo("orphanedPackage", true);
        parseQuery.whereEqualTo("isRecipientNotified", false);
        parseQuery.whereContainedIn("aptComplexID", Collections.singletonList(apartmentID));

        parseQuery.findInBackground((parseObjects, e) -> {
            if (e == null) {
                // Any match, for example three pending packages, shows the button and wires it to
                // notificationReadyToSend. Zero matches remove it from the layout. On a query
                // error, the button is left as it was.
                if (parseObjects.size() > 0) {
                    cv_notificationReadyToSend.setVisibility(View.VISIBLE);
                        cv_notificationReadyToSend.setOnClickListener(v -> notificationReadyToSend());
                } else {
                    cv_notificationReadyToSend.setVisibility(View.GONE);
                }
            }
        });
    }

    public static PackageMenuActivity getPackageMenuActivityInstance() {
        return packageMenuActivityInstance;
    }

    public List<ValidResidentsManager.MinimalResidentItem> getResidentListData() {
        return mResidentList;
    }

    public void checkIn(final View view) {
        // Both branches below send the same request. The answer arrives in
        // onRequestPermissionsResult, which starts the scanner if the permission is granted.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, USE_CAMERA);

            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, USE_CAMERA);
                // USE_CAMERA is an app-defined int constant. The callback method gets the result of the request.
            }
        } else {
            try {
                final Intent intent = new Intent(PackageMenuActivity.this, LabelScanActivity.class);
                startActivity(intent);
            } catch (final ActivityNotFoundException anfe) {
                anfe.printStackTrace();
            }
        }
    }

    public void checkOut(final View view) {
        // The three staff roles put the apartment ID under "aptIDForCheckOutPackage". Other roles
        // start check-out with no apartment extra.
        final Intent intent = new Intent(PackageMenuActivity.this, ResidentCheckOutPackageQueryActivity.class);
        if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
            intent.putExtra("aptIDForCheckOutPackage", apartmentID);
        } else if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
            intent.putExtra("aptIDForCheckOutPackage", apartmentID);
        } else if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            intent.putExtra("aptIDForCheckOutPackage", apartmentID);
        }
        startActivity(intent);
    }

    public void viewPackageLog(final View view) {
        // Follows the same role rule as checkOut, using the "aptIDPackageLogIntent" key.
        final Intent intent = new Intent(PackageMenuActivity.this, PackageLogActivity.class);
        if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
            intent.putExtra("aptIDPackageLogIntent", apartmentID);
        } else if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
            intent.putExtra("aptIDPackageLogIntent", apartmentID);
        } else if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            intent.putExtra("aptIDPackageLogIntent", apartmentID);
        }
        startActivity(intent);
    }

    public void deliver(final View view) {

    }

    public void notificationReadyToSend() {
        // Called only from the button wired in onResume. It sends the apartment under
        // "aptIDPackageNotificationIntent", the first key onResume checks.
        final Intent intent = new Intent(PackageMenuActivity.this, NotificationQueueActivity.class);
        if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
            intent.putExtra("aptIDPackageNotificationIntent", apartmentID);
        } else if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
            intent.putExtra("aptIDPackageNotificationIntent", apartmentID);
        } else if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            intent.putExtra("aptIDPackageNotificationIntent", apartmentID);
        }
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the camera permission was requested, so grantResults[0] is its result.
        if (requestCode == USE_CAMERA) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    final Intent intent = new Intent(PackageMenuActivity.this, LabelScanActivity.class);
                    startActivity(intent);
                } catch (final ActivityNotFoundException anfe) {
                    anfe.printStackTrace();
                }
            } else {
                // A denial only explains the consequence. The user has to tap check-in again to be
                // asked again.
                showReasonToGrantPermission("Camera Access", "Without permission to use your camera, you won't be able to scan packages.");
            }
        }
    }

    private void showReasonToGrantPermission(final String title, final String message) {

        // The positive button has no listener, so tapping it just closes the dialog.
        new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Got it", null)
                .create()
                .show();
    }
}
