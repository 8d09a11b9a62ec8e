/*
 * Pulls the messages of one direct-message conversation from a Parse server and caches them as
 * Chat rows in the local Room database. Each of the two public methods forwards to a private
 * loader: one loads every message, the other only those created at or after a given date. Each
 * loader finds the conversation and pages through its "messages" relation newest first. It turns
 * each message into a Chat with a display date, a time, a sender name and a photo URL, sorts the
 * list and hands it to the chat DAO for insertion. The server queries block the caller's thread,
 * while the insert finishes on the IO scheduler after the method has returned.
 */
package com.talronia.DataSource

import android.content.Context
import android.util.Log
import com.talronia.MainApplication
import com.talronia.RoomDB.DirectMessage.Chat
import com.talronia.helpers.DirectMessage.DirectMessageHelper
import com.parse.ParseException
import com.parse.ParseFile
import com.parse.ParseObject
import com.parse.ParseRelation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Comparator
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.text.startsWith

/**
 * Holds no state; each call builds its own queries and lists, so one injected instance can serve
 * repeated loads.
 */
class DirectMessageConversationList @Inject constructor() {

    /**
     * Entry point for a full reload of the conversation; it returns once the server data is read
     * and the database insert has been started.
     */
    fun getListOfDirectMessageConversation(apartmentID: String, recipientID: String,
                                           context: Context) {
        loadDirectMessageConversationFromServerToRoomDB(apartmentID, recipientID, context)
    }

    /**
     * Incremental variant that loads only messages whose createdAt is at or after date; a null
     * date makes the call do nothing, and isStartConversationDisplayed is only passed on to the
     * helper that builds the conversation query.
     */
    fun getListOfDirectMessageConversationOfGreaterThanProvidedDate(
            apartmentID: String, recipientID: String, context: Context,
            date: Date?, isStartConversationDisplayed: Boolean) {
        loadDirectMessageConversationGreaterThanProvidedDateFromServerToRoomDB(apartmentID,
                recipientID, context, date, isStartConversationDisplayed)
    }

