/*
 * Shows one event's details taken from intent extras: poster name, date, title, content, the
 * poster's photo and the event photo. The event photo also arrives as a parcelable ParseFile,
 * whose bytes are decoded into a Bitmap. That Bitmap goes, together with the photo URL, to
 * GeneralHelper.resizeImageToDisplay. Either photo is skipped when its URL extra holds its "no ...
 * photo" marker string. Pressing back finishes through the shared-element transition.
 */
package com.talronia.individual_apartment.general_user;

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

import com.talronia.R;
import com.talronia.databinding.ActivityNewEventDetailBinding;
import com.talronia.helpers.GeneralHelper;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.squareup.picasso.Picasso;

public class NewEventDetailActivity extends AppCompatActivity {

    private ActivityNewEventDetailBinding binding;
    private ParseFile eventPhotoFile;
    /**
     * Stays null when the file is missing, cannot be read, or does not decode; it is passed
     * unchanged to resizeImageToDisplay.
     */
    private Bitmap bitmapOfEventPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_event_detail);

        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(),R.color.teal_color );

        Intent intent = getIntent();

        String detailUserTitle = intent.getStringExtra("eventDetailUserTitle");
        String detailDate = intent.getStringExtra("eventDetailCreatedDate");
        String detailContent = intent.getStringExtra("eventDetailContent");
        String detailTitle = intent.getStringExtra("eventDetailTitle");
        String eventPhotoUserUrl = intent.getStringExtra("eventUserPhotoFile");
        String eventPhotoEventUrl = intent.getStringExtra("eventPhotoFile");
        eventPhotoFile = intent.getParcelableExtra("eventPhotoWidthHeightInPixelFile");

        try {
            // ParseFile.getData blocks until the bytes are available. The listed exceptions,
            // including a missing file that gives a NullPointerException, are caught so the text
            // fields below are still filled.
            byte[] photoBytes = eventPhotoFile.getData();
            // decodeByteArray returns null when the bytes are not a decodable image, which the log
            // check below reports.
            bitmapOfEventPhoto = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length);

            if(bitmapOfEventPhoto != null)
                Log.d("smartThing", bitmapOfEventPhoto.getWidth() + " is width and " + bitmapOfEventPhoto.getHeight() + " is height");
            else
                Log.d("smartThing", "it is null");

        } catch (NetworkOnMainThreadException | ParseException | NullPointerException e) {
            e.printStackTrace();
            Log.e("greatError", e.getMessage() + " haha");
        }

        binding.newEventDetailUserWhoPosted.setText(detailUserTitle);
        binding.newEventDetailDate.setText(detailDate);
        binding.eventDetailContent.setText(detailContent);
        binding.eventDetailTitle.setText(detailTitle);

        // Both URL extras must be present, since equalsIgnoreCase is called on them directly; the
        // marker strings are matched ignoring case.
        if(!eventPhotoUserUrl.equalsIgnoreCase("no user photo")) {
            // Makes the round image's border transparent before Picasso loads the photo, cropped
            // to fit the view.
            binding.newEventDetailUserPhoto.setBorderColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            Picasso.with(binding.getRoot().getContext())
                    .load(eventPhotoUserUrl)
                    .centerCrop()
                    .fit()
                    .into(binding.newEventDetailUserPhoto);
        }

        if(!eventPhotoEventUrl.equalsIgnoreCase("no event photo")) {
            GeneralHelper.resizeImageToDisplay(bitmapOfEventPhoto,binding.newEventDetailImage,eventPhotoEventUrl,
                    binding.getRoot().getContext());
        }
        else
            binding.newEventDetailImage.setVisibility(View.GONE);

    }

    @Override
    public void onBackPressed() {
        // Reverses a shared-element transition if one started this activity; otherwise it simply
        // finishes.
        supportFinishAfterTransition();
    }

}
