/*
 * Binds event items to data-bound cards. The item becomes the binding variable, the poster's photo
 * is loaded with Picasso, and an attendees link appears with a count when the item lists attendee
 * ids. Tapping the link gathers those ids and starts the RSVP screen. Tapping the card starts the
 * detail screen with a shared-element transition on the poster photo, passing text fields and
 * photo URLs as extras. Both listeners are installed again on every bind, so recycled rows act for
 * their current item.
 */
package com.talronia.adapters;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.databinding.ListItemNewEventBinding;
import com.talronia.individual_apartment.general_user.NewEventDetailActivity;
import com.talronia.individual_apartment.general_user.NewEventRSVPActivity;
import com.talronia.models.NewCMQEventItem;
import com.parse.ParseFile;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows event rows. A row opens the event's detail; its attendees link, shown when the event has
 * attendees, opens the list of who is going.
 */
public class NewEventAdapter extends RecyclerView.Adapter<NewEventAdapter.BindingHolder> {

    /**
     * Kept as passed in and read by position on each bind.
     */
    private List<NewCMQEventItem> eventItemList;

    public NewEventAdapter(List<NewCMQEventItem> eventItemList) {
        this.eventItemList = eventItemList;
    }

    @NonNull
    @Override
    public NewEventAdapter.BindingHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ListItemNewEventBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_item_new_event, viewGroup, false);
        return new NewEventAdapter.BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final NewEventAdapter.BindingHolder holder, int position) {
        final NewCMQEventItem item = eventItemList.get(position);

        final ListItemNewEventBinding itemBinding = holder.getBinding();

        // Layout expressions fill the text fields from this variable, and the card's click handler
        // later reads the item back from the binding.
        itemBinding.setNewCMQEventItem(item);

        // EventHelper gives a placeholder file named nomessagephoto.png when the poster or the
        // event has no photo; that name routes to the default icon.
        try {
            // If getUserPhotos returns null, the NullPointerException is caught and logged and no
            // Picasso request is made, so the view keeps whatever drawable it showed before.
            if (!item.getUserPhotos().getName().equalsIgnoreCase("nomessagephoto.png")) {
                // fit waits until the view is measured and then scales to its size; centerCrop
                // fills that size and trims the overflow.
                Picasso
                        .with(itemBinding.getRoot().getContext())
                        .load(item.getUserPhotos().getUrl())
                        .centerCrop()
                        .fit()
                        .into(itemBinding.eventUserPhoto);
            } else {
                Picasso
                        .with(itemBinding.getRoot().getContext())
                        .load(R.drawable.ic_person_gray)
                        .into(itemBinding.eventUserPhoto);
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
            Log.e("npeErrorEvent", npe.getMessage());
        }

        // eventAttendees may be absent, which leaves the attendees link hidden.
        final JSONArray attendees = item.getAttendees();
        // A non-null but empty array is treated like a missing one. With three ids, the link shows
        // posts_see_who_is_going filled with 3.
        if (attendees != null && attendees.length() > 0) {
            itemBinding.eventAttendeesID.setVisibility(View.VISIBLE);
            itemBinding.eventAttendeesID.setText(itemBinding.getRoot().getResources().getString(R.string.posts_see_who_is_going, attendees.length()));
        } else {
            itemBinding.eventAttendeesID.setVisibility(View.GONE);
        }

        // Set even when the link is hidden. A GONE view takes no taps, so this loop only runs when
        // attendees is non-null and non-empty.
        itemBinding.eventAttendeesID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> userIDs = new ArrayList<>();
                for (int i = 0; i < attendees.length(); i++) {
                    try {
                        // An entry that getString rejects is skipped after its stack trace prints,
                        // so the RSVP screen can get fewer ids than the link's count.
                        userIDs.add(attendees.getString(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Intent intent = new Intent(itemBinding.getRoot().getContext(), NewEventRSVPActivity.class);
                intent.putStringArrayListExtra("newEventAdapter_userIDs", userIDs);
                itemBinding.getRoot().getContext().startActivity(intent);
            }
        });

        // The detail screen reads the photo extras without a null check, so absent photos travel
        // as the marker texts "no user photo" and "no event photo".
        itemBinding.eventCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pair[] pairs = new Pair[1];
                // Shared-element animation needs the detail screen to give its matching view this
                // same transition name.
                pairs[0] = new Pair<View, String>(itemBinding.eventUserPhoto, "new_event_userPhoto_transition");

                Intent intent = new Intent(itemBinding.getRoot().getContext(), NewEventDetailActivity.class);

                // The cast needs the row's context to be an Activity; any other context throws
                // ClassCastException when the card is tapped.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) itemBinding.getRoot().getContext(),
                        pairs);

                // Fields are read from the binding's item at tap time, which after recycling is
                // the item the row now shows.
                intent.putExtra("eventDetailUserTitle", itemBinding.getNewCMQEventItem().getPoster());
                intent.putExtra("eventDetailCreatedDate", itemBinding.getNewCMQEventItem().getCreatedDate());
                intent.putExtra("eventDetailContent", itemBinding.getNewCMQEventItem().getContent());
                intent.putExtra("eventDetailTitle", itemBinding.getNewCMQEventItem().getTitle());

                ParseFile userPhotos = itemBinding.getNewCMQEventItem().getUserPhotos();
                if (!userPhotos.getName().equalsIgnoreCase("nomessagephoto.png")) {
                    intent.putExtra("eventUserPhotoFile", userPhotos.getUrl());
                } else {
                    intent.putExtra("eventUserPhotoFile", "no user photo");
                }

                ParseFile image = itemBinding.getNewCMQEventItem().getImage();
                if (!image.getName().equalsIgnoreCase("nomessagephoto.png")) {
                    intent.putExtra("eventPhotoFile", image.getUrl());
                    // The ParseFile itself is sent beside its URL under a second key, and only
                    // when a real image exists.
                    intent.putExtra("eventPhotoWidthHeightInPixelFile", image);
                } else {
                    // With no real image, the second key is never set, so the detail screen gets
                    // only the marker text.
                    intent.putExtra("eventPhotoFile", "no event photo");
                }

                itemBinding.getRoot().getContext().startActivity(intent, options.toBundle());
            }
        });

        // Applies the variable now instead of at the next frame, so the row is measured with its
        // text in place.
        itemBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return eventItemList.size();
    }

    /**
     * Keeps the generated binding so each bind reuses the row's views.
     */
    public class BindingHolder extends RecyclerView.ViewHolder {

        private ListItemNewEventBinding binding;

        public BindingHolder(ListItemNewEventBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ListItemNewEventBinding getBinding() {
            return binding;
        }
    }
}
