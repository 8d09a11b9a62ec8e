/*
 * Shows package logs grouped by a date key, with one header and one row for each group. The
 * constructor turns the map into a list sorted newest-first by each group's first checked date.
 * Both bind methods look up entries in that list by position. The header shows only the formatted
 * date, and the row shows only the count for each package type. Both use the same layout and the
 * same holder, each hiding the views it does not use.
 */
package com.talronia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.models.PackageLog;
import com.darkjaguar.dj_decor.header.interfaces.DJHeaderDecorAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentCheckInOutResidentByDateLogAdapter extends RecyclerView.Adapter<FragmentCheckInOutResidentByDateLogAdapter.ViewHolder> implements DJHeaderDecorAdapter<FragmentCheckInOutResidentByDateLogAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Each value list must hold at least one log, because the sort and the header binding read
     * get(0) and an empty list throws.
     */
    private Map<String, List<PackageLog>> checkedInDateMap = new HashMap<>();
    /**
     * Adapter positions index into this sorted list, not into the map.
     */
    private List<Map.Entry<String, List<PackageLog>>> checkedInDateList;
    /**
     * Rebuilt from scratch on every row bind, so it only holds the type names of the group being
     * bound at that moment.
     */
    private List<String> boxCountList;

    public FragmentCheckInOutResidentByDateLogAdapter(Context context, Map<String, List<PackageLog>> checkedInDateMap) {
        this.mContext = context;
        this.checkedInDateMap = checkedInDateMap;

        this.inflater = LayoutInflater.from(mContext);

        /* Interates through the hash map and adds all key value pairs into the list array*/
        checkedInDateList = new ArrayList<>(checkedInDateMap.entrySet());
        // The comparator compares only the first log of each group, so the date of any later log
        // in a group does not affect the order.
        Collections.sort(checkedInDateList, new Comparator<Map.Entry<String, List<PackageLog>>>() {
            public int compare(Map.Entry<String, List<PackageLog>> o1, Map.Entry<String, List<PackageLog>> o2) {
                // ascending by date; reversed below so the newest date comes first
                return o1.getValue().get(0).getCheckedDate().compareTo(o2.getValue().get(0).getCheckedDate());
            }
        });
        // Collections.sort is stable, so after this reverse, groups whose first dates are equal
        // appear in the reverse of the map's iteration order.
        Collections.reverse(checkedInDateList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root layout attributes in the XML are not applied, unlike the
        // header inflation that passes the parent with attachToRoot false.
        View view = inflater.inflate(R.layout.list_log_checkin_resident_by_date, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder mHolder, int position) {
        Map.Entry<String, List<PackageLog>> dateEntry = checkedInDateList.get(position);

        // The date is hidden in rows because the header bound at the same position already shows
        // it.
        mHolder.mDate.setVisibility(View.GONE);

        boxCountList = new ArrayList<>();

        // Only these four exact type names are collected, and any other name is skipped. A null
        // name throws, because switch on a String dereferences it.
        for (PackageLog packageLog : dateEntry.getValue()) {
            switch (packageLog.getPackageTypeName()) {
                case "Large Box":
                    boxCountList.add(packageLog.getPackageTypeName());
                    break;
                case "Small Box":
                    boxCountList.add(packageLog.getPackageTypeName());
                    break;
                case "Envelope":
                    boxCountList.add(packageLog.getPackageTypeName());
                    break;
                case "Other":
                    boxCountList.add(packageLog.getPackageTypeName());
                    break;
            }
        }

        // For a group holding two Large Box logs and one Envelope log, largeCount is 2,
        // envelopeCount is 1, and the small and other groups get 0, so they are hidden below.
        int largeCount = Collections.frequency(boxCountList, "Large Box");
        int smallCount = Collections.frequency(boxCountList, "Small Box");
        int envelopeCount = Collections.frequency(boxCountList, "Envelope");
        int otherCount = Collections.frequency(boxCountList, "Other");

        // Each type's count, label and view are set in both branches because holders are recycled,
        // and a holder could otherwise keep the visibility from a previously bound group.
        if (largeCount > 0) {
            mHolder.mLargeCount.setText(largeCount + "");
            mHolder.mLargeCount.setVisibility(View.VISIBLE);
            mHolder.mLarge.setVisibility(View.VISIBLE);
            mHolder.mLargeView.setVisibility(View.VISIBLE);
        } else {
            mHolder.mLargeCount.setVisibility(View.GONE);
            mHolder.mLarge.setVisibility(View.GONE);
            mHolder.mLargeView.setVisibility(View.GONE);
        }

        if (smallCount > 0) {
            mHolder.mSmallCount.setText(smallCount + "");
            mHolder.mSmallCount.setVisibility(View.VISIBLE);
            mHolder.mSmall.setVisibility(View.VISIBLE);
            mHolder.mSmallView.setVisibility(View.VISIBLE);
        } else {
            mHolder.mSmallCount.setVisibility(View.GONE);
            mHolder.mSmall.setVisibility(View.GONE);
            mHolder.mSmallView.setVisibility(View.GONE);
        }

        if (envelopeCount > 0) {
            mHolder.mEnvelopeCount.setText(envelopeCount + "");
            mHolder.mEnvelopeCount.setVisibility(View.VISIBLE);
            mHolder.mEnvelope.setVisibility(View.VISIBLE);
            mHolder.mEnvelopeView.setVisibility(View.VISIBLE);
        } else {
            mHolder.mEnvelopeCount.setVisibility(View.GONE);
            mHolder.mEnvelope.setVisibility(View.GONE);
            mHolder.mEnvelopeView.setVisibility(View.GONE);
        }

        if (otherCount > 0) {
            mHolder.mOtherCount.setText(otherCount + "");
            mHolder.mOtherCount.setVisibility(View.VISIBLE);
            mHolder.mOther.setVisibility(View.VISIBLE);
            mHolder.mOtherView.setVisibility(View.VISIBLE);
        } else {
            mHolder.mOtherCount.setVisibility(View.GONE);
            mHolder.mOther.setVisibility(View.GONE);
            mHolder.mOtherView.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_log_checkin_resident_by_date, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(ViewHolder viewholder, int position) {
        Map.Entry<String, List<PackageLog>> headerEntry = checkedInDateList.get(position);

        // Expects at least six space-separated tokens: tokens 1 and 2 become month and day of
        // month, token 5 the year, and token 0 is appended after a dash. A shorter string throws
        // ArrayIndexOutOfBoundsException.
        String dateText = headerEntry.getValue().get(0).getCheckedDate().toString();
        String[] separated = dateText.split(" ");

        //day is the 0 string under separated, which will be shown at the end of the date in the header
        String day = separated[0];
        //separated[1] is month, separated[2] is day of month, separated[5] is year
        dateText = separated[1] + " " + separated[2] + ", " + separated[5] + " - " + day;
        viewholder.mDate.setText(dateText);

        // Every count-related view is hidden so the header shows only the date text.
        viewholder.mLargeView.setVisibility(View.GONE);
        viewholder.mSmallView.setVisibility(View.GONE);
        viewholder.mEnvelopeView.setVisibility(View.GONE);
        viewholder.mOtherView.setVisibility(View.GONE);

        viewholder.mLarge.setVisibility(View.GONE);
        viewholder.mSmall.setVisibility(View.GONE);
        viewholder.mEnvelope.setVisibility(View.GONE);
        viewholder.mOther.setVisibility(View.GONE);

        viewholder.mLargeCount.setVisibility(View.GONE);
        viewholder.mSmallCount.setVisibility(View.GONE);
        viewholder.mEnvelopeCount.setVisibility(View.GONE);
        viewholder.mOtherCount.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // Matches the list size only because the list was built from this map's entries in the
        // constructor. If the map changes afterwards, the count and the list diverge.
        return checkedInDateMap.size();
    }

    @Override
    public long getHeaderId(int position) {
        // Returning the position gives every position a distinct header id, so each date group
        // gets its own header above its single row.
        return position;
    }
    

    /**
     * Serves both headers and rows; every lookup succeeds in either role because both inflate the
     * same layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mDate, mLarge, mSmall, mEnvelope, mOther, mLargeCount, mSmallCount, mEnvelopeCount, mOtherCount;
        private View mLargeView, mSmallView, mEnvelopeView, mOtherView;

        public ViewHolder(View itemView) {
            super(itemView);
            mDate = itemView.findViewById(R.id.checkin_log_dateID);
            mLarge = itemView.findViewById(R.id.checkin_log_largeID);
            mSmall = itemView.findViewById(R.id.checkin_log_smallID);
            mEnvelope = itemView.findViewById(R.id.checkin_log_envelopeID);
            mOther= itemView.findViewById(R.id.checkin_log_otherID);
            mLargeCount = itemView.findViewById(R.id.checkin_log_largecountID);
            mSmallCount = itemView.findViewById(R.id.checkin_log_smallcountID);
            mEnvelopeCount = itemView.findViewById(R.id.checkin_log_envelopecountID);
            mOtherCount = itemView.findViewById(R.id.checkin_log_othercountID);
            mLargeView = itemView.findViewById(R.id.large_viewID);
            mSmallView = itemView.findViewById(R.id.small_viewID);
            mEnvelopeView = itemView.findViewById(R.id.envelope_viewID);
            mOtherView = itemView.findViewById(R.id.other_viewID);
        }
    }
}
