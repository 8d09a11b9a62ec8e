/*
 * Loads upcoming Event records from Parse for a set of apartment complexes and turns each into a
 * NewCMQEventItem for display. eventQuerySetup builds the base query, and getEventData adds its
 * own filters, runs it with a blocking find and then copies, formats and defaults each record's
 * fields. Any ParseException ends the loop, and the list built so far is still returned.
 */
package com.talronia.helpers;

import android.content.Context;

import com.talronia.models.NewCMQEventItem;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class EventHelper {

    /**
     * Get the upcoming events of the given apartment complexes
     *
     * @param complexID
     * @param eventItem
     * @param context
     * @return
     */
    public List<NewCMQEventItem> getEventData(String[] complexID, NewCMQEventItem eventItem, final Context context) {

        String title;
        String content;
        String location;

        Date eventDate;
        Date createdDate;
        String poster;
        String objectID;

        String displayDate;
        String createdDateString;
        String time;
        JSONArray eventAttendees;


        final List<NewCMQEventItem> events = new ArrayList<>();

        // The events are limited to those dated after the start of today and whose aptComplexID is
        // one of the given IDs.
        ParseQuery<ParseObject> eventsQuery = eventQuerySetup(complexID);
        eventsQuery.orderByDescending("updatedAt");
        eventsQuery.whereExists("userWhoPosted");
        // Including the poster in the query means fetchIfNeeded below usually finds the user
        // already loaded. Requiring the poster with whereExists means the Staff Member branch only
        // runs if that pointer comes back null.
        eventsQuery.include("userWhoPosted");
        try {
            final List<ParseObject> eventObjects = eventsQuery.find();
            for (ParseObject eventObject : eventObjects) {
                NewCMQEventItem event = new NewCMQEventItem();

                title = eventObject.getString("eventTitle");
                // A missing or empty title is kept as it is; only a first letter is capitalised.
                // The same applies to content below.
                title = title == null || title.isEmpty() ? title : title.substring(0, 1).toUpperCase() + title.substring(1);

                content = eventObject.getString("eventContent");
                content = content == null || content.isEmpty() ? content : content.substring(0, 1).toUpperCase() + content.substring(1);

                objectID = eventObject.getObjectId();
                location = eventObject.getString("eventLocation");
                eventDate = eventObject.getDate("eventDate");
                createdDate = eventObject.getCreatedAt();

                // The hh pattern gives a 12-hour clock with an AM/PM marker, so a time of 14:05 is
                // shown as 02:05 PM.
                createdDateString = new SimpleDateFormat("E MMM d, yyyy hh:mm a").format(createdDate);

                ParseObject postBy = eventObject.getParseObject("userWhoPosted");

                if (postBy != null) {
                    // fetchIfNeeded can go to the network and throw ParseException, which stops
                    // the whole loop rather than skipping this event.
                    poster = postBy.fetchIfNeeded().getString("fullName");

                    if (postBy.fetchIfNeeded().getParseFile("userPhoto") == null) {
                        // The placeholder is a ParseFile built from a local file name, used when
                        // the poster has no photo.
                        event.setUserPhotos(new ParseFile(new File("nomessagephoto.png")));
                    } else {
                        event.setUserPhotos(postBy.fetchIfNeeded().getParseFile("userPhoto"));
                    }
                } else {
                    poster = "Staff Member";
                    event.setUserPhotos(new ParseFile(new File("nomessagephoto.png")));
                }

                if (eventObject.getParseFile("eventPhoto") == null) {
                    event.setImage(new ParseFile(new File("nomessagephoto.png")));
                } else {
                    event.setImage(eventObject.getParseFile("eventPhoto"));
                }

                // Both strings use the device's default time zone, the same zone used for the
                // start-of-today cutoff.
                displayDate = new SimpleDateFormat("E MMM d, yyyy").format(eventDate);
                time = new SimpleDateFormat("hh:mm a").format(eventDate);

                eventAttendees = eventObject.getJSONArray("eventAttendees");

                if(((eventObject.getBoolean("isPrivate") || eventObject.get("isPrivate") == null)) && !eventObject.getBoolean("isPrivate")) {
                    event.setEventPrivate(eventObject.getBoolean("isPrivate"));
                }else {
                    event.setEventPrivate(eventObject.getBoolean("isPrivate"));
                }

                event.setTitle(title);
                event.setContent(content);
                event.setObjectID(objectID);
                event.setLocation(location);
                event.setDisplayDate(displayDate);
                event.setTime(time);
                event.setCreatedDate(createdDateString);
                event.setPoster(poster);
                event.setAttendees(eventAttendees);
                events.add(event);
            }
        } catch (ParseException e) {
            // The error is only printed, so a caller gets a partial or empty list and cannot tell
            // a failure from having no events.
            e.printStackTrace();
        }
        return events;
    }

    /**
     * Condition get query
     *
     * @param complexID
     * @return
     */
    private ParseQuery<ParseObject> eventQuerySetup(String[] complexID) {
        // start of today
        Calendar startOfToday = Calendar.getInstance();
        // Clearing the hour, minute, second and millisecond gives midnight in the local time zone.
        // At 15:00, an event at 09:00 the same day still matches, because it is compared against
        // 00:00:00.000.
        startOfToday.setTime(new Date());
        startOfToday.set(Calendar.HOUR_OF_DAY, 0);
        startOfToday.set(Calendar.MINUTE, 0);
        startOfToday.set(Calendar.SECOND, 0);
        startOfToday.set(Calendar.MILLISECOND, 0);
        ParseQuery<ParseObject> eventsQuery = ParseQuery.getQuery("Event");
        eventsQuery.whereGreaterThan("eventDate", startOfToday.getTime());
        eventsQuery.addAscendingOrder("eventDate");
        // Arrays.asList wraps the given array, so passing a null array throws a
        // NullPointerException here.
        eventsQuery.whereContainedIn("aptComplexID", Arrays.asList(complexID));
        return eventsQuery;
    }
}
