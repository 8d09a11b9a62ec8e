/*
 * Shows one message in full, taking every field from intent extras. The message photo comes from a
 * ParseFile extra, is downloaded and decoded in the background, then sized by
 * GeneralHelper.resizeImageToDisplay. onResume runs that resize again with the current bitmap and
 * loads the poster's photo with Picasso. Back finishes through supportFinishAfterTransition, so an
 * exit transition can play.
 */
package com.talronia.individual_apartment.general_user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.talronia.R;
import com.talronia.databinding.ActivityNewMessageDetailBinding;
import com.talronia.helpers.GeneralHelper;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.squareup.picasso.Picasso;

public class NewMessageDetailActivity extends AppCompatActivity {
/*
This class displays the details of a single message.
 */
private ActivityNewMessageDetailBinding binding;
/**
 * "no msg photo" and "no user photo" mark a missing photo; onResume checks for them.
 */
private String str_msgPhoto, str_userPhoto;
/**
 * Set only by the download callback, so it may still be null when onResume first runs.
 */
private Bitmap bitmapOfMsgPhoto;
private ParseFile msgPhotoFile;


@Override
protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_message_detail);
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.red_light);
        Intent i = getIntent();
        String str_toolbar = i.getStringExtra("msgd_toolbar");
        // "msgd_toolbar" must be present, or equalsIgnoreCase throws before anything is shown.
        if(str_toolbar.equalsIgnoreCase("Scheduled Message")){
        binding.messageDetailToolbarTextID.setText(str_toolbar);
        }else {
        binding.messageDetailToolbarTextID.setText(str_toolbar);
        }
        String str_userWhoPosted = i.getStringExtra("msgd_userWhoPosted");
        String str_messageDate = i.getStringExtra("msgd_createdDate");
        String str_msgContent = i.getStringExtra("msgd_msgcontent");
        String str_msgTitle = i.getStringExtra("msgd_msgtitle");
        str_msgPhoto = i.getStringExtra("msgd_msgPhoto");
        str_userPhoto = i.getStringExtra("msgd_userPhoto");
        msgPhotoFile = i.getParcelableExtra("msgd_msgPhotoWidthHeightInPixelFile");

        // A message without a photo has no file, which gives NullPointerException. Then the bitmap
        // stays null and the text still shows.
        try {
        // loads the photo bytes in the background and shows the photo once they are decoded
        msgPhotoFile.getDataInBackground((bitmapByteArray, e) -> {
        // On a download error the photo stays unset and the text fields still fill in.
        if (e != null) {
        Log.e("greatError", e.getMessage() + " haha");
        return;
        }
        // decodeByteArray gives null for bytes it cannot decode, and that case is only logged.
        bitmapOfMsgPhoto = BitmapFactory.decodeByteArray(bitmapByteArray, 0, bitmapByteArray.length);
        if (bitmapOfMsgPhoto != null){
        Log.d("smartThing", bitmapOfMsgPhoto.getWidth() + " is width and " + bitmapOfMsgPhoto.getHeight() + " is height");
        GeneralHelper.resizeImageToDisplay(bitmapOfMsgPhoto, binding.newMessageDetailImageID, str_msgPhoto, binding.getRoot().getContext());
        }else {
        Log.d("smartThing", "it is null");
        }
        });
        }catch (NetworkOnMainThreadException | NullPointerException e){
        e.printStackTrace();
        Log.e("greatError", e.getMessage() + " haha");
        }


        binding.newMsgDetailUserWhoPostedID.setText(str_userWhoPosted);
        binding.newMsgDetailDateID.setText(str_messageDate);
        binding.msgdContent.setText(str_msgContent);
        binding.msgdTitle.setText(str_msgTitle);

        }

@Override
protected void onResume() {
        super.onResume();

        // A missing photo extra leaves its string null; the NullPointerException is caught so the
        // rest of the screen still shows.
        try {
        if (!str_msgPhoto.equalsIgnoreCase("no msg photo")) {
        GeneralHelper.resizeImageToDisplay(bitmapOfMsgPhoto, binding.newMessageDetailImageID, str_msgPhoto, binding.getRoot().getContext());

        }else {
        binding.newMessageDetailImageID.setVisibility(View.GONE);
        }
        if (!str_userPhoto.equalsIgnoreCase("no user photo")) {
        // With a poster photo present, the border turns transparent, and the gray person
        // placeholder shows until Picasso loads the image, cropped to fill the view.
        binding.newMessageDetailUserPhoto.setBorderColor((ContextCompat.getColor(getApplicationContext(), android.R.color.transparent)));
        Picasso.with(binding.getRoot().getContext()).load(str_userPhoto).placeholder(R.drawable.ic_person_gray).centerCrop().fit().into(binding.newMessageDetailUserPhoto);
        }
        }catch (NullPointerException e){
        Log.d("NewMessageDANPE", e.getMessage());
        }
        }

@Override
public void onBackPressed() {
        // Finishing this way lets a shared-element return transition run before the activity
        // closes.
        supportFinishAfterTransition();
        }
}
