/*
 * Lists news and event message items in a RecyclerView through data binding. Each row gets an
 * apartment-name label, unless the hosting context's class name is NewMenuActivity, and a color
 * strip chosen by the kind of item. A tap opens NewMenuItemDetailActivity with a shared-element
 * transition. Recycled rows have pending Picasso loads cancelled and their image cleared. Binding
 * the last position asks the hosting context, as OnLoadMoreMessageNewsEventDataListener, for more
 * data.
 */
package com.talronia.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.NewMenuItemDetailActivity;
import com.talronia.BR;
import com.talronia.R;
import com.talronia.databinding.ListItemNewMsgNewsEventsBinding;
import com.talronia.models.NewCMQMessageNewsEventItem;
import com.parse.ParseFile;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class NewMsgNewsEventsAdapter extends RecyclerView.Adapter<NewMsgNewsEventsAdapter.BindingHolder> {

    private List<NewCMQMessageNewsEventItem> msgNewsEventsItemList;
    private Context context;
    /**
     * The simple class name of the constructor's context, worked out once and compared without
     * regard to case while binding.
     */
    private String activityName;

    /**
     * Overwritten by each onCreateViewHolder call; binding reads each holder's own binding, not
     * this field.
     */
    private ListItemNewMsgNewsEventsBinding itemBinding;

    /**
     * The context must implement OnLoadMoreMessageNewsEventDataListener, because it is cast to
     * that type when the last row is bound.
     */
    public NewMsgNewsEventsAdapter(List<NewCMQMessageNewsEventItem> msgNewsEventsItemList, Context context) {
        this.msgNewsEventsItemList = msgNewsEventsItemList;
        this.context = context;

        this.activityName = context.getClass().getSimpleName();
    }

    public class BindingHolder extends RecyclerView.ViewHolder {

        private ListItemNewMsgNewsEventsBinding binding;

        public BindingHolder(ListItemNewMsgNewsEventsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ListItemNewMsgNewsEventsBinding getBinding() {
            return binding;
        }
    }

    @Override
    public void onViewRecycled(BindingHolder vh) {

        if (vh != null) {
            // Cancelling the pending Picasso load stops a late image from landing in a row already
            // bound to another item; the drawable is then cleared.
            Picasso.with(vh.getBinding().newMsgNewsEventsImage.getContext()).cancelRequest(vh.getBinding().newMsgNewsEventsImage);
            vh.getBinding().newMsgNewsEventsImage.setImageDrawable(null);

            // requireNonNull throws NullPointerException if the recycled binding holds no item.
            Objects.requireNonNull(vh.binding.getNewMsgNewsEventItem()).removeOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // don't need to do anything here
                }
            });
            vh.getBinding().executePendingBindings();
            vh.getBinding().notifyPropertyChanged(103);
        }

        super.onViewRecycled(vh);
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        itemBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_item_new_msg_news_events, viewGroup, false);

        return new BindingHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder vh, int position) {

        final NewCMQMessageNewsEventItem item = msgNewsEventsItemList.get(position);

        final ListItemNewMsgNewsEventsBinding binding = vh.getBinding();

        // The variable is set and bound at once, so getNewMsgNewsEventItem() and the views reflect
        // this item before the checks below read them.
        binding.setVariable(BR.newMsgNewsEventItem, item);

        binding.executePendingBindings();

        Log.d("bottleWater", item.getTitle());

        // Show the apartment name unless shown from NewMenuActivity

        if (!activityName.equalsIgnoreCase("NewMenuActivity")) {

            // An empty apartment name is shown as "Announcement". Under NewMenuActivity the card's
            // visibility is not touched and keeps whatever the layout or an earlier bind set.
            binding.apartmentNameCardViewID.setVisibility(View.VISIBLE);

            if (Objects.requireNonNull(binding.getNewMsgNewsEventItem()).getApartmentName().isEmpty()) {
                binding.apartmentNameID.setText("Announcement");
            } else {
                binding.apartmentNameID.setText(binding.getNewMsgNewsEventItem().getApartmentName());
            }
        }

        // set color coating

        if (Objects.requireNonNull(binding.getNewMsgNewsEventItem()).getLocation() != null) {
            // Location is tested first, so an item with both a location and an article URL gets
            // teal. An item with only an article URL gets orange, and one with neither gets red.
            binding.colorCoating.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.teal_color));
        } else if (binding.getNewMsgNewsEventItem().getArticleUrl() != null) {
            binding.colorCoating.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.holo_orange_light));
        } else {
            binding.colorCoating.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.holo_red_light));
        }

        // The row's context is cast to Activity for the transition, so the list must be hosted by
        // an Activity.
        binding.getRoot().setOnClickListener(view -> {

            Pair[] pairs = new Pair[1];

            pairs[0] = new Pair<View, String>(
                    binding.newMsgNewsEventsUserPhoto,
                    "new_msgNewsEvents_userPhoto_transition"
            );

            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    (Activity) binding.getRoot().getContext(),
                    pairs
            );

            // Launch the detail view passing event information as an extra

            Intent i = new Intent(binding.getRoot().getContext(), NewMenuItemDetailActivity.class);

            // These five extras are always sent; the event, article and photo extras below depend
            // on the item.
            i.putExtra("menuItemDetail_userWhoPosted", binding.getNewMsgNewsEventItem().getPoster());
            i.putExtra("menuItemDetail_postedDate", binding.getNewMsgNewsEventItem().getCreatedDateStr());
            i.putExtra("menuItemDetail_postedContent", binding.getNewMsgNewsEventItem().getContent());
            i.putExtra("menuItemDetail_postedTitle", binding.getNewMsgNewsEventItem().getTitle());
            i.putExtra("menuItemDetail_objID", binding.getNewMsgNewsEventItem().getObjID());

            // Event details are passed only when time, date and location are all set

            if (binding.getNewMsgNewsEventItem().getEventTime() != null &&
                    binding.getNewMsgNewsEventItem().getEventDate() != null &&
                    binding.getNewMsgNewsEventItem().getLocation() != null) {

                i.putExtra("menuItemDetail_postEventTime", binding.getNewMsgNewsEventItem().getEventTime());
                i.putExtra("menuItemDetail_postEventDate", binding.getNewMsgNewsEventItem().getEventDate());
                i.putExtra("menuItemDetail_postEventLocation", binding.getNewMsgNewsEventItem().getLocation());
            }

            if (binding.getNewMsgNewsEventItem().getArticleUrl() != null) {
                // The article URL is sent only when present, and the detail screen gets no key
                // otherwise.
                i.putExtra("menuItemDetail_articleUrl", binding.getNewMsgNewsEventItem().getArticleUrl());
            }

            // Creating a ParseFile to hold individual user's photos
            ParseFile userPhotos;

            // A missing photo is replaced by a placeholder file with the marker name, so one name
            // test handles both null and the placeholder.
            if (binding.getNewMsgNewsEventItem().getUserPhotos() != null) {
                userPhotos = binding.getNewMsgNewsEventItem().getUserPhotos();
            } else {
                userPhotos = new ParseFile(new File("nomessagephoto.png"));
            }

            if (!userPhotos.getName().equalsIgnoreCase("nomessagephoto.png")) {
                // The URL is sent only for a real photo; otherwise the text "no user photo" goes
                // under the same key.
                i.putExtra("menuItemDetail_userPhoto", userPhotos.getUrl());
            } else {
                i.putExtra("menuItemDetail_userPhoto", "no user photo");
            }

            ParseFile image;

            // check if the menu item includes an image
            if (binding.getNewMsgNewsEventItem().getImage() != null) {

                image = binding.getNewMsgNewsEventItem().getImage();

            } else {

                image = new ParseFile(new File("nomessagephoto.png"));
            }

            // Same marker-name test for the item's own image; the text "no menuImage photo" stands
            // in for a missing one.
            if (!image.getName().equalsIgnoreCase("nomessagephoto.png")) {

                i.putExtra("menuItemDetail_menuPhoto", image.getUrl());

                // The file object is passed under its own key as well as by URL.
                i.putExtra("menuItemDetail_menuPhotoWidthHeightInPixelFile", image);

            } else {
                i.putExtra("menuItemDetail_menuPhoto", "no menuImage photo");
            }

            binding.getRoot().getContext().startActivity(i, options.toBundle());

        });

        // Whether reached the end
        if (reachedEndOfList(position)) {
            // Binding the last row, for example position 4 of 5, triggers the load-more request.
            loadMoreMessageNewsEventData(position);
        }
    }

    @Override
    public int getItemCount() {
        return msgNewsEventsItemList.size();
    }

    private boolean reachedEndOfList(int position) {

        // True only for the final index; an empty list binds no rows, so this is never checked.
        return position == msgNewsEventsItemList.size() - 1;
    }

    public interface OnLoadMoreMessageNewsEventDataListener {

        /**
         * The returned int is not used by this adapter.
         */
        int onLoadMoreMessageNewsEventData(int position);
    }

    public OnLoadMoreMessageNewsEventDataListener onLoadMoreMessageNewsEventDataListener;

    public void loadMoreMessageNewsEventData(int position) {

        // The cast is repeated on each call and fails at the first end-of-list bind if the context
        // lacks the interface.
        onLoadMoreMessageNewsEventDataListener = (OnLoadMoreMessageNewsEventDataListener) context;
        onLoadMoreMessageNewsEventDataListener.onLoadMoreMessageNewsEventData(position);
    }
}
