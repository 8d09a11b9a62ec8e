package com.talronia.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talronia.BR;
import com.talronia.R;
import com.talronia.databinding.ListItemNewCommunitiesBinding;
import com.talronia.models.NewCommunityList;
import com.parse.ParseFile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/*
 * NewCommunityListAdapter is an adapter for a selectable list of communities
 */

public class NewCommunityListAdapter extends RecyclerView.Adapter<NewCommunityListAdapter.BindingHolder> {

    /*
     * List of model class NewCommunityList and listFiltered, a copy used by search to filter the list of all the
     * apartments
     */
    private List<NewCommunityList> list, listFiltered;

    /*
     * Interface used to send the List of selected IDs
     */
    private GetIDsOfSelectedCommunitiesInterface getIDsOfSelectedCommunitiesInterface;

    private Context mContext;

    /*
     * List implemented to store List of each apartment ID selected by the user
     */
    private List<String> listOfSelectedCommunities = new ArrayList<>();

    private int count = 0;

    /*
     * Constructor for Adapter that takes in the list and the context of the activity/fragment
     */
    public NewCommunityListAdapter(List<NewCommunityList> list, Context context) {
        // The caller's list is kept by reference, so searchApartment clearing and refilling it
        // also changes that list.
        this.list = list;
        this.mContext = context;

        /*
         * Makes a copy of the list that will only be used for search purposes
         */
        this.listFiltered = new ArrayList<>();
        // This is a snapshot taken at construction. Apartments added to list afterwards are not
        // searchable and disappear after the next search.
        this.listFiltered.addAll(list);
    }

    /*
     * selectAllApartments() marks every apartment as selected and adds its id to the selected list.
     */
    public void selectAllApartments() {
        for (NewCommunityList model : list) {
            model.setSelected(true);
            if (!listOfSelectedCommunities.contains(model.getmApartmentId())) listOfSelectedCommunities.add(model.getmApartmentId());
        }

        // The ids are reported to the host and broadcast before the redraw, so receivers see the
        // new selection.
        sendBroadcastAndNotifyChange();
    }

    /*
     * unSelectAllApartments() marks every apartment as not selected and clears the selected list.
     */
    public void unSelectAllApartments() {
        try {
            for (NewCommunityList model : list) {
                model.setSelected(false);
            }

            while (listOfSelectedCommunities.size() > 0) {
                listOfSelectedCommunities.clear();
            }

            sendBroadcastAndNotifyChange();
        } catch (NullPointerException e) {
            Log.e("NPEERR", e.getMessage());
        }
    }

    /*
     * sendBroadcastAndNotifyChange() method executes commands such as sending the list of selected apartments to the broadcast and
     * refreshing the recyclerView
     */
    private void sendBroadcastAndNotifyChange() {
        // mContext must implement GetIDsOfSelectedCommunitiesInterface, otherwise this cast throws
        // ClassCastException.
        getIDsOfSelectedCommunitiesInterface = (GetIDsOfSelectedCommunitiesInterface) mContext;
        getIDsOfSelectedCommunitiesInterface.getIDsOfSelectedCommunities(listOfSelectedCommunities);
        sendBroadcast();
        // This redraws every row, so the checkmarks are set again from each model's isSelected
        // flag.
        notifyDataSetChanged();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        ListItemNewCommunitiesBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_item_new_communities, parent, false);

