/*
 * Groupie list row showing a date label between chat messages: bind copies the date string into
 * the chat_dateID view of the chat_in_between_date layout.
 */
package com.talronia.adapters.DirectMessage

import android.content.Context
import com.talronia.R
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.chat_in_between_date.view.*

class ChatDirectMessageInBetweenTime (
    val context: Context,
    var date: String
    ): Item<ViewHolder>() {

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.chat_dateID.text = date
    }

    override fun getLayout(): Int {
        return R.layout.chat_in_between_date
    }
}
