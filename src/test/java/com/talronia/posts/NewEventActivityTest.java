/*
 * Drives the resident's event list end to end in Robolectric against the seeded Parse data. The
 * first test checks which events the list shows, taps a card into the detail screen, and taps the
 * attendee link into the RSVP list. The second test saves an extra Event with an empty title and
 * removes the resident's fullName, then checks that both lists still load. Rows are read through
 * their data bindings and fetched again after each screen change. Every test logs out afterwards,
 * and the second test restores its changes in a finally block.
 */
package com.talronia.posts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.talronia.R;
import com.talronia.Seeded;
import com.talronia.databinding.ListItemNewEventBinding;
import com.talronia.databinding.ListItemNewEventRsvpBinding;
import com.talronia.individual_apartment.general_user.NewEventActivity;
import com.talronia.individual_apartment.general_user.NewEventDetailActivity;
import com.talronia.individual_apartment.general_user.NewEventRSVPActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewEventActivityTest {

    /**
     * Runs after every test, including failing ones, so the session from Seeded.logIn never
     * carries into the next test.
     */
    @After
    public void logOut() {
        ParseUser.logOut();
    }

    @Test
    public void upcomingEventsOpenTheirDetailAndWhoIsGoing() {
        Seeded.logIn("resident");
        // setup() takes the activity through create, start and resume, so its query is already
        // under way when the adapter wait begins.
        NewEventActivity events = Robolectric.buildActivity(NewEventActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewEventActivity.class)).setup().get();
        RecyclerView list = events.findViewById(R.id.newEventsRecyclerView);
        // Rows.all returns an empty list while no adapter is attached, so reading titles before
        // this wait would make the containment checks fail.
        Seeded.waitUntil(() -> list.getAdapter() != null);
        List<String> titles = Rows.all(list, (ListItemNewEventBinding row) -> row.getNewCMQEventItem().getTitle());
        assertTrue(titles.containsAll(Arrays.asList("Summer barbecue", "Yoga on the lawn")));
        // The list must leave out the seeded Movie night event while still showing the other two.
        assertFalse(titles.contains("Movie night"));

        // The position comes from the titles already read, so the test does not depend on the
        // order in which the list sorts events.
        ListItemNewEventBinding barbecue = Rows.at(list, titles.indexOf("Summer barbecue"));
        assertEquals("Courtyard", barbecue.getNewCMQEventItem().getLocation());
        barbecue.eventCardView.performClick();
        // getNextStartedActivity returns the intent the shadow recorded for the click; if the
        // click starts nothing it returns null, and the next line throws.
        Intent detail = shadowOf(events).getNextStartedActivity();
        assertEquals(NewEventDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The recorded intent is replayed into a real detail activity, so this checks both what
        // the list passes on and how the detail screen renders it.
        NewEventDetailActivity shown = Robolectric.buildActivity(NewEventDetailActivity.class, detail).setup().get();
        assertEquals("Summer barbecue", ((TextView) shown.findViewById(R.id.eventDetailTitle)).getText().toString());
        assertEquals("Burgers, games and music for all residents.",
                ((TextView) shown.findViewById(R.id.eventDetailContent)).getText().toString());
        assertEquals("Alex Admin", ((TextView) shown.findViewById(R.id.newEventDetailUserWhoPosted)).getText().toString());
        assertEquals(View.GONE, shown.findViewById(R.id.newEventDetailImage).getVisibility());

        // The binding is looked up again instead of reused, since rows are recycled and the holder
        // for that position may have been rebound meanwhile.
        barbecue = Rows.at(list, titles.indexOf("Summer barbecue"));
        // The label carries the attendee count, three for this seeded event.
        assertEquals("See who is going (3)", barbecue.eventAttendeesID.getText().toString());
        barbecue.eventAttendeesID.performClick();
        Intent going = shadowOf(events).getNextStartedActivity();
        assertEquals(NewEventRSVPActivity.class.getName(), going.getComponent().getClassName());
        NewEventRSVPActivity rsvp = Robolectric.buildActivity(NewEventRSVPActivity.class, going).setup().get();
        RecyclerView people = rsvp.findViewById(R.id.newEventsRSVPRecyclerView);
        Seeded.waitUntil(() -> people.getAdapter() != null);
        // Uses list equality rather than containment, so the order of the three names is part of
        // what is checked.
        assertEquals(Arrays.asList("Alex Admin", "Rita Resident", "Sam Staff"),
                Rows.all(people, (ListItemNewEventRsvpBinding row) -> row.getNewCMQEventItem().getPoster()));
        assertEquals(View.GONE, rsvp.findViewById(R.id.newEventsRSVPProgressbar).getVisibility());

        Rows.at(list, titles.indexOf("Yoga on the lawn"));
        // Unlike the barbecue's, this event's attendee link is expected to be hidden.
        assertEquals(View.GONE, Rows.<ListItemNewEventBinding>at(list, titles.indexOf("Yoga on the lawn")).eventAttendeesID.getVisibility());
    }

    @Test
    public void anEventWithoutTitleOrContentIsListedAndAGuestWithoutANameIsListedFirst() throws ParseException {
        ParseUser resident = Seeded.logIn("resident");
        ParseObject event = new ParseObject("Event");
        event.put("aptComplexID", Seeded.APARTMENT_ID);
        // createWithoutData makes a pointer to the existing staff user by id without fetching it;
        // the same id goes into the attendee list below.
        event.put("userWhoPosted", ParseObject.createWithoutData("_User", "usrStaff01"));
        // An empty string rather than a missing field, so the row's title reads "" and indexOf("")
        // finds it later.
        event.put("eventTitle", "");
        // 3 * 24 * 3600 * 1000 = 259,200,000 ms, so the event is dated three days ahead and counts
        // as upcoming.
        event.put("eventDate", new Date(System.currentTimeMillis() + 3 * 24 * 3600 * 1000L));
        event.put("eventAttendees", Arrays.asList("usrStaff01", resident.getObjectId()));
        event.save();
        // With fullName removed, the resident's row in the RSVP list reads null as its poster.
        resident.remove("fullName");
        // The try starts after the event is saved, so the finally block only cleans up data that
        // was actually written.
        try {
            resident.save();
            NewEventActivity events = Robolectric.buildActivity(NewEventActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), NewEventActivity.class)).setup().get();
            RecyclerView list = events.findViewById(R.id.newEventsRecyclerView);
            Seeded.waitUntil(() -> list.getAdapter() != null);
            List<String> titles = Rows.all(list, (ListItemNewEventBinding row) -> row.getNewCMQEventItem().getTitle());
            assertTrue(titles.containsAll(Arrays.asList("", "Summer barbecue", "Yoga on the lawn")));

            Rows.<ListItemNewEventBinding>at(list, titles.indexOf("")).eventAttendeesID.performClick();
            NewEventRSVPActivity rsvp = Robolectric.buildActivity(NewEventRSVPActivity.class,
                    shadowOf(events).getNextStartedActivity()).setup().get();
            RecyclerView people = rsvp.findViewById(R.id.newEventsRSVPRecyclerView);
            Seeded.waitUntil(() -> people.getAdapter() != null);
            // The nameless resident is expected first, as null, ahead of the staff user.
            assertEquals(Arrays.asList(null, "Sam Staff"),
                    Rows.all(people, (ListItemNewEventRsvpBinding row) -> row.getNewCMQEventItem().getPoster()));
        } finally {
            // Restores the name and deletes the event even when an assertion fails, so other tests
            // see the seed unchanged.
            resident.put("fullName", "Rita Resident");
            resident.save();
            event.delete();
        }
    }
}
