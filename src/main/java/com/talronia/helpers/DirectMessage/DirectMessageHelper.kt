/*
 * Builds Parse queries over the "conversation" class scoped to one apartment complex by
 * aptComplexID. Each query includes the resident, recentMessage and messages pointers so results
 * come back populated, and drops rows whose isActiveUser is false. The first two builders narrow
 * to a single resident, and the third returns every conversation in the complex. Nothing here runs
 * a query; the builders only return configured ParseQuery objects.
 */
package com.talronia.helpers.DirectMessage

import android.util.Log
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser

class DirectMessageHelper {
    companion object {
        fun getDirectMessageQuery(
            apartmentID: String,
            recipientID: String
        ): ParseQuery<ParseObject> {

            val query = ParseQuery.getQuery<ParseObject>("conversation")
            query.whereEqualTo("aptComplexID", apartmentID)
            // createWithoutData makes a pointer holding only the objectId, so the match is against
            // the _User row with that id.
            query.whereEqualTo(
                "resident",
                ParseUser.createWithoutData("_User", recipientID)
            )
            query.include("resident")
            query.include("recentMessage")
            query.include("messages")
            // A not-equal test also keeps rows where isActiveUser is unset, not only rows where it
            // is true.
            query.whereNotEqualTo("isActiveUser", false)

            return query
        }

        /**
         * No date condition is applied, so the query matches getDirectMessageQuery apart from the
         * optional delay.
         */
        fun getDirectMessageGreaterOrEqualToProvidedDateQuery(
            apartmentID: String,
            recipientID: String,
            isStartConversationDisplayed: Boolean
        ): ParseQuery<ParseObject> {
            if (isStartConversationDisplayed) {
                Log.d("sleepNow", "sleep now")
                // This blocks the calling thread for 140 ms before the query is built.
                Thread.sleep(140)
            }
            val query = ParseQuery.getQuery<ParseObject>("conversation")
            query.whereEqualTo("aptComplexID", apartmentID)
            query.whereEqualTo(
                "resident",
                ParseUser.createWithoutData("_User", recipientID)
            )
            query.include("resident")
            query.include("recentMessage")
            query.include("messages")
            query.whereNotEqualTo("isActiveUser", false)

            return query
        }

        fun getConversationQuery(apartmentID: String): ParseQuery<ParseObject> {
            val query = ParseQuery.getQuery<ParseObject>("conversation")
            query.whereEqualTo("aptComplexID", apartmentID)
            query.include("resident")
            query.include("recentMessage")
            query.include("messages")
            // Newest updatedAt first, so the most recently changed conversation leads the results.
            query.addDescendingOrder("updatedAt")
            query.whereNotEqualTo("isActiveUser", false)

            return query
        }
    }
}
