/*
 * Room entity for one row of the chats table: a direct message with its text, image, poster name
 * and photo, recipient and apartment, keyed by uid.
 */
package com.talronia.RoomDB.DirectMessage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import java.util.Date

/**
 * Only uid is required; every other column is nullable and defaults to null. uid is the primary
 * key and ChatDAO inserts with REPLACE, so a repeated uid overwrites the stored row. createdAt and
 * updatedAt are stored as epoch-millisecond numbers through DateTypeConverter.
 */
@Entity(tableName = "chats")
data class Chat (
        @PrimaryKey
        val uid: String,
        @ColumnInfo(name = "object_ID")
        var objectID: String? = null,
        @ColumnInfo(name = "msg_title")
        var msgTitle: String? = null,
        @ColumnInfo(name = "msg_content")
        var msgContent: String? = null,
        @ColumnInfo(name = "display_date_only")
        var displayDateOnly: String? = null,
        @TypeConverters(DateTypeConverter::class)
        @ColumnInfo(name = "created_at")
        var createdAt: Date? = null,
        @ColumnInfo(name = "updated_at")
        @TypeConverters(DateTypeConverter::class)
        var updatedAt: Date? = null,
        @ColumnInfo(name = "time_in_am_pm_only")
        var timeInAMPMOnly: String? = null,
        @ColumnInfo(name = "is_response")
        var isResponse: Boolean? = null,
        @ColumnInfo(name = "msg_image")
        var msgImage: String? = null,
        @ColumnInfo(name = "user_who_posted_fullname")
        var userWhoPostedFullname: String? = null,
        @ColumnInfo(name = "user_photo")
        var userPhoto: String? = null,
        @ColumnInfo(name = "recipient")
        var recipient: String? = null,
        @ColumnInfo(name = "apartment_ID")
        var apartmentID: String? = null
)
