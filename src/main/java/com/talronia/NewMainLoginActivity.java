/*
 * Runs the login screen: onCreate sets up a fullscreen layout with underlined policy links, a help
 * link and an image slider with a three-dot page indicator. onStart records the Parse installation
 * in the background unless the screen was opened after a logout, then animates the logo into
 * place. Submitting checks that both fields are non-empty and logs in through Parse. login then
 * fetches the user and management on a worker thread, checks the management against an accepted
 * list, sets push channels, and goHome opens a screen chosen by role. The attemptingLogin flag and
 * the submit button's enabled state together keep a second attempt from starting while one is
 * running.
 */
package com.talronia;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.InflateException;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.talronia.adapters.SliderAdapter;
import com.talronia.databinding.ActivityNewSplashBinding;
import com.talronia.helpers.BundleKeyHelper;
import com.talronia.helpers.GeneralHelper;
import com.talronia.managers.EmailManager;
import com.talronia.multi_apartment.NewCommunitiesListActivity;
import com.talronia.parse.ParseHelper;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A login screen that offers login via username/password.
 */
public class NewMainLoginActivity extends AppCompatActivity {

    /**
     * Extra key set to true on the intent that leaves this screen after a successful login;
     * receivers must read it through this same constant.
     */
    public static final String LOGGING_IN_KEY = BundleKeyHelper.getBundleKey(NewSplashActivity.class, "LOG IN");

    /**
     * Indicator views under the slider, rebuilt from scratch on every page change by
     * addDotsIndicator.
     */
    private TextView[] dots;
    private ActivityNewSplashBinding binding;

    /**
     * Set while a login is in flight and read in submitFunction; volatile because login's worker
     * thread also clears it.
     */
    private volatile boolean attemptingLogin = false;

