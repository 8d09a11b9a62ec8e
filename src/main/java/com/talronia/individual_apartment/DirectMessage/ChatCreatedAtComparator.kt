package com.talronia.individual_apartment.DirectMessage

import com.talronia.RoomDB.DirectMessage.Chat

// Orders chats newest first by creation date
internal object ChatCreatedAtComparator : Comparator<Chat?> {
    override fun compare(o1: Chat?, o2: Chat?): Int {
        // A null chat or a null createdAt throws NullPointerException.
        return o2!!.createdAt!!.compareTo(o1!!.createdAt)
    }
}
