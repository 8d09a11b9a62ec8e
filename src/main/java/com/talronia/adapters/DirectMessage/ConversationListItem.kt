package com.talronia.adapters.DirectMessage

import android.content.Context
import com.talronia.R
import com.talronia.managers.ConversationManager
import com.squareup.picasso.Picasso
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.conversation_item_list.view.*

class ConversationListItem(
    var conversation: ConversationManager,
    val context: Context
    ): Item<ViewHolder>() {
    override fun bind(viewHolder: ViewHolder, position: Int) {

        viewHolder.itemView.conversation_username.text = conversation.residentFullName
        viewHolder.itemView.conversation_buildingUnit.text = conversation.resident_buildingUnit

        // When the last message is not a response, it gets a "You: " prefix
        // isResponse must be non-null here; a null value throws at the double-bang before any text
        // is set.
        if(conversation.isResponse!!) {
            viewHolder.itemView.conversation_content.text = conversation.msgContent
        } else {
            // Example: a last message "See you at 5" sent from this side reads "You: See you at
            // 5".
            viewHolder.itemView.conversation_content.text = "You: ${conversation.msgContent}"
        }

        // The image is passed as its string form; without one, the gray placeholder replaces any
        // photo left from a reused row.
        if(conversation.residentProfileImage != null) {
            Picasso.with(context)
                .load(conversation.residentProfileImage.toString())
                .into(viewHolder.itemView.conversation_userImage)
        } else {
            Picasso.with(context)
                .load(R.drawable.ic_person_gray)
                .into(viewHolder.itemView.conversation_userImage)
        }

    }

    override fun getLayout(): Int {
        return R.layout.conversation_item_list
    }
}
