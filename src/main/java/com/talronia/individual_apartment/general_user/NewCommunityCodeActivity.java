/*
 * Shows the community access codes stored on an apartment and, for residents whose apartment has a
 * Kaba lock and who hold a reservation number, drives a card that sets up a digital key and
 * unlocks the door. onCreate picks the apartment id from the caller's intent or the active
 * apartment and starts a background query that fills the shared list. onStart binds that list to
 * the RecyclerView and wires the card's click handler. The button text ("Tap to unlock",
 * "Unlocked" or the set-up text) serves as the state that picks each branch. Two local broadcasts
 * from the lock helper flip that text after a key is deployed or the door opens. Two
 * SharedPreferences files record whether key generation was started and whether a key was
 * deployed.
 */
package com.talronia.individual_apartment.general_user;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talronia.R;
import com.talronia.adapters.CommunityCodesAdapter;
import com.talronia.databinding.ActivityNewCommunityCodeBinding;
import com.talronia.databinding.DormakabaAlertBinding;
import com.talronia.dormakaba.Dormakaba;
import com.talronia.helpers.GeneralHelper;
import com.talronia.models.NewCommunityCodes;
import com.talronia.parse.ParseHelper;
import com.legic.mobile.sdk.api.exception.LegicMobileSdkException;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Drives one screen; the click handler and both receivers read and write the same fields, so all
 * state changes happen through the button text and the preference values.
 */
public class NewCommunityCodeActivity extends AppCompatActivity {

