/*
 * Lets Room store a Date as epoch milliseconds and read it back, mapping null to null, e.g.
 * Date(1000) ↔ 1000L.
 */
package com.talronia.RoomDB.DirectMessage

import androidx.room.TypeConverter

import java.util.Date

class DateTypeConverter {
    @TypeConverter
    fun toDate(value:Long?):Date? = if(value == null) null else Date(value)

    @TypeConverter
    fun toLong(value: Date?):Long? = if (value == null) null else value.time

}
