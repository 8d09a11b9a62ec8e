/*
 * Builds an empty list bound to the recycler view, queries the one apartment by id, and fills that
 * same list in the query callback before telling the adapter it changed. The progress bar is
 * hidden when the query ends, whether it found contacts or failed. An empty list with no progress
 * bar therefore means either no contacts or an error.
 */
package com.talronia.individual_apartment.general_user;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talronia.R;
import com.talronia.adapters.CommunityAdditionalContactsAdapter;
import com.talronia.databinding.ActivityNewAdditionalCommunityContactBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.models.CommunityAdditionalContacts;
import com.talronia.parse.ParseHelper;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the additional contacts of the apartment whose id NewCommunityContactActivity passes in
 * "mSelectedApartmentIDIntentContactInfoToNACCA".
 */
public class NewAdditionalCommunityContactActivity extends AppCompatActivity {

    private ActivityNewAdditionalCommunityContactBinding binding;
    /**
     * The adapter holds this list object, so contacts added to it appear after
     * notifyDataSetChanged.
     */
    private List<CommunityAdditionalContacts> list;
    private CommunityAdditionalContactsAdapter adapter;
    protected ParseHelper parseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_additional_community_contact);
        binding.setParseHelper(parseHelper);
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.home_toolbar_color);
        getWindow().setEnterTransition(null);
        getWindow().setExitTransition(null);

        list = new ArrayList<>();
        adapter = new CommunityAdditionalContactsAdapter(list);
        binding.recyclerviewOfContact.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        binding.recyclerviewOfContact.setAdapter(adapter);

        // The single id is wrapped in an array because getAdditionalContacts queries by a list of
        // ids.
        String[] aptComplexID = { getIntent().getStringExtra("mSelectedApartmentIDIntentContactInfoToNACCA") };
        getAdditionalContacts(aptComplexID);
    }

    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
    }

    /**
     * Each contact is an array of type, name and value, e.g. ["PHONE", "Maintenance", "555-0100"];
     * an entry of another shape is skipped.
     */
    private void getAdditionalContacts(String[] id) {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Apartment");
        query.whereContainedIn("objectId", Arrays.asList(id));
        // The query leaves out apartments without an additionalContacts value.
        query.whereNotEqualTo("additionalContacts", null);
        query.findInBackground((objects, e) -> {
            if (e == null) {
                for (ParseObject object : objects) {
                    JSONArray jsonArray = object.getJSONArray("additionalContacts");
                    // Entries are read in stored order. An entry that throws while being read is
                    // logged and skipped, and the loop goes on with the next entry.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            JSONArray contact = jsonArray.getJSONArray(i);
                            list.add(new CommunityAdditionalContacts(contact.getString(0), contact.getString(1), contact.getString(2)));
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                }
                // Called once after every apartment has been read, not once per contact.
                adapter.notifyDataSetChanged();
            } else {
                // On a query error nothing is added, and the list stays empty.
                e.printStackTrace();
            }
            binding.progressBarAdditionalCommunityContact.setVisibility(View.GONE);
        });
    }
}
