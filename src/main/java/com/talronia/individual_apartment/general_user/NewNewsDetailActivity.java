/*
 * Shows the full detail of one news post from values passed in the launching intent: the poster,
 * title, content, date, article link, user photo and news photo. onCreate fills the text views and
 * decodes the news photo's data into a bitmap, which onResume then hands to GeneralHelper for
 * sizing and display. Missing items arrive as fixed marker strings ("no article url", "no news
 * photo", "no user photo"), and the code hides or skips the matching views. Tapping the article
 * link opens NewNewsArticleActivity with that URL.
 */
package com.talronia.individual_apartment.general_user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.talronia.R;
import com.talronia.helpers.GeneralHelper;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewNewsDetailActivity extends AppCompatActivity {

    private TextView newsd_userWhoPosted, newsd_newscontent, newsd_newsArticleUrl;
    private TextView newsd_newstitle, new_news_posted_date;
    /**
     * mNewsArticleUrl starts as an empty string, which the display code and
     * goToNewNewsArticleActivity both treat as having no link.
     */
    private String mNewsPhoto, mNewsUserPhoto, mNewsArticleUrl = "";
    private ParseFile newsPhotoFile;
    private Bitmap bitmapOfNewsPhoto;
    private ImageView newsd_newsPhoto;
    private CircleImageView newsd_userPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_news_detail);
        GeneralHelper.setStatusBarColor(getWindow(),getApplicationContext(),android.R.color.holo_orange_light);

        newsd_userWhoPosted = findViewById(R.id.new_news_detail_userWhoPostedID);
        newsd_newscontent = findViewById(R.id.newsd_content);
        newsd_newstitle = findViewById(R.id.newsd_title);
        newsd_newsPhoto = findViewById(R.id.new_news_detail_imageID);
        newsd_userPhoto = findViewById(R.id.new_news_detail_userPhoto);
        new_news_posted_date = findViewById(R.id.new_news_detail_dateID);
        newsd_newsArticleUrl = findViewById(R.id.newsd_newsArticleUrlID);

        Intent dn = getIntent();
        String nd_userTitle = dn.getStringExtra("news_userTitle");
        String nd_NewsContent = dn.getStringExtra("news_content");
        String nd_NewsTitle = dn.getStringExtra("news_subject");
        String nd_NewsDate = dn.getStringExtra("news_postedDate");
        mNewsArticleUrl = dn.getStringExtra("news_articleUrl");
        mNewsUserPhoto = dn.getStringExtra("news_userPhoto");
        mNewsPhoto = dn.getStringExtra("news_newsPhoto");
        // The news photo arrives as a ParseFile parcelable, and its raw bytes are decoded below.
        newsPhotoFile = dn.getParcelableExtra("news_newsPhotoWidthHeightInPixelFile");

        // A missing file, a Parse error or a network call on the main thread is only logged;
        // bitmapOfNewsPhoto then keeps its previous value, which is null the first time.
        try {
            byte[] imageData;
            imageData = newsPhotoFile.getData();
            // decodeByteArray returns null when the bytes are not an image it can decode, which
            // the null check below logs.
            bitmapOfNewsPhoto = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            if (bitmapOfNewsPhoto != null) {
                int width = bitmapOfNewsPhoto.getWidth();
                int height = bitmapOfNewsPhoto.getHeight();
                Log.d("smartThing", width + " is width and " + height + " is height");
            } else {
                Log.d("smartThing", "it is null");
            }
        } catch (NetworkOnMainThreadException | ParseException | NullPointerException e) {
            e.printStackTrace();
            Log.e("greatError", e.getMessage() + " haha");
        }

        newsd_userWhoPosted.setText(nd_userTitle);
        newsd_newscontent.setText(nd_NewsContent);
        newsd_newstitle.setText(nd_NewsTitle);
        new_news_posted_date.setText(nd_NewsDate);
        // The link view is hidden when the URL is empty or equals the marker "no article url" in
        // any letter case, and shown with the URL text otherwise.
        if (mNewsArticleUrl.isEmpty() || mNewsArticleUrl.equalsIgnoreCase("no article url")) {
            newsd_newsArticleUrl.setVisibility(View.GONE);
        } else {
            newsd_newsArticleUrl.setVisibility(View.VISIBLE);
            newsd_newsArticleUrl.setText(mNewsArticleUrl);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Unless the marker "no news photo" was sent, the decoded bitmap and the photo string
            // go to GeneralHelper, which sizes and fills the image view.
            if (!mNewsPhoto.equalsIgnoreCase("no news photo")) {
                GeneralHelper.resizeImageToDisplay(bitmapOfNewsPhoto, newsd_newsPhoto, mNewsPhoto, getApplicationContext());
            } else {
                newsd_newsPhoto.setVisibility(View.GONE);
            }

            if (!mNewsUserPhoto.equalsIgnoreCase("no user photo")) {
                // The border is made transparent before Picasso loads the user photo; the gray
                // person icon shows until it arrives, and fit with centerCrop scales it to fill
                // the circular view.
                newsd_userPhoto.setBorderColor(
                        ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
                Picasso
                        .with(getApplicationContext())
                        .load(mNewsUserPhoto)
                        .placeholder(R.drawable.ic_person_gray)
                        .centerCrop()
                        .fit()
                        .into(newsd_userPhoto);
            }

            // The listener is set on every resume, with each new one replacing the last; taps on
            // an empty or marker URL do nothing because goToNewNewsArticleActivity checks it
            // again.
            newsd_newsArticleUrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Open the whole article in NewNewsArticleActivity
                    goToNewNewsArticleActivity(mNewsArticleUrl);
                }
            });

        }catch (NullPointerException e){
            Log.d("NewNewsDANPE", e.getMessage());
        }
    }

    //Finish with the shared element transition
    @Override
    public void onBackPressed() {
        // supportFinishAfterTransition lets a shared-element transition play in reverse before the
        // activity closes.
        supportFinishAfterTransition();
    }

    private void goToNewNewsArticleActivity(String article_url){
        if (!article_url.isEmpty() && !article_url.equalsIgnoreCase("no article url")){
            Intent goToArticleIntent = new Intent(getApplicationContext(), NewNewsArticleActivity.class);
            goToArticleIntent.putExtra("articleUrl", article_url);
            startActivity(goToArticleIntent);
        }
    }
}
