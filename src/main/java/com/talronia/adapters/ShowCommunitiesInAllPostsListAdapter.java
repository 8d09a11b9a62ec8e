package com.talronia.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talronia.R;
import com.talronia.databinding.ListItemNewCommunitiesBinding;
import com.talronia.models.NewCommunityList;
import com.parse.ParseFile;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/*
 * ShowCommunitiesInAllPostsListAdapter shows the communities a user manages in a grid, for two hosts.
 * A host that implements GetIDOfApartmentToSendAnnouncementInterface (NewPostActivity) picks the
 * communities an announcement goes to: a tap selects or unselects one. A host that implements
 * GoToCommunityInterface (NewAllPostsActivity) is handed the community tapped, to open it.
 *
 * NewCommunityListAdapter cannot serve here: it reports to another interface, on another broadcast,
 * starts with nothing selected and has no "go to" mode.
 */

public class ShowCommunitiesInAllPostsListAdapter extends RecyclerView.Adapter<ShowCommunitiesInAllPostsListAdapter.BindingHolder> {

    /*
     * The list shown (filtered in place by search) and a copy of all the communities
     */
    private List<NewCommunityList> list, listFiltered;

    private Context mContext;

    /*
     * Ids of the selected communities. A copy of the host's list: the host empties its own list
     * before it takes these ids.
     */
    private List<String> listOfSelectedCommunities;

    /*
     * Constructor taking the communities, the host and the ids already selected, which show as selected
     */
    public ShowCommunitiesInAllPostsListAdapter(List<NewCommunityList> list, Context context, List<String> selectedCommunities) {
        this.list = list;
        this.mContext = context;
        this.listFiltered = new ArrayList<>(list);
        this.listOfSelectedCommunities = new ArrayList<>(selectedCommunities);
        for (NewCommunityList model : list) {
            model.setSelected(selectedCommunities.contains(model.getmApartmentId()));
        }
    }

    /*
     * selectAllApartments() selects every community shown
     */
    public void selectAllApartments() {
        for (NewCommunityList model : list) {
            model.setSelected(true);
            if (!listOfSelectedCommunities.contains(model.getmApartmentId())) {
                listOfSelectedCommunities.add(model.getmApartmentId());
            }
        }
        sendSelectionAndNotifyChange();
    }

    /*
     * unSelectAllApartments() unselects every community
     */
    public void unSelectAllApartments() {
        for (NewCommunityList model : listFiltered) {
            model.setSelected(false);
        }
        listOfSelectedCommunities.clear();
        sendSelectionAndNotifyChange();
    }

    private void sendSelectionAndNotifyChange() {
        sendSelection();
        notifyDataSetChanged();
    }

    /*
     * Hands the selected ids to the host and broadcasts their number
     */
    private void sendSelection() {
        if (mContext instanceof GetIDOfApartmentToSendAnnouncementInterface) {
            ((GetIDOfApartmentToSendAnnouncementInterface) mContext).getIdOfApartmentToSendAnnouncementList(listOfSelectedCommunities);
        }
        Intent intent = new Intent("selected-communities-broadcast-select-from");
        // The count goes as a String extra, as the receiver reads it.
        intent.putExtra("selectedCommunitiesCountFrom", Integer.toString(listOfSelectedCommunities.size()));
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ListItemNewCommunitiesBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_item_new_communities, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(final BindingHolder holder, final int position) {
        NewCommunityList newCommunityList = list.get(position);
        final ListItemNewCommunitiesBinding binding = holder.getBinding();
        binding.setCommunityList(newCommunityList);
        binding.apartmentName.setText(newCommunityList.getmApartmentName());

        ParseFile file = newCommunityList.getApartmentImage();
        Glide.with(binding.getRoot().getContext())
                .load(file == null ? null : file.getUrl())
                .into(binding.apartmentImageID);

        binding.selectedApartment.setVisibility(newCommunityList.isSelected() ? View.VISIBLE : View.INVISIBLE);

        binding.getRoot().setOnClickListener(v -> {
            NewCommunityList community = binding.getCommunityList();
            if (mContext instanceof GoToCommunityInterface) {
                ((GoToCommunityInterface) mContext).goToCommunity(community);
                return;
            }
            // Selecting: the flag, the check mark and the list of ids change together.
            community.setSelected(!community.isSelected());
            binding.selectedApartment.setVisibility(community.isSelected() ? View.VISIBLE : View.INVISIBLE);
            if (community.isSelected()) {
                listOfSelectedCommunities.add(community.getmApartmentId());
            } else {
                listOfSelectedCommunities.remove(community.getmApartmentId());
            }
            sendSelection();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /*
     * Implemented by the host that picks the communities of an announcement; it gets the ids
     * selected after every change
     */
    public interface GetIDOfApartmentToSendAnnouncementInterface {
        List<String> getIdOfApartmentToSendAnnouncementList(List<String> listOfSelectedApartments);
    }

    /*
     * Implemented by the host that opens the community tapped
     */
    public interface GoToCommunityInterface {
        void goToCommunity(NewCommunityList community);
    }

    /*
     * searchApartment() shows the communities whose name contains the query, ignoring case; an
     * empty query shows them all
     */
    public void searchApartment(String query) {
        query = query.toLowerCase(Locale.getDefault());
        list.clear();
        for (NewCommunityList model : listFiltered) {
            if (model.getmApartmentName().toLowerCase(Locale.getDefault()).contains(query)) {
                list.add(model);
            }
        }
        notifyDataSetChanged();
    }

    public class BindingHolder extends RecyclerView.ViewHolder {
        private ListItemNewCommunitiesBinding binding;

        public BindingHolder(ListItemNewCommunitiesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ListItemNewCommunitiesBinding getBinding() {
            return binding;
        }
    }
}
