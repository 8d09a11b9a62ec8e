package com.talronia.RoomDB.DirectMessage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface ChatDAO {

    /**
     * Room re-emits the whole list each time the chats table changes.
     */
    @Query("SELECT * FROM chats WHERE apartment_ID = :apartmentID AND recipient = :recipientID")
    fun getAllChat(apartmentID:String, recipientID:String): Flowable<List<Chat>>

    /**
     * This clears rows for every apartment and recipient.
     */
    @Query("DELETE FROM chats")
    fun deleteAllChat(): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChat(chat: Chat): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllChat(chatList: List<Chat>): Completable

    /**
     * Descending order with LIMIT 1 returns the row with the largest updated_at. SQLite puts NULLs
     * last here, and the list is empty when nothing matches.
     */
    @Query("SELECT * FROM chats WHERE apartment_ID = :apartmentID AND recipient = :recipientID ORDER BY updated_at DESC LIMIT 1")
    fun getLatestChat(apartmentID:String, recipientID:String): Flowable<List<Chat>>

}
