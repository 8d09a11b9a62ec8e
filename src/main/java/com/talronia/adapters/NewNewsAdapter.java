/*
 * Binds news items to data-bound cards and loads the poster photo with Picasso. A card tap starts
 * the detail screen with a shared-element transition on that photo. The post's text, article URL
 * and photo URLs go as extras, and absent photos go as marker strings. The context from the
 * constructor receives the load-more call made from onBindViewHolder, so it must implement
 * OnLoadMoreNewsDataListener.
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
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.databinding.ListItemNewNewsBinding;
import com.talronia.individual_apartment.general_user.NewNewsDetailActivity;
import com.talronia.models.NewCMQNewsItem;
import com.parse.ParseFile;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows news rows. The list is kept by reference, so items the feed adds later show once it
 * notifies. Binding the last row asks the feed for more.
 */
public class NewNewsAdapter extends RecyclerView.Adapter<NewNewsAdapter.BindingHolder> {

    private List<NewCMQNewsItem> newsItemList;

    /**
     * Used only as the load-more listener; the rows take their context from their own root view.
     */
    private Context context;

    public NewNewsAdapter(List<NewCMQNewsItem> newsItemList, Context context) {
        this.newsItemList = newsItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public NewNewsAdapter.BindingHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ListItemNewNewsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_item_new_news, viewGroup, false);
        return new NewNewsAdapter.BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final NewNewsAdapter.BindingHolder holder, int position) {
        final NewCMQNewsItem item = newsItemList.get(position);

        final ListItemNewNewsBinding nitemBinding = holder.getBinding();

        nitemBinding.setNewCMQNewsItem(item);

        // NewsHelper gives a placeholder file named nomessagephoto.png when the poster or the post
        // has no photo; that name routes to the default icon.
        ParseFile userPhotos = item.getUserPhotos();

        try {
            // If getUserPhotos returned null, the NullPointerException is caught and logged, no
            // load is started, and the view keeps its earlier drawable.
            if (!userPhotos.getName().equalsIgnoreCase("nomessagephoto.png")) {
                Picasso
                        .with(nitemBinding.getRoot().getContext())
                        .load(userPhotos.getUrl())
                        .centerCrop()
                        .fit()
                        .into(nitemBinding.newsUserPhoto);
            } else {
                Picasso
                        .with(nitemBinding.getRoot().getContext())
                        .load(R.drawable.ic_person_gray)
                        .into(nitemBinding.newsUserPhoto);
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
            Log.e("npeErrorNews", npe.getMessage());
        }

        // The detail screen reads every extra without a null check, so absent values travel as
        // the marker texts "no article url" (set by NewsHelper), "no user photo" and "no news
        // photo".
        nitemBinding.newsCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pair[] pairs = new Pair[1];
                pairs[0] = new Pair<View, String>(nitemBinding.newsUserPhoto, "new_news_userPhoto_transition");

                Intent intent = new Intent(nitemBinding.getRoot().getContext(), NewNewsDetailActivity.class);

                // Needs the row's context to be an Activity; another context throws
                // ClassCastException on tap.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) nitemBinding.getRoot().getContext(),
                        pairs);

                // The item is read from the binding at tap time, so a recycled card sends the post
                // it currently shows.
                intent.putExtra("news_userTitle", nitemBinding.getNewCMQNewsItem().getPoster());
                intent.putExtra("news_subject", nitemBinding.getNewCMQNewsItem().getTitle());
                intent.putExtra("news_content", nitemBinding.getNewCMQNewsItem().getContent());
                intent.putExtra("news_postedDate", nitemBinding.getNewCMQNewsItem().getDisplayDate());

                // No check happens here; the value is passed on exactly as the item holds it.
                intent.putExtra("news_articleUrl", nitemBinding.getNewCMQNewsItem().getArticleURL());

                ParseFile clickedUserPhotos = nitemBinding.getNewCMQNewsItem().getUserPhotos();
                // A real photo goes as its URL and a missing one as the marker, both under
                // news_userPhoto, so the detail screen tells them apart by content.
                if (!clickedUserPhotos.getName().equalsIgnoreCase("nomessagephoto.png")) {
                    intent.putExtra("news_userPhoto", clickedUserPhotos.getUrl());
                } else {
                    intent.putExtra("news_userPhoto", "no user photo");
                }

                ParseFile image = nitemBinding.getNewCMQNewsItem().getImage();
                if (!image.getName().equalsIgnoreCase("nomessagephoto.png")) {
                    intent.putExtra("news_newsPhoto", image.getUrl());
                    // The ParseFile itself goes under a second key, set only when a real image
                    // exists.
                    intent.putExtra("news_newsPhotoWidthHeightInPixelFile", image);
                } else {
                    intent.putExtra("news_newsPhoto", "no news photo");
                }

                nitemBinding.getRoot().getContext().startActivity(intent, options.toBundle());
            }
        });

        // Flushes the binding now so the card is measured with its text in place.
        nitemBinding.executePendingBindings();

        // Example: with 20 items, binding position 19 calls the listener with 19. The argument is
        // the last index, not a page number. Each later bind of that row, such as scrolling back
        // to it, calls the listener again.
        if (position == newsItemList.size() - 1) {
            loadMoreNewsData(position);
        }
    }

    @Override
    public int getItemCount() {
        return newsItemList.size();
    }

    /**
     * The adapter ignores the returned int.
     */
    public interface OnLoadMoreNewsDataListener {

        /**
         * Receives the index of the last bound row, despite the parameter name.
         */
        int onLoadMoreNewsData(int numberOfPg);
    }

    /**
     * Keeps the generated binding so each bind reuses the card's views.
     */
    public class BindingHolder extends RecyclerView.ViewHolder {

        private ListItemNewNewsBinding binding;

        public BindingHolder(ListItemNewNewsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ListItemNewNewsBinding getBinding() {
            return binding;
        }
    }

    /**
     * The adapter's context must implement OnLoadMoreNewsDataListener, or this cast throws
     * ClassCastException.
     */
    private void loadMoreNewsData(int position) {
        ((OnLoadMoreNewsDataListener) context).onLoadMoreNewsData(position);
    }
}
