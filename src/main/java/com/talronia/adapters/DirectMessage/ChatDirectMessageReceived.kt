/*
 * Groupie list row for a received direct message. bind first fills the body, a "Received" time
 * label and the sender name. It then hands work to the main thread that loads the sender photo
 * with Picasso, falling back to a gray person drawable, and shows or hides the attached-image
 * card.
 */
package com.talronia.adapters.DirectMessage

import android.content.Context
import android.view.View
import com.talronia.R
import com.talronia.RoomDB.DirectMessage.Chat
import com.squareup.picasso.Picasso
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.chat_received.view.*
import org.jetbrains.anko.runOnUiThread

class ChatDirectMessageReceived(
    val context: Context,
    var chatList: Chat
    ): Item<ViewHolder>() {
    override fun bind(viewHolder: ViewHolder, position: Int) {

        viewHolder.itemView.text_received_message_body.text = chatList.msgContent
        viewHolder.itemView.text_received_message_time_only.text = "Received ${chatList.timeInAMPMOnly}"
        // If the name is null, toString puts the literal text null in the label.
        viewHolder.itemView.text_received_message_name.text = "${chatList.userWhoPostedFullname.toString()}"

        context.runOnUiThread {
            // Both branches load an image, so a recycled row never keeps the previous sender's
            // photo.
            if(chatList.userPhoto != null) {
                Picasso.with(context)
                    .load(chatList.userPhoto)
                    .into(viewHolder.itemView.image_received_message_profile)
            } else {
                Picasso.with(context)
                    .load(R.drawable.ic_person_gray)
                    .into(viewHolder.itemView.image_received_message_profile)
            }

            // The attached image card is only shown when the message carries an image
            context.runOnUiThread {
                // Visibility is set in both branches because a recycled row keeps whatever the
                // last bind left.
                if(chatList.msgImage != null) {
                    viewHolder.itemView.new_chat_received_cardview_layoutID.visibility = View.VISIBLE
                    Picasso.with(context)
                        .load(chatList.msgImage)
                        .into(viewHolder.itemView.new_chat_received_imageID)
                } else {
                    viewHolder.itemView.new_chat_received_cardview_layoutID.visibility = View.GONE
                }
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.chat_received
    }
}
