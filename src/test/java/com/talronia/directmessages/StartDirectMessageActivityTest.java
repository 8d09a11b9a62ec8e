/*
 * Goes from the admin inbox's add button to the resident picker, and checks the residents' order.
 * It narrows the list through the SearchView, first by name and then by unit. A tapped resident
 * must pass the right extras to the chat screen. names binds every adapter item into a fresh
 * holder, so it sees items that are not laid out. rowOf sees only attached rows, which are the
 * only ones a click can reach.
 */
package com.talronia.directmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.Seeded;
import com.talronia.individual_apartment.DirectMessage.ChatActivity;
import com.talronia.individual_apartment.DirectMessage.ConversationUserListActivity;
import com.talronia.individual_apartment.DirectMessage.StartDirectMessageActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartDirectMessageActivityTest {

    /**
     * The inbox's new-conversation button: the complex's residents by name, narrowed by a search
     * on name or unit; a tap opens the chat with that resident.
     */
    @Test
    public void residentsBySearchOpenTheChat() {
        Seeded.logIn("admin");
        Intent menuIntent = new Intent(RuntimeEnvironment.getApplication(), ConversationUserListActivity.class);
        menuIntent.putExtra("directMessageAptID", Seeded.APARTMENT_ID);
        ConversationUserListActivity inbox = Robolectric.buildActivity(ConversationUserListActivity.class, menuIntent).setup().get();
        // Under Robolectric the click only records the start intent; the next screen is built from
        // that intent by hand.
        inbox.findViewById(R.id.conversationMessageFAB).performClick();
        Intent intent = shadowOf(inbox).getNextStartedActivity();
        assertEquals(StartDirectMessageActivity.class.getName(), intent.getComponent().getClassName());

        // Building from the recorded intent keeps whatever extras the inbox put on it.
        StartDirectMessageActivity activity = Robolectric.buildActivity(StartDirectMessageActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.startDirectMessageRecyclerViewID);
        // Rita's name is the sign that the residents have loaded.
        Waiting.until(() -> names(list).contains("Rita Resident"));
        int danaAt = names(list).indexOf("Dana Dweller");
        // The list is ordered by name, so Dana must be present and come before Rita.
        assertTrue(danaAt >= 0 && danaAt < names(list).indexOf("Rita Resident"));
        SearchView search = activity.findViewById(R.id.startDMSearchViewID);
        assertEquals(View.VISIBLE, search.getVisibility());

        // Passing false leaves the query unsubmitted, so the filter has to follow the typed text;
        // "rita" must match "Rita Resident", so case is ignored.
        search.setQuery("rita", false);
        Waiting.until(() -> names(list).equals(Collections.singletonList("Rita Resident")));
        // "b-202" matches Dana's unit "B-202", which shows the search covers units as well as
        // names.
        search.setQuery("b-202", false);
        // The row must also be attached, since the adapter's data can change before the next
        // layout puts its view in the list.
        Waiting.until(() -> names(list).equals(Collections.singletonList("Dana Dweller")) && rowOf(list, "Dana Dweller") != null);
        View dana = rowOf(list, "Dana Dweller");
        assertEquals("B-202", ((TextView) dana.findViewById(R.id.rsvp_buildingUnit)).getText().toString());

        dana.performClick();
        Intent[] started = new Intent[1];
        Waiting.until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ChatActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("Dana Dweller", started[0].getStringExtra("sdm_fullname"));
        assertEquals(Seeded.APARTMENT_ID, started[0].getStringExtra("sdm_apartmentID"));
        assertEquals("dmUser0001", started[0].getStringExtra("sdm_recipientID"));
        assertEquals("noProfilePicture", started[0].getStringExtra("sdm_profilePicture"));
        assertTrue(started[0].hasExtra("sdm_latestItemDate"));
    }

    /**
     * The names of all the list's items, in order (each item bound as the list would).
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        // With no adapter yet the list counts as empty, so a waiting caller simply polls again.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Creating and binding a holder directly bypasses layout, so every item is read, even
            // one off screen; the list never shows these holders.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Every item type must have an rsvp_username view.
            names.add(((TextView) holder.itemView.findViewById(R.id.rsvp_username)).getText().toString());
        }
        return names;
    }

    /**
     * Unlike the inbox test's rowOf, this one expects every attached child to have an
     * rsvp_username view.
     */
    private static View rowOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.rsvp_username)).getText())) {
                return row;
            }
        }
        return null;
    }
}
