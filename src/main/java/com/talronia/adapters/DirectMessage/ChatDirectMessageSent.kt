/*
 * Groupie list row for a sent direct message. bind sets the body, then a time label that is either
 * the sending status in bold italic or "Sent" plus the time in normal style. It then hands the
 * main thread Picasso loads for the profile photo, with a gray person drawable as fallback, and
 * for any attached image. That image is read from a local file when its value names the cropped
 * image, and is loaded directly otherwise.
 */
package com.talronia.adapters.DirectMessage

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import com.talronia.R
import com.talronia.RoomDB.DirectMessage.Chat
import com.squareup.picasso.Picasso
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.chat_sent.view.*
import org.jetbrains.anko.runOnUiThread
import java.io.File

class ChatDirectMessageSent(
    val context: Context, var chatList: Chat
): Item<ViewHolder>() {
    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.text_sent_message_body.text = chatList.msgContent

        // A message still being sent shows its status in bold italic instead of a time
        if (chatList.timeInAMPMOnly.equals("SENDING...", ignoreCase = true)) {
            // setTypeface keeps the current font and changes only the style; each branch sets a
            // style, so a recycled row drops the old one.
            viewHolder.itemView.text_send_message_time.setTypeface(
                viewHolder.itemView.text_send_message_time.typeface,
                Typeface.BOLD_ITALIC
            )
            // The match ignores case, so a stored "sending..." also lands here and is shown as
            // stored.
            viewHolder.itemView.text_send_message_time.text = chatList.timeInAMPMOnly.toString()

        } else {
            viewHolder.itemView.text_send_message_time.setTypeface(
                viewHolder.itemView.text_send_message_time.typeface,
                Typeface.NORMAL
            )
            // A stored 9:05 AM shows as Sent 9:05 AM.
            viewHolder.itemView.text_send_message_time.text = "Sent ${chatList.timeInAMPMOnly}"
        }

        context.runOnUiThread {
            if(chatList.userPhoto != null) {
                Picasso.with(context)
                    .load(chatList.userPhoto)
                    .into(viewHolder.itemView.image_sent_message_profile)
            } else {
                Picasso.with(context)
                    .load(R.drawable.ic_person_gray)
                    .into(viewHolder.itemView.image_sent_message_profile)
            }

            context.runOnUiThread {
                // The card is made visible or gone on every bind, since recycled rows keep their
                // last state.
                if(chatList.msgImage != null) {
                    viewHolder.itemView.new_chat_sent_cardview_layoutID.visibility = View.VISIBLE

                    // A locally cropped image is loaded from its file path
                    if(chatList.msgImage.toString().contains("cropimage.png")) {
                        val imageUri: Uri = Uri.parse(chatList.msgImage.toString())
                        // Uri.parse followed by toString gives back the same string, so the File
                        // is built from the raw stored path.
                        val file = File(imageUri.toString())
                        Picasso.with(context)
                            .load(file)
                            .into(viewHolder.itemView.new_chat_sent_imageID)
                    } else {
                        Picasso.with(context)
                            .load(chatList.msgImage)
                            .into(viewHolder.itemView.new_chat_sent_imageID)
                    }
                } else {
                    viewHolder.itemView.new_chat_sent_cardview_layoutID.visibility = View.GONE
                }
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.chat_sent
    }
}