        BindingHolder viewHolder = new BindingHolder(binding);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final BindingHolder holder, final int position) {
        /*
         * Model class object is called using the list
         */

        NewCommunityList newCommunityList = list.get(position);
        final ListItemNewCommunitiesBinding binding = holder.getBinding();

        /*
         * onBindViewHolder calls the model class from the layout through the binding
         */
        binding.setVariable(BR.communityList, newCommunityList);

        /*
         * Sets the Name of the Apartment from the model class
         */

        binding.apartmentName.setText(binding.getCommunityList().getmApartmentName());

        /*
         * Images for the Apartments get downloaded from Parse server and gets set onto the imageView
         */
        ParseFile file = binding.getCommunityList().getApartmentImage();
        // getApartmentImage() must be non-null for every apartment, because getUrl() is called on
        // it without a check.
        Glide.with(binding.getRoot().getContext())
                .load(file.getUrl())
                .into(binding.apartmentImageID);
        /*
         * On binding, if the item at the position selected, set the checkmark to visible and
         * clicked flag to true.
         * On the contrary, the opposite applies if it is false
         */

        if (list.get(holder.getAdapterPosition()).isSelected()) {
            binding.selectedApartment.setVisibility(View.VISIBLE);
        } else {
            binding.selectedApartment.setVisibility(View.INVISIBLE);
        }

        // This is a one-element array, so the click lambda can flip the flag while the variable
        // stays effectively final.
        final boolean[] clickedFlag = {false};

        if (list.get(holder.getAdapterPosition()).isSelected()) {
            binding.selectedApartment.setVisibility(View.VISIBLE);
            clickedFlag[0] = true;
            if (!listOfSelectedCommunities.contains(newCommunityList.getmApartmentId())) listOfSelectedCommunities.add(newCommunityList.getmApartmentId());

        } else {
            binding.selectedApartment.setVisibility(View.INVISIBLE);
            clickedFlag[0] = false;

            Iterator itr = listOfSelectedCommunities.iterator();
            while (itr.hasNext()) {
                if (((String) itr.next()).startsWith(newCommunityList.getmApartmentId())) {
                    itr.remove();
                }

            }
        }

        // A click toggles both the model's flag and the checkmark directly, without notifying the
        // adapter. The row's state therefore stays correct when it is rebound later.
        binding.getRoot().setOnClickListener(v -> {

            /*
             * flag turns true or false depending on the position being selected and turned back to true
             */
            if (clickedFlag[0] == false) {
                binding.selectedApartment.setVisibility(View.VISIBLE);
                clickedFlag[0] = true;
                binding.getCommunityList().setSelected(true);
                count++;
                Log.d("countIt", count + " times");
                listOfSelectedCommunities.add(newCommunityList.getmApartmentId());
                Log.d("goawayo", listOfSelectedCommunities.size() + " items");

            } else {
                /*
                 * if an item is deselected set isSelected to false and remove the selected apartment id from the list
                 */
                binding.selectedApartment.setVisibility(View.INVISIBLE);
                clickedFlag[0] = false;
                binding.getCommunityList().setSelected(false);
                count--;

                // Keeps count from going negative when more deselections than selections are seen.
                if (count < 1) {
                    count = 0;
                }
                Log.d("countIt", count + " times");

                Iterator itr = listOfSelectedCommunities.iterator();
                while (itr.hasNext()) {
                    if (((String) itr.next()).startsWith(binding.getCommunityList().getmApartmentId())) {//removes every entry that starts with this apartment's id
                        itr.remove();
                    }
                }

                Log.d("goawayo", listOfSelectedCommunities.size() + " items");
            }
            /*
             * after selecting/ deselecting an item we cast mContext to GetIDsOfSelectedCommunitiesInterface to pass it the list
             * and then send broadcast through sendBroadcast method with the new count
             */
            getIDsOfSelectedCommunitiesInterface = (GetIDsOfSelectedCommunitiesInterface) mContext;
            // The host receives the same list object this adapter keeps changing, not a copy.
            getIDsOfSelectedCommunitiesInterface.getIDsOfSelectedCommunities(listOfSelectedCommunities);
            sendBroadcast();


        });
    }

    @Override
    public int getItemCount() {
        return list.size(); //since list size varies depending on the search this is what we return
    }

    /*
     * Implemented by the hosting context to receive the List of selected apartment IDs after every change
     */
    public interface GetIDsOfSelectedCommunitiesInterface {
        List<String> getIDsOfSelectedCommunities(List<String> listOfSelectedCommunities);
    }

    /*
     * sends a local broadcast with the number of selected apartments
     */
    private void sendBroadcast() {
        // Receivers must register for this exact action string through LocalBroadcastManager. The
        // broadcast stays inside the app's process.
        Intent intent = new Intent("selected-communities-broadcast");
        // The count is sent as a String extra, so receivers read it with getStringExtra and parse
        // it themselves.
        intent.putExtra("selectedCommunitiesCount", Integer.toString(listOfSelectedCommunities.size()));
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

    }

    /*
     * searchApartment() rebuilds the list from listFiltered, the copy made when the adapter was created.
     * An empty query restores all the apartments; otherwise only apartments whose name contains the
     * query are added to the list
     */
    public void searchApartment(String query) {
        // The query and the names are both lowercased with the default locale, so matching ignores
        // case. For example, "oak" matches "Oakwood".
        query = query.toLowerCase(Locale.getDefault());
        // The list is emptied in place before refilling, so getItemCount reflects only the
        // matches.
        list.clear();
        if (query.length() == 0) {
            list.addAll(listFiltered);

        } else {
            for (int i = 0; i < listFiltered.size(); i++) {
                if (listFiltered.get(i).getmApartmentName().toLowerCase(Locale.getDefault()).contains(query)) {
                    list.add(listFiltered.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    public class BindingHolder extends RecyclerView.ViewHolder {
        /*
         * ViewHolder holds the ListItemNewCommunitiesBinding of the item
         */
        private ListItemNewCommunitiesBinding binding;

        /**
         * Stores the binding so onBindViewHolder can reach the row's views without looking them up
         * again.
         */
        public BindingHolder(ListItemNewCommunitiesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ListItemNewCommunitiesBinding getBinding() {
            return binding;
        }
    }

}
