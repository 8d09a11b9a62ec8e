/*
 * Binds attendee items to data-bound rows. The item is set as the binding variable for the name
 * text, and Picasso fills the photo view. A row with a photo shows the gray person icon while the
 * URL loads, and a row without one gets that icon at once. No row sets a click listener.
 */
package com.talronia.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.databinding.ListItemNewEventRsvpBinding;
import com.talronia.models.NewCMQEventItem;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows the people going to an event: each item carries only a full name and a photo, which is
 * null when the user has none.
 */
public class NewEventRSVPAdapter extends RecyclerView.Adapter<NewEventRSVPAdapter.BindingHolder> {

    /**
     * Kept as passed in; read by position on each bind.
     */
    private List<NewCMQEventItem> attendeeList;

    public NewEventRSVPAdapter(List<NewCMQEventItem> attendeeList) {
        this.attendeeList = attendeeList;
    }

    @NonNull
    @Override
    public NewEventRSVPAdapter.BindingHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ListItemNewEventRsvpBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_item_new_event_rsvp, viewGroup, false);
        return new NewEventRSVPAdapter.BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull NewEventRSVPAdapter.BindingHolder holder, int position) {
        NewCMQEventItem item = attendeeList.get(position);
        ListItemNewEventRsvpBinding itemBinding = holder.getBinding();

        // The layout reads the full name from this variable; the photo is handled below, outside
        // the binding.
        itemBinding.setNewCMQEventItem(item);

        // Unlike the event and news lists, no file-name marker is checked; only null means there
        // is no photo.
        if (item.getUserPhotos() != null) {
            Picasso
                    .with(itemBinding.getRoot().getContext())
                    .load(item.getUserPhotos().getUrl())
                    .placeholder(R.drawable.ic_person_gray)
                    .centerCrop()
                    .fit()
                    .into(itemBinding.rsvpUserPhoto);
        } else {
            // Loading the icon through Picasso, not setting it on the view directly, replaces any
            // request still pending on a recycled view.
            Picasso
                    .with(itemBinding.getRoot().getContext())
                    .load(R.drawable.ic_person_gray)
                    .into(itemBinding.rsvpUserPhoto);
        }

        // Flushes the binding now, so the name is in place before the row is laid out.
        itemBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return attendeeList.size();
    }

    public class BindingHolder extends RecyclerView.ViewHolder {

        private ListItemNewEventRsvpBinding binding;

        public BindingHolder(ListItemNewEventRsvpBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ListItemNewEventRsvpBinding getBinding() {
            return binding;
        }
    }
}