    /**
     * getFirst and find wait for the server, so the caller's thread is held for the whole fetch. A
     * ParseException raised while finding the conversation or paging messages ends the method
     * after logging, and then no rows are inserted.
     */
    private fun loadDirectMessageConversationFromServerToRoomDB(apartmentID: String,recipientID: String,context: Context) {
        var directMessageRelation: ParseRelation<ParseObject>
        var posts: ArrayList<ParseObject>
        posts = ArrayList()
        try {
            // The helper's query selects the conversation object for this apartment and recipient;
            // only the first match is used.
            val directMessageQuery = DirectMessageHelper.getDirectMessageQuery(apartmentID,recipientID)
            val directMessageConversation = directMessageQuery.first
            if (directMessageConversation != null) {
                // Messages are reached through the conversation's "messages" relation, so a query
                // on that relation lists them.
                directMessageRelation = directMessageConversation.getRelation("messages")
                val query = directMessageRelation.query
                // Newest first, so a limited page holds the most recent messages.
                query.addDescendingOrder("createdAt")
                // Including the poster pointer returns the user object with each message, so the
                // later fetchIfNeeded calls can use data already present.
                query.include("userWhoPosted")
                // The first page asks for up to 100 messages; a page that comes back with at least
                // the limit is taken as a sign that more may exist.
                var limit = 100
                query.limit = limit

                val list = query.find() as ArrayList<ParseObject>
                posts.addAll(list)
                var skip = 0
                // keep fetching further pages while the last request came back full
                while (list.size >= limit) {
                    // On each further pass skip grows by the previous limit and the limit by 100:
                    // the first extra pass uses skip 100 and limit 200, the next skip 300 and
                    // limit 300.
                    skip += limit
                    limit += 100

                    val directRelation = DirectMessageHelper
                            .getDirectMessageQuery(apartmentID,recipientID).first
                            .getRelation<ParseObject>("messages")

                    val queryNew = directRelation.query
                    queryNew.addDescendingOrder("createdAt")
                    queryNew.include("userWhoPosted")
                    queryNew.skip = skip
                    queryNew.limit = limit
                    // New results are appended to list itself, so the loop condition compares the
                    // growing total against the growing limit.
                    list.addAll(queryNew.find())
                    // posts is rebuilt from list after every page, so it mirrors everything
                    // gathered so far.
                    posts.clear()
                    posts.addAll(list)
                }
                val chatList = ArrayList<Chat>()
                val size = posts.size
                var sentTitle: String?
                var sentContent: String?
                for (i in 0 until size) {
                    val objectID = posts[i].objectId
                    // A message without a photo gets a local placeholder ParseFile named
                    // nomessagephoto.png, so messageImage is never null and its url can be read
                    // below.
                    val messageImage = if (posts[i]
                                    .getParseFile("messagePhoto") == null) {
                        val file = File("nomessagephoto.png")
                        ParseFile(file)
                    } else {
                        posts[i].getParseFile("messagePhoto")
                    }
                    // getBoolean yields false when the field is missing.
                    val isHostResponse = posts[i].getBoolean("isResponse")
                    sentTitle = posts[i].getString("messageTitle")
                    sentContent = posts[i].getString("messageContent")
                    val updatedAt = posts[i].updatedAt
                    val createdAt = posts[i].createdAt
                    // The pattern yields space-separated parts: weekday, month, day with a
                    // trailing comma, year, then the time and AM/PM marker, with names localized
                    // by the device locale.
                    val dateStringFormat =
                            SimpleDateFormat("E MMM d, yyyy hh:mm a",
                                    Locale.getDefault()).format(createdAt)
                    // A limit of 5 keeps the fifth piece whole, so a time such as "03:07 PM" stays
                    // one string with its inner space; this relies on the localized day and month
                    // names holding no spaces themselves.
                    val splitDate = dateStringFormat.split(
                            regex = " ".toRegex(),
                            limit = 5).toTypedArray()
                    // The first four pieces rebuild the date half, so dateOnly plus timeInAmPmOnly
                    // give back the full formatted string.
                    val dateOnly = splitDate[0] + " " + splitDate[1] + " " + splitDate[2] + " " + splitDate[3]
                    val timeInAmPmOnly = splitDate[4]
                    var userPhotoDB: ParseFile? = null
                    var userWhoPostedFullname: String?
                    if (posts[i].getParseObject("userWhoPosted") != null) {
                        // The name and the photo come from the poster's user object; fetchIfNeeded
                        // contacts the server only if that object's data is not already available.
                        try {
                            userWhoPostedFullname = posts[i].getParseObject("userWhoPosted")
                                    .fetchIfNeeded<ParseObject>()
                                    .getString("fullName")
                            // A failure while fetching the photo is caught separately, so the full
                            // name already read is kept and userPhotoDB stays null.
                            try {
                                userPhotoDB = posts[i].getParseObject("userWhoPosted")
                                        .fetchIfNeeded<ParseObject>()
                                        .getParseFile("userPhoto")
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }

                        } catch (e: ParseException) {
                            // If the poster cannot be fetched, the name is stored as null and no
                            // photo is set.
                            userWhoPostedFullname = null
                            e.printStackTrace()
                        }

                    } else {
                        // A message with no poster is labelled as coming from staff and given the
                        // placeholder file as its photo.
                        userWhoPostedFullname = "Staff Member"
                        val file = File("nomessagephoto.png")
                        userPhotoDB = ParseFile(file)
                    }

                    // chat objects to be inserted into the database
                    val chatObject = Chat(objectID)
                    chatObject.objectID = objectID
                    chatObject.msgTitle = sentTitle
                    chatObject.msgContent = sentContent
                    chatObject.displayDateOnly = dateOnly
                    chatObject.createdAt = createdAt
                    chatObject.updatedAt = updatedAt
                    chatObject.timeInAMPMOnly = timeInAmPmOnly
                    chatObject.isResponse = isHostResponse
                    chatObject.msgImage = messageImage.url
                    chatObject.userWhoPostedFullname = userWhoPostedFullname
                    if (userPhotoDB != null) {
                        // The placeholder is recognised by its file name, so staff messages and
                        // failed photo fetches both leave userPhoto unset.
                        if (!userPhotoDB.name.startsWith("nomessagephoto.png")) {
                            chatObject.userPhoto = userPhotoDB.url
                        }
                    }

                    // recipient and apartmentID tie each row back to the conversation it was
                    // loaded for.
                    chatObject.recipient = recipientID
                    chatObject.apartmentID = apartmentID

                    chatList.add(chatObject)
                }
                // sort the data here before inserting into the database
                chatList.sortWith(Comparator { chat, nextChat ->
                    nextChat.createdAt!!.compareTo(chat.createdAt)
                })
                // do insertion of list into the database here

                MainApplication.run {
                    // The list is sorted newest first before this call: a message created at 11:00
                    // is placed ahead of one from 10:00, and a null createdAt makes the comparator
                    // throw. The insert runs on the IO scheduler and only logs on completion, so
                    // it can still be running after this method returns.
                    chatAppDatabase.chatDao().insertAllChat(chatList)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete {
                                Log.d("dataInsertion", "data inserted successfully")
                            }
                            .subscribe()
                }
            }
        } catch (p: ParseException) {
            // Only ParseExceptions are caught; the message is logged and the method returns
            // without touching the database.
            Log.e("parseExErr", p.message.toString())
        }
    }

