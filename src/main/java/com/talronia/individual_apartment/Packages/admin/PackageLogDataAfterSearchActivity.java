/*
 * Shows the check-in and check-out package log entries for one user chosen in a search, as two
 * tabs under a label with that user's name. onCreate attaches the pager adapter, ties the tab
 * strip to the pager and resolves the apartment ID. Staff roles (regional admin, company admin,
 * regional staff) read the apartment ID from the launching intent, and every other role takes the
 * selected apartment from ParseHelper. The adapter builds each tab's fragment from the same intent
 * extras and adds the apartment ID only for staff roles. onResume fills the name label from the
 * intent.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talronia.R;
import com.talronia.helpers.GeneralHelper;
import com.talronia.individual_apartment.Packages.admin.fragment.SearchCheckInLogFragment;
import com.talronia.individual_apartment.Packages.admin.fragment.SearchCheckOutLogFragment;
import com.talronia.parse.ParseHelper;
import com.google.android.material.tabs.TabLayout;

public class PackageLogDataAfterSearchActivity extends AppCompatActivity {

    /**
     * Written in onCreate and written again by the inner adapter each time it builds a page, so
     * the activity and its adapter share this value.
     */
    private String apartmentID;
    private TextView usernameTextView;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_log_data_after_search);
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.teal_color);

        final ViewPager viewPager = findViewById(R.id.log_viewpagerID);
        final FragmentManager manager = getSupportFragmentManager();
        final ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(manager);
        // The adapter is set before setupWithViewPager, which builds the tabs from the adapter's
        // getCount and getPageTitle, giving the two tabs Check-In and Check-Out.
        viewPager.setAdapter(viewPagerAdapter);

        final TabLayout tabLayout = findViewById(R.id.log_tablayoutID );
        tabLayout.setupWithViewPager(viewPager);

        usernameTextView = findViewById(R.id.log_textID);

        // The role is compared ignoring case, so "company_admin" matches too. Staff roles read the
        // "aptIDPackageLogSearchActivityIntent" extra, which is null if the caller did not set it.
        if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")
                || ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            apartmentID = getIntent().getStringExtra("aptIDPackageLogSearchActivityIntent");
        } else {
            apartmentID = ParseHelper.getSelectedApartmentID();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume. When the extra is absent, the label keeps its layout text.
        final String userNameCheckInLog = getIntent().getStringExtra("checkInLogUserName");
        if (userNameCheckInLog != null) {
            usernameTextView.setText(userNameCheckInLog);
        }
    }

    /**
     * FragmentStatePagerAdapter may destroy pages and call getItem again later, so getItem reads
     * the intent afresh each time instead of caching values.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        private ViewPagerAdapter(final FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(final int i) {
            // Stays null for any position other than 0 or 1. getCount limits the pager to those
            // two positions.
            Fragment fragment = null;
            Bundle bundle;
            final Intent intent = getIntent();
            // Any of these extras may be null, and putString then stores a null value under the
            // key.
            final String userID = intent.getStringExtra("checkInLogUserID");
            final String fullName = intent.getStringExtra("checkInLogUserName");
            final String userBuildingUnit = intent.getStringExtra("checkInLogUserBuildingUnit");

            switch (i) {
                case 0:
                    fragment = new SearchCheckInLogFragment();
                    bundle = new Bundle();
                    bundle.putString("userID", userID);
                    bundle.putString("userFullName", fullName);
                    bundle.putString("userBuildingUnit", userBuildingUnit);

                    if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                            || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")
                            || ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                        // Repeats the role-based lookup from onCreate and overwrites the shared
                        // field with the same source's value.
                        apartmentID = intent.getStringExtra("aptIDPackageLogSearchActivityIntent");
                    } else {
                        apartmentID = ParseHelper.getSelectedApartmentID();
                    }

                    if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                            || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")
                            || ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                        // The ID is passed under a different key from the one it was read from.
                        // For non-staff roles, the bundle has no apartment key at all.
                        bundle.putString("aptIDPackageLogDataAfterSearchIntent", apartmentID);
                    }
                    fragment.setArguments(bundle);
                    break;

                case 1:
                    // Identical to case 0 except for the fragment class, so both tabs receive the
                    // same arguments.
                    fragment = new SearchCheckOutLogFragment();
                    bundle = new Bundle();
                    bundle.putString("userID", userID);
                    bundle.putString("userFullName", fullName);
                    bundle.putString("userBuildingUnit", userBuildingUnit);

                    if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                            || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")
                            || ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                        apartmentID = intent.getStringExtra("aptIDPackageLogSearchActivityIntent");
                    } else {
                        apartmentID = ParseHelper.getSelectedApartmentID();
                    }

                    if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                            || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")
                            || ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                        bundle.putString("aptIDPackageLogDataAfterSearchIntent", apartmentID);
                    }
                    fragment.setArguments(bundle);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must stay in step with the cases in getItem and getPageTitle. A third page would get
            // a null fragment and a null title.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(final int i) {
            String title = null;

            switch (i) {
                case 0:
                    title = "Check-In";
                    break;

                case 1:
                    title = "Check-Out";
                    break;
            }
            return title;
        }
    }
}