    /**
     * Created here in onCreate and cancelled in goHome just before the screen is left.
     */
    private ValueAnimator animator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_splash);
        animator = ValueAnimator.ofFloat(0f, 1f);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // Display as fullscreen (no status bar ie. battery/time/notifications)

        // ORs the underline bit into the existing paint flags so the other flags are kept, making
        // the labels look like links.
        binding.tvTermsOfServiceID.setPaintFlags(binding.tvTermsOfServiceID.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.tvPrivacyPolicyID.setPaintFlags(binding.tvPrivacyPolicyID.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.tvOssDisclosure.setPaintFlags(binding.tvPrivacyPolicyID.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Set up the help link.
        setupHelp();

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before submitting so extra taps can't start another attempt; the
                // failure paths in submitFunction and login enable it again.
                binding.submit.setEnabled(false);
                submitFunction();
            }
        });

        binding.forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), ForgotPasswordActivity.class);
                startActivity(intent);
            }
        });

        binding.tvTermsOfServiceID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewMainLoginActivity.this, TermPolicyActivity.class);
                // TermPolicyActivity receives which document to show as an extra; this one carries
                // the "termsOfService" key.
                intent.putExtra("termsOfService", "tos");
                startActivity(intent);
            }
        });

        try {
            binding.tvPrivacyPolicyID.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NewMainLoginActivity.this, TermPolicyActivity.class);
                    intent.putExtra("privacyPolicy", "pp");
                    startActivity(intent);
                }
            });
        } catch (InflateException inflateException) {
            Log.d("LoginFragmentIE", inflateException.getMessage());
        }


        final Context context = this;
        binding.tvOssDisclosure.setOnClickListener(v -> {
            Intent intent = new Intent(context, TermPolicyActivity.class);
            // The same resource string serves as both the extra's key and its value.
            intent.putExtra(getResources().getString(R.string.oss_disclosures),
                    getResources().getString(R.string.oss_disclosures));
            startActivity(intent);
        });

        // Fills the slider and draws the dots with page 0 highlighted; from then on
        // viewPagerListener redraws them on each page change.
        SliderAdapter sliderAdapter = new SliderAdapter(binding.getRoot().getContext());
        binding.loginViewPagerID.setAdapter(sliderAdapter);
        addDotsIndicator(0);
        binding.loginViewPagerID.addOnPageChangeListener(viewPagerListener);


    }


    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = getIntent();
        try {
            // getExtras() returns null when the intent has no extras, and the catch absorbs the
            // resulting NullPointerException, so then no save happens. Extras without the key read
            // as false, which does save; a true logout flag skips the save.
            if (!intent.getExtras().getBoolean(NewSplashActivity.LOGGING_OUT_KEY)) {
                saveParseInstallation();
            }
        } catch (NullPointerException npe) {
            Log.e("loggedOutNPE", npe.getMessage());
        }
        // Starts the logo animation 150 ms after the screen starts.
        new Handler().postDelayed(() -> {
            movingLogoAnimation();
        }, 150);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void changeBackgroundImageWithMovingAnimation() {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(40000);

        animator.addUpdateListener((animation) -> {
            Float value = (Float) animation.getAnimatedValue();
            float width = binding.backgroundImageOne.getWidth();
            float translationX = width * value;
            binding.backgroundImageOne.setTranslationX(translationX);
            binding.backgroundImageTwo.setTranslationX(translationX - width);
        });
        animator.start();
    }


    private void movingLogoAnimation() {

        // With a single value, ObjectAnimator animates from the current translationY to 0 over 450
        // ms, so the logo slides from wherever it starts back to its laid-out position.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.communityNameImageID, "translationY", 0f);
        objectAnimator.setDuration(450);

        objectAnimator.start();

    }

    @Override
    public void onBackPressed() {
        // Back closes the login screen by finishing it.
        finish();
    }


    /**
     * Store Parse installation after delay
     */
    private void saveParseInstallation() {
        // Runs 1 s later on a new thread, since fetchIfNeeded and the fetch in
        // handleInstallationSave are blocking network calls.
        new Handler().postDelayed(() -> new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // fetchIfNeeded loads the current installation from the server only when it
                    // has no data yet. It blocks, which is why this runs on the new thread.
                    final ParseInstallation installation = (ParseInstallation) ParseInstallation.getCurrentInstallation().fetchIfNeeded();
                    // Tags the installation with the device's ANDROID_ID under "uniqueId" before
                    // handleInstallationSave stores it.
                    installation.put("uniqueId", Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));
                    handleInstallationSave(installation);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }).start(), 1000);
    }

    /**
     * After saving Parse installation, check if device token available and handle appropriately
     *
     * @param installation current Parse installation
     */
    protected void handleInstallationSave(final ParseInstallation installation) {
        try {
            // fetch blocks until the server replies, so callers must not be on the main thread;
            // saveParseInstallation calls this from its own thread.
            installation.fetch();
            installation.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    // A failed save is printed and shown to the user as a long toast with the
                    // exception message.
                    if (e != null) {
                        e.printStackTrace();
                        Toast.makeText(NewMainLoginActivity.this, "Device token error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        // After a successful save, waits 500 ms and then only logs the
                        // "deviceToken" field; a null or empty token is logged as a failure and
                        // nothing else happens.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String token = installation.getString("deviceToken");
                                if (TextUtils.isEmpty(token)) {
                                    Log.d("deviceToken", "Device token failed");
                                } else {
                                    Log.d("deviceToken", token);
                                }
                            }
                        }, 500);
                    }
                }
            });
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Attempts to log in with the username and password entered in the login form.
     * If either field is empty, an error is shown and no login attempt is made.
     */
    private void submitFunction() {

        // Hide keyboard
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // Checked after the keyboard is hidden, so a repeated submit during an attempt still
        // closes the keyboard but does nothing else.
        if (attemptingLogin) {
            return;
        }

        // Store values at the time of the login attempt.
        String email = getUserName();
        String password = getPassword();

        // getUserName trims and getPassword does not, so a username of only spaces fails this
        // check while a password of only spaces passes. For example, "  bob " is sent as "bob".
        if (email.length() > 0 && password.length() > 0) {
            attemptingLogin = true;

            showProgressBar();

            // Login
            ParseUser.logInInBackground(email, password, new LogInCallback() {
                @Override
                public void done(ParseUser user, ParseException e) {
                    // On success, login continues on a worker thread. The return skips the reset
                    // below, so the flag stays set and the button stays disabled until login
                    // finishes.
                    if (user != null) {
                        // Launch home activity
                        login(user, false);
                        return;
                    } else {
                        // A network failure is recognized only by its message containing one of
                        // these exception class names and gets the connection message; every other
                        // failure gets the generic message.
                        if (e != null && (e.getMessage().contains("java.net.SocketTimeoutException") ||
                                e.getMessage().contains("java.net.UnknownHostException"))) {
                            GeneralHelper.showSnackBar(binding.getRoot(),
                                    getString(R.string.error_login_connection), binding.getRoot().getContext());
                            hideProgressBar();
                        } else {
                            e.printStackTrace();
                            hideProgressBar();
                            GeneralHelper.showSnackBar(binding.getRoot(),
                                    getString(R.string.error_login_generic), binding.getRoot().getContext());
                        }
                    }
                    attemptingLogin = false;
                    binding.submit.setEnabled(true);
                }
            });
        } else {
            GeneralHelper.showSnackBar(binding.getRoot(),
                    getString(R.string.error_login_credentials), binding.getRoot().getContext());
            binding.submit.setEnabled(true);
        }
    }

    /**
     * Fetches the user, checks the user's management against the accepted managements,
     * sets notification settings and transitions into the main app.
     *
     * @param autoLogin whether to subscribe to the user's desired notifications instead of all
     */
    protected void login(final ParseUser currUser, boolean autoLogin) {
        // The fetch and save calls below block until they return, so they run on a new thread,
        // and the views are changed on the main thread.
        new Thread() {
            public void run() {
                try {
                    // Blocking refresh of the user from the server; the rest of the checks use
                    // this fetched copy.
                    final ParseUser user = currUser.fetch();
                    ParseHelper.setUserIsActive(user, true);
                    String aMCList = getResources().getString(R.string.acceptedManagements);
                    // The resource is split on commas with any surrounding whitespace, so "abc,
                    // def ,ghi" gives [abc, def, ghi]. The single value "all", in any case, admits
                    // every management.
                    List<String> acceptedMC = Arrays.asList(aMCList.split("\\s*,\\s*"));
                    ParseObject management = user.getParseObject("management");
                    String objectID = null;
                    // A user with no management pointer leaves objectID null, so the check below
                    // throws and the catch shows the management error.
                    if (management != null) {
                        objectID = management.fetch().getObjectId();
                    }

                    if (TextUtils.isEmpty(objectID)) {
                        throw new ParseException(new Throwable("Unable to fetch management for current user"));
                    }

                    else if (!aMCList.equalsIgnoreCase("all") && !acceptedMC.contains(objectID)) {
                        // A management outside the accepted list is logged out and shown the
                        // permission message, and the button is re-enabled. hideProgressBar posts
                        // to the UI thread itself.
                        ParseHelper.logoutParseUser(null);
                        runOnUiThread(() -> GeneralHelper.showSnackBar(binding.getRoot(),
                                getString(R.string.error_login_permission), binding.getRoot().getContext()));
                        hideProgressBar();
                        runOnUiThread(() -> binding.submit.setEnabled(true));

                    } else {

                        // Manual logins from submitFunction pass false here, so the channels
                        // become just "All".
                        handlePushSubscriptions(autoLogin);
                        ParseHelper.setParseUserOnLogin(user);
                        goHome(); // Go to home activity
                    }
                } catch (ParseException expn) {
                    // Takes both the fetch failures and the exception thrown above for a missing
                    // management, logs the user out and restores the form.
                    ParseHelper.logoutParseUser(null);
                    Log.e("ParseExpError", expn.getMessage());
                    runOnUiThread(() -> GeneralHelper.showSnackBar(binding.getRoot(),
                            getString(R.string.error_login_management), binding.getRoot().getContext()));
                    hideProgressBar();
                    runOnUiThread(() -> binding.submit.setEnabled(true));
                }
                // Reached after either branch of the try or after the ParseException catch. On the
                // success path goHome has already queued the screen change.
                attemptingLogin = false;
            }
        }.start();
    }


    /**
     * Store user selections from notification settings to Parse channels
     */
    public void handlePushSubscriptions(Boolean autoLogin) {
        List<String> notificationList = new ArrayList<>();
        // With autoLogin set, the channels are the stored desired notifications; otherwise the
        // single channel "All". The whole channel list is replaced, and a failed save is only
        // logged.
        if (autoLogin) {
            notificationList = ParseHelper.getDesiredNotifications();
        } else {
            notificationList.add("All");
        }
        final ParseInstallation parseInstallation = ParseInstallation.getCurrentInstallation();
        parseInstallation.put("channels", notificationList);
        parseInstallation.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e != null) {
                    Log.d(getClass().getSimpleName(), "Channels bad: " + e.getMessage());
                }
            }
        });
    }

    /**
     * Launch home activity
     */
    public void goHome() {
        try {
            // These blocking calls run on login's worker thread. A failure is printed but doesn't
            // stop the navigation below.
            ParseInstallation.getCurrentInstallation().save();
            ParseInstallation.getCurrentInstallation().fetch();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Intent intent;

        // Compares the role's string form without regard to case: the three roles listed go to the
        // communities list, and every other role goes to the menu.
        if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") ||
                ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") ||
                ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            intent = new Intent(this, NewCommunitiesListActivity.class);
        } else {
            intent = new Intent(this, NewMenuActivity.class);
        }

        intent.putExtra(LOGGING_IN_KEY, true);
        // Called on login's thread, so the screen changes on the main thread.
        runOnUiThread(() -> {
            // Stops the endlessly repeating background animator before this screen is left.
            animator.cancel();
            startActivity(intent);

            finish(); // Don't allow user to go back to login when inside app by pressing back button
            // Passing 0 for both animations removes the transition between this screen and the
            // next.
            overridePendingTransition(0, 0);
        });
    }


    private void setupHelp() {
        // Opens an email compose intent through EmailManager with a fixed recipient and subject
        // and an empty body.
        binding.tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EmailManager.sendEmailViaIntent(NewMainLoginActivity.this,
                        "support@help.example", null, "App support", "");
            }
        });
    }

    public String getUserName() {
        // Trimmed so surrounding spaces in the username don't cause a failed login.
        return binding.etUsername.getEditableText().toString().trim();
    }

    public String getPassword() {
        // Not trimmed, so any spaces the user types are sent as part of the password.
        return binding.etPassword.getEditableText().toString();
    }

    public static boolean isEmailValid(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN =
                "^[\\w.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        pattern = Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(email);

        return matcher.matches();
    }

    public void showProgressBar() {
        // runOnUiThread lets worker-thread callers such as login use this; on the main thread it
        // runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.progressLogin.setVisibility(View.VISIBLE);
            }
        });
    }

    public void hideProgressBar() {
        // Posts to the UI thread for the same reason as showProgressBar, since login calls this
        // from its worker thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    binding.progressLogin.setVisibility(View.GONE);
                } catch (NullPointerException npe) {
                    Log.d("LoginFragmentNPE", npe.getMessage());
                }
            }
        });

    }


    ViewPager.OnPageChangeListener viewPagerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Each newly selected page redraws the whole indicator with that page's dot
            // highlighted.
            addDotsIndicator(position);

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public void addDotsIndicator(int position) {
        // Always three dots, and position indexes this array directly, so any position above 2
        // throws.
        dots = new TextView[3];
        // Clears the previous dots so redraws replace them instead of adding to them.
        binding.dotdotlayout.removeAllViews();

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(binding.getRoot().getContext());
            // Each dot's glyph comes from parsing this entity string with Html.fromHtml, drawn
            // large in the toolbar colour.
            dots[i].setText(Html.fromHtml("&#8226"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.home_toolbar_color));

            binding.dotdotlayout.addView(dots[i]);
        }

        if (dots.length > 0) {
            // Only the selected page's dot turns white; for example, position 1 whitens the middle
            // dot and leaves the other two in the toolbar colour.
            dots[position].setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
        }


    }


}
