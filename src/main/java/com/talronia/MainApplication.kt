package com.talronia

import android.app.Application
import androidx.room.Room
import com.google.firebase.FirebaseApp
import com.parse.Parse
import com.talronia.RoomDB.DirectMessage.ChatAppDatabase
import com.talronia.individual_apartment.DirectMessage.ChatActivity
import com.talronia.individual_apartment.DirectMessage.ConversationUserListActivity

/**
 * Connects Parse to the server named in res/values/settings.xml, starts Firebase (push token) and
 * opens the chat cache.
 */
class MainApplication : Application() {

    companion object {
        lateinit var chatAppDatabase: ChatAppDatabase
    }

    override fun onCreate() {
        super.onCreate()
        Parse.initialize(
            Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_application_id))
                .clientKey(getString(R.string.parse_client_key))
                .server(getString(R.string.parse_server_url))
                .build()
        )
        // Sets up Firebase, which the push token and FCM messages need; when Firebase's start-up
        // provider has done so already, it keeps that app.
        FirebaseApp.initializeApp(this)
        chatAppDatabase = Room.databaseBuilder(this, ChatAppDatabase::class.java, "chat_database")
            .fallbackToDestructiveMigration()
            .build()
        // The chat screens' companions hold placeholder activities, which only a thread with a
        // looper can make: make them here, before a push reads them on FCM's thread.
        ChatActivity.chatActivity
        ConversationUserListActivity.conversationUserListActivity
    }
}
