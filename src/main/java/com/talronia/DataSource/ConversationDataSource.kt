/*
 * Loads an apartment's conversations from Parse with blocking queries, turns each one into a
 * ConversationManager with resident and latest-message details, and publishes the finished list on
 * a BehaviorSubject. getConversationData only delegates to loadConversationList, which does all
 * querying, paging and mapping on the calling thread before it emits. Every call returns the same
 * subject instance, so subscribers receive each new list and late subscribers get the latest one.
 */
package com.talronia.DataSource

import android.util.Log
import com.talronia.helpers.DirectMessage.DirectMessageHelper
import com.talronia.managers.ConversationManager
import com.parse.ParseException
import com.parse.ParseFile
import com.parse.ParseObject
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.util.ArrayList
import javax.inject.Inject

class ConversationDataSource @Inject constructor() {

    /**
     * Shared by all loads; it receives a value only when a load completes without a
     * ParseException.
     */
    private val conversationBehaviorSubjectList
            : BehaviorSubject<ArrayList<ConversationManager>> =
            BehaviorSubject.create()

    /**
     * Load the conversation list data
     */
    fun getConversationData(apartmentID: String)
            : BehaviorSubject<ArrayList<ConversationManager>> {
        // Blocks the caller until every query and resident fetch has finished.
        return loadConversationList(apartmentID)
    }

    /**
     * Load the conversations of the apartment and publish them to the subject
     */
    private fun loadConversationList(apartmentID: String)
            : BehaviorSubject<ArrayList<ConversationManager>> {

        var convList: ArrayList<ParseObject> = ArrayList()

        try {
            val conversationQuery = DirectMessageHelper.getConversationQuery(apartmentID)
            conversationQuery.limit = 100
            var allConvs = conversationQuery.find() as ArrayList<ParseObject>

            //add to the list
            convList.addAll(allConvs)

            //Keep loading more conversations while the results reach the current limit
            var skipCount = 0
            var limitCount = 100

            // Paging trace: a first page of 100 sets skip to 100 and asks for up to 200 more. The
            // loop repeats only while the accumulated list holds at least the new limit, e.g. 100
            // + 200 = 300 is at least 200.
            while (allConvs.size >= limitCount) {
                skipCount += limitCount
                limitCount += 100
                val loadMore = DirectMessageHelper.getConversationQuery(apartmentID)
                loadMore.skip = skipCount
                loadMore.limit = limitCount
                allConvs.addAll(loadMore.find())
                // convList is rebuilt from allConvs on each round, so it mirrors the accumulated
                // results.
                convList.clear()
                convList.addAll(allConvs)
            }

            var convManager: ArrayList<ConversationManager> = ArrayList()

            //Add each conversation to the list
            for (conversation in convList) {
                val objectID = conversation.objectId
                val createdAt = conversation.createdAt
                val updatedAt = conversation.updatedAt
                val aptComplexID = conversation.getString("aptComplexID")

                var residentFullName: String? = null
                var resProf: ParseFile? = null
                var resID: String? = null
                var resBUnit: String? = null

                // With no resident, marker values are used. Later checks keep the photo and ID
                // markers out of the manager, while the "Not found" name and the "NA" unit are
                // kept.
                if (conversation.getParseObject("resident") == null) {
                    residentFullName = "Not found"

                    /* Placeholder photo when the conversation has no resident */
                    val file = File("nouserphoto.png")
                    resProf = ParseFile(file)
                    resID = "Not found"
                    resBUnit = "NA"
                } else {
                    // Each field calls fetchIfNeeded again. If a fetch throws, fields read before
                    // it keep their values and the rest stay null.
                    try {
                        residentFullName = conversation.getParseObject("resident")
                                .fetchIfNeeded<ParseObject>()
                                .getString("fullName")

                        resProf = conversation.getParseObject("resident")
                                .fetchIfNeeded<ParseObject>()
                                .getParseFile("userPhoto")

                        resID = conversation.getParseObject("resident")
                                .fetchIfNeeded<ParseObject>()
                                .objectId

                        resBUnit = conversation.getParseObject("resident")
                                .fetchIfNeeded<ParseObject>()
                                .getString("buildingUnit")
                    } catch (e: ParseException) {
                        Log.e("userErr", "${e.message}")
                    }
                }


                /* Get the most recent message from the conversation */
                var msgContent: String?
                var isResponse: Boolean

                if (conversation.getParseObject("recentMessage") != null) {
                    msgContent = conversation.getParseObject("recentMessage")
                            .getString("messageContent")

                    isResponse = conversation.getParseObject("recentMessage")
                            .getBoolean("isResponse")
                } else {
                    // A conversation with no recent message shows empty content and counts as not
                    // a response.
                    msgContent = ""
                    isResponse = false
                }

                val manager = ConversationManager()
                manager.objectId = objectID
                manager.createdAt = createdAt
                manager.updatedAt = updatedAt
                manager.aptComplexID = aptComplexID
                manager.isResponse = isResponse
                manager.msgContent = msgContent
                manager.residentFullName = residentFullName

                // The photo URL is set only for a file whose name does not start with the
                // placeholder name; otherwise residentProfileImage is left unset.
                if (resProf != null) {
                    if (!resProf.name.startsWith("nouserphoto.png")) {
                        manager.residentProfileImage = resProf.url
                    }
                }

                if (resID != null) {
                    if (!resID.startsWith("Not found")) {
                        manager.residentID = resID
                    }
                }

                manager.resident_buildingUnit = resBUnit

                convManager.add(manager)
            }

            // The list is emitted only after it is fully built, so subscribers never see a partial
            // list.
            conversationBehaviorSubjectList.onNext(convManager)
        } catch (pe: ParseException) {
            // A failed query or page skips the emission, so the subject keeps whatever it last
            // held.
            Log.e("parseErr", "${pe.message}")
        }

        // The subject is returned even after a failure, so callers can subscribe either way.
        return conversationBehaviorSubjectList
    }
}
