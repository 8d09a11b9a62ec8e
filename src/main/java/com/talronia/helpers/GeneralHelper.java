package com.talronia.helpers;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talronia.MainApplication;
import com.talronia.R;
import com.talronia.models.CMQApartment;
import com.talronia.parse.ParseHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.squareup.picasso.Picasso;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * General helper class
 */

public class GeneralHelper {

    /**
     * get apartment complex by id
     * @param objectIds
     * @return
     */
    public static CMQApartment getApartmentComplex(String[] objectIds) {
        // Returns null both when nothing matches and when the request fails. getFirst() throws a
        // ParseException when no row matches. With several ids, only one matching row is used.
        CMQApartment cmqApartment = null;

        try {
            ParseQuery<ParseObject> userApartmentQuery = ParseQuery.getQuery("Apartment");
            userApartmentQuery.whereContainedIn("objectId", Arrays.asList(objectIds));
            ParseObject parseObject = userApartmentQuery.getFirst();

            if (parseObject != null) {
                cmqApartment = new CMQApartment(parseObject);
            }

        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        return cmqApartment;
    }

    /**
     * hide the keyboard
     * @param activity
     */
    public static void hideKeyboard(Activity activity) {
        // Check if no view has focus:
        View view = activity.getCurrentFocus();
        // If no view has focus, nothing is hidden.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * show the keyboard
     *
     * @param activity
     * @param view
     */
    public static void showKeyboard(Activity activity, View view) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * check to see if the string is alpha value
     *
     * @param str
     * @return
     */
    public static boolean isAlphaValue(String str) {
        // An empty string returns false because + needs at least one letter. Only ASCII letters
        // pass, so accented letters fail.
        return str.matches("[a-zA-Z]+");
    }

    /***
     * Validate phone number
     *
     * @param expression
     * @return
     */
    public static boolean isPhoneNumberValid(String expression) {
        // Four digit groups of 1-3, 1-3, 3 and 4 digits, each optionally preceded by one space
        // and/or one hyphen. That allows 9 to 13 digits in total. 1234567890 matches because the
        // first two groups can split its leading digits. Each parenthesis is optional on its own.
        Pattern pattern = Pattern.compile("^\\+?\\(?[0-9]{1,3}\\)? ?-?[0-9]{1,3} ?-?[0-9]{3} ?-?[0-9]{4}?");
        Matcher matcher = pattern.matcher(expression);
        return matcher.matches();
    }

    /***
     * Validate email format
     *
     * @param expression
     * @return
     */
    public static boolean isEmailValid(String expression) {
        Pattern pattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(expression);
        return matcher.matches();
    }

    /**
     * save the current parse user
     *
     * @param shouldSkipGettingUpdatedData - not used
     */
    public static boolean saveParseUser(Boolean shouldSkipGettingUpdatedData) {
        boolean isSaved = false;
        try {
            // A failed save is reported as false instead of being thrown.
            ParseHelper.getParseUserWithErrorCheck().save();
            isSaved = true;
        } catch (ParseException e) {
            e.printStackTrace();
            isSaved = false;
        }

        return isSaved;
    }

    /**
     * show alert view
     *
     * @param view
     * @param message
     */
    public static void showSnackBar(View view, String message, Context mContext) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(mContext, R.color.epproach_background));
        // snackbar_text is the id of the message TextView inside the Material Snackbar layout.
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
        snackbar.show();
    }

    /**
     * resize image accordingly to Aspect Fit
     *
     * @param bitmap
     * @param imageView
     * @param photoRequest
     */
    public static void resizeImageToDisplay(Bitmap bitmap, ImageView imageView, String photoRequest, Context context) {
        // The bitmap is used only to read dimensions; the picture itself is reloaded from
        // photoRequest. A null or zero-sized bitmap loads nothing and leaves the view's visibility
        // unchanged.
        int originalWidth = 0;
        int originalHeight = 0;

        if (bitmap != null) {
            originalWidth = bitmap.getWidth();
            originalHeight = bitmap.getHeight();

            if (originalWidth > 0 && originalHeight > 0) {
                imageView.setVisibility(View.VISIBLE);
            }
        }

        if (originalWidth < originalHeight && originalWidth > 0 && originalHeight > 0) {
            // Portrait images larger than 2000 px on either side are forced to 1200x1500.
            if (originalWidth > 2000 || originalHeight > 2000) {
                Picasso.with(context)
                        .load(photoRequest)
                        .resize(1200, 1500)
                        .into(imageView);
            } else {
                int deltaHeightAndWidth = originalHeight - originalWidth;
                if (deltaHeightAndWidth > 100) {
                    // Height is trimmed to width plus 90% of the excess. For example, 800x1200 has
                    // an excess of 400, giving 800 + 360 = 1160.
                    int height = (int) ((double) originalWidth + (0.9 * (double) deltaHeightAndWidth));
                    Picasso.with(context)
                            .load(photoRequest)
                            .resize(originalWidth, height)
                            .into(imageView);
                } else {
                    Picasso.with(context)
                            .load(photoRequest)
                            .into(imageView);
                }
            }
        } else if (originalWidth > 0 && originalHeight > 0) {
            // Landscape and square images are handled here, since equal sides fail the portrait
            // check. Above 1500 px they are loaded at 1400x1100, or 1200x1200 if square.
            if (originalHeight > 1500 || originalWidth > 1500) {
                int width = 1400;
                int height = 1100;

                if (originalWidth == originalHeight) {
                    width = 1200;
                    height = 1200;
                }

                Glide.with(context)
                        .load(photoRequest)
                        .apply(new RequestOptions().override(width, height))
                        .into(imageView);
            } else {
                Picasso.with(context)
                        .load(photoRequest)
                        .into(imageView);
            }
        }
    }

