/*
 * Room database holding only the chats table; chatDao gives access, and DateTypeConverter maps its
 * Date columns.
 */
package com.talronia.RoomDB.DirectMessage

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [Chat::class], version = 2, exportSchema = false)
@TypeConverters(DateTypeConverter::class)
abstract class ChatAppDatabase : RoomDatabase() {

    abstract fun chatDao(): ChatDAO
}
