/*
 * Binds each scheduled message to a data-bound card, loads the poster's photo with Picasso or
 * falls back to a gray person icon, and on a tap starts the message detail screen with a
 * shared-element transition on the photo. The detail screen gets its data as separate extras.
 * Photo slots with no real file get the text "no user photo" or "no msg photo" instead of a URL.
 * The list passed in is held as it is, so the adapter shows whatever the caller keeps in it.
 */
package com.talronia.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.databinding.ListItemNewScheduledMessageBinding;
import com.talronia.individual_apartment.general_user.NewMessageDetailActivity;
import com.talronia.models.NewCMQMessageItem;
import com.parse.ParseFile;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows the scheduled messages not yet sent. A row opens the message detail titled "Scheduled
 * Message".
 */
public class NewScheduledMessageAdapter extends RecyclerView.Adapter<NewScheduledMessageAdapter.BindingHolder> {

    /**
     * This is held by reference, not copied. getItemCount and onBindViewHolder read it directly,
     * so a caller that changes it must notify the adapter.
     */
    private List<NewCMQMessageItem> scheduledMessageList;

    public NewScheduledMessageAdapter(List<NewCMQMessageItem> scheduledMessageList) {
        this.scheduledMessageList = scheduledMessageList;
    }

    @NonNull
    @Override
    public NewScheduledMessageAdapter.BindingHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ListItemNewScheduledMessageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_item_new_scheduled_message, viewGroup, false);
        return new NewScheduledMessageAdapter.BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final NewScheduledMessageAdapter.BindingHolder holder, int position) {
        final NewCMQMessageItem item = scheduledMessageList.get(position);

        final ListItemNewScheduledMessageBinding sitemBinding = holder.getBinding();

        // Hands the item to the layout's binding expressions. The photo and the click handler are
        // set by hand below.
        sitemBinding.setNewCMQMessageItem(item);

        // MessageHelper leaves userPhotos null when the poster has no photo, and gives a
        // placeholder file named nomessagephoto.png when there is no poster.
        final ParseFile userPhotos = item.getUserPhotos();
        // The placeholder name is compared ignoring case. Any other file is loaded by URL,
        // center-cropped to the size of the photo view.
        if (userPhotos != null && !userPhotos.getName().equalsIgnoreCase("nomessagephoto.png")) {
            Picasso
                    .with(sitemBinding.getRoot().getContext())
                    .load(userPhotos.getUrl())
                    .centerCrop()
                    .fit()
                    .into(sitemBinding.scheduledMessageUserPhoto);
        } else {
            // The icon also goes through Picasso, so it replaces any request still pending for
            // this recycled view.
            Picasso
                    .with(sitemBinding.getRoot().getContext())
                    .load(R.drawable.ic_person_gray)
                    .into(sitemBinding.scheduledMessageUserPhoto);
        }

        // The listener captures this bind's item and userPhotos. A recycled card gets a new
        // listener on its next bind, so a tap always opens the message now shown.
        sitemBinding.scheduledMessageCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo view and the name new_iv_userPhoto_transition form the shared element.
                // The receiving screen's view must carry the same transition name for the
                // animation to connect.
                Pair[] pairs = new Pair[1];
                pairs[0] = new Pair<View, String>(sitemBinding.scheduledMessageUserPhoto, "new_iv_userPhoto_transition");

                Intent intent = new Intent(sitemBinding.getRoot().getContext(), NewMessageDetailActivity.class);

                // The row's context is cast to Activity because makeSceneTransitionAnimation needs
                // one, so this list must be inflated from an Activity context.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) sitemBinding.getRoot().getContext(),
                        pairs);

                intent.putExtra("msgd_toolbar", "Scheduled Message");
                intent.putExtra("msgd_userWhoPosted", item.getPoster());
                intent.putExtra("msgd_msgtitle", item.getTitle());
                intent.putExtra("msgd_msgcontent", item.getContent());
                intent.putExtra("msgd_createdDate", item.getDisplayDate());

                // Uses the same test as the row photo, so the row and the detail agree. A missing
                // photo is sent as the text "no user photo" rather than left out.
                if (userPhotos != null && !userPhotos.getName().equalsIgnoreCase("nomessagephoto.png")) {
                    intent.putExtra("msgd_userPhoto", userPhotos.getUrl());
                } else {
                    intent.putExtra("msgd_userPhoto", "no user photo");
                }

                ParseFile image = item.getImage();
                // A real message image is sent both as its URL and as the ParseFile itself. The
                // placeholder sends only the text "no msg photo".
                if (!image.getName().equalsIgnoreCase("nomessagephoto.png")) {
                    intent.putExtra("msgd_msgPhoto", image.getUrl());
                    intent.putExtra("msgd_msgPhotoWidthHeightInPixelFile", image);
                } else {
                    intent.putExtra("msgd_msgPhoto", "no msg photo");
                }

                // The bundle from options carries the shared-element transition into the new
                // activity.
                sitemBinding.getRoot().getContext().startActivity(intent, options.toBundle());
            }
        });

        // Runs the pending bindings now, so the row shows this item's values before layout instead
        // of on a later frame.
        sitemBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return scheduledMessageList.size();
    }

    /**
     * Keeps the binding with the holder, so onBindViewHolder reaches the row's views without any
     * lookups.
     */
    public class BindingHolder extends RecyclerView.ViewHolder {

        private ListItemNewScheduledMessageBinding binding;

        public BindingHolder(ListItemNewScheduledMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ListItemNewScheduledMessageBinding getBinding() {
            return binding;
        }
    }
}