    /**
     * prevent double click right away in case user click too fast
     *
     * @param view
     */
    public static void preventDoubleClick(final View view, final Context context) {
        // The view is re-enabled 500 ms later on the UI thread. context must be an Activity or the
        // cast throws ClassCastException. Each call starts its own Timer thread.
        view.setEnabled(false);
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.setEnabled(true);
                    }
                });
            }
        };
        timer.schedule(task, 500);
    }

    /**
     * Check if bluetooth enabled or not
     *
     * @return
     */
    public static boolean checkBluetoothIsDisabled(BluetoothAdapter mBluetoothAdapter) {
        // Returns the adapter's enabled state, so true means Bluetooth is on.
        return mBluetoothAdapter.isEnabled();
    }

    /**
     * ask user to enable bluetooth
     *
     * @param context
     */
    public static void askToEnableBluetooth(Context context) {
        // The result comes back to the activity's onActivityResult with request code 1. context
        // must be an Activity.
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        ((Activity) context).startActivityForResult(enableBtIntent, 1);
    }

    /**
     * register broadcast receiver
     *
     * @param context
     * @param mReceiver
     */
    public static void registerBroadcastForDormakabaToUnlockDoor(Context context, BroadcastReceiver mReceiver) {
        // Registers the receiver so that it will listen for broadcasts
        LocalBroadcastManager.getInstance(context).registerReceiver(mReceiver,
                new IntentFilter("send-broadcast-after-the-door-is-unlocked"));
    }

    /**
     * Check if device is a tablet type with at least 7'' size
     *
     * @param context
     * @return
     */
    public static boolean checkIsTablet(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Pixels divided by dots per inch gives physical inches. For example, 1200 px at 200 dpi
        // is 6 inches. Sides of 6 and 8 inches give a 10-inch diagonal.
        float widthInches = metrics.widthPixels / metrics.xdpi;
        float heightInches = metrics.heightPixels / metrics.ydpi;
        double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));
        Log.d("tabletSize", diagonalInches + "");

        // 6.8 is a safe number for supporting 7" tablet and exclude all mobile device
        return diagonalInches >= 6.8;
    }

    public static Point getDisplayView(Context context) {
        // getSize reports the area available to the app, so it can be smaller than getRealSize
        // below. context must be an Activity.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        return size;
    }

    /**
     * Get real screen height including soft buttons, status bar, etc
     *
     * @param context
     * @return
     */
    public static Integer getRealScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        // getRealSize includes the status and navigation bars.
        windowManager.getDefaultDisplay().getRealSize(size);

        return size.y;
    }

    /**
     * Get real screen width including soft buttons, status bar, etc
     *
     * @param context
     * @return
     */
    public static Integer getRealScreenWeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        windowManager.getDefaultDisplay().getRealSize(size);

        return size.x;
    }

    /**
     * change to normal size, reset the screen size and font
     *
     * @param windowManager
     */
    public static void setToNormalScreenSizeAndFont(WindowManager windowManager, Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // Forcing fontScale to 1 discards the user's font size setting. scaledDensity then equals
        // density, so sp and dp sizes render the same.
        configuration.fontScale = (float) 1;

        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;

        // densityDpi is replaced with the measured horizontal dpi of the screen.
        configuration.densityDpi = (int) context.getResources().getDisplayMetrics().xdpi;

        context.getResources().updateConfiguration(configuration, metrics);
    }

    /**
     * This method is used to update the color of status bar for every activity
     *
     * @param window
     * @param context
     * @param colorId
     */
    public static void setStatusBarColor(Window window, Context context, int colorId) {
        // setStatusBarColor exists only from API 21. Older devices keep their default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // let the window draw the system bar backgrounds:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(ContextCompat.getColor(context, colorId));
        }
    }

    /**
     * Change the color to light mode and dark mode for status bar icon colors
     *
     * @param activity
     * @param isLightMode
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void setSystemBarTheme(final Activity activity, final boolean isLightMode) {
        // Fetch the current flags and then turn off the target flags
        // leave the others on without changing them
        int systemUiVisibilityFlags = activity.getWindow().getDecorView().getSystemUiVisibility();

        // Use bitwise to turn on / off the appropriate flag
        if (isLightMode) {
            // We want to change tint color to white again.
            systemUiVisibilityFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // We want to change tint color to black.
            systemUiVisibilityFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibilityFlags);
    }

    /**
     * get custom parse file from local image
     *
     * @param context
     * @return
     */
    public static ParseFile getCustomParseFile(Context context) {
        // Convert it to byte
        Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.home_logo, null)).getBitmap();
        // For PNG, Bitmap.compress ignores the quality argument, since the format is lossless.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Compress image to lower quality scale 1 - 100
        bitmap.compress(Bitmap.CompressFormat.PNG, 10, stream);
        // The name nomessagephoto.png matches the placeholder file used in EventHelper.
        byte[] byteArray = stream.toByteArray();

        // Create the ParseFile
        return new ParseFile("nomessagephoto.png", byteArray);
    }

    /**
     * This method is for deleting all the data from all tables of Room DB
     */
    public static void deleteAllDataOfAllTableFromRoomDB() {
        // clearAllTables runs on an io thread because Room refuses it on the main thread.
        Completable.fromAction(() -> MainApplication.chatAppDatabase.clearAllTables())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    Log.d("deletedAllData", "yes");
                })
                .subscribe();

    }

    /**
     * clear the data in search view when its close button is clicked
     *
     * @param searchView
     * @param textView
     */
    public static void clearSearchView(SearchView searchView, EditText textView, Activity mActivity, View currentViewWillSetFocusedAfterFinished) {
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        // This replaces the close button's own click handling. Both the EditText and the query are
        // cleared before focus moves away.
        closeButton.setOnClickListener((View v) -> {
            textView.setText("");
            searchView.setQuery("", false);
            GeneralHelper.hideKeyboard(mActivity);
            currentViewWillSetFocusedAfterFinished.requestFocus();
        });
    }

    /**
     * Show up search bar
     *
     * @param searchBarView
     */
    public static void showSearchBar(View searchBarView) {
        // The cast requires the view's parent to be a CollapsingToolbarLayout.
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) searchBarView.getLayoutParams();
        params.height = CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT;
        searchBarView.setLayoutParams(params);
    }

    /**
     * Hide search bar
     *
     * @param searchBarView
     */
    public static void hideSearchBar(View searchBarView) {
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) searchBarView.getLayoutParams();
        // A height of 0 collapses the bar without removing it from the layout.
        params.height = 0;
        searchBarView.setLayoutParams(params);
    }

    /**
     * This method is used to show or hide the floating button for scrolling to top of recycler view
     *
     * @param dy
     * @param floatingActionButton
     */
    public static void floatingActionButtonVisibilityHandler(int dy, FloatingActionButton floatingActionButton) {
        // A positive dy (scrolling down the list) shows the button and a negative one hides it.
        // The visibility checks avoid restarting the animation.
        if (dy > 0) {
            if (floatingActionButton.getVisibility() != View.VISIBLE) {
                floatingActionButton.show();
            }
        } else if (dy < 0) {
            if (floatingActionButton.getVisibility() == View.VISIBLE) {
                floatingActionButton.hide();
            }
        }
    }

    /**
     * Scroll to top of list and expand the app bar layout
     *
     * @param recyclerView - The list that will scroll to top focus
     * @param fab          - floating action button that will hide when the scroll is finished
     * @param appBarLayout - The app bar that will expand
     */
    public static void scrollToTopAndExpandAppBarLayout(RecyclerView recyclerView, FloatingActionButton fab, AppBarLayout appBarLayout) {
        // Jumps straight to the top with no smooth scroll.
        recyclerView.scrollToPosition(0);
        fab.hide();
        appBarLayout.setExpanded(true);
    }

    /**
     * get today day
     *
     * @return
     */
    public static String getToday() {
        Date date = new Date();
        // Full weekday name in lower case in the device locale, such as "monday" in English.
        // Callers comparing against English names only match on English locales.
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(date).toLowerCase();
    }
}
