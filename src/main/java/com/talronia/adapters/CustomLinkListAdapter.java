package com.talronia.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.helpers.CustomLink;
import com.talronia.paylease.NewPayLeaseActivity;

import java.util.List;

/**
 * The apartment's extra links in the drawer. A tap opens the link in the web screen with its
 * title, the way the two custom link rows of the drawer open theirs.
 */
public class CustomLinkListAdapter extends RecyclerView.Adapter<CustomLinkListAdapter.ViewHolder> {

    private List<CustomLink> customLinks;

    public CustomLinkListAdapter(List<CustomLink> customLinks) {
        this.customLinks = customLinks;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_custom_link, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CustomLink customLink = customLinks.get(position);
        holder.customLinkTitle.setText(customLink.getTitle());
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(view.getContext(), NewPayLeaseActivity.class);
            intent.putExtra("customTabTitle", "customLink");
            intent.putExtra("tabTitle", customLink.getTitle());
            intent.putExtra("customTabUrl", customLink.getUrl());
            // The drawer header is inflated with the application context, so the row's context
            // is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return customLinks.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView customLinkTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            customLinkTitle = itemView.findViewById(R.id.customLinkTitleID);
        }
    }
}
