/*
 * Renders one row of an office-hours list as a Groupie item, with getLayout supplying the layout
 * and bind filling it from the constructor's day, times and open flag. bind first picks one of two
 * colour schemes by comparing the day to GeneralHelper.getToday() without regard to case, then
 * writes the uppercased day, then either hides the times and shows "CLOSED" or shows both times
 * joined by "to". Both branches of each choice set the same colours, the same visibilities and the
 * toText label, so a reused row keeps none of these from an earlier bind.
 */
package com.talronia.adapters

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talronia.R
import com.talronia.helpers.GeneralHelper
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import java.util.Locale

/**
 * context is only used to resolve colour resources, while day is both shown and matched against
 * today, so day must match what GeneralHelper.getToday returns apart from letter case; if that
 * returns "Monday", a day of "MONDAY" is still highlighted.
 */
class CommunityContactOfficeHoursItem(var day: String, var from: String, var to: String, var isOpen: Boolean, var context: Context) : Item<ViewHolder>() {

    override fun getLayout(): Int {
        return R.layout.office_hour_item
    }

    override fun bind(viewHolder: ViewHolder, position: Int) {
        // The highlight is applied only when the day matches today; other days get the layout's
        // normal colours back, as a recycled row may have held today.
        if(GeneralHelper.getToday().equals(day, true)){
            viewHolder.itemView.findViewById<RelativeLayout>(R.id.dayLayout).setBackgroundColor(ContextCompat.getColor(context, R.color.blue_color))
            viewHolder.itemView.findViewById<LinearLayout>(R.id.fromToLayout).setBackgroundColor(ContextCompat.getColor(context, R.color.light_blue_color))
            viewHolder.itemView.findViewById<TextView>(R.id.toText).setTextColor(ContextCompat.getColor(context, android.R.color.white))
            viewHolder.itemView.findViewById<TextView>(R.id.fromTime).setTextColor(ContextCompat.getColor(context, android.R.color.white))
            viewHolder.itemView.findViewById<TextView>(R.id.toTime).setTextColor(ContextCompat.getColor(context, android.R.color.white))
        } else {
            viewHolder.itemView.findViewById<RelativeLayout>(R.id.dayLayout).setBackgroundColor(ContextCompat.getColor(context, R.color.home_toolbar_color))
            viewHolder.itemView.findViewById<LinearLayout>(R.id.fromToLayout).setBackgroundColor(ContextCompat.getColor(context, R.color.epproach_background))
            viewHolder.itemView.findViewById<TextView>(R.id.toText).setTextColor(ContextCompat.getColor(context, R.color.darker_gray))
            viewHolder.itemView.findViewById<TextView>(R.id.fromTime).setTextColor(ContextCompat.getColor(context, R.color.black))
            viewHolder.itemView.findViewById<TextView>(R.id.toTime).setTextColor(ContextCompat.getColor(context, R.color.black))
        }

        // Uppercased with the device's default locale, so "Monday" is shown as "MONDAY".
        viewHolder.itemView.findViewById<TextView>(R.id.day).text = day.uppercase(Locale.getDefault())

        // The times are made INVISIBLE rather than GONE, so they keep their space and the row does
        // not shift; toText is reused to hold the "CLOSED" label.
        if(!isOpen){
            viewHolder.itemView.findViewById<TextView>(R.id.fromTime).visibility = View.INVISIBLE
            viewHolder.itemView.findViewById<TextView>(R.id.toTime).visibility = View.INVISIBLE
            viewHolder.itemView.findViewById<TextView>(R.id.toText).text = "CLOSED"
        } else {
            // Visibility is set back explicitly because a recycled row may last have shown a
            // closed day.
            viewHolder.itemView.findViewById<TextView>(R.id.fromTime).visibility = View.VISIBLE
            viewHolder.itemView.findViewById<TextView>(R.id.toTime).visibility = View.VISIBLE
            viewHolder.itemView.findViewById<TextView>(R.id.fromTime).text = from
            viewHolder.itemView.findViewById<TextView>(R.id.toTime).text = to
            viewHolder.itemView.findViewById<TextView>(R.id.toText).text = "to"
        }
    }
}
