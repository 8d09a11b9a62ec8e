/*
 * Builds one feed of messages, news and upcoming events for one or more apartment complexes from a
 * Parse backend, using synchronous queries. The public method runs three query steps in a fixed
 * order: Message, then News, then Event. Each step is limited to the same one-week window of
 * creation time, and each returned object becomes a NewCMQMessageNewsEventItem added to one shared
 * list. Which Message rows are requested depends on whether ParseHelper reports an admin, and
 * otherwise on the user's role, groups and building unit. The merged list is sorted newest first
 * before it is returned, and a private helper turns a timestamp into a relative-time phrase.
 */
package com.talronia.helpers;

import com.talronia.models.NewCMQMessageNewsEventItem;
import com.talronia.parse.ParseHelper;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Has no fields. Each call builds its queries from its arguments and from session state read
 * through ParseHelper and ParseUser, so nothing carries over from one call to the next.
 */
public class MessageNewsEventsHelper {

    /**
     * Returns items created in one week-long slice of the past. A numberOfPastWeek of 1 covers the
     * last seven days up to now. A value n above 1 covers createdAt from n weeks ago up to n minus
     * 1 weeks ago, so calling with 1, 2, 3 pages back one week at a time. Query, fetch and
     * date-parse failures are caught and printed rather than thrown, and each ends only the
     * section it occurs in.
     */
    public List<NewCMQMessageNewsEventItem> getMessageNewsEventsDataValue(final String[] apartmentComplexID,
                                                                          int numberOfPastWeek) {

        // Shared by both branches of the message step. Every query added here becomes one
        // alternative of a single OR query, so a query that is built but never added has no effect
        // on the result.
        List<ParseQuery<ParseObject>> queries = new ArrayList<>();
        // Receives message items first, then news, then events, in fetch order; only the sort at
        // the end puts them in date order.
        List<NewCMQMessageNewsEventItem> messageNewsEventItems = new ArrayList<>();

        //getPastWeek
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        int millis = calendar.get(Calendar.MILLISECOND);


        //lte week
        int lteWeek = -(numberOfPastWeek - 1);
        Calendar minusLteWeeks = Calendar.getInstance();
        // Adding whole weeks to now keeps today's weekday and clock time, so both bounds fall on
        // the same weekday and time of day as now, also across the turn of the year.
        minusLteWeeks.add(Calendar.WEEK_OF_YEAR, lteWeek);


        //gte week
        int gteWeek = -numberOfPastWeek;
        Calendar minusGteWeeks = Calendar.getInstance();
        minusGteWeeks.add(Calendar.WEEK_OF_YEAR, gteWeek);


        //check if admin
        if (ParseHelper.isAdmin()) {
            // Querying for the public
            ParseQuery<ParseObject> message_query_public = ParseQuery.getQuery("Message");
            message_query_public.whereContainedIn("aptComplexID", Arrays.asList(apartmentComplexID));
            // whereNotEqualTo drops only rows whose field equals the given value, so messages
            // without isIndividualMessage still match. Likewise, the scheduleSent test drops only
            // scheduled messages still waiting with false.
            message_query_public.whereNotEqualTo("isIndividualMessage", true);
            message_query_public.whereNotEqualTo("scheduleSent", false);
            // When n is above 1, both bounds apply. When n is 1, only the lower bound applies, so
            // the newest week stays open up to the moment the query runs.
            if (numberOfPastWeek > 1) {
                message_query_public.whereLessThanOrEqualTo("createdAt", minusLteWeeks.getTime());
                message_query_public.whereGreaterThanOrEqualTo("createdAt", minusGteWeeks.getTime());
            } else {
                message_query_public.whereGreaterThanOrEqualTo("createdAt", minusGteWeeks.getTime());
            }

            // Querying for the Announcement (Public)
            ParseQuery<ParseObject> message_announcement = ParseQuery.getQuery("Message");
            message_announcement.whereEqualTo("isAnnouncement", true);
            message_announcement.whereExists("recipients");
            // recipients is an array here. whereContainedIn matches an announcement if any of its
            // entries equals any of the given complex IDs.
            message_announcement.whereContainedIn("recipients", Arrays.asList(apartmentComplexID));
            message_announcement.whereNotEqualTo("scheduleSent", false);
            if (numberOfPastWeek > 1) {
                message_announcement.whereLessThanOrEqualTo("createdAt", minusLteWeeks.getTime());
                message_announcement.whereGreaterThanOrEqualTo("createdAt", minusGteWeeks.getTime());
            } else {
                message_announcement.whereGreaterThanOrEqualTo("createdAt", minusGteWeeks.getTime());
            }

            queries.add(message_query_public);
            queries.add(message_announcement);

            // ParseQuery.or needs all alternatives to read the same class, which holds because
            // both read Message. The ordering, userWhoPosted check, includes and limit set
            // afterwards apply to the combined query, not to each alternative.
            ParseQuery<ParseObject> public_announcement_query = ParseQuery.or(queries);
            public_announcement_query.orderByDescending("createdAt");
            public_announcement_query.whereExists("userWhoPosted");
            // include returns the poster and the complex embedded in each message, so later reads
            // of their fields can use that data, and fetchIfNeeded only goes to the server when it
            // is absent.
            public_announcement_query.include("userWhoPosted");
            public_announcement_query.include("aptComplexPointer");

            // At most 500 messages come back, newest createdAt first, so any beyond that inside
            // the window are not seen.
            public_announcement_query.setLimit(500);

            try {
                // find() waits for the server. It, and each fetchIfNeeded in the loop, can throw
                // ParseException, which leaves the loop at once.
                List<ParseObject> messageObjects = public_announcement_query.find();

                for (int i = 0; i < messageObjects.size(); i++) {

                    NewCMQMessageNewsEventItem cmq_messageNewsEventItem;

                    ParseObject apartmentComplex = messageObjects.get(i).getParseObject("aptComplexPointer");
                    // Stays empty when the message has no aptComplexPointer.
                    String aptComplexName = "";

                    if (apartmentComplex != null) {
                        // Reads aptName directly, relying on the include of aptComplexPointer
                        // above to have loaded the complex.
                        aptComplexName = apartmentComplex.getString("aptName");
                    }

                    ParseObject userWhoPosted = messageObjects.get(i).getParseObject("userWhoPosted");

                    String messageTitle = messageObjects.get(i).getString("messageTitle");
                    String messageContent = messageObjects.get(i).getString("messageContent");

                    String userDisplayNames;
                    ParseFile userFiles;

                    // A missing poster is shown as "Staff Member". Otherwise fullName is read from
                    // the fetched user, and that value itself may be null if the field is not set.
                    if (userWhoPosted == null) {
                        userDisplayNames = "Staff Member";
                    } else {
                        userDisplayNames = userWhoPosted.fetchIfNeeded().getString("fullName");
                    }

                    if (userWhoPosted != null) {
                        // If there is no poster, or the poster has no userPhoto, a ParseFile
                        // wrapping the local file nomessagephoto.png is used. Either way the item
                        // gets a non-null photo object.
                        if (userWhoPosted.fetchIfNeeded().getParseFile("userPhoto") == null) {
                            File nouserImg = new File("nomessagephoto.png");
                            userFiles = new ParseFile(nouserImg);
                        } else {
                            userFiles = userWhoPosted.fetchIfNeeded().getParseFile("userPhoto");
                        }
                    } else {
                        File nouserImg = new File("nomessagephoto.png");
                        userFiles = new ParseFile(nouserImg);
                    }

                    ParseFile messageFile;
                    // Same fallback for the message's own picture: messagePhoto when present,
                    // otherwise the placeholder file.
                    if (messageObjects.get(i).fetchIfNeeded().getParseFile("messagePhoto") != null) {
                        messageFile = messageObjects.get(i).fetchIfNeeded().getParseFile("messagePhoto");
                    } else {
                        File nouserImg = new File("nomessagephoto.png");
                        messageFile = new ParseFile(nouserImg);
                    }

                    Date createdAt;
                    String createdStr;

                    // getBoolean yields false when the field is absent, so only sent scheduled
                    // messages take their display and sort time from scheduleTime. createdAt still
                    // decides whether the message falls inside the query window.
                    if (messageObjects.get(i).getBoolean("scheduleSent")) {

                        String scheduleTime = messageObjects.get(i).getString("scheduleTime");
                        // The text has no zone of its own, so setting UTC decides which instant it
                        // names. A string not in year-month-day, T, hour:minute form throws
                        // java.text.ParseException, which is caught after the loop.
                        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
                        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                        createdAt = isoFormat.parse(scheduleTime);

                    } else {
                        createdAt = messageObjects.get(i).getCreatedAt();
                    }

                    // Formats with the device's default locale and time zone as weekday, month,
                    // day, year and a 12-hour time with AM or PM.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E MMM d, yyyy hh:mm a", Locale.getDefault());
                    createdStr = simpleDateFormat.format(createdAt);
                    simpleDateFormat.parse(createdStr);


                    cmq_messageNewsEventItem = new NewCMQMessageNewsEventItem();
                    // Upper-cases only the first character and leaves the rest as is, so "rent
                    // due" becomes "Rent due". Null or empty text becomes an empty string.
                    cmq_messageNewsEventItem.setTitle(messageTitle == null || messageTitle.isEmpty() ? "" : messageTitle.substring(0, 1).toUpperCase() + messageTitle.substring(1));
                    cmq_messageNewsEventItem.setContent(messageContent == null || messageContent.isEmpty() ? "" : messageContent.substring(0, 1).toUpperCase() + messageContent.substring(1));
                    // Both the display string and the Date are stored, and the final sort compares
                    // the Date.
                    cmq_messageNewsEventItem.setCreatedDateStr(createdStr);
                    cmq_messageNewsEventItem.setCreatedDate(createdAt);
                    cmq_messageNewsEventItem.setPoster(userDisplayNames);
                    cmq_messageNewsEventItem.setObjID(messageObjects.get(i).getObjectId());
                    cmq_messageNewsEventItem.setUserPhotos(userFiles);
                    cmq_messageNewsEventItem.setImage(messageFile);
                    cmq_messageNewsEventItem.setApartmentName(aptComplexName);

                    messageNewsEventItems.add(cmq_messageNewsEventItem);
                }

            } catch (ParseException | java.text.ParseException e) {
                // The catch sits outside the loop, so one failing message ends the admin message
                // section. Items already built stay in the list, and the news and event steps
                // still run.
                e.printStackTrace();
            }
        } else {

            // Querying for the public
            ParseQuery<ParseObject> message_query_public = ParseQuery.getQuery("Message");

            // Non-admins get a mix of queries chosen by role. An INTERESTED_PARTY user gets only
            // the posted-to-all query; any other role gets this unit-addressed query using the
            // signed-in ParseUser's own aptComplexID, not apartmentComplexID. For those roles it
            // matches messages whose recipients include the user's building unit and that carry no
            // groups.
            if (!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                message_query_public.whereEqualTo("aptComplexID", ParseUser.getCurrentUser().getString("aptComplexID"));
                message_query_public.whereExists("recipients");
                // On the array recipients, whereEqualTo matches an element equal to the unit.
                message_query_public.whereEqualTo("recipients", ParseHelper.getBuildingUnit());
                message_query_public.whereDoesNotExist("groups");
                message_query_public.whereNotEqualTo("scheduleSent", false);
                if (numberOfPastWeek > 1) {
                    message_query_public.whereLessThanOrEqualTo("createdAt", minusLteWeeks.getTime());
                    message_query_public.whereGreaterThanOrEqualTo("createdAt", minusGteWeeks.getTime());
                } else {
                    message_query_public.whereGreaterThanOrEqualTo("createdAt", minusGteWeeks.getTime());
                }
            }

            // Querying for "Posted to All"
            ParseQuery<ParseObject> message_query_public_no_recipients = ParseQuery.getQuery("Message");
            // For an interested party, posted-to-all messages from any complex are requested,
            // except those with isPrivate set to true. The post-filter after the fetch then keeps
            // only the ones whose aptComplexID matches apartmentComplexID[0].
            if (ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                // for interested party
                message_query_public_no_recipients.whereNotEqualTo("isPrivate", true);
                message_query_public_no_recipients.whereDoesNotExist("recipients");
                message_query_public_no_recipients.whereDoesNotExist("groups");
                message_query_public_no_recipients.whereNotEqualTo("scheduleSent", false);
                if (numberOfPastWeek > 1) {
                    message_query_public_no_recipients.whereLessThanOrEqualTo("createdAt", minusLteWeeks.getTime());
                    message_query_public_no_recipients.whereGreaterThanOrEqualTo("createdAt", minusGteWeeks.getTime());
                } else {
                    message_query_public_no_recipients.whereGreaterThanOrEqualTo("createdAt", minusGteWeeks.getTime());
                }

            } else {
                // for other roles except interested party
                message_query_public_no_recipients.whereDoesNotExist("recipients");
                // Other roles get the same posted-to-all query without the isPrivate test. It has
                // no complex constraint either, so the post-filter after the fetch does that
                // narrowing.
                message_query_public_no_recipients.whereDoesNotExist("groups");
                message_query_public_no_recipients.whereNotEqualTo("scheduleSent", false);
                if (numberOfPastWeek > 1) {
                    message_query_public_no_recipients.whereLessThanOrEqualTo("createdAt", minusLteWeeks.getTime());
                    message_query_public_no_recipients.whereGreaterThanOrEqualTo("createdAt", minusGteWeeks.getTime());
                } else {
                    message_query_public_no_recipients.whereGreaterThanOrEqualTo("createdAt", minusGteWeeks.getTime());
                }
            }

            // Querying for the Announcement (Public)
            ParseQuery<ParseObject> message_announcement = ParseQuery.getQuery("Message");
            // Built with constraints only for roles other than INTERESTED_PARTY. For an interested
            // party it stays an empty query and is never added to the OR.
            if (!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                message_announcement.whereEqualTo("isAnnouncement", true);
                message_announcement.whereExists("recipients");
                message_announcement.whereContainedIn("recipients", Arrays.asList(apartmentComplexID));
                message_announcement.whereNotEqualTo("scheduleSent", false);
                if (numberOfPastWeek > 1) {
                    message_announcement.whereLessThanOrEqualTo("createdAt", minusLteWeeks.getTime());
                    message_announcement.whereGreaterThanOrEqualTo("createdAt", minusGteWeeks.getTime());
                } else {
                    message_announcement.whereGreaterThanOrEqualTo("createdAt", minusGteWeeks.getTime());
                }
            }

            // Querying for the Direct Messages (Public)
            ParseQuery<ParseObject> message_query_direct_message = ParseQuery.getQuery("Message");
            // Individual messages whose recipients include one of the given IDs and that are not
            // tied to any group.
            if (!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                message_query_direct_message.whereEqualTo("isIndividualMessage", true);
                message_query_direct_message.whereContainedIn("recipients", Arrays.asList(apartmentComplexID));
                message_query_direct_message.whereDoesNotExist("groups");
                message_query_direct_message.whereNotEqualTo("scheduleSent", false);
                if (numberOfPastWeek > 1) {
                    message_query_direct_message.whereLessThanOrEqualTo("createdAt", minusLteWeeks.getTime());
                    message_query_direct_message.whereGreaterThanOrEqualTo("createdAt", minusGteWeeks.getTime());
                } else {
                    message_query_direct_message.whereGreaterThanOrEqualTo("createdAt", minusGteWeeks.getTime());
                }
            }


            // Query for Group
            if (ParseHelper.getGroups() != null) {
                if (ParseHelper.getGroups().size() > 0) {

                    // Querying for Group Message with recipients
                    ParseQuery<ParseObject> message_query_group = ParseQuery.getQuery("Message");

                    if (!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {

                        // Messages for the user's complex that are addressed to the user's unit
                        // and also tagged with at least one of the user's groups.
                        message_query_group.whereExists("recipients");
                        message_query_group.whereEqualTo("aptComplexID", ParseUser.getCurrentUser().getString("aptComplexID"));
                        message_query_group.whereEqualTo("recipients", ParseHelper.getBuildingUnit());
                        message_query_group.whereExists("groups");
                        message_query_group.whereContainedIn("groups", ParseHelper.getGroups());
                        message_query_group.whereNotEqualTo("scheduleSent", false);
                        if (numberOfPastWeek > 1) {
                            message_query_group.whereLessThanOrEqualTo("createdAt", minusLteWeeks.getTime());
                            message_query_group.whereGreaterThanOrEqualTo("createdAt", minusGteWeeks.getTime());
                        } else {
                            message_query_group.whereGreaterThanOrEqualTo("createdAt", minusGteWeeks.getTime());
                        }
                    }

                    // Querying for Group Message
                    ParseQuery<ParseObject> message_query_group_posted_no_recipients = ParseQuery.getQuery("Message");

                    if (!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {

                        // Group messages posted to the whole group: no recipients, the user's
                        // complex, and any of the user's groups.
                        message_query_group_posted_no_recipients.whereDoesNotExist("recipients");
                        message_query_group_posted_no_recipients.whereEqualTo("aptComplexID", ParseUser.getCurrentUser().getString("aptComplexID"));
                        message_query_group_posted_no_recipients.whereExists("groups");
                        message_query_group_posted_no_recipients.whereContainedIn("groups", ParseHelper.getGroups());
                        message_query_group_posted_no_recipients.whereNotEqualTo("scheduleSent", false);
                        if (numberOfPastWeek > 1) {
                            message_query_group_posted_no_recipients.whereLessThanOrEqualTo("createdAt", minusLteWeeks.getTime());
                            message_query_group_posted_no_recipients.whereGreaterThanOrEqualTo("createdAt", minusGteWeeks.getTime());
                        } else {
                            message_query_group_posted_no_recipients.whereGreaterThanOrEqualTo("createdAt", minusGteWeeks.getTime());
                        }
                    }

                    // Querying for the Direct Messages (Group)
                    ParseQuery<ParseObject> message_query_direct_message_group = ParseQuery.getQuery("Message");

                    if (!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {

                        // Direct messages that also carry one of the user's groups, matched
                        // against the given IDs rather than the unit.
                        message_query_direct_message_group.whereEqualTo("isIndividualMessage", true);
                        message_query_direct_message_group.whereContainedIn("recipients", Arrays.asList(apartmentComplexID));
                        message_query_direct_message_group.whereExists("groups");
                        message_query_direct_message_group.whereContainedIn("groups", ParseHelper.getGroups());
                        message_query_direct_message_group.whereNotEqualTo("scheduleSent", false);
                        if (numberOfPastWeek > 1) {
                            message_query_direct_message_group.whereLessThanOrEqualTo("createdAt", minusLteWeeks.getTime());
                            message_query_direct_message_group.whereGreaterThanOrEqualTo("createdAt", minusGteWeeks.getTime());
                        } else {
                            message_query_direct_message_group.whereGreaterThanOrEqualTo("createdAt", minusGteWeeks.getTime());
                        }
                    }

                    // The order in which alternatives are added does not matter, because the
                    // combined query is sorted by createdAt.
                    if (!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                        queries.add(message_query_group);
                        queries.add(message_query_group_posted_no_recipients);
                        queries.add(message_query_direct_message_group);
                    }

                }
            }

            if (!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                queries.add(message_query_public);
                queries.add(message_query_direct_message);
                queries.add(message_announcement);
            }

            // Added for every role, so the OR always has at least one alternative; for an
            // interested party it is the only one.
            queries.add(message_query_public_no_recipients);

            // Unlike the admin query, aptComplexPointer is not included here, and these items get
            // no apartment name.
            ParseQuery<ParseObject> masterQuery = ParseQuery.or(queries);
            masterQuery.orderByDescending("createdAt");
            masterQuery.whereExists("userWhoPosted");
            masterQuery.include("userWhoPosted");

            masterQuery.setLimit(500);

            try {
                // Same conversion as in the admin path: poster, photos, display time and
                // capitalised text. The difference is that an item is only added once it passes
                // the complex filter at the end of each iteration.
                List<ParseObject> messageNewsEventObject = masterQuery.find();
                for (int i = 0; i < messageNewsEventObject.size(); i++) {
                    String title = messageNewsEventObject.get(i).getString("messageTitle");
                    String content = messageNewsEventObject.get(i).getString("messageContent");
                    ParseObject userObjects = messageNewsEventObject.get(i).getParseObject("userWhoPosted");
                    String posterName;
                    ParseFile userPhotos;

                    if (userObjects == null) {
                        posterName = "Staff Member";
                    } else {
                        posterName = userObjects.fetchIfNeeded().getString("fullName");
                    }

                    if (userObjects != null) {
                        if (userObjects.fetchIfNeeded().getParseFile("userPhoto") == null) {
                            File nouserImg = new File("nomessagephoto.png");
                            userPhotos = new ParseFile(nouserImg);
                        } else {
                            userPhotos = userObjects.fetchIfNeeded().getParseFile("userPhoto");
                        }

                    } else {
                        File nouserImg = new File("nomessagephoto.png");
                        userPhotos = new ParseFile(nouserImg);

                    }

                    ParseFile photos;
                    if (messageNewsEventObject.get(i).fetchIfNeeded().getParseFile("messagePhoto") != null) {
                        photos = messageNewsEventObject.get(i).fetchIfNeeded().getParseFile("messagePhoto");
                    } else {
                        File nouserImg = new File("nomessagephoto.png");
                        photos = new ParseFile(nouserImg);

                    }

                    //set date based on schedule time or created date
                    Date createdDateSort;
                    String createdStr;
                    if (messageNewsEventObject.get(i).getBoolean("scheduleSent")) {

                        String scheduleTime = messageNewsEventObject.get(i).getString("scheduleTime");
                        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
                        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                        createdDateSort = isoFormat.parse(scheduleTime);

                    } else {
                        createdDateSort = messageNewsEventObject.get(i).getCreatedAt();
                    }


                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E MMM d, yyyy hh:mm a", Locale.getDefault());
                    createdStr = simpleDateFormat.format(createdDateSort);
                    simpleDateFormat.parse(createdStr);


                    NewCMQMessageNewsEventItem cmqMessageNewsEventItem = new NewCMQMessageNewsEventItem();
                    cmqMessageNewsEventItem.setTitle(title == null || title.isEmpty() ? "" : title.substring(0, 1).toUpperCase() + title.substring(1));
                    cmqMessageNewsEventItem.setContent(content == null || content.isEmpty() ? "" : content.substring(0, 1).toUpperCase() + content.substring(1));
                    cmqMessageNewsEventItem.setCreatedDateStr(createdStr);
                    cmqMessageNewsEventItem.setCreatedDate(createdDateSort);
                    cmqMessageNewsEventItem.setPoster(posterName);
                    cmqMessageNewsEventItem.setObjID(messageNewsEventObject.get(i).getObjectId());
                    cmqMessageNewsEventItem.setUserPhotos(userPhotos);
                    cmqMessageNewsEventItem.setImage(photos);

                    // Checks each message against the first requested complex. With recipients but
                    // no aptComplexID, the item is added once for every recipients entry equal to
                    // apartmentComplexID[0], ignoring case, so two matching entries add it twice.
                    // With aptComplexID but no recipients, it is kept only if that ID matches.
                    // With both, it is always kept; with neither, it is dropped.
                    if ((messageNewsEventObject.get(i).getJSONArray("recipients") != null) && (messageNewsEventObject.get(i).getString("aptComplexID") == null)) {
                        JSONArray recipient = messageNewsEventObject.get(i).getJSONArray("recipients");

                        for (int j = 0; j < recipient.length(); j++) {
                            try {
                                // Reads apartmentComplexID[0], so the array must have at least one
                                // element once this point is reached. Entries are compared by
                                // their toString form, ignoring case.
                                if (recipient.get(j).toString().equalsIgnoreCase(apartmentComplexID[0])) {
                                    messageNewsEventItems.add(cmqMessageNewsEventItem);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    } else if ((messageNewsEventObject.get(i).getJSONArray("recipients") == null) && (messageNewsEventObject.get(i).getString("aptComplexID") != null)) {

                        if (messageNewsEventObject.get(i).getString("aptComplexID").equalsIgnoreCase(apartmentComplexID[0])) {
                            messageNewsEventItems.add(cmqMessageNewsEventItem);
                        }

                    } else if ((messageNewsEventObject.get(i).getJSONArray("recipients") != null) && (messageNewsEventObject.get(i).getString("aptComplexID") != null)) {

                        messageNewsEventItems.add(cmqMessageNewsEventItem);
                    }
                }

            } catch (ParseException | java.text.ParseException e) {
                // As in the admin path, any failure ends the message section while keeping what
                // was already added, and the news step still runs.
                e.printStackTrace();
            }

        }

        // News is queried for every caller, admin or not, over all given complex IDs and the same
        // one-week window, with the same 500-row limit and newest-first order.
        ParseQuery<ParseObject> query_News = ParseQuery.getQuery("News");
        query_News.whereContainedIn("aptComplexID", Arrays.asList(apartmentComplexID));
        query_News.orderByDescending("createdAt");
        query_News.whereExists("userWhoPosted");
        query_News.include("userWhoPosted");
        query_News.include("aptComplexPointer");

        if (numberOfPastWeek > 1) {
            query_News.whereLessThanOrEqualTo("createdAt", minusLteWeeks.getTime());
            query_News.whereGreaterThanOrEqualTo("createdAt", minusGteWeeks.getTime());
        } else {
            query_News.whereGreaterThanOrEqualTo("createdAt", minusGteWeeks.getTime());
        }

        query_News.setLimit(500);

        try {
            List<ParseObject> newsObject = query_News.find();
            for (int i = 0; i < newsObject.size(); i++) {

                NewCMQMessageNewsEventItem cmq_messageNewsEventItem;

                ParseObject apartmentComplex = newsObject.get(i).getParseObject("aptComplexPointer");
                String aptComplexName = "";

                if (apartmentComplex != null) {
                    // Here the complex is fetched if needed before aptName is read, which can also
                    // throw ParseException.
                    aptComplexName = apartmentComplex.fetchIfNeeded().getString("aptName");
                }

                String title = newsObject.get(i).getString("newsTitle");
                String content = newsObject.get(i).getString("newsContent");

                ParseObject userObjects = newsObject.get(i).getParseObject("userWhoPosted");
                String posterName;
                ParseFile userPhotos;

                if (userObjects == null) {
                    posterName = "Staff Member";
                } else {
                    posterName = userObjects.fetchIfNeeded().getString("fullName");
                }

                if (userObjects != null) {
                    if (userObjects.fetchIfNeeded().getParseFile("userPhoto") == null) {
                        File nouserImg = new File("nomessagephoto.png");
                        userPhotos = new ParseFile(nouserImg);
                    } else {
                        userPhotos = userObjects.fetchIfNeeded().getParseFile("userPhoto");
                    }

                } else {

                    File nouserImg = new File("nomessagephoto.png");
                    userPhotos = new ParseFile(nouserImg);

                }

                ParseFile photos;
                if (newsObject.get(i).fetchIfNeeded().getParseFile("newsPhoto") != null) {
                    photos = newsObject.get(i).fetchIfNeeded().getParseFile("newsPhoto");
                } else {
                    File nouserImg = new File("nomessagephoto.png");
                    photos = new ParseFile(nouserImg);

                }

                // Only news items get an article URL; getString returns null when the field is
                // absent.
                String articleUrl = newsObject.get(i).getString("articleURL");

                // News always uses createdAt for both display and sorting; the scheduled-time rule
                // applies only to messages.
                Date createdAt = newsObject.get(i).getCreatedAt();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E MMM d, yyyy hh:mm a", Locale.getDefault());
                String createdAtStr = simpleDateFormat.format(createdAt);


                cmq_messageNewsEventItem = new NewCMQMessageNewsEventItem();
                cmq_messageNewsEventItem.setTitle(title == null || title.isEmpty() ? "" : title.substring(0, 1).toUpperCase() + title.substring(1));
                cmq_messageNewsEventItem.setContent(content == null || content.isEmpty() ? "" : content.substring(0, 1).toUpperCase() + content.substring(1));
                cmq_messageNewsEventItem.setArticleUrl(articleUrl);
                cmq_messageNewsEventItem.setCreatedDate(createdAt);
                cmq_messageNewsEventItem.setCreatedDateStr(createdAtStr);
                cmq_messageNewsEventItem.setPoster(posterName);
                cmq_messageNewsEventItem.setObjID(newsObject.get(i).getObjectId());
                cmq_messageNewsEventItem.setUserPhotos(userPhotos);
                cmq_messageNewsEventItem.setImage(photos);
                cmq_messageNewsEventItem.setApartmentName(aptComplexName);

                messageNewsEventItems.add(cmq_messageNewsEventItem);

            }
        } catch (ParseException e) {
            // A failure ends only the news section; the event query still runs.
            e.printStackTrace();
        }

        // Querying for Event
        ParseQuery<ParseObject> query_Event = ParseQuery.getQuery("Event");

        // Midnight at the start of today in the device's time zone. With the strict greater-than
        // below, events later today are kept, events dated before today are dropped, and one
        // stamped exactly at midnight today is dropped too.
        Calendar calendar_Now = Calendar.getInstance();
        calendar_Now.setTime(new Date());
        calendar_Now.set(Calendar.HOUR_OF_DAY, 0);
        calendar_Now.set(Calendar.MINUTE, 0);
        calendar_Now.set(Calendar.SECOND, 0);
        calendar_Now.set(Calendar.MILLISECOND, 0);

        query_Event.whereGreaterThan("eventDate", calendar_Now.getTime());
        query_Event.whereContainedIn("aptComplexID", Arrays.asList(apartmentComplexID));
        query_Event.orderByDescending("createdAt");
        query_Event.whereExists("userWhoPosted");
        query_Event.include("userWhoPosted");
        query_Event.include("aptComplexPointer");

        // Events are filtered twice: eventDate must be after today's midnight, and createdAt must
        // fall in the week window. An upcoming event that was posted several weeks ago therefore
        // appears only on the page for the week it was posted.
        if (numberOfPastWeek > 1) {
            query_Event.whereLessThanOrEqualTo("createdAt", minusLteWeeks.getTime());
            query_Event.whereGreaterThanOrEqualTo("createdAt", minusGteWeeks.getTime());
        } else {
            query_Event.whereGreaterThanOrEqualTo("createdAt", minusGteWeeks.getTime());
        }

        query_Event.setLimit(500);

        try {
            List<ParseObject> eventObjects = query_Event.find();
            for (int i = 0; i < eventObjects.size(); i++) {
                NewCMQMessageNewsEventItem eventNewsItem;

                ParseObject apartmentComplex = eventObjects.get(i).getParseObject("aptComplexPointer");
                String aptComplexName = "";

                if (apartmentComplex != null) {
                    aptComplexName = apartmentComplex.fetchIfNeeded().getString("aptName");
                }

                // eventDate feeds only the date and time strings below; the item's sort date comes
                // from createdAt.
                Date eventDate = eventObjects.get(i).getDate("eventDate");
                String title = eventObjects.get(i).getString("eventTitle");
                String content = eventObjects.get(i).getString("eventContent");

                ParseObject userObjects = eventObjects.get(i).getParseObject("userWhoPosted");
                String posterName;
                ParseFile userPhotos;

                if (userObjects == null) {
                    posterName = "Staff Member";
                } else {
                    posterName = userObjects.fetchIfNeeded().getString("fullName");

                }

                if (userObjects != null) {

                    if (userObjects.fetchIfNeeded().getParseFile("userPhoto") == null) {
                        File nouserImg = new File("nomessagephoto.png");
                        userPhotos = new ParseFile(nouserImg);

                    } else {
                        userPhotos = userObjects.fetchIfNeeded().getParseFile("userPhoto");
                    }

                } else {
                    File nouserImg = new File("nomessagephoto.png");
                    userPhotos = new ParseFile(nouserImg);

                }


                ParseFile photos;
                if (eventObjects.get(i).fetchIfNeeded().getParseFile("eventPhoto") != null) {
                    photos = eventObjects.get(i).getParseFile("eventPhoto");
                } else {
                    File nouserImg = new File("nomessagephoto.png");
                    photos = new ParseFile(nouserImg);

                }

                // Date and time are split into separate strings, both in the default locale and
                // time zone; the time reads like 07:30 PM.
                SimpleDateFormat shortenedDate = new SimpleDateFormat("E MMM d, yyyy");
                String eventShortenedDate = shortenedDate.format(eventDate);

                SimpleDateFormat time = new SimpleDateFormat("hh:mm a");
                String timeStr = time.format(eventDate);


                // The created date set on the item is the event's creation time, not eventDate, so
                // events sort by when they were posted.
                Date createdAt = eventObjects.get(i).getCreatedAt();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E MMM d, yyyy hh:mm a", Locale.getDefault());
                String createdAtStr = simpleDateFormat.format(createdAt);

                eventNewsItem = new NewCMQMessageNewsEventItem();
                eventNewsItem.setTitle(title == null || title.isEmpty() ? "" : title.substring(0, 1).toUpperCase() + title.substring(1));
                eventNewsItem.setContent(content == null || content.isEmpty() ? "" : content.substring(0, 1).toUpperCase() + content.substring(1));
                eventNewsItem.setLocation(eventObjects.get(i).getString("eventLocation"));
                eventNewsItem.setCreatedDate(createdAt);
                eventNewsItem.setCreatedDateStr(createdAtStr);
                eventNewsItem.setPoster(posterName);
                eventNewsItem.setEventTime(timeStr);
                eventNewsItem.setEventDate(eventShortenedDate);
                eventNewsItem.setObjID(eventObjects.get(i).getObjectId());
                eventNewsItem.setUserPhotos(userPhotos);
                eventNewsItem.setImage(photos);
                eventNewsItem.setApartmentName(aptComplexName);

                messageNewsEventItems.add(eventNewsItem);

            }
        } catch (ParseException e) {
            // A failure here ends the event section; items from all earlier sections are still
            // sorted and returned.
            e.printStackTrace();
        }

        // Lets sort the list by Date descending order
        Collections.sort(messageNewsEventItems, (o1, o2) -> o2.getCreatedDate().compareTo(o1.getCreatedDate()));
        // The list is now newest first across all three kinds. Sent scheduled messages compare by
        // their scheduleTime, and every other item by createdAt.
        return messageNewsEventItems;
    }

    /**
     * Describes the time elapsed since the given timestamp, e.g. "5 mins ago".
     * Falls back to the given text when more than a week has passed.
     */
    private String getTime(long timestamp, String sTimeAgo) {
        // Formats now with a pattern that has no seconds and parses it back, which trims the
        // current time to the start of its minute. For example, 10:15:42 becomes 10:15:00 before
        // the difference is taken.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E MMM d, yyyy hh:mm a", Locale.getDefault());
        String dateStr = simpleDateFormat.format(date);
        try {
            date = simpleDateFormat.parse(dateStr);
            long timeDiff = date.getTime() - timestamp;
            // mins and hours are remainders while days is the full count. A difference of 26 h 30
            // min gives days 1, hours 2 and mins 30, and once days is non-zero only days is used.
            int mins = (int) ((timeDiff / (1000 * 60)) % 60);
            int hours = (int) ((timeDiff / (1000 * 60 * 60)) % 24);
            int days = (int) (timeDiff / (1000 * 60 * 60 * 24));

            // Today
            if (days == 0) {
                if (hours == 0) {
                    // A timestamp less than an hour in the future gives negative mins and also
                    // reads "Just now". One an hour or more ahead makes hours negative, matches
                    // neither branch, and leaves the passed-in text unchanged.
                    if (mins <= 0) {
                        sTimeAgo = "Just now";
                    } else if ((mins > 0) && (mins < 2)) {
                        sTimeAgo = mins + " min ago";
                    } else {
                        sTimeAgo = mins + " mins ago";
                    }
                } else if ((hours > 0) && (hours < 24)) {
                    if ((hours > 0) && (hours < 2)) {
                        sTimeAgo = hours + " hour ago";
                    } else {
                        sTimeAgo = hours + " hours ago";
                    }
                }

            } else {
                // Days 1 to 7 give "1 day ago" or "N days ago", so a full week still gets "7 days
                // ago". A count of 8 or more, or a negative count, matches no case and returns
                // sTimeAgo as it was passed in.
                switch (days) {
                    case 1: // Yesterday
                        sTimeAgo = days + " day ago";
                        break;
                    case 2:
                        sTimeAgo = days + " days ago";
                        break;
                    case 3:
                        sTimeAgo = days + " days ago";
                        break;
                    case 4:
                        sTimeAgo = days + " days ago";
                        break;
                    case 5:
                        sTimeAgo = days + " days ago";
                        break;
                    case 6:
                        sTimeAgo = days + " days ago";
                        break;
                    case 7:
                        sTimeAgo = days + " days ago";
                        break;
                }

            }

            return sTimeAgo;
        } catch (java.text.ParseException e) {
            e.printStackTrace();
            // Returns null, not sTimeAgo, if the string just formatted cannot be parsed back.
            return null;
        }

    }
}
