/*
 * Runs the admin's conversation inbox under Robolectric against the seeded data. It checks the
 * order of two residents' rows, their unit and last-message text, and that the loading view is
 * hidden. It then checks the extras a tapped row passes to the chat screen. The static helpers
 * rowOf and text find rows by their username view and read a TextView inside a row.
 */
package com.talronia.directmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.talronia.R;
import com.talronia.Seeded;
import com.talronia.individual_apartment.DirectMessage.ChatActivity;
import com.talronia.individual_apartment.DirectMessage.ConversationUserListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConversationUserListActivityTest {

    /**
     * The menu's "Direct messages" row for an admin: the apartment's conversations, the one
     * changed last first (Rita's; the chat tests add to it), with name, unit and last text, which
     * starts with "You: " when the office wrote it; a row opens its chat.
     */
    @Test
    public void inboxListsConversationsAndOpensTheChat() {
        // The login must come before the activity is built, because setup() runs its create, start
        // and resume straight away.
        Seeded.logIn("admin");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationUserListActivity.class);
        intent.putExtra("directMessageAptID", Seeded.APARTMENT_ID);
        ConversationUserListActivity activity = Robolectric.buildActivity(ConversationUserListActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.conversationMessageRecyclerViewID);
        // Waiting on Dana's row, which sits below Rita's, lets the load finish before either row
        // is read; Waiting also moves the main looper clock so posted work runs.
        Waiting.until(() -> rowOf(list, "Dana Dweller") != null);
        View rita = rowOf(list, "Rita Resident");
        View dana = rowOf(list, "Dana Dweller");
        // indexOfChild gives each row's place among the attached children, so a smaller index
        // means nearer the top.
        assertTrue(list.indexOfChild(rita) < list.indexOfChild(dana));
        assertEquals("A-101", text(rita, R.id.conversation_buildingUnit));
        // Only the prefix is checked here, since other tests can add to Rita's conversation and
        // change its last text.
        assertFalse(text(rita, R.id.conversation_content).startsWith("You: "));
        assertEquals("B-202", text(dana, R.id.conversation_buildingUnit));
        assertEquals("You: Welcome, Dana! Parking passes are at the office.", text(dana, R.id.conversation_content));
        assertEquals(View.GONE, activity.findViewById(R.id.conversationMessageFeedLoadingContainer).getVisibility());

        dana.performClick();
        // A one-element array lets the lambda store the intent, because a lambda can capture only
        // effectively final locals.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is stored in the same call
        // that tests it.
        Waiting.until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ChatActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("Dana Dweller", started[0].getStringExtra("sdm_fullname"));
        assertEquals(Seeded.APARTMENT_ID, started[0].getStringExtra("sdm_apartmentID"));
        assertEquals("dmUser0001", started[0].getStringExtra("sdm_recipientID"));
        assertEquals("noProfilePicture", started[0].getStringExtra("sdm_profilePicture"));
        assertTrue(started[0].hasExtra("sdm_latestItemDate"));
    }

    /**
     * Scans only the attached children and skips any without a conversation_username view; null
     * tells the caller's wait to keep polling.
     */
    static View rowOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView username = row.findViewById(R.id.conversation_username);
            if (username != null && name.contentEquals(username.getText())) {
                return row;
            }
        }
        return null;
    }

    /**
     * The id must name a TextView inside the row.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
