/*
 * Binds one resident into the event RSVP row layout as a Groupie item, showing the name, the
 * building unit and a Picasso-loaded profile photo, or a gray person icon when the photo's name is
 * nomessagephoto.png.
 */
package com.talronia.adapters.DirectMessage

import android.content.Context
import android.view.View
import com.talronia.R
import com.talronia.managers.ValidResidentsManager
import com.squareup.picasso.Picasso
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.list_item_event_rsvp.view.*

class ResidentListItem(var resident: ValidResidentsManager.MinimalResidentItem, val context: Context) : Item<ViewHolder>() {

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.itemView.rsvp_username.text = resident.fullName
        // Forced visible on every bind, so a reused row view never keeps a hidden unit label.
        viewHolder.itemView.rsvp_buildingUnit.visibility = View.VISIBLE
        viewHolder.itemView.rsvp_buildingUnit.text = resident.buildingUnit
        // userProfilePhoto must be non-null here, and the name check ignores case, so
        // NoMessagePhoto.PNG also picks the placeholder.
        if (!resident.userProfilePhoto!!.name.equals("nomessagephoto.png", true)) {
            Picasso.with(context).load(resident.userProfilePhoto!!.url).into(viewHolder.itemView.rsvp_userImage);
        }
        else {
            Picasso.with(context).load(R.drawable.ic_person_gray).into(viewHolder.itemView.rsvp_userImage)
        }
    }

    override fun getLayout(): Int {
        return R.layout.list_item_event_rsvp
    }

}