    /**
     * Runs the same pipeline as the full loader, with every message query also filtered to
     * createdAt at or after date.
     */
    private fun loadDirectMessageConversationGreaterThanProvidedDateFromServerToRoomDB(
            apartmentID: String, recipientID: String, context: Context,
            date: Date?, isStartConversationDisplayed: Boolean) {
        Log.d("phoneSuckerDate", "phone sucker ${date}") // Debug Code
        var directMessageRelation: ParseRelation<ParseObject>
        var posts: ArrayList<ParseObject>
        posts = ArrayList()
        // With a null date nothing is queried and nothing is inserted.
        if (date != null) {
            try {
                // The conversation is looked up through a different helper query, which also
                // receives isStartConversationDisplayed.
                val directMessageQuery =
                        DirectMessageHelper.getDirectMessageGreaterOrEqualToProvidedDateQuery(
                                apartmentID,recipientID, isStartConversationDisplayed)
                val directMessageConversation = directMessageQuery.first
                if (directMessageConversation != null) {

                    directMessageRelation = directMessageConversation.getRelation("messages")
                    val query = directMessageRelation.query
                    query.addDescendingOrder("createdAt")
                    // The bound is inclusive, so a message created exactly at date is loaded again
                    // and inserted once more.
                    query.whereGreaterThanOrEqualTo("createdAt", date)
                    query.include("userWhoPosted")
                    var limit = 100
                    query.limit = limit

                    val list = query.find() as ArrayList<ParseObject>
                    posts.addAll(list)
                    var skip = 0
                    // keep fetching further pages while the last request came back full
                    while (list.size >= limit) {
                        skip += limit
                        limit += 100

                        val directRelation = DirectMessageHelper
                                .getDirectMessageQuery(apartmentID,recipientID).first
                                .getRelation<ParseObject>("messages")

                        val queryNew = directRelation.query
                        queryNew.addDescendingOrder("createdAt")
                        // Later pages keep the same inclusive date filter and newest-first order
                        // as the first page, so the skip offsets count within the same filtered
                        // list.
                        queryNew.whereGreaterThanOrEqualTo("createdAt", date)
                        queryNew.include("userWhoPosted")
                        queryNew.skip = skip
                        queryNew.limit = limit
                        list.addAll(queryNew.find())
                        posts.clear()
                        posts.addAll(list)
                    }
                    // Each message becomes one Chat exactly as in the full loader, including the
                    // staff fallback and the placeholder photo check.
                    val chatList = ArrayList<Chat>()
                    val size = posts.size
                    var sentTitle: String?
                    var sentContent: String?
                    for (i in 0 until size) {
                        val objectID = posts[i].objectId
                        val messageImage = if (posts[i]
                                        .getParseFile("messagePhoto") == null) {
                            val file = File("nomessagephoto.png")
                            ParseFile(file)
                        } else {
                            posts[i].getParseFile("messagePhoto")
                        }
                        val isHostResponse = posts[i].getBoolean("isResponse")
                        sentTitle = posts[i].getString("messageTitle")
                        sentContent = posts[i].getString("messageContent")
                        val updatedAt = posts[i].updatedAt
                        val createdAt = posts[i].createdAt
                        val dateStringFormat =
                                SimpleDateFormat("E MMM d, yyyy hh:mm a",
                                        Locale.getDefault()).format(createdAt)
                        val splitDate = dateStringFormat.split(
                                regex = " ".toRegex(),
                                limit = 5).toTypedArray()
                        val dateOnly = splitDate[0] + " " + splitDate[1] + " " + splitDate[2] + " " + splitDate[3]
                        val timeInAmPmOnly = splitDate[4]
                        var userPhotoDB: ParseFile? = null
                        var userWhoPostedFullname: String?
                        if (posts[i].getParseObject("userWhoPosted") != null) {
                            try {
                                userWhoPostedFullname = posts[i].getParseObject("userWhoPosted")
                                        .fetchIfNeeded<ParseObject>()
                                        .getString("fullName")
                                try {
                                    userPhotoDB = posts[i].getParseObject("userWhoPosted")
                                            .fetchIfNeeded<ParseObject>()
                                            .getParseFile("userPhoto")
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                }

                            } catch (e: ParseException) {
                                userWhoPostedFullname = null
                                e.printStackTrace()
                            }

                        } else {
                            userWhoPostedFullname = "Staff Member"
                            val file = File("nomessagephoto.png")
                            userPhotoDB = ParseFile(file)
                        }

                        // chat objects to be inserted into the database
                        val chatObject = Chat(objectID)
                        chatObject.objectID = objectID
                        chatObject.msgTitle = sentTitle
                        chatObject.msgContent = sentContent
                        chatObject.displayDateOnly = dateOnly
                        chatObject.createdAt = createdAt
                        chatObject.updatedAt = updatedAt
                        chatObject.timeInAMPMOnly = timeInAmPmOnly
                        chatObject.isResponse = isHostResponse
                        chatObject.msgImage = messageImage.url
                        chatObject.userWhoPostedFullname = userWhoPostedFullname
                        if (userPhotoDB != null) {
                            if (!userPhotoDB.name.startsWith("nomessagephoto.png")) {
                                chatObject.userPhoto = userPhotoDB.url
                            }
                        }
                        chatObject.recipient = recipientID
                        chatObject.apartmentID = apartmentID

                        chatList.add(chatObject)
                    }
                    // sort the data here before inserting into the database
                    chatList.sortWith(Comparator { chat, nextChat ->
                        nextChat.createdAt!!.compareTo(chat.createdAt)
                    })
                    // do insertion of list into the database here

                    MainApplication.run {
                        // The log tag differs from the full loader, so the two inserts can be told
                        // apart in the log.
                        chatAppDatabase.chatDao().insertAllChat(chatList)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete {
                                    Log.d("dataInsertionGreater", "data inserted successfully")
                                }
                                .subscribe()
                    }
                }
            } catch (p: ParseException) {
                // As in the full loader, a server error ends the load after logging, and no rows
                // are inserted.
                Log.e("parseExErr", p.message.toString())
            }
        }
    }
}
