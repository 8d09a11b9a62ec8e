package com.talronia.individual_apartment.DirectMessage

import com.talronia.RoomDB.DirectMessage.Chat
import java.util.Comparator

// object ordering Chat messages by creation date, newest first
internal object ChatDateComparator : Comparator<Chat> {
    override fun compare(firstChat: Chat?, secondChat: Chat?): Int {
        // Arguments are swapped, so a later createdAt sorts first; both dates must be non-null.
        return secondChat!!.createdAt!!.compareTo(firstChat!!.createdAt)
    }

}
