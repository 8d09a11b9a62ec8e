/*
 * Shows each community code's name and value in a data-bound row. The list given at construction
 * is read by position whenever a row binds. Rows set no click listener.
 */
package com.talronia.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.databinding.ListItemCommunityCodesBinding;
import com.talronia.models.NewCommunityCodes;

import java.util.List;

/*
 * CommunityCodesAdapter lists a community's access codes, each with its name and value
 */

public class CommunityCodesAdapter extends RecyclerView.Adapter<CommunityCodesAdapter.BindingHolder> {

    /*
     * The caller's list itself, so a change to it shows after the next notify
     */
    private List<NewCommunityCodes> list;

    public CommunityCodesAdapter(List<NewCommunityCodes> list) {
        this.list = list;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // DataBindingUtil returns the generated binding, whose codeName and codeValue fields reach
        // the row's text views without findViewById.
        ListItemCommunityCodesBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_item_community_codes, parent, false);

        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        NewCommunityCodes newCommunityCodes = list.get(position);
        // Text is set on the views directly, not through binding variables, so there are no
        // pending bindings to execute.
        ListItemCommunityCodesBinding binding = holder.getBinding();

        binding.codeName.setText(newCommunityCodes.getmCodeName());
        binding.codeValue.setText(newCommunityCodes.getmCodeValue());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static, so it holds no reference to the adapter, only the binding created when the row was
     * inflated.
     */
    public static class BindingHolder extends RecyclerView.ViewHolder {

        private ListItemCommunityCodesBinding binding;

        public BindingHolder(ListItemCommunityCodesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ListItemCommunityCodesBinding getBinding() {
            return binding;
        }
    }
}
