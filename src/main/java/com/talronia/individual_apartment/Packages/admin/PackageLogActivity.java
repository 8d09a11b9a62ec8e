/*
 * Chooses the apartment by role, then shows it in a two-page pager in which each page gets that
 * apartment id. The check-in page reports its residents through getResidentLogData, which stores a
 * copy here. The search screen started by searchLog reads that copy through the static instance
 * and gets the same apartment id as an extra. The copy holds whatever the check-in page reported
 * last, and it stays empty until the page reports.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talronia.R;
import com.talronia.helpers.GeneralHelper;
import com.talronia.individual_apartment.Packages.admin.fragment.CheckInLogFragment;
import com.talronia.individual_apartment.Packages.admin.fragment.CheckOutLogFragment;
import com.talronia.parse.ParseHelper;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The package log of one apartment: tabs with the residents who have check-ins and those who have
 * check-outs. The check-in tab hands its residents here, and the search screen reads them.
 */
public class PackageLogActivity extends AppCompatActivity implements CheckInLogFragment.GetResidentLogDataListener {

    /**
     * Set in onCreate so the search screen can read the residents of the log.
     */
    public static PackageLogActivity packageLogActivity;

    private String apartmentID;
    private final List<String> residentLogData = new ArrayList<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_log);
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.teal_color);

        packageLogActivity = this;

        // The three admin-level roles get the apartment from the menu's extra; every other role
        // uses the apartment selected in ParseHelper.
        if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")
                || ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            // getStringExtra gives null when the menu did not pass the extra, and the pages and
            // the search screen then get null as well.
            apartmentID = getIntent().getStringExtra("aptIDPackageLogIntent");
        } else {
            apartmentID = ParseHelper.getSelectedApartmentID();
        }

        final ViewPager viewPager = findViewById(R.id.package_log_viewpagerID);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        final TabLayout tabLayout = findViewById(R.id.package_log_tablayoutID);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void getResidentLogData(List<String> residentLogData) {
        // Clearing first makes each report replace the previous one instead of appending to it.
        // The list object itself is kept, so a reference taken earlier sees the new contents.
        this.residentLogData.clear();
        this.residentLogData.addAll(residentLogData);
    }

    /**
     * Returns the live list, not a copy, so callers see later reports, and any change they make
     * lands here.
     */
    public List<String> getDataOfResidentLog() {
        return residentLogData;
    }

    public void searchLog(final View view) {
        final Intent intent = new Intent(PackageLogActivity.this, PackageLogSearchActivity.class);
        intent.putExtra("intentPackageLog", apartmentID);
        startActivity(intent);
    }

    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        private ViewPagerAdapter(final FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(final int i) {
            // Position 0 is the check-in page and every other position gives check-out. With
            // getCount returning 2, that means position 1 only.
            final Fragment fragment = i == 0 ? new CheckInLogFragment() : new CheckOutLogFragment();
            final Bundle bundle = new Bundle();
            // Both pages read the apartment under this key, not under the key the activity itself
            // was started with.
            bundle.putString("aptIDPackageLogActivityIntent", apartmentID);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(final int i) {
            return i == 0 ? "Check-In" : "Check-Out";
        }
    }
}
