/*
 * Walks the news flow from the feed through the detail screen to the article screen. The article
 * URL travels as an intent extra and ends up loaded into a WebView, whose last URL is read from
 * Robolectric's shadow, so no page is actually rendered. A second test checks that a PDF URL is
 * wrapped for a document viewer and that a detail screen without a URL hides its link.
 */
package com.talronia.posts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseUser;
import com.talronia.R;
import com.talronia.Seeded;
import com.talronia.databinding.ListItemNewNewsBinding;
import com.talronia.individual_apartment.general_user.NewNewsActivity;
import com.talronia.individual_apartment.general_user.NewNewsArticleActivity;
import com.talronia.individual_apartment.general_user.NewNewsDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewNewsActivityTest {

    /**
     * Article pages of the seed, served by the local Parse Server (stubs/parse-server/seed/posts/).
     */
    private static final String FILES = "http://127.0.0.1:1337/parse/files/talronia/";

    @After
    public void logOut() {
        ParseUser.logOut();
    }

    /**
     * The WebView load happens after setup, so this waits until the shadow has recorded a URL and
     * then returns the last one loaded.
     */
    private static String loadedUrl(NewNewsArticleActivity article) {
        WebView webView = article.findViewById(R.id.newArticleWebViewID);
        Seeded.waitUntil(() -> shadowOf(webView).getLastLoadedUrl() != null);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void newsFeedOpensTheDetailAndItsArticle() {
        Seeded.logIn("resident");
        NewNewsActivity feed = Robolectric.buildActivity(NewNewsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewNewsActivity.class)).setup().get();
        RecyclerView list = feed.findViewById(R.id.newNewsRecyclerViewID);
        List<String> titles = new ArrayList<>();
        // Same paged-load wait as the message feed: titles are read again until the oldest seeded
        // title, the garden plots item, appears.
        Seeded.waitUntil(() -> {
            titles.clear();
            titles.addAll(Rows.all(list, (ListItemNewNewsBinding row) -> row.getNewCMQNewsItem().getTitle()));
            return titles.contains("Community garden plots");
        });
        // Filtering a copy to the three seeded titles keeps their relative order, so the equality
        // check proves their order despite other items.
        List<String> seeded = new ArrayList<>(titles);
        seeded.retainAll(Arrays.asList("The pool reopens on Saturday", "Lease renewal guide", "Community garden plots"));
        assertEquals(Arrays.asList("The pool reopens on Saturday", "Lease renewal guide", "Community garden plots"), seeded);

        Rows.<ListItemNewNewsBinding>at(list, titles.indexOf("The pool reopens on Saturday")).newsCardView.performClick();
        Intent detail = shadowOf(feed).getNextStartedActivity();
        assertEquals(NewNewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the article URL unchanged as an extra; a seeded item without
        // a photo passes a fixed text for the photo.
        assertEquals(FILES + "heights-pool-reopening.html", detail.getStringExtra("news_articleUrl"));
        assertEquals("no news photo", detail.getStringExtra("news_newsPhoto"));

        NewNewsDetailActivity shown = Robolectric.buildActivity(NewNewsDetailActivity.class, detail).setup().get();
        assertEquals("Alex Admin", ((TextView) shown.findViewById(R.id.new_news_detail_userWhoPostedID)).getText().toString());
        assertEquals("The retiling is done; lifeguards are on duty from 9 AM.",
                ((TextView) shown.findViewById(R.id.newsd_content)).getText().toString());
        // The link is visible here because a URL was passed; the second test shows it hidden.
        TextView link = shown.findViewById(R.id.newsd_newsArticleUrlID);
        assertEquals(View.VISIBLE, link.getVisibility());
        link.performClick();
        // The start is recorded on the detail activity's shadow, not the feed's, since the detail
        // screen starts the article screen.
        Intent opened = shadowOf(shown).getNextStartedActivity();
        assertEquals(NewNewsArticleActivity.class.getName(), opened.getComponent().getClassName());

        NewNewsArticleActivity article = Robolectric.buildActivity(NewNewsArticleActivity.class, opened).setup().get();
        // An HTML article is loaded at exactly the URL it was given.
        assertEquals(FILES + "heights-pool-reopening.html", loadedUrl(article));
    }

    @Test
    public void pdfArticleGoesToTheDocumentViewerAndNoUrlHidesTheLink() {
        Seeded.logIn("resident");
        String pdf = FILES + "heights-lease-renewal-guide.pdf";
        // Opens the article screen directly with the articleUrl extra, which is a different key
        // from the detail screen's news_articleUrl.
        NewNewsArticleActivity article = Robolectric.buildActivity(NewNewsArticleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewNewsArticleActivity.class).putExtra("articleUrl", pdf)).setup().get();
        // A .pdf URL is loaded through a document viewer address with the file URL appended as-is,
        // not URL-encoded.
        assertEquals("http://docs.google.com/gview?embedded=true&url=" + pdf, loadedUrl(article));

        // Built by hand with "no article url" as the URL extra, which is the value that makes the
        // detail screen hide the link.
        Intent noUrl = new Intent(RuntimeEnvironment.getApplication(), NewNewsDetailActivity.class)
                .putExtra("news_articleUrl", "no article url").putExtra("news_userPhoto", "no user photo")
                .putExtra("news_newsPhoto", "no news photo");
        NewNewsDetailActivity shown = Robolectric.buildActivity(NewNewsDetailActivity.class, noUrl).setup().get();
        assertEquals(View.GONE, shown.findViewById(R.id.newsd_newsArticleUrlID).getVisibility());
    }
}
