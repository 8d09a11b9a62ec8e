/*
 * Lists the residents supplied by PackageMenuActivity, narrows them by name as the user types, and
 * opens PackageCheckInNewActivity for the tapped resident. onCreate only wires the views. Each
 * onResume clears the search text, copies the resident list into a new ResidentListAdapter, and
 * attaches a text watcher that passes the lowercased query to searchResident. The adapter filters
 * its own copy in place, so a search leaves PackageMenuActivity's list untouched.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.helpers.GeneralHelper;
import com.talronia.managers.ValidResidentsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ResidentQueryActivity extends AppCompatActivity {

    /**
     * A copy of PackageMenuActivity's resident list; the adapter's searches clear and refill this
     * list in place.
     */
    private List<ValidResidentsManager.MinimalResidentItem> mListOfResidents;

    private View mProgressView;
    private EditText mResidentSearch;
    private RecyclerView mResidentRecycler;
    private ResidentListAdapter mAdapter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.dark_teal_color);

        //Take reference of search box and recycler view
        mResidentSearch = findViewById(R.id.et_search);

        mResidentSearch.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.packages_toggle_on));


        mResidentRecycler = findViewById(R.id.rv_search_results);
        mResidentRecycler.setLayoutManager(new LinearLayoutManager(this));

        // ArrayList for storing the list of residents
        mListOfResidents = new ArrayList<>();
    }

    public void onResume() {
        super.onResume();

        //Clear the edit text when returning from previous activity
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!mResidentSearch.getText().toString().equals("")) {
                    mResidentSearch.setText("");
                }
            }
        });

        //Refill array list with data
        mListOfResidents = new ArrayList<>(PackageMenuActivity.getPackageMenuActivityInstance().getResidentListData());

        mAdapter = new ResidentListAdapter(mListOfResidents, ResidentQueryActivity.this);
        mResidentRecycler.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        //Reinitialize the search function
        mResidentSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole field text is read rather than only the changed range, so typing,
                // deleting and pasting all filter the same way.
                String userQuery = mResidentSearch.getText().toString().toLowerCase(Locale.getDefault());

                mAdapter.searchResident(userQuery);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void onBackPressed() {
        finish();
    }

    public void clearSearch(View view) {
        // Setting empty text fires the watcher, and an empty query makes searchResident restore
        // every resident from mAllResidents.
        mResidentSearch.setText("");
    }

    /**
     * Holds the row view and its two text views, so binding does not look them up again for each
     * row.
     */
    private static class ResidentListViewHolder extends RecyclerView.ViewHolder {
        final View parent;
        final TextView name;
        final TextView location;

        ResidentListViewHolder(View itemView) {
            super(itemView);

            parent = itemView;
            name = itemView.findViewById(R.id.residentName_ID);
            location = itemView.findViewById(R.id.buildingUnitID);
        }
    }

    /**
     * mFilteredResidents is the list shown on screen. mAllResidents holds every resident present
     * when the adapter was created and is the source for every search.
     */
    private static class ResidentListAdapter extends RecyclerView.Adapter<ResidentListViewHolder> {
        private final Context mContext;

        //List of residents currently shown
        private List<ValidResidentsManager.MinimalResidentItem> mFilteredResidents = null;

        //List to store all the residents
        private final List<ValidResidentsManager.MinimalResidentItem> mAllResidents;

        /**
         * The passed list itself becomes the shown list, while mAllResidents is a separate copy.
         * Searches therefore change the caller's list but never the copy.
         */
        public ResidentListAdapter(List<ValidResidentsManager.MinimalResidentItem> residents, Context context) {
            mFilteredResidents = residents;
            mContext = context;

            mAllResidents = new ArrayList<>();
            mAllResidents.addAll(mFilteredResidents);
        }

        @Override
        public ResidentListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.packagecheckout_multiple_residents_list, null);
            return new ResidentListViewHolder(listItem);

        }

        @Override
        public void onBindViewHolder(final ResidentListViewHolder holder, final int position) {
            holder.name.setText(mFilteredResidents.get(position).getFullName());
            holder.location.setText(mFilteredResidents.get(position).getBuildingUnit());
            // The click reads back the texts bound to this row and launches only when both name
            // and unit are non-empty. Each half of the test is true exactly for a non-empty
            // string.
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // on single arrow click
                    final String residentName = holder.name.getText().toString();
                    final String location = holder.location.getText().toString();

                    // launch new activity on single arrow click
                    if ((!residentName.equals("") || residentName.length() > 0) && (!location.equals("") || location.length() > 0)) {
                        final String residentIDCode = mFilteredResidents.get(position).getUserID();
                        final String aptComplexIDCode = mFilteredResidents.get(position).getAptComplexID();

                        final Intent packageCheckInIntent = new Intent(mContext, PackageCheckInNewActivity.class);
                        packageCheckInIntent.putExtra("residentName", residentName);
                        packageCheckInIntent.putExtra("residentLocation", location);
                        packageCheckInIntent.putExtra("residentID", residentIDCode);
                        packageCheckInIntent.putExtra("aptComplexID", aptComplexIDCode);
                        // The activity is started from the application context, which is not an
                        // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK in that case.
                        packageCheckInIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


                        mContext.getApplicationContext().startActivity(packageCheckInIntent);

                    }
                }
            });
        }

        // get the numbers of items in the list
        @Override
        public int getItemCount() {
            return mFilteredResidents == null ? 0 : mFilteredResidents.size();
        }



        //Function to allow for search suggestions while the user is typing
        void searchResident(String query){
            //Parameters to be used for searching & filtering
            String searchParam = query.toLowerCase(Locale.getDefault());

            //Clear the array list before adding new info to it
            mFilteredResidents.clear();

            //Either  Search -> Add all relevant items to list
            //      Don't search -> Show all the residents possible
            if (searchParam.length() == 0) {
                mFilteredResidents.addAll(mAllResidents);
            } else {
                for (ValidResidentsManager.MinimalResidentItem residentItem : mAllResidents) {
                    if (residentItem.getFullName().toLowerCase(Locale.getDefault()).contains(searchParam)) {
                        mFilteredResidents.add(residentItem);
                    }
                }
            }
            // The shown list was changed in place, so a full refresh redraws every row.
            notifyDataSetChanged();
        }
    }
}
