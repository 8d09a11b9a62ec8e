/*
 * Shows each additional community contact as a row with its name and value, and turns a tap into
 * an outside action. The list given to the constructor is read by position at bind time. Each bind
 * installs a listener that checks the contact's type when the row is tapped. A phone type opens
 * the dialer, and an e-mail type offers the mail apps.
 */
package com.talronia.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.databinding.ListItemAdditionalCommunityContactBinding;
import com.talronia.models.CommunityAdditionalContacts;

import java.util.List;

/*
 * CommunityAdditionalContactsAdapter lists a community's additional contacts. A tap on a PHONE
 * contact opens the dialer with its number, on an EMAIL contact the e-mail apps with its address.
 */

public class CommunityAdditionalContactsAdapter extends RecyclerView.Adapter<CommunityAdditionalContactsAdapter.BindingHolder> {

    /**
     * Read by position on each bind and counted by getItemCount, so it must not change without
     * notifying the adapter.
     */
    private List<CommunityAdditionalContacts> list;

    public CommunityAdditionalContactsAdapter(List<CommunityAdditionalContacts> list) {
        this.list = list;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        ListItemAdditionalCommunityContactBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_item_additional_community_contact, parent, false);

        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        CommunityAdditionalContacts contact = list.get(position);
        ListItemAdditionalCommunityContactBinding binding = holder.getBinding();

        binding.contactName.setText(contact.getContactName());
        binding.contactValue.setText(contact.getContactValue());

        // The lambda closes over this bind's contact and replaces the earlier listener, so a
        // recycled row acts on the contact it now shows.
        binding.getRoot().setOnClickListener(v -> {
            Intent intent;
            // The type is "PHONE" or "EMAIL" in any case; a row of another type does nothing.
            if ("PHONE".equalsIgnoreCase(contact.getContactType())) {
                // ACTION_DIAL only fills the dialer with the value, as in "tel:" followed by the
                // stored number; the user still places the call.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact.getContactValue()));
            } else if ("EMAIL".equalsIgnoreCase(contact.getContactType())) {
                // The bare mailto: URI keeps the choice to e-mail apps. The address travels in
                // EXTRA_EMAIL as a one-element array, not in the URI.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { contact.getContactValue() });
                intent = Intent.createChooser(emailIntent, "Select application");
            } else {
                // equalsIgnoreCase returns false for a null argument, so a contact with no type
                // also ends here.
                return;
            }
            // Starts from the tapped view's context; both branches that reach this line have set
            // intent.
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {

        private ListItemAdditionalCommunityContactBinding binding;

        public BindingHolder(ListItemAdditionalCommunityContactBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ListItemAdditionalCommunityContactBinding getBinding() {
            return binding;
        }
    }
}
