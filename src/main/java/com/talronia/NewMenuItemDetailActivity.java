package com.talronia;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.talronia.databinding.ActivityNewMenuItemDetailBinding;
import com.talronia.helpers.GeneralHelper;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.squareup.picasso.Picasso;

/**
 * Shows one item of the menu feed from the "menuItemDetail_*" extras that NewMsgNewsEventsAdapter
 * passes: a message, or a news item with its article link, or an event with its date, time and
 * location.
 */
public class NewMenuItemDetailActivity extends AppCompatActivity {

    private ActivityNewMenuItemDetailBinding binding;
    private Bitmap bitmapOfMenuPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_menu_item_detail);

        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.home_toolbar_color);

        Intent intent = getIntent();
        String userWhoPosted = intent.getStringExtra("menuItemDetail_userWhoPosted");
        String postedDate = intent.getStringExtra("menuItemDetail_postedDate");
        String postedContent = intent.getStringExtra("menuItemDetail_postedContent");
        String postedTitle = intent.getStringExtra("menuItemDetail_postedTitle");
        String eventTime = intent.getStringExtra("menuItemDetail_postEventTime");
        String eventDate = intent.getStringExtra("menuItemDetail_postEventDate");
        String eventLocation = intent.getStringExtra("menuItemDetail_postEventLocation");
        String articleUrl = intent.getStringExtra("menuItemDetail_articleUrl");
        String userPhotoUrl = intent.getStringExtra("menuItemDetail_userPhoto");
        String menuPhotoUrl = intent.getStringExtra("menuItemDetail_menuPhoto");
        ParseFile menuPhotoFile = intent.getParcelableExtra("menuItemDetail_menuPhotoWidthHeightInPixelFile");

        // The photo's size decides how it is shown. Reading it can fail like in the other detail
        // screens; the texts show either way.
        try {
            byte[] photoBytes = menuPhotoFile.getData();
            bitmapOfMenuPhoto = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length);
        } catch (NetworkOnMainThreadException | ParseException | NullPointerException e) {
            Log.e("menuItemDetail", "" + e.getMessage());
        }

        binding.newMenuItemDetailUserWhoPosted.setText(userWhoPosted);
        binding.newMenuItemDetailDate.setText(postedDate);
        binding.menuItemDetailTitle.setText(postedTitle);
        binding.menuItemDetailContent.setText(postedContent);

        // The adapter passes the three event extras together or none of them.
        if (eventDate != null) {
            binding.menuItemDetailEventLayout.setVisibility(View.VISIBLE);
            binding.menuItemDetailEventDate.setText(getString(R.string.menu_event_date) + ": " + eventDate);
            binding.menuItemDetailEventTime.setText(getString(R.string.menu_event_time) + ": " + eventTime);
            binding.menuItemDetailEventLocation.setText(getString(R.string.menu_event_location) + ": " + eventLocation);
        }

        if (articleUrl != null) {
            binding.menuItemDetailArticleUrl.setVisibility(View.VISIBLE);
            binding.menuItemDetailArticleUrl.setText(articleUrl);
        }

        // "no user photo" and "no menuImage photo" stand in for a missing photo's URL.
        if (userPhotoUrl != null && !userPhotoUrl.equalsIgnoreCase("no user photo")) {
            binding.newMenuItemDetailUserPhoto.setBorderColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            Picasso.with(binding.getRoot().getContext())
                    .load(userPhotoUrl)
                    .placeholder(R.drawable.ic_person_gray)
                    .centerCrop()
                    .fit()
                    .into(binding.newMenuItemDetailUserPhoto);
        }

        if (menuPhotoUrl != null && !menuPhotoUrl.equalsIgnoreCase("no menuImage photo")) {
            GeneralHelper.resizeImageToDisplay(bitmapOfMenuPhoto, binding.newMenuItemDetailImage, menuPhotoUrl,
                    binding.getRoot().getContext());
        }
    }

    @Override
    public void onBackPressed() {
        // Plays the shared photo's transition back when the adapter opened this screen with one.
        supportFinishAfterTransition();
    }
}
