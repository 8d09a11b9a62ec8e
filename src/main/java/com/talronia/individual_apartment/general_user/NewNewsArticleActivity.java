/*
 * Resolves an article link's redirects off the main thread and shows the article in an in-app
 * WebView, with a progress bar and a close button. onCreate sets up the WebView clients, then
 * subscribes to getObservableData, which calls getRealUrlArticle on an io thread and hands the
 * resolved URL back to the main thread to choose how the page is loaded. The subscription lives in
 * compositeDisposable, which onDestroy disposes. Back navigation walks the WebView history before
 * the activity closes.
 */
package com.talronia.individual_apartment.general_user;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.talronia.R;
import com.talronia.helpers.GeneralHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class NewNewsArticleActivity extends AppCompatActivity {

    private WebView webView;
    private ProgressBar progressBar;
    private ImageView cancelImageButton;
    private CompositeDisposable compositeDisposable;
    private Disposable disposable;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_news_article);
        GeneralHelper.setStatusBarColor(getWindow(),getApplicationContext(),android.R.color.holo_orange_light);

        compositeDisposable = new CompositeDisposable();

        progressBar = findViewById(R.id.newNewsArticle_progressbar);
        webView = findViewById(R.id.newArticleWebViewID);
        cancelImageButton = findViewById(R.id.cancelImageButton);

        String clickedOnArticleUrl = getIntent().getStringExtra("articleUrl");

        // The bar is shown while progress is under 90 and hidden from 90 up, so for example 45
        // shows it and 90 or 100 hides it.
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if(newProgress < 90) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                if (newProgress >= 90){
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        //Here we ensure that the article only stays within the app
        webView.setWebViewClient(new NewsWebViewClient(){
            /*onPageFinished is called when the webview has finished loading the page*/
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                //Hide the first element carrying these class names
                //once the page has loaded.
                webView.loadUrl("javascript:(function() { document.getElementsByClassName('ndfHFb-c4YZDc-GSQQnc-LgbsSe ndfHFb-c4YZDc-to915-LgbsSe VIpgJd-TzA9Ye-eEGnhe ndfHFb-c4YZDc-LgbsSe')[0].style.display='none'; })()");
            }
        });

        // subscribeOn moves the blocking network work of getRealUrlArticle to an io thread, and
        // observeOn brings the result back to the main thread, where WebView calls must run.
        disposable = getObservableData(clickedOnArticleUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(realUrlArticle -> {
            if(realUrlArticle != null && isWebUrl(clickedOnArticleUrl)) {
                // The .pdf test is made on the resolved URL, while the URL that gets loaded is the
                // one from the intent; PDF links are wrapped in an embedded document viewer URL
                // instead of being loaded directly.
                if (realUrlArticle.endsWith(".pdf")) {
                    webView.loadUrl("http://docs.google.com/gview?embedded=true&url=" + clickedOnArticleUrl);
                } else {
                    webView.loadUrl(clickedOnArticleUrl);
                }
            }
        })
        .subscribe();
        compositeDisposable.add(disposable);

        cancelImageButton.setOnClickListener(view -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (!compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
        }
    }

    private class NewsWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        if(webView.canGoBack()) {
            webView.goBack();
        }else {
            finish();
            super.onBackPressed();
        }

    }

    //Follows redirects manually and returns the final URL, or "" on failure
    private String getRealUrlArticle(final String url){
        // Anything without an http or https scheme, and null, gets an empty string without opening
        // any connection.
        if (!isWebUrl(url)) {
            return "";
        }
        try {
            URL urlSource = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) urlSource.openConnection();

            // Only this first connection has automatic redirects turned off; the connections
            // opened inside the loop keep the HttpURLConnection default.
            connection.setInstanceFollowRedirects(false);

            // Integer division keeps the status class: 301 or 302 gives 3 and the loop follows the
            // Location header, while 200 gives 2 and the loop ends.
            while (connection.getResponseCode() / 100 == 3) {

                String locationRealUrl = connection.getHeaderField("location");
                connection = (HttpURLConnection) new URL(locationRealUrl).openConnection();
            }

            // The URL of the last connection opened is returned as the final address.
            return connection.getURL().toString();

        } catch ( IOException e) {
            e.printStackTrace();
        }

        return "";
    }

    private Observable<String> getObservableData(final String url){
        // defer postpones the network call until subscription, so it runs on whatever thread
        // subscribeOn selects, not on the caller's thread.
        return Observable.defer(() -> Observable.just(getRealUrlArticle(url)));
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