    /**
     * Set to the running instance in onCreate so other code can reach it statically; it keeps
     * pointing at this activity after it finishes.
     */
    public static NewCommunityCodeActivity newCommunityCodeActivity;
    private ActivityNewCommunityCodeBinding binding;
    /**
     * One list instance is shared by the fetch callback and the adapter built in onStart, so codes
     * appended later appear after a notifyDataSetChanged without rebuilding the adapter.
     */
    private   List<NewCommunityCodes> list;
    /**
     * Always holds exactly one apartment id, chosen by role in onCreate; it is passed as an array
     * because the query matches with whereContainedIn.
     */
    private String [] aptComplexID;
    private BluetoothAdapter bluetoothAdapter;
    private Dormakaba dormakaba;
    private Intent intent;
    protected CompositeDisposable compositeDisposable;
    protected Disposable disposable;
    /**
     * Compared case-insensitively against the button text to tell the "key deployed, ready to
     * unlock" state from the others.
     */
    private String openDoorStr = "Tap to unlock";
    /**
     * Shown for five seconds after an unlock broadcast; while the text equals this, a click opens
     * no dialog.
     */
    private String lockOpened = "Unlocked";
    /**
     * Mirrors the "generateDigitalKeyInitialized" preference: empty means key generation was never
     * started, "yes" means it was started, which the click handler treats as an interrupted
     * set-up.
     */
    private String digitalKeyGenerate = "";
    /**
     * Guards triggerDigitalCard so one pass through a handler triggers the card at most once; it
     * is set back to 0 after each trigger.
     */
    private int countCardTapped = 0;
    private SharedPreferences dormakabaSharedPref;
    /**
     * Starts at "no" and is overwritten from the "kabaRegistered" preference inside
     * registerAndCompleteRegistrationDormakaba; the Yes button only registers the wallet while it
     * still reads "no".
     */
    private String dormakabaWalletRegisterValue = "no";
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private CountDownTimer countDownTimer;
    /**
     * Handed to triggerDigitalCard; the unlock receiver cancels it and replaces it, because a
     * cancelled java.util.Timer accepts no new tasks.
     */
    private Timer timer;
    private SharedPreferences sharedPreferencesDeployed;
    /**
     * Cached "deployedDigitalKey" value; empty means no key is deployed. It is reloaded in
     * onRestart and when the key-generated broadcast arrives, since the helper may write it while
     * this screen is not reading.
     */
    private String sharedPrefDeployedValue;
    private AlertDialog dialog;
    private AlertDialog.Builder builder;
    private DormakabaAlertBinding dormakabaAlertBinding;
    protected ParseHelper parseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_community_code);
        binding.setParseHelper(parseHelper);
        compositeDisposable = new CompositeDisposable();
        list = new ArrayList<>();
        timer = new Timer();
        newCommunityCodeActivity = this;
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.home_toolbar_color);

        // These four roles never see the lock card; dormakaba stays null for them, and for any
        // resident not passing the checks below.
        if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") || binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") || binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")|| binding.getParseHelper().getRole().toString().equalsIgnoreCase(("INTERESTED_PARTY")) ){
            binding.mcardViewAlertForDormakaba.setVisibility(View.GONE);
        } else {
            try {
                // The NullPointerException catch covers a missing current user or apartment; in
                // that case dormakaba stays null. The reservation number must be non-blank after
                // trim, so "  " does not count.
                if (ParseHelper.getActiveApartment() != null
                        && ParseHelper.getActiveApartment().hasKaba
                        && ParseUser.getCurrentUser().getString("kabaReservationNumber") != null
                        && ParseUser.getCurrentUser().getString("kabaReservationNumber").trim().length() > 0) {

                    // The only place the lock helper is created, so every later use of dormakaba
                    // depends on the same apartment, Kaba flag and reservation-number checks
                    // having passed here.
                    dormakaba = new Dormakaba(binding.getRoot().getContext());
                    try {
                        // An SDK init failure is only printed; the helper object is still kept and
                        // used afterwards.
                        dormakaba.initSdk();
                    } catch (LegicMobileSdkException e) {
                        e.printStackTrace();
                    }

                }

            } catch (NullPointerException e) {
                e.printStackTrace();

            }
        }


        // Kept for the Bluetooth check made when the user taps to unlock.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        getWindow().setEnterTransition(null);
        getWindow().setExitTransition(null);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.getRoot().getContext());
        binding.recyclerviewOfCode.setLayoutManager(linearLayoutManager);
        intent = getIntent();

        // Admins and staff see the apartment passed in by the caller, residents their active one
        if(binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") || binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
            // Admins get the apartment id from the caller's intent extra; if the extra is absent
            // the array holds a single null and the query matches nothing.
            String mSelectedApartmentIDIntent = intent.getStringExtra("mSelectedApartmentIDIntentContactInfoToNCCA");
             aptComplexID = new String[]{mSelectedApartmentIDIntent};
        }
        else if(binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")){
            String mSelectedApartmentIDIntent = intent.getStringExtra("mSelectedApartmentIDIntentContactInfoToNCCA");
            aptComplexID = new String[]{mSelectedApartmentIDIntent};
        }
        else {
            // Residents and interested parties use their active apartment, which must be non-null
            // here.
            aptComplexID = new String[]{binding.getParseHelper().getActiveApartment().objectID};
        }

        // Fills list in the background; the adapter onStart builds over that same list is told
        // when the codes arrive.
        getCommunityAccessCodes(aptComplexID);

        // Holds the "generateDigitalKeyInitialized" flag that the Yes button writes through editor
        // and that onStart and onRestart read back.
        sharedPreferences = binding.getRoot().getContext().getSharedPreferences(
                "digitalKeyGenerator", MODE_PRIVATE);

        editor = sharedPreferences.edit();

        // Registers both local receivers; onResume and onRestart register again, and each
        // unregisterReceiver call in onPause or onDestroy drops every registration of that
        // receiver.
        registerBroadcast();

        sharedPreferencesDeployed = getSharedPreferences("digitalKeyDeployed", MODE_PRIVATE);
        sharedPrefDeployedValue = sharedPreferencesDeployed.getString("deployedDigitalKey", "");

        // Repeats the gating of the helper's creation: only a resident whose active apartment has
        // Kaba and whose reservation number is non-blank sees the card. The other paths hide it.
        if (!ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") && !binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") && !binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF") && !binding.getParseHelper().getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
            if (ParseHelper.getActiveApartment().hasKaba) {
                if (ParseUser.getCurrentUser().getString("kabaReservationNumber") != null && ParseUser.getCurrentUser().getString("kabaReservationNumber").trim().length() > 0) {
                    binding.mcardViewAlertForDormakaba.setVisibility(View.VISIBLE);
                    // Any non-empty deployed value means a key exists, so the button offers
                    // unlocking; otherwise it offers set-up.
                    if (sharedPrefDeployedValue != null && !sharedPrefDeployedValue.equalsIgnoreCase("")) {
                        binding.setupaccestocommonarea.setText(openDoorStr);
                        // Reached only when the same conditions that created dormakaba hold, so
                        // the helper is non-null here.
                        dormakaba.closeAllDialogs();

                    } else {
                        binding.setupaccestocommonarea.setText("Set Up Common\n Access");
                    }

                } else {
                    binding.mcardViewAlertForDormakaba.setVisibility(View.GONE);

                }
            } else {
                binding.mcardViewAlertForDormakaba.setVisibility(View.GONE);

            }
        } else {
            binding.mcardViewAlertForDormakaba.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();

        // Built on each onStart over the shared list; codes that arrive later from
        // getCommunityAccessCodes are shown by that callback's notifyDataSetChanged on whichever
        // adapter is current.
        CommunityCodesAdapter communityCodesAdapter = new CommunityCodesAdapter(list);
        binding.recyclerviewOfCode.setAdapter(communityCodesAdapter);
        communityCodesAdapter.notifyDataSetChanged();

        // The spinner is hidden here rather than when the query returns, so it disappears as soon
        // as the screen starts.
        binding.progressBarCommunityCode.setVisibility(View.GONE);

        // Read on every start so the click handler below sees a flag written during an earlier
        // visit.
        digitalKeyGenerate =  sharedPreferences.getString("generateDigitalKeyInitialized","");

        // A fresh dialog and binding are inflated on each click. The button text selects the
        // branch: "Tap to unlock" runs the unlock flow, otherwise the set-up or retry flow runs.
        binding.mcardViewAlertForDormakaba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GeneralHelper.preventDoubleClick(binding.mcardViewAlertForDormakaba, binding.getRoot().getContext());

                builder = new AlertDialog.Builder(binding.getRoot().getContext(), R.style.AlertDialogTheme);
                dormakabaAlertBinding = DataBindingUtil.inflate(LayoutInflater.from(binding.getRoot().getContext()), R.layout.dormakaba_alert, null, false);
                builder.setView(dormakabaAlertBinding.getRoot());
                dialog = builder.create();
                if(binding.setupaccestocommonarea.getText().toString().equalsIgnoreCase(openDoorStr)){
                    GeneralHelper.preventDoubleClick(binding.mcardViewAlertForDormakaba, binding.getRoot().getContext());

                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                    // The unlock flow runs only when the deployed value is exactly "yes"
                    // (case-insensitive); any other non-empty value shows the dialog without
                    // starting it.
                    if(sharedPrefDeployedValue!= null && !sharedPrefDeployedValue.equalsIgnoreCase("") && sharedPrefDeployedValue.equalsIgnoreCase("yes")){
                        // When the helper returns true the unlock flow starts; otherwise the
                        // dialog is closed and the user is asked to turn Bluetooth on.
                        boolean checkDisabled = GeneralHelper.checkBluetoothIsDisabled(bluetoothAdapter);

                        if(checkDisabled){
                            // Hides all three action buttons and turns the dialog into a looping
                            // "hold your phone against the lock" prompt with a countdown.
                            dormakabaAlertBinding.dormakabaKeyGenerateNo.setVisibility(View.GONE);
                            dormakabaAlertBinding.dormakabaKeyGenerateYes.setVisibility(View.GONE);
                            dormakabaAlertBinding.dormakabaKeyGenerateAgain.setVisibility(View.GONE);
                            dormakabaAlertBinding.mViewID.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                            dormakabaAlertBinding.dormakabaDigitalKeyGenerationQuestion.setText("Hold your phone against\n the lock.");
                            dormakabaAlertBinding.counterLayout.setVisibility(View.VISIBLE);
                            dormakabaAlertBinding.alertForDormakabaAnimationView.loop(true);
                            dormakabaAlertBinding.alertForDormakabaAnimationView.playAnimation();
                            LinearLayout.LayoutParams  layoutParams = (LinearLayout.LayoutParams) dormakabaAlertBinding.linearActionLayout.getLayoutParams();
                            layoutParams.setMargins(0, 0, 0, 0);
                            dormakabaAlertBinding.linearActionLayout.setLayoutParams(layoutParams);
                            LinearLayout.LayoutParams counterLayoutParams = (LinearLayout.LayoutParams)dormakabaAlertBinding.counterLayout.getLayoutParams();
                            counterLayoutParams.setMargins(0, 30, 0, 30);
                            dormakabaAlertBinding.linearActionLayout.setLayoutParams(counterLayoutParams);
                            // Starts the digital card once; the helper gets the timer and dialog
                            // so it can act on them.
                            if(countCardTapped<1){
                                dormakaba.triggerDigitalCard(timer, dialog);
                                countCardTapped++;
                            }
                            countCardTapped = 0;
                            // Ten-second countdown with one-second ticks; the label uses integer
                            // seconds, e.g. 7400 ms left shows "7". When it ends the dialog closes
                            // if still open; the unlock receiver cancels it earlier on success.
                            countDownTimer = new CountDownTimer(10000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    String counterTime = String.valueOf(millisUntilFinished / 1000);
                                    dormakabaAlertBinding.counterText.setText(counterTime);
                                }

                                @Override
                                public void onFinish() {

                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }

                            };
                            countDownTimer.start();
                        }
                        else{

                            if(dialog.isShowing()){

                                dialog.dismiss();
                            }

                            GeneralHelper.askToEnableBluetooth(binding.getRoot().getContext());
                        }
                    }
                }

                else {
                    // Set-up path: unless the door was just unlocked, the dialog opens showing its
                    // default Yes/No question.
                    if(!binding.setupaccestocommonarea.getText().toString().equalsIgnoreCase(lockOpened)){
                        GeneralHelper.preventDoubleClick(binding.mcardViewAlertForDormakaba, binding.getRoot().getContext());

                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                    }

                    // Empty flag means set-up was never started, so Yes and No are wired for a
                    // first attempt.
                    if(digitalKeyGenerate.equalsIgnoreCase("")){

                        dormakabaAlertBinding.dormakabaKeyGenerateNo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog.dismiss();

                            }
                        });

                        dormakabaAlertBinding.dormakabaKeyGenerateYes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Loops until the dialog reports it is no longer showing before
                                // moving on.
                                while (dialog.isShowing()){
                                    dialog.dismiss();
                                }


                                // Persisting "yes" before registering means a later click or
                                // onRestart treats an unfinished set-up as interrupted.
                                editor.putString("generateDigitalKeyInitialized","yes");
                                editor.apply();

                                // registerAndCompleteRegistrationDormakaba is run through
                                // runOnUiThread, which runs it at once on this UI thread, so the
                                // wallet registration is subscribed before synchronization is
                                // called.
                                if(dormakabaWalletRegisterValue.equalsIgnoreCase("no")){

                                    registerAndCompleteRegistrationDormakaba();

                                }

                                dormakaba.synchronization();

                            }
                        });

                    }

                    else if(!binding.setupaccestocommonarea.getText().toString().equalsIgnoreCase(lockOpened) && digitalKeyGenerate.equalsIgnoreCase("yes")){

                        // Flag "yes" without a deployed key means set-up was interrupted, so the
                        // dialog swaps Yes/No for a single retry button.
                        dormakabaAlertBinding.dormakabaKeyGenerateNo.setVisibility(View.GONE);
                        dormakabaAlertBinding.dormakabaKeyGenerateYes.setVisibility(View.GONE);
                        dormakabaAlertBinding.dormakabaDigitalKeyGenerationQuestion.setText("Process was interrupted.\nPlease try again.");
                        dormakabaAlertBinding.dormakabaKeyGenerateAgain.setVisibility(View.VISIBLE);

                        dormakabaAlertBinding.dormakabaKeyGenerateAgain.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // With no deployed key the whole registration and sync is retried;
                                // with one, the card is triggered instead. The dialog is dismissed
                                // afterwards in both cases.
                                if(sharedPrefDeployedValue != null && sharedPrefDeployedValue.equalsIgnoreCase("")){
                                    registerAndCompleteRegistrationDormakaba();
                                    dormakaba.synchronization();

                                }else{
                                    dormakabaAlertBinding.dormakabaKeyGenerateNo.setVisibility(View.GONE);
                                    dormakabaAlertBinding.dormakabaKeyGenerateYes.setVisibility(View.GONE);
                                    dormakabaAlertBinding.dormakabaKeyGenerateAgain.setVisibility(View.GONE);
                                    dormakabaAlertBinding.dormakabaDigitalKeyGenerationQuestion.setText("Bring your phone close to the door within 10 sec.");

                                    if(countCardTapped<1){
                                        dormakaba.triggerDigitalCard(timer, dialog);
                                        countCardTapped++;
                                    }
                                }
                                dialog.dismiss();
                                countCardTapped = 0;
                            }
                        });

                    }

                }

            }

        });


    }

    @Override
    protected void onRestart() {
        // Returning to the screen re-attaches the helper's listeners and refreshes the button from
        // the preferences.
        super.onRestart();

        // Only a Kaba resident has the lock helper and its card; onResume registers the receivers.
        if (dormakaba == null) {
            // Without the helper there is nothing to re-attach; onResume, which runs next, still
            // registers the receivers.
            return;
        }

        dormakaba.registerListeners();

        digitalKeyGenerate = sharedPreferences.getString("generateDigitalKeyInitialized","");

        // An interrupted set-up (flag "yes", door not just unlocked) resumes by synchronizing
        // again.
        if(!binding.setupaccestocommonarea.getText().toString().equalsIgnoreCase(lockOpened) &&  digitalKeyGenerate.equalsIgnoreCase("yes")){

            dormakaba.synchronization();

        }

        if(binding.setupaccestocommonarea.getText().toString().equalsIgnoreCase(openDoorStr)){

            dormakaba.closeAllDialogs();

        }

        // Reloaded because the helper may have deployed the key while the activity was stopped.
        sharedPreferencesDeployed = getSharedPreferences("digitalKeyDeployed", MODE_PRIVATE);
        sharedPrefDeployedValue = sharedPreferencesDeployed.getString("deployedDigitalKey", "");

        if(sharedPrefDeployedValue!= null && !sharedPrefDeployedValue.equalsIgnoreCase("")){
            binding.setupaccestocommonarea.setText(openDoorStr);
            dormakaba.closeAllDialogs();
        }else{
            binding.setupaccestocommonarea.setText("Set Up Common\n Access");

        }

        registerBroadcast();



    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground, including the first start.
        super.onResume();

        registerBroadcast();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposes the RxJava work collected in compositeDisposable; the subscription made in
        // getDormakabaSubscription is held in disposable instead.
        if(!compositeDisposable.isDisposed()){

            compositeDisposable.dispose();
        }


        // Receivers registered in registerBroadcast are removed here as well as in onPause,
        // covering users who never pass the onPause checks.
        LocalBroadcastManager.getInstance(binding.getRoot().getContext()).unregisterReceiver(broadcastReceiver);

        LocalBroadcastManager.getInstance(binding.getRoot().getContext()).unregisterReceiver(doorUnlockedBroadcastReceiver);


    }

    @Override
    protected void onPause() {
        super.onPause();

        // Only the resident path that could have created the helper releases its listeners,
        // receivers and dialogs; other roles keep their receivers until onDestroy.
        if (!ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") && !ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") && !ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF") && !ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
            try {
                if (ParseHelper.getActiveApartment() != null
                        && ParseHelper.getActiveApartment().hasKaba
                        && ParseUser.getCurrentUser().getString("kabaReservationNumber") != null
                        && ParseUser.getCurrentUser().getString("kabaReservationNumber").trim().length() > 0) {

                    try {
                        // Both helper calls catch NullPointerException separately so one failure
                        // does not stop the receivers from being unregistered.
                        dormakaba.unregisterListeners();
                    } catch (NullPointerException e) {
                        Log.e("nullError", e.getMessage());
                    }

                    LocalBroadcastManager.getInstance(binding.getRoot().getContext()).unregisterReceiver(broadcastReceiver);

                    LocalBroadcastManager.getInstance(binding.getRoot().getContext()).unregisterReceiver(doorUnlockedBroadcastReceiver);

                    try {
                        dormakaba.closeAllDialogs();
                    } catch (NullPointerException e) {
                        Log.e("DorCloseDialogNPE", e.getMessage());
                    }
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Empties the shared list before the transition so the adapter holds no codes as the
        // screen closes.
        if (list.size() > 0) {
            list.clear();
        }
        supportFinishAfterTransition();

    }


    /**
     * Queries the Apartment rows with the given ids and a non-null aptAccessCodes in the
     * background. On the main thread it appends one entry per code to list and refreshes the list.
     */
    private void getCommunityAccessCodes(String [] id) {

        // Apartment rows matching the single id in the array, limited to those with an
        // aptAccessCodes value.
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Apartment");

        query.whereContainedIn("objectId", Arrays.asList(id));

        query.whereNotEqualTo("aptAccessCodes", null);

        // findInBackground keeps the main thread free; its callback runs on the main thread.
        query.findInBackground((objects, exception) -> {
            if (exception != null) {
                exception.printStackTrace();
                return;
            }
            for (ParseObject object : objects) {
                // Each entry of aptAccessCodes is itself a two-item array, name first and value
                // second; e.g. ["Pool", "4321"] becomes code name Pool with value 4321.
                if (object.getJSONArray("aptAccessCodes").length() > 0) {

                    JSONArray jsonArray = object.getJSONArray("aptAccessCodes");

                    if (jsonArray.length() > 0) {

                        for (int i = 0; i < jsonArray.length(); i++) {

                            try {

                                String codeName = jsonArray.getJSONArray(i).getString(0);
                                String codeValue = jsonArray.getJSONArray(i).getString(1);

                                NewCommunityCodes newCommunityCodes = new NewCommunityCodes();

                                newCommunityCodes.setmCodeName(codeName);
                                newCommunityCodes.setmCodeValue(codeValue);

                                list.add(newCommunityCodes);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }

            }
            // Uses whatever adapter the RecyclerView holds at callback time, normally the one
            // onStart built over this list.
            binding.recyclerviewOfCode.getAdapter().notifyDataSetChanged();
        });

    }

    /**
     * Listens for the lock helper's "digital key generated" broadcast; only the extra value "done"
     * switches the button to unlocking mode.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if(intent.getExtras()!=null) {

                String broadcastString = intent.getStringExtra("sendBroadcastAfterDigitalKeyIsGenerated");

                if(broadcastString!=null && !broadcastString.equalsIgnoreCase("") && broadcastString.equalsIgnoreCase("done")){

                    // Reloads the deployed flag so the next click's "yes" check sees the value the
                    // helper just wrote.
                    sharedPreferencesDeployed = getSharedPreferences("digitalKeyDeployed", MODE_PRIVATE);
                    sharedPrefDeployedValue = sharedPreferencesDeployed.getString("deployedDigitalKey", "");
                    binding.setupaccestocommonarea.setVisibility(View.VISIBLE);
                    binding.setupaccestocommonarea.setText(openDoorStr);
                    dormakaba.closeAllDialogs();

                }else {
                    // Any other value only makes the button visible again, leaving its text
                    // unchanged.
                    binding.setupaccestocommonarea.setVisibility(View.VISIBLE);

                }
            }
        }
    };

    /**
     * Handles the "door unlocked" broadcast: stops the ten-second countdown and the card timer,
     * shows "Unlocked" in green for five seconds, then restores "Tap to unlock".
     */
    BroadcastReceiver doorUnlockedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getExtras()!= null){
                String broadcastString = intent.getStringExtra("sendBroadcastAfterTheDoorIsUnlocked");

                if(broadcastString!=null && !broadcastString.equalsIgnoreCase("") && broadcastString.equalsIgnoreCase("unlocked")){
                    // Cancelling stops the helper's pending tasks; the replacement timer is ready
                    // for the next tap.
                    timer.cancel();
                    // A cancelled Timer takes no more tasks; the next unlock gets a fresh one.
                    timer = new Timer();
                    countDownTimer.cancel();
                    if(dialog!=null && dialog.isShowing()){

                        dialog.dismiss();
                    }
                    binding.setupaccestocommonarea.setText(lockOpened);
                    binding.setupaccestocommonarea.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.limegreen));
                    countCardTapped = 0;

                    // A separate one-off Timer restores the button after 5000 ms; its task runs on
                    // a background thread, hence runOnUiThread for the view updates.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.setupaccestocommonarea.setText(openDoorStr);
                                    binding.setupaccestocommonarea.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),R.color.home_toolbar_color));
                                    dormakaba.closeAllDialogs();
                                }
                            });
                        }
                    }, 5000);

                }

            }

        }
    };

    /**
     * Both receivers listen only through LocalBroadcastManager, so they hear intents sent inside
     * this app with these exact action strings.
     */
    private void registerBroadcast(){

        LocalBroadcastManager.getInstance(binding.getRoot().getContext()).registerReceiver(broadcastReceiver,
                new IntentFilter("send-broadcast-after-digital-key-is-generated"));

        LocalBroadcastManager.getInstance(binding.getRoot().getContext()).registerReceiver(doorUnlockedBroadcastReceiver,
                new IntentFilter("send-broadcast-after-the-door-is-unlocked"));

    }

    /**
     * Runs the wallet registration on an io thread and delivers the result on the main thread; the
     * returned status is only logged, and errors and completion are ignored.
     */
    private void getDormakabaSubscription(String seId, String walletTokenSharedPref){

        disposable = getDormakabaObservableData(seId, walletTokenSharedPref)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(status -> Log.d("onComplete", status))
                .doOnError(error -> {
                })
                .doOnComplete(() -> {
                })
                .subscribe(status -> {
                }, error -> {
                });

    }


    /**
     * defer postpones registerWallet until subscription, so the call runs on the io scheduler
     * chosen by the caller rather than when this method is called.
     */
    public Observable<String> getDormakabaObservableData(String seId, String walletTokenSharedPref) {
        return Observable.defer(()->Observable.just(dormakaba.registerWallet(seId, walletTokenSharedPref)));
    }


    /**
     * Re-fetches the current user to read the Kaba SE id and registration token, then subscribes
     * the wallet registration. It also loads the stored "completeRegisterWallet" value, which the
     * Yes button checks on later clicks.
     */
    private void registerAndCompleteRegistrationDormakaba(){
        runOnUiThread(()->{
            dormakabaSharedPref = getSharedPreferences("kabaRegistered", MODE_PRIVATE);
            try {
                if (ParseHelper.getActiveApartment().hasKaba) {
                    String kabaPublicSEId = ParseUser.getCurrentUser().fetch().getString("kabaPublicSEId");

                    String walletTokenSharedPref  = ParseUser.getCurrentUser().fetch().getString("kabaRegToken");

                    if(kabaPublicSEId != null){

                        // The SE id is the part after the first "#"; e.g. "x#y" gives "y". A value
                        // without "#" throws ArrayIndexOutOfBoundsException, which neither catch
                        // handles.
                        String [] splitPublicSEId = kabaPublicSEId.split("#");

                        String seId = splitPublicSEId[1];

                        if(dormakabaSharedPref != null){

                            dormakabaWalletRegisterValue = dormakabaSharedPref.getString("completeRegisterWallet","no");

                            getDormakabaSubscription( seId, walletTokenSharedPref);
                        }
                    }
                }
            } catch (NullPointerException e) {
                e.getMessage();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });

    }

}
