/*
 * Fills the account screen once in onCreate from ParseHelper's user data and the optional
 * apartment extra. The screen then only shows these details and offers a close button.
 */
package com.talronia.individual_apartment.general_user;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.parse.ParseFile;
import com.talronia.R;
import com.talronia.databinding.ActivityNewAccountBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.parse.ParseHelper;

/**
 * The logged-in user's own details: photo, name and unit, and the community they are shown for.
 * Regional and company admins hand over the apartment they picked as
 * "selectedApartmentNameIntentAccount"; everyone else sees their own apartment.
 */
public class NewAccountActivity extends AppCompatActivity {

    private ActivityNewAccountBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_account);

        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.home_toolbar_color);

        binding.accountCloseID.setOnClickListener(view -> finish());

        // Name and unit come from ParseHelper as they stand when the screen opens. They are not
        // reloaded while the screen stays open.
        binding.accountFullNameID.setText(ParseHelper.getFullName());
        binding.accountBuildingUnitID.setText(ParseHelper.getBuildingUnit());

        Intent intent = getIntent();
        String apartmentName = intent.getStringExtra("selectedApartmentNameIntentAccount");
        // getStringExtra gives null when the extra is absent, and that null selects the active
        // apartment's name.
        if (apartmentName == null) {
            apartmentName = ParseHelper.getActiveApartment().name;
        }
        binding.accountApartmentNameID.setText(apartmentName);

        ParseFile picture = ParseHelper.getUserPhoto();
        // Without a photo or its URL, the image view keeps what the layout gives it. Otherwise
        // Glide fetches the photo from the URL.
        if (picture != null && picture.getUrl() != null) {
            Glide.with(getApplicationContext())
                    .load(picture.getUrl())
                    .into(binding.accountUserPhotoID);
        }
    }
}
