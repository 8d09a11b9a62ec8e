/*
 * Starts the gallery or the camera once, on first creation, and waits for the result in
 * onActivityResult. That method decodes the photo into a bitmap, shrinks it when it is large, and
 * shows it in the square crop view. Tapping done crops the photo, writes the crop into the single
 * app-private file, and restarts the post screen with the draft extras renamed and the file's Uri.
 * A cancelled picker, an unreadable photo or a missing camera app finishes the screen with no
 * photo. A failed crop keeps the screen open for another try.
 */
package com.talronia.individual_apartment.general_user;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;
import com.talronia.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Gets a photo from the gallery or the camera (the "intentToOpen" extra: "openGallery" or
 * "openCamera"), lets the user crop it square and turn it, and hands it back to NewPostActivity:
 * the post screen is started again with the draft this screen was given, under the names it
 * restores ("mPostTitle", "mPostBody", ...), and the cropped photo's Uri as "mImageToPost".
 */
public class CropProfilePhotoActivity extends AppCompatActivity {

    /**
     * These request codes let onActivityResult tell a gallery result from a camera result.
     */
    private static final int CAMERA_CODE = 112;
    private static final int GALLERY_CODE = 113;

    private CropImageView cropImageView;
    private ProgressBar progressBar;
    private TextView doneTextView;
    /**
     * The photo: the camera writes it here, and the crop is saved over it. The post screen loads
     * it again under the same Uri each time, so it drops its cached copy first.
     */
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_profile_photo);

        cropImageView = findViewById(R.id.cropProfileImageView);
        progressBar = findViewById(R.id.cropProfilePhotoProgressBar);
        doneTextView = findViewById(R.id.cropProfilePhotoDone);
        cropImageView.setCropMode(CropImageView.CropMode.SQUARE);

        // The folder is in the app's external files area. If it cannot be made, the failure is
        // only logged and the screen carries on.
        File folder = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "PicFile");
        if (!folder.exists() && !folder.mkdirs()) {
            Log.e("CropProfilePhoto", "Directory not created");
        }
        file = new File(folder, "postimage.png");

        findViewById(R.id.cancelCropProfilePhoto).setOnClickListener(v -> finish());
        findViewById(R.id.rotateCropProfilePhoto).setOnClickListener(v ->
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D));
        doneTextView.setOnClickListener(v -> cropAndHandBack());

        // The picker opens only on first creation. After a recreation such as a rotation, the
        // pending result still arrives, and the picker is not opened a second time.
        if (savedInstanceState == null) {
            if ("openCamera".equals(getIntent().getStringExtra("intentToOpen"))) {
                launchCameraIntent();
            } else {
                launchGalleryIntent();
            }
        }
    }

    private void launchGalleryIntent() {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // The chooser lets the user pick which app supplies the image, and the picked content
            // Uri comes back in the result's data.
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), GALLERY_CODE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Activity not found!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void launchCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without a camera app the screen closes, instead of waiting for a result that would never
        // come.
        if (cameraIntent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "Activity not found!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Up to Android 6 a plain file Uri is passed. Later versions refuse to hand a file Uri to
        // another app, so a content Uri from the FileProvider under this authority is used.
        Uri uri = Build.VERSION.SDK_INT <= Build.VERSION_CODES.M ? Uri.fromFile(file)
                : FileProvider.getUriForFile(this, "com.talronia.taftmanagementgroup.fileprovider", file);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(cameraIntent, CAMERA_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the gallery or the camera goes back to the post screen as it was.
        if (resultCode != Activity.RESULT_OK) {
            finish();
            return;
        }
        Bitmap bitmap = null;
        // A gallery result carries its Uri in data. The stream is closed by try-with-resources,
        // and a read failure leaves bitmap null.
        if (requestCode == GALLERY_CODE && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Log.e("CropProfilePhoto", "Cannot read " + data.getData(), e);
            }
        } else if (requestCode == CAMERA_CODE) {
            // The camera returns no image in data here, because it wrote the full photo to the
            // file given as EXTRA_OUTPUT.
            bitmap = BitmapFactory.decodeFile(file.getPath());
        }
        if (bitmap == null) {
            Toast.makeText(this, "Cannot read the photo", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Large photos are cut to a quarter of each side, as the chat does.
        if (bitmap.getWidth() > 1500 && bitmap.getHeight() > 1500) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 4, bitmap.getHeight() / 4, true);
        }
        cropImageView.setImageBitmap(bitmap);
        // Done becomes usable only once a photo is in the view.
        doneTextView.setEnabled(true);
    }

    private void cropAndHandBack() {
        progressBar.setVisibility(View.VISIBLE);
        // Disabled while cropping so that a second tap cannot start another crop. showCropError
        // enables it again.
        doneTextView.setEnabled(false);
        cropImageView.crop(null).execute(new CropCallback() {
            @Override
            public void onSuccess(Bitmap cropped) {
                // The crop is written over the same file the camera used, so the hand-back Uri
                // always points to one path.
                cropImageView.save(cropped).execute(Uri.fromFile(file), new SaveCallback() {
                    @Override
                    public void onSuccess(Uri uri) {
                        handBackToNewPostActivity(uri);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showCropError(e);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                showCropError(e);
            }
        });
    }

    private void showCropError(Throwable e) {
        Log.e("CropProfilePhoto", "Crop failed", e);
        progressBar.setVisibility(View.GONE);
        doneTextView.setEnabled(true);
        Toast.makeText(this, "Cannot crop the photo", Toast.LENGTH_SHORT).show();
    }

    /**
     * The post screen that started this one is replaced by a new one holding the draft and the
     * photo.
     */
    private void handBackToNewPostActivity(Uri uri) {
        Intent draft = getIntent();
        Intent newPost = new Intent(this, NewPostActivity.class);
        // setFlags replaces any flags on the intent with CLEAR_TOP alone.
        newPost.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Each draft value is read under the name this screen was given and written under the
        // m-prefixed name the post screen restores. Only "post" keeps its name.
        newPost.putExtra("post", draft.getStringExtra("post"));
        newPost.putExtra("mPostTitle", draft.getStringExtra("postTitle"));
        newPost.putExtra("mPostBody", draft.getStringExtra("postBody"));
        newPost.putExtra("mPostNotiSwitch", draft.getStringExtra("notiSwitch"));
        newPost.putExtra("mPostUrl", draft.getStringExtra("postUrl"));
        newPost.putExtra("mPostLocation", draft.getStringExtra("postLocation"));
        newPost.putExtra("mPostDate", draft.getStringExtra("postDate"));
        newPost.putExtra("mPostDateHidden", draft.getStringExtra("postDateHidden"));
        newPost.putStringArrayListExtra("mPostAnnouncementToApartmentList", draft.getStringArrayListExtra("postAnnouncementToApartmentList"));
        newPost.putExtra("mAptID", draft.getStringExtra("aptID"));
        newPost.putExtra("mImageToPost", uri.toString());
        startActivity(newPost);
        finish();
    }
}
