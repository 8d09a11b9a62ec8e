/*
 * Loads message lists and package-pickup state for the signed-in user from the Parse "Message"
 * class, and records the user's pickup choice. getScheduledMessageData and getMessageData run
 * blocking queries, turn each returned row into a NewCMQMessageItem with fallback poster names and
 * placeholder images, and keep only rows that match the first id in s. The four package readers
 * run the same paged query for the user's pending package notice in the active apartment; each
 * then extracts a different thing: whether one exists, its full text, its delivery status, or its
 * digits. The three package writers find a message by its exact text, write deliveryStatus, then
 * save and read it back on a worker thread before posting view changes to the UI thread. Nothing
 * is kept between calls; the user's role, unit, groups, object id and active apartment all come
 * from ParseHelper's static getters.
 */
package com.talronia.helpers;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.talronia.models.NewCMQMessageItem;
import com.talronia.parse.ParseHelper;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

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
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Has no fields, so every call builds its own queries and lists. The query methods return only
 * after the server answers, because they call find() rather than findInBackground().
 */
public class MessageHelper {

    /**
     * Returns an empty list unless ParseHelper.isAdmin() is true. s[0] is matched against
     * individual recipients, and every entry of s is treated as a complex id. The two queries run
     * one after the other and add to the same list without removing duplicates. A message that
     * names s[0] as a recipient and also has its aptComplexID in s is therefore added twice. The
     * cmqMessageObj argument is only handed on; the helper replaces it with a new item, so the
     * caller's object is never filled in.
     */
    public List<NewCMQMessageItem> getScheduledMessageData(String[] s, NewCMQMessageItem cmqMessageObj, Context context) {
        List<NewCMQMessageItem> scheduledMessages = new ArrayList<>();
        if (ParseHelper.isAdmin()) {
            ParseQuery<ParseObject> queryIndividual = ParseQuery.getQuery("Message");
            // Keeps only scheduled messages that have not gone out yet, so messages that are
            // already sent or were never scheduled are left out.
            queryIndividual.whereEqualTo("scheduleSent", false);
            // A not-equal-to-null test keeps only rows whose recipients field is set. The loop
            // below therefore always gets an array to check.
            queryIndividual.whereNotEqualTo("recipients", null);
            queryIndividual.orderByDescending("updatedAt");
            queryIndividual.whereExists("userWhoPosted");
            queryIndividual.include("userWhoPosted");
            try {
                // No limit is set, so the server's default page size caps how many rows come back.
                List<ParseObject> queryIndividualResult = queryIndividual.find();
                for (int i = 0; i < queryIndividualResult.size(); i++) {
                    JSONArray recipients = queryIndividualResult.get(i).getJSONArray("recipients");
                    // Recipients are compared with s[0] ignoring case. The break after the first
                    // match adds each message at most once, even when s[0] appears more than once
                    // in the array.
                    if (recipients.length() > 0) {
                        for (int j = 0; j < recipients.length(); j++) {
                            try {
                                if (recipients.get(j).toString().equalsIgnoreCase(s[0])) {
                                    makeQueryToGetScheduledMessageAndLoadDataIntoScheduleMsgList(queryIndividualResult, i, cmqMessageObj, context, scheduledMessages);
                                    break;
                                }
                            } catch (JSONException e) {
                                // A failing read of one recipient is logged, and the next
                                // recipient is still checked.
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } catch (ParseException e) {
                // A failure here is only logged, so the building query below still runs and can
                // still fill the list.
                e.printStackTrace();
            }

            ParseQuery<ParseObject> queryBuilding = ParseQuery.getQuery("Message");
            queryBuilding.whereEqualTo("scheduleSent", false);
            // Matches a message whose aptComplexID equals any entry of s, not just s[0].
            queryBuilding.whereContainedIn("aptComplexID", Arrays.asList(s));
            queryBuilding.orderByDescending("updatedAt");
            queryBuilding.whereExists("userWhoPosted");
            queryBuilding.include("userWhoPosted");

            try {
                List<ParseObject> queryBuildingResult = queryBuilding.find();
                for (int i = 0; i < queryBuildingResult.size(); i++) {
                    // Every row of this query is added without a recipient check; being in one of
                    // the complexes is enough.
                    makeQueryToGetScheduledMessageAndLoadDataIntoScheduleMsgList(queryBuildingResult, i, cmqMessageObj, context, scheduledMessages);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Empty for non-admins, when nothing matches, or when both queries fail.
        return scheduledMessages;
    }

    /**
     * Converts the row at index into a new item and appends it to scheduledMessages. It shares the
     * capitalising rule and placeholder choices with getMessageData, but it sets no objectId,
     * creation date, package flag or delivery status.
     */
    private void makeQueryToGetScheduledMessageAndLoadDataIntoScheduleMsgList(List<ParseObject> parseObject, int index, NewCMQMessageItem cmqMessageObj, Context context,
                                                                              List<NewCMQMessageItem> scheduledMessages) {
        // Null when the message has no userWhoPosted pointer. The include in the caller's query
        // usually fills this pointer in.
        ParseObject poster = parseObject.get(index).getParseObject("userWhoPosted");
        cmqMessageObj = new NewCMQMessageItem();
        String title = parseObject.get(index).getString("messageTitle");
        // Capitalises the first letter, for example "rent due" becomes "Rent due". A missing or
        // empty messageTitle or messageContent gives "".
        String tempTitle = title == null || title.isEmpty() ? "" : title.substring(0, 1).toUpperCase() + title.substring(1);
        String content = parseObject.get(index).getString("messageContent");
        String tempContent = content == null || content.isEmpty() ? "" : content.substring(0, 1).toUpperCase() + content.substring(1);
        Date createdAtDate = parseObject.get(index).getCreatedAt();
        // No locale or time zone is given, so this uses the device defaults. The result is a short
        // weekday, short month, day, four-digit year and a 12-hour time with an AM/PM marker.
        SimpleDateFormat dateFormat = new SimpleDateFormat("E MMM d, yyyy hh:mm a");
        String date = dateFormat.format(createdAtDate);
        cmqMessageObj.setTitle(tempTitle);
        cmqMessageObj.setDisplayDate(date);
        cmqMessageObj.setContent(tempContent);
        try {
            // A missing poster is shown as "Staff Member" with the placeholder picture built from
            // the file name nomessagephoto.png.
            if (poster == null) {
                cmqMessageObj.setPoster("Staff Member");
                cmqMessageObj.setUserPhotos(new ParseFile(new File("nomessagephoto.png")));
            } else {
                // fetchIfNeeded loads the poster only if its data is not already there, so the
                // second call on the next line reuses what the first one loaded. Here a null
                // userPhoto is passed through as is; getMessageData swaps in a placeholder
                // instead.
                cmqMessageObj.setPoster(poster.fetchIfNeeded().getString("fullName"));
                cmqMessageObj.setUserPhotos(poster.fetchIfNeeded().getParseFile("userPhoto"));
            }
        } catch (ParseException e) {
            // If loading the poster fails, the name and photo stay unset, but the item is still
            // added below.
            e.printStackTrace();
        }
        // Messages without their own photo get the same placeholder file as missing posters.
        if (parseObject.get(index).getParseFile("messagePhoto") == null) {
            cmqMessageObj.setImage(new ParseFile(new File("nomessagephoto.png")));
        } else {
            cmqMessageObj.setImage(parseObject.get(index).getParseFile("messagePhoto"));
        }
        // Converts the stored UTC scheduleTime into a local display string. The value is null when
        // the string does not parse.
        cmqMessageObj.setScheduledDate(toLocalTimeZoneString(parseObject.get(index).getString("scheduleTime")));
        scheduledMessages.add(cmqMessageObj);
    }

    /**
     * weekCount picks one week-long window, counted back from now: 1 means the last seven days, 2
     * the week before that, and so on. Admins and other users get different OR-combined queries.
     * Rows are then kept only when they match s[0] as described at the filter below, and the list
     * is sorted newest first by createdAtDate.
     */
    public List<NewCMQMessageItem> getMessageData(String[] s, int weekCount, Context context) {
        List<ParseQuery<ParseObject>> queries = new ArrayList<ParseQuery<ParseObject>>();
        List<NewCMQMessageItem> messageData = new ArrayList<>();
        /*
            Collects the messages created within the week range selected by weekCount.
         */
        NewCMQMessageItem cmqMessageObj = null;
        Calendar ucal = Calendar.getInstance();
        ucal.setTime(new Date());
        ucal.get(Calendar.HOUR_OF_DAY);
        ucal.get(Calendar.MINUTE);
        ucal.get(Calendar.SECOND);
        ucal.get(Calendar.MILLISECOND);

        // The newer edge of the window. For weekCount = 2, week1 is -1, so ecal is one week before
        // now while scal is two weeks before now. For weekCount = 1, week1 is 0 and ecal is now,
        // but this edge is not applied.
        int week1 = -(weekCount - 1);
        Calendar ecal = Calendar.getInstance();
        ecal.add(Calendar.WEEK_OF_YEAR, week1);

        // This is the older edge, one week before ecal. For weekCount = 1 the range is the last
        // seven days, because only this lower bound is used. For weekCount = 3 it runs from three
        // weeks ago to two weeks ago. Adding weeks also crosses the turn of the year.
        int week = -weekCount;
        Calendar scal = Calendar.getInstance();
        scal.add(Calendar.WEEK_OF_YEAR, week);

        // Admin path: messages for any complex in s plus announcements addressed to any id in s,
        // at most 1000 rows.
        if (ParseHelper.isAdmin()) {
            // Complex-wide messages that are not individual. A not-equal-to-false test on
            // scheduleSent keeps messages that were never scheduled (field missing) and scheduled
            // ones already sent, and leaves out those still waiting.
            ParseQuery<ParseObject> queryBuilding1 = ParseQuery.getQuery("Message");
            queryBuilding1.whereContainedIn("aptComplexID", Arrays.asList(s));
            queryBuilding1.whereNotEqualTo("isIndividualMessage", true);
            queryBuilding1.whereNotEqualTo("scheduleSent", false);
            // With weekCount above 1 the window has both edges. Otherwise only the lower edge
            // applies, so the newest messages are not cut off.
            if(weekCount > 1) {
                queryBuilding1.whereLessThanOrEqualTo("createdAt", ecal.getTime());
                queryBuilding1.whereGreaterThanOrEqualTo("createdAt", scal.getTime());
            }else {
                queryBuilding1.whereGreaterThanOrEqualTo("createdAt", scal.getTime());
            }

            // Announcements whose recipients array holds any id in s, under the same schedule and
            // week rules.
            ParseQuery<ParseObject> queryBuilding2 = ParseQuery.getQuery("Message");
            queryBuilding2.whereEqualTo("isAnnouncement", true);
            queryBuilding2.whereExists("recipients");
            queryBuilding2.whereContainedIn("recipients", Arrays.asList(s));
            queryBuilding2.whereNotEqualTo("scheduleSent", false);
            if(weekCount > 1) {
                queryBuilding2.whereLessThanOrEqualTo("createdAt", ecal.getTime());
                queryBuilding2.whereGreaterThanOrEqualTo("createdAt", scal.getTime());
            }else {
                queryBuilding2.whereGreaterThanOrEqualTo("createdAt", scal.getTime());
            }


            queries.add(queryBuilding1);
            queries.add(queryBuilding2);
            // Ordering, the userWhoPosted filter, the include and the limit are set on the
            // combined query, so they cover rows from both subqueries.
            ParseQuery<ParseObject> bigQuery1 = ParseQuery.or(queries);
            bigQuery1.orderByDescending("createdAt");
            bigQuery1.whereExists("userWhoPosted");
            bigQuery1.include("userWhoPosted");
            bigQuery1.setLimit(1000);

            try {
                List<ParseObject> CMQMessageAdmin = bigQuery1.find();
                String date;
                for (int i = 0; i < CMQMessageAdmin.size(); i++) {
                    ParseObject poster = CMQMessageAdmin.get(i).getParseObject("userWhoPosted");
                    cmqMessageObj = new NewCMQMessageItem();
                    String title = CMQMessageAdmin.get(i).getString("messageTitle");
                    String tempTitle = title == null || title.isEmpty() ? "" : title.substring(0, 1).toUpperCase() + title.substring(1);
                    String content = CMQMessageAdmin.get(i).getString("messageContent");
                    String tempContent = content == null || content.isEmpty() ? "" : content.substring(0, 1).toUpperCase() + content.substring(1);
                    SimpleDateFormat dateFormat;
                    Date createdAtDate;
                    // A sent scheduled message shows and sorts by its scheduleTime, read as UTC in
                    // the form yyyy-MM-dd'T'HH:mm. Any other message uses its server createdAt. A
                    // scheduleTime that does not parse jumps to the catch at the end of the loop,
                    // so the rows already added are kept and the remaining rows are skipped.
                    if (CMQMessageAdmin.get(i).getBoolean("scheduleSent")){
                        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
                        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        createdAtDate = dateFormat.parse(CMQMessageAdmin.get(i).getString("scheduleTime"));
                    } else {
                        createdAtDate = CMQMessageAdmin.get(i).getCreatedAt();
                    }

                    // The display string uses the device's default time zone, so a UTC
                    // scheduleTime is shown in local time.
                    dateFormat = new SimpleDateFormat("E MMM d, yyyy hh:mm a");
                    date = dateFormat.format(createdAtDate);
                    ParseFile image;
                    ParseFile userPicture;
                    String posterName;
                    // Same fallbacks as the scheduled helper, plus a placeholder when the poster
                    // exists but has no userPhoto.
                    if (poster == null) {
                        posterName = "Staff Member";
                        userPicture = new ParseFile(new File("nomessagephoto.png"));
                    } else {
                        posterName = poster.fetchIfNeeded().getString("fullName");
                        if (poster.fetchIfNeeded().getParseFile("userPhoto") == null) {
                            userPicture = new ParseFile(new File("nomessagephoto.png"));
                        } else {
                            userPicture = poster.fetchIfNeeded().getParseFile("userPhoto");
                        }
                    }
                    if (CMQMessageAdmin.get(i).fetchIfNeeded().getParseFile("messagePhoto") == null) {
                        image = new ParseFile(new File("nomessagephoto.png"));
                    } else {
                        image = CMQMessageAdmin.get(i).fetchIfNeeded().getParseFile("messagePhoto");
                    }
                    boolean packageNotification = false;
                    // Only a stored true counts; a missing field and false both leave the flag
                    // false.
                    if (CMQMessageAdmin.get(i).get("packageNoti") != null) {
                        if (CMQMessageAdmin.get(i).fetchIfNeeded().getBoolean("packageNoti")) {
                            packageNotification = true;
                        }
                    }

                    String deliveryDecision;
                    // A missing or empty deliveryStatus becomes "no decision"; any other value,
                    // such as "YES" or "NO", is copied as stored.
                    if (CMQMessageAdmin.get(i).fetchIfNeeded().get("deliveryStatus") == null) {
                        deliveryDecision = "no decision";
                    } else if (CMQMessageAdmin.get(i).fetchIfNeeded().get("deliveryStatus").equals("")) {
                        deliveryDecision = "no decision";
                    } else {
                        deliveryDecision = CMQMessageAdmin.get(i).getString("deliveryStatus");
                    }

                    cmqMessageObj.setTitle(tempTitle);
                    cmqMessageObj.setDisplayDate(date);
                    cmqMessageObj.setContent(tempContent);
                    cmqMessageObj.setPoster(posterName);
                    cmqMessageObj.setUserPhotos(userPicture);
                    cmqMessageObj.setImage(image);
                    cmqMessageObj.setPackageNoti(packageNotification);
                    cmqMessageObj.setDeliveryStatus(deliveryDecision);
                    cmqMessageObj.setObjID(CMQMessageAdmin.get(i).getObjectId());
                    // This date is the sort key used at the end of the method, so a sent scheduled
                    // message is ordered by its scheduleTime, not by when the row was created.
                    cmqMessageObj.setCreatedAtDate(createdAtDate);
                    // Only s[0] decides what is kept, even though the query matched on all of s.
                    // If recipients is set and aptComplexID is not, the item is added once for
                    // each recipient equal to s[0]; a repeated id adds it again, because this loop
                    // has no break. If only aptComplexID is set, or both are set, aptComplexID
                    // must equal s[0] and recipients is ignored. A row with neither field is never
                    // added.
                    if (CMQMessageAdmin.get(i).getJSONArray("recipients") != null && CMQMessageAdmin.get(i).getString("aptComplexID") == null) {
                        JSONArray recipients = CMQMessageAdmin.get(i).getJSONArray("recipients");
                        for (int k = 0; k < recipients.length(); k++) {
                            try {
                                if (recipients.get(k).toString().equalsIgnoreCase(s[0])) {
                                    messageData.add(cmqMessageObj);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (CMQMessageAdmin.get(i).getJSONArray("recipients") == null && CMQMessageAdmin.get(i).getString("aptComplexID") != null) {
                        if (CMQMessageAdmin.get(i).getString("aptComplexID").equalsIgnoreCase(s[0])) {
                            messageData.add(cmqMessageObj);
                        }
                    } else if (CMQMessageAdmin.get(i).getJSONArray("recipients") != null && CMQMessageAdmin.get(i).getString("aptComplexID") != null) {
                        if (CMQMessageAdmin.get(i).getString("aptComplexID").equalsIgnoreCase(s[0])) {
                            messageData.add(cmqMessageObj);
                        }
                    }
                }
            } catch (ParseException | java.text.ParseException e) {
                e.printStackTrace();
            }

        } else {
            // Non-admin path. The role "INTERESTED_PARTY" gets only queryBuilding2, meaning public
            // messages with no recipients, no groups and isPrivate not true. Every other role also
            // gets messages for its building unit, announcements and individual messages addressed
            // to ids in s, and group messages when the user has groups.
            ParseQuery<ParseObject> queryBuilding1 = ParseQuery.getQuery("Message");
            if(!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                queryBuilding1.whereExists("recipients");
                // Parse matches an equality test on an array field when the array contains the
                // value, so this finds messages whose recipients include the user's building unit.
                queryBuilding1.whereEqualTo("recipients", ParseHelper.getBuildingUnit());
                queryBuilding1.whereDoesNotExist("groups");
                queryBuilding1.whereNotEqualTo("scheduleSent", false);
                if(weekCount > 1) {
                    queryBuilding1.whereLessThanOrEqualTo("createdAt", ecal.getTime());
                    queryBuilding1.whereGreaterThanOrEqualTo("createdAt", scal.getTime());
                }else {
                    queryBuilding1.whereGreaterThanOrEqualTo("createdAt", scal.getTime());
                }
            }

            // Both branches leave out messages that have recipients or groups. Only the
            // INTERESTED_PARTY branch also leaves out messages marked isPrivate.
            ParseQuery<ParseObject> queryBuilding2 = ParseQuery.getQuery("Message");
            if(ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                queryBuilding2.whereNotEqualTo("isPrivate", true);
                queryBuilding2.whereDoesNotExist("recipients");
                queryBuilding2.whereDoesNotExist("groups");
                queryBuilding2.whereNotEqualTo("scheduleSent", false);
                if(weekCount > 1) {
                    queryBuilding2.whereLessThanOrEqualTo("createdAt", ecal.getTime());
                    queryBuilding2.whereGreaterThanOrEqualTo("createdAt", scal.getTime());
                }else {
                    queryBuilding2.whereGreaterThanOrEqualTo("createdAt", scal.getTime());
                }
            } else {
                queryBuilding2.whereDoesNotExist("recipients");
                queryBuilding2.whereDoesNotExist("groups");
                queryBuilding2.whereNotEqualTo("scheduleSent", false);
                if(weekCount > 1) {
                    queryBuilding2.whereLessThanOrEqualTo("createdAt", ecal.getTime());
                    queryBuilding2.whereGreaterThanOrEqualTo("createdAt", scal.getTime());
                }else {
                    queryBuilding2.whereGreaterThanOrEqualTo("createdAt", scal.getTime());
                }
            }

            ParseQuery<ParseObject> queryBuilding3 = ParseQuery.getQuery("Message");
            if(!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                queryBuilding3.whereEqualTo("isAnnouncement", true);
                queryBuilding3.whereExists("recipients");
                queryBuilding3.whereContainedIn("recipients", Arrays.asList(s));
                queryBuilding3.whereNotEqualTo("scheduleSent", false);
                if(weekCount > 1) {
                    queryBuilding3.whereLessThanOrEqualTo("createdAt", ecal.getTime());
                    queryBuilding3.whereGreaterThanOrEqualTo("createdAt", scal.getTime());
                }else {
                    queryBuilding3.whereGreaterThanOrEqualTo("createdAt", scal.getTime());
                }
            }

            // Individual messages addressed to any id in s that carry no groups; group-tagged ones
            // are covered by queryBuildingGroups3.
            ParseQuery<ParseObject> queryBuilding4 = ParseQuery.getQuery("Message");
            if(!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                queryBuilding4.whereEqualTo("isIndividualMessage", true);
                queryBuilding4.whereContainedIn("recipients", Arrays.asList(s));
                queryBuilding4.whereDoesNotExist("groups");
                queryBuilding4.whereNotEqualTo("scheduleSent", false);
                if(weekCount > 1) {
                    queryBuilding4.whereLessThanOrEqualTo("createdAt", ecal.getTime());
                    queryBuilding4.whereGreaterThanOrEqualTo("createdAt", scal.getTime());
                }else {
                    queryBuilding4.whereGreaterThanOrEqualTo("createdAt", scal.getTime());
                }
            }

            // All three group queries are created every time, but they get conditions and join the
            // OR only when the user has at least one group and is not an INTERESTED_PARTY.
            ParseQuery<ParseObject> queryBuildingGroups1 = ParseQuery.getQuery("Message");
            ParseQuery<ParseObject> queryBuildingGroups2 = ParseQuery.getQuery("Message");
            ParseQuery<ParseObject> queryBuildingGroups3 = ParseQuery.getQuery("Message");
            // A null or empty group list skips every group query, so users without groups never
            // see group-tagged messages.
            if (ParseHelper.getGroups() != null && ParseHelper.getGroups().size() > 0) {
                if(!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                    queryBuildingGroups1.whereExists("recipients");
                    queryBuildingGroups1.whereEqualTo("recipients", ParseHelper.getBuildingUnit());
                    queryBuildingGroups1.whereExists("groups");
                    // A containedIn test on the groups array matches when it shares at least one
                    // group with the user's list.
                    queryBuildingGroups1.whereContainedIn("groups", ParseHelper.getGroups());
                    queryBuildingGroups1.whereNotEqualTo("scheduleSent", false);
                    if(weekCount > 1) {
                        queryBuildingGroups1.whereLessThanOrEqualTo("createdAt", ecal.getTime());
                        queryBuildingGroups1.whereGreaterThanOrEqualTo("createdAt", scal.getTime());
                    }else {
                        queryBuildingGroups1.whereGreaterThanOrEqualTo("createdAt", scal.getTime());
                    }
                }

                if(!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                    queryBuildingGroups2.whereDoesNotExist("recipients");
                    queryBuildingGroups2.whereExists("groups");
                    queryBuildingGroups2.whereContainedIn("groups", ParseHelper.getGroups());
                    queryBuildingGroups2.whereNotEqualTo("scheduleSent", false);
                    if(weekCount > 1) {
                        queryBuildingGroups2.whereLessThanOrEqualTo("createdAt", ecal.getTime());
                        queryBuildingGroups2.whereGreaterThanOrEqualTo("createdAt", scal.getTime());
                    }else {
                        queryBuildingGroups2.whereGreaterThanOrEqualTo("createdAt", scal.getTime());
                    }
                }

                if(!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                    queryBuildingGroups3.whereEqualTo("isIndividualMessage", true);
                    queryBuildingGroups3.whereContainedIn("recipients", Arrays.asList(s));
                    queryBuildingGroups3.whereExists("groups");
                    queryBuildingGroups3.whereContainedIn("groups", ParseHelper.getGroups());
                    queryBuildingGroups3.whereNotEqualTo("scheduleSent", false);
                    if(weekCount > 1) {
                        queryBuildingGroups3.whereLessThanOrEqualTo("createdAt", ecal.getTime());
                        queryBuildingGroups3.whereGreaterThanOrEqualTo("createdAt", scal.getTime());
                    }else {
                        queryBuildingGroups3.whereGreaterThanOrEqualTo("createdAt", scal.getTime());
                    }
                }

                if(!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                    queries.add(queryBuildingGroups1);
                    queries.add(queryBuildingGroups2);
                    queries.add(queryBuildingGroups3);
                }
            }

            // The order of subqueries in the list has no effect on the result, because the
            // combined query is sorted by createdAt and the list is sorted again at the end.
            if(!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                queries.add(queryBuilding1);
                queries.add(queryBuilding4);
                queries.add(queryBuilding3);
            }

            // Added for every role, so the OR always has at least one subquery.
            queries.add(queryBuilding2);
            ParseQuery<ParseObject> bigQuery = ParseQuery.or(queries);
            bigQuery.orderByDescending("createdAt");
            bigQuery.whereExists("userWhoPosted");
            bigQuery.include("userWhoPosted");
            // Non-admins get at most 500 rows, half the admin cap.
            bigQuery.setLimit(500);

            try {
                List<ParseObject> CMQMessage = bigQuery.find();
                for (int i = 0; i < CMQMessage.size(); i++) {
                    ParseObject poster = CMQMessage.get(i).getParseObject("userWhoPosted");
                    cmqMessageObj = new NewCMQMessageItem();
                    String title = CMQMessage.get(i).getString("messageTitle");
                    String tempTitle = title == null || title.isEmpty() ? "" : title.substring(0, 1).toUpperCase() + title.substring(1);
                    String content = CMQMessage.get(i).getString("messageContent");
                    String tempContent = content == null || content.isEmpty() ? "" : content.substring(0, 1).toUpperCase() + content.substring(1);
                    SimpleDateFormat dateFormat;
                    Date createdAtDate;
                    if (CMQMessage.get(i).getBoolean("scheduleSent")){
                        // Unlike the admin path, both formats here name the default locale
                        // explicitly, which matches what the admin path gets implicitly.
                        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault());
                        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        createdAtDate = dateFormat.parse(CMQMessage.get(i).getString("scheduleTime"));
                    } else {
                        createdAtDate = CMQMessage.get(i).getCreatedAt();
                    }
                    dateFormat = new SimpleDateFormat("E MMM d, yyyy hh:mm a", Locale.getDefault());
                    String date = dateFormat.format(createdAtDate);
                    ParseFile image;
                    ParseFile userPicture;
                    String posterName;
                    if (poster == null) {
                        posterName = "Staff Member";
                        userPicture = new ParseFile(new File("nomessagephoto.png"));
                    } else {
                        posterName = poster.fetchIfNeeded().getString("fullName");
                        if (poster.fetchIfNeeded().getParseFile("userPhoto") == null) {
                            userPicture = new ParseFile(new File("nomessagephoto.png"));
                        } else {
                            userPicture = poster.fetchIfNeeded().getParseFile("userPhoto");
                        }
                    }
                    if (CMQMessage.get(i).fetchIfNeeded().getParseFile("messagePhoto") == null) {
                        image = new ParseFile(new File("nomessagephoto.png"));
                    } else {
                        image = CMQMessage.get(i).fetchIfNeeded().getParseFile("messagePhoto");
                    }
                    boolean packageNotification = false;
                    if (CMQMessage.get(i).get("packageNoti") != null) {
                        if (CMQMessage.get(i).fetchIfNeeded().getBoolean("packageNoti")) {
                            packageNotification = true;
                        }
                    }
                    String deliveryDecision;
                    if (CMQMessage.get(i).fetchIfNeeded().get("deliveryStatus") == null) {
                        deliveryDecision = "no decision";
                    } else if (CMQMessage.get(i).fetchIfNeeded().get("deliveryStatus").equals("")) {
                        deliveryDecision = "no decision";
                    } else {
                        deliveryDecision = CMQMessage.get(i).getString("deliveryStatus");
                    }
                    cmqMessageObj.setTitle(tempTitle);
                    cmqMessageObj.setDisplayDate(date);
                    cmqMessageObj.setContent(tempContent);
                    cmqMessageObj.setPoster(posterName);

                    cmqMessageObj.setUserPhotos(userPicture);
                    cmqMessageObj.setImage(image);
                    cmqMessageObj.setPackageNoti(packageNotification);
                    cmqMessageObj.setDeliveryStatus(deliveryDecision);
                    cmqMessageObj.setObjID(CMQMessage.get(i).getObjectId());
                    cmqMessageObj.setCreatedAtDate(createdAtDate);
                    // Same s[0] filter as the admin path. As a result, a public message with no
                    // recipients is kept only when its aptComplexID equals s[0], and one with
                    // neither field is dropped.
                    if (CMQMessage.get(i).getJSONArray("recipients") != null && CMQMessage.get(i).getString("aptComplexID") == null) {
                        JSONArray recipients = CMQMessage.get(i).getJSONArray("recipients");
                        for (int j = 0; j < recipients.length(); j++) {
                            try {
                                if (recipients.get(j).toString().equalsIgnoreCase(s[0])) {
                                    messageData.add(cmqMessageObj);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (CMQMessage.get(i).getJSONArray("recipients") == null && CMQMessage.get(i).getString("aptComplexID") != null) {
                        if (CMQMessage.get(i).getString("aptComplexID").equalsIgnoreCase(s[0])) {
                            messageData.add(cmqMessageObj);
                        }
                    } else if (CMQMessage.get(i).getJSONArray("recipients") != null && CMQMessage.get(i).getString("aptComplexID") != null) {
                        if (CMQMessage.get(i).getString("aptComplexID").equalsIgnoreCase(s[0])) {
                            messageData.add(cmqMessageObj);
                        }
                    }
                }
            } catch (ParseException | java.text.ParseException e) {
                e.printStackTrace();
            }
        }

        // Sorts newest first by comparing rhs with lhs. Items from the admin and non-admin paths
        // are sorted the same way.
        Collections.sort(messageData, (lhs, rhs) -> rhs.getCreatedAtDate().compareTo(lhs.getCreatedAtDate()));
        return messageData;
    }

    /**
     * True when the user has at least one private individual package notice in the active
     * apartment whose deliveryStatus is anything other than "DELIVERED OR PICKED UP". A failed
     * query gives false.
     */
    public boolean checkIfPackageIsPending() {
        List<ParseObject> packageRequests = new ArrayList<>();
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Message");
        query.whereEqualTo("isIndividualMessage", true);
        // Matches notices whose recipients include the current user's object id from ParseHelper.
        query.whereEqualTo("recipients", ParseHelper.getObjectId());
        query.whereNotEqualTo("deliveryStatus", "DELIVERED OR PICKED UP");
        query.addAscendingOrder("updatedAt");
        query.whereNotEqualTo("scheduleSent", false);
        query.whereEqualTo("aptComplexID", ParseHelper.getActiveApartment().objectID);
        query.whereEqualTo("isPrivate", true);
        query.whereStartsWith("messageContent", "You have a package to pick up at the office. Your pin code is");
        // The first request asks for 100 rows. The loop below continues only while the number of
        // rows collected so far is at least the current page size.
        int pageSize = 100;
        query.setLimit(pageSize);
        int currentSkip = 0;
        try {
            List<ParseObject> result = query.find();
            packageRequests.addAll(result);
            // Each round moves the skip forward by the old page size and grows the page by 100.
            // For example, a full first page of 100 leads to skip 100 with limit 200, and the new
            // rows are added to result. The query has to be rebuilt with every condition because a
            // fresh ParseQuery starts with none.
            while (result.size() >= pageSize) {
                currentSkip += pageSize;
                pageSize += 100;
                query = ParseQuery.getQuery("Message");
                query.whereEqualTo("isIndividualMessage", true);
                query.whereEqualTo("recipients", ParseHelper.getObjectId());
                query.whereNotEqualTo("deliveryStatus", "DELIVERED OR PICKED UP");
                query.addAscendingOrder("updatedAt");
                query.whereNotEqualTo("scheduleSent", false);
                query.whereEqualTo("aptComplexID", ParseHelper.getActiveApartment().objectID);
                query.whereEqualTo("isPrivate", true);
                query.whereStartsWith("messageContent", "You have a package to pick up at the office. Your pin code is");
                query.setSkip(currentSkip);
                query.setLimit(pageSize);
                result.addAll(query.find());
                packageRequests.clear();
                packageRequests.addAll(result);
            }

            // Every row already matched the prefix on the server, so any row at all makes this
            // true. With zero rows the method falls through to false.
            for (int i = 0; i < packageRequests.size(); i++) {
                if (packageRequests.get(i).getString("messageContent").startsWith("You have a package to pick up at the office. Your pin code is")) {
                    return true;
                }
            }
        } catch (ParseException parseException) {
            parseException.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Returns the full text of the first matching notice, taken in ascending updatedAt order, so
     * the one updated least recently wins. Returns null when there is none or when a query fails.
     */
    public String packageContentInMessage() {
        String pin = null;
        List<ParseObject> packageRequests = new ArrayList<>();
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Message");
        query.whereEqualTo("isIndividualMessage", true);
        query.whereEqualTo("recipients", ParseHelper.getObjectId());
        query.whereNotEqualTo("deliveryStatus", "DELIVERED OR PICKED UP");
        query.addAscendingOrder("updatedAt");
        query.whereNotEqualTo("scheduleSent", false);
        query.whereEqualTo("aptComplexID", ParseHelper.getActiveApartment().objectID);
        query.whereEqualTo("isPrivate", true);
        query.whereStartsWith("messageContent", "You have a package to pick up at the office. Your pin code is");
        int pageSize = 100;
        query.setLimit(pageSize);
        int currentSkip = 0;

        try {
            List<ParseObject> result = query.find();
            packageRequests.addAll(result);
            while (result.size() >= pageSize) {
                currentSkip += pageSize;
                pageSize += 100;
                query = ParseQuery.getQuery("Message");
                query.whereEqualTo("isIndividualMessage", true);
                query.whereEqualTo("recipients", ParseHelper.getObjectId());
                query.whereNotEqualTo("deliveryStatus", "DELIVERED OR PICKED UP");
                query.addAscendingOrder("updatedAt");
                query.whereNotEqualTo("scheduleSent", false);
                query.whereEqualTo("aptComplexID", ParseHelper.getActiveApartment().objectID);
                query.whereEqualTo("isPrivate", true);
                query.whereStartsWith("messageContent", "You have a package to pick up at the office. Your pin code is");
                query.setSkip(currentSkip);
                query.setLimit(pageSize);
                result.addAll(query.find());
                packageRequests.clear();
                packageRequests.addAll(result);
            }

            for (int i = 0; i < packageRequests.size(); i++) {
                if (packageRequests.get(i).getString("messageContent").startsWith("You have a package to pick up at the office. Your pin code is")) {
                    pin = packageRequests.get(i).getString("messageContent");
                    break;
                }
            }
        } catch (ParseException parseException) {
            parseException.printStackTrace();
            return null;
        }
        return pin;
    }

    /**
     * Returns the deliveryStatus of the first notice in ascending updatedAt order. Unlike its
     * siblings, a failure does not return early: it is logged and the method falls through to the
     * same default.
     */
    public String packageDeliveryStatus() {
        String status = null;
        List<ParseObject> packageRequests = new ArrayList<>();
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Message");
        query.whereEqualTo("isIndividualMessage", true);
        query.whereEqualTo("recipients", ParseHelper.getObjectId());
        query.whereNotEqualTo("deliveryStatus", "DELIVERED OR PICKED UP");
        query.addAscendingOrder("updatedAt");
        query.whereNotEqualTo("scheduleSent", false);
        query.whereEqualTo("aptComplexID", ParseHelper.getActiveApartment().objectID);
        query.whereEqualTo("isPrivate", true);
        query.whereStartsWith("messageContent", "You have a package to pick up at the office. Your pin code is");
        int pageSize = 100;
        query.setLimit(pageSize);
        int currentSkip = 0;

        try {
            List<ParseObject> result = query.find();
            packageRequests.addAll(result);
            while (result.size() >= pageSize) {
                currentSkip += pageSize;
                pageSize += 100;
                query = ParseQuery.getQuery("Message");
                query.whereEqualTo("isIndividualMessage", true);
                query.whereEqualTo("recipients", ParseHelper.getObjectId());
                query.whereNotEqualTo("deliveryStatus", "DELIVERED OR PICKED UP");
                query.addAscendingOrder("updatedAt");
                query.whereNotEqualTo("scheduleSent", false);
                query.whereEqualTo("aptComplexID", ParseHelper.getActiveApartment().objectID);
                query.whereEqualTo("isPrivate", true);
                query.whereStartsWith("messageContent", "You have a package to pick up at the office. Your pin code is");
                query.setSkip(currentSkip);
                query.setLimit(pageSize);
                result.addAll(query.find());
                packageRequests.clear();
                packageRequests.addAll(result);
            }

            for (int i = 0; i < packageRequests.size(); i++) {
                if (packageRequests.get(i).getString("messageContent").startsWith("You have a package to pick up at the office. Your pin code is")) {
                    status = packageRequests.get(i).getString("deliveryStatus");
                    break;
                }
            }
        } catch (ParseException parseException) {
            parseException.printStackTrace();
        }
        // Callers get "" instead of null when there is no notice, the notice has no status, or the
        // query failed.
        return status == null ? "" : status;
    }

    /**
     * Returns only the digits of the first notice's text; null when there is none or when a query
     * fails.
     */
    public String packagePinCode() {
        String pin = null;
        List<ParseObject> packageRequests = new ArrayList<>();
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Message");
        query.whereEqualTo("isIndividualMessage", true);
        query.whereEqualTo("recipients", ParseHelper.getObjectId());
        query.whereNotEqualTo("deliveryStatus", "DELIVERED OR PICKED UP");
        query.addAscendingOrder("updatedAt");
        query.whereNotEqualTo("scheduleSent", false);
        query.whereEqualTo("aptComplexID", ParseHelper.getActiveApartment().objectID);
        query.whereEqualTo("isPrivate", true);
        query.whereStartsWith("messageContent", "You have a package to pick up at the office. Your pin code is");
        int pageSize = 100;
        query.setLimit(pageSize);
        int currentSkip = 0;

        try {
            List<ParseObject> result = query.find();
            packageRequests.addAll(result);
            while (result.size() >= pageSize) {
                currentSkip += pageSize;
                pageSize += 100;
                query = ParseQuery.getQuery("Message");
                query.whereEqualTo("isIndividualMessage", true);
                query.whereEqualTo("recipients", ParseHelper.getObjectId());
                query.whereNotEqualTo("deliveryStatus", "DELIVERED OR PICKED UP");
                query.addAscendingOrder("updatedAt");
                query.whereNotEqualTo("scheduleSent", false);
                query.whereEqualTo("aptComplexID", ParseHelper.getActiveApartment().objectID);
                query.whereEqualTo("isPrivate", true);
                query.whereStartsWith("messageContent", "You have a package to pick up at the office. Your pin code is");
                query.setSkip(currentSkip);
                query.setLimit(pageSize);
                result.addAll(query.find());
                packageRequests.clear();
                packageRequests.addAll(result);
            }

            for (int i = 0; i < packageRequests.size(); i++) {
                if (packageRequests.get(i).getString("messageContent").startsWith("You have a package to pick up at the office. Your pin code is")) {
                    // Removes every character that is not a digit, so a text ending "Your pin code
                    // is 4821." gives "4821". Any other digits in the text would be joined into
                    // the result as well.
                    pin = packageRequests.get(i).getString("messageContent").replaceAll("[^0-9]", "");
                    break;
                }
            }
        } catch (ParseException parseException) {
            parseException.printStackTrace();
            return null;
        }
        return pin;
    }

    /**
     * Marks the user's choice to pick the package up in person. Only the first message whose text
     * equals messageContent and whose recipients include an id in s is changed. When no message
     * matches or the query fails, nothing happens and the label keeps its text.
     */
    public void pickingUpPackage(String[] s, String messageContent, TextView pickingUpPackage) {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Message");
        query.whereEqualTo("messageContent", messageContent);
        query.whereContainedIn("recipients", Arrays.asList(s));
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                // Parse delivers findInBackground results on the UI thread, which is why the
                // blocking save and read-back below run on a thread of their own.
                if (e == null) {
                    if (objects.size() > 0) {
                        ParseObject parseObject = objects.get(0);
                        // The value is only set locally here; it reaches the server when the
                        // worker thread calls save().
                        parseObject.put("deliveryStatus", "NO");
                        // save() and find() wait for the server, so they run off the UI thread
                        // that this callback runs on; the views are changed back on it.
                        new Thread(() -> {
                            try {
                                parseObject.save();

                                ParseQuery<ParseObject> query1 = ParseQuery.getQuery("Message");
                                query1.whereEqualTo("messageContent", messageContent);
                                query1.whereContainedIn("recipients", Arrays.asList(s));
                                List<ParseObject> list = query1.find();
                                // Reads the status back from a fresh query, so the label changes
                                // only after the server holds the new value. The case-insensitive
                                // compare lets the stored "NO" match "no".
                                String decision = list.get(0).getString("deliveryStatus");
                                if (decision.equalsIgnoreCase("")) {
                                } else if (decision.equalsIgnoreCase("no")) {
                                    // post() runs the change on the UI thread that owns the view,
                                    // because this code is on the worker thread.
                                    pickingUpPackage.post(() -> pickingUpPackage.setText("Picking up by myself!"));
                                }
                            } catch (ParseException parseException) {
                                parseException.printStackTrace();
                                Log.d("failedhere", parseException.getMessage());
                            }
                        }).start();
                    }
                }
            }
        });
    }

    /**
     * Clears the stored choice by setting deliveryStatus to "". Once the read-back confirms an
     * empty value, the label returns to "Picking up by myself!".
     */
    public void resetPackageDelivery(String[] s, String messageContent, TextView pickingUpPackage) {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Message");
        query.whereEqualTo("messageContent", messageContent);
        query.whereContainedIn("recipients", Arrays.asList(s));
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                if (e == null) {
                    if (objects.size() > 0) {
                        ParseObject parseObject = objects.get(0);
                        parseObject.put("deliveryStatus", "");
                        // save() and find() wait for the server, so they run off the UI thread
                        // that this callback runs on; the views are changed back on it.
                        new Thread(() -> {
                            try {
                                parseObject.save();

                                ParseQuery<ParseObject> query1 = ParseQuery.getQuery("Message");
                                query1.whereEqualTo("messageContent", messageContent);
                                query1.whereContainedIn("recipients", Arrays.asList(s));
                                List<ParseObject> list = query1.find();
                                String decision = list.get(0).getString("deliveryStatus");
                                if (decision.equalsIgnoreCase("")) {
                                    // An empty read-back is the success case here, the opposite of
                                    // pickingUpPackage, which ignores an empty value.
                                    pickingUpPackage.post(() -> pickingUpPackage.setText("Picking up by myself!"));
                                }
                            } catch (ParseException parseException) {
                                parseException.printStackTrace();
                                Log.d("failedhere", parseException.getMessage());
                            }
                        }).start();
                    }
                }
            }
        });
    }

    /**
     * Records a delivery request by setting deliveryStatus to "YES". After the read-back confirms
     * it, the dialog switches to a thank-you state and is dismissed 3000 ms later. All view
     * changes run in a single posted block on the UI thread.
     */
    public void yesToPackageDelivery(final String[] s, String messageContent, TextView packageDeliveryText1,
                                     TextView packageDeliveryText2, Button buttonDeliveryCancelled,
                                     Button buttonProceedToPick, LottieAnimationView animationView,
                                     TextView pickingUpPackage, AlertDialog dialog) {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Message");
        query.whereEqualTo("messageContent", messageContent);
        query.whereContainedIn("recipients", Arrays.asList(s));
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                if (e == null) {
                    if (objects.size() > 0) {
                        ParseObject parseObject = objects.get(0);
                        parseObject.put("deliveryStatus", "YES");
                        // save() and find() wait for the server, so they run off the UI thread
                        // that this callback runs on; the views are changed back on it.
                        new Thread(() -> {
                            try {
                                parseObject.save();

                                ParseQuery<ParseObject> query1 = ParseQuery.getQuery("Message");
                                query1.whereEqualTo("messageContent", messageContent);
                                query1.whereContainedIn("recipients", Arrays.asList(s));
                                List<ParseObject> list = query1.find();
                                // The first row of a fresh query is used. A stored "YES" matches
                                // "yes" because the compare ignores case.
                                String decision = list.get(0).getString("deliveryStatus");
                                if (decision.equalsIgnoreCase("")) {
                                    //do nothing
                                } else if (decision.equalsIgnoreCase("yes")) {
                                    // The pickingUpPackage view is used only to get onto the UI
                                    // thread; the block then changes every view passed in.
                                    pickingUpPackage.post(() -> {
                                        TimerTask timerTask = new TimerTask() {
                                            @Override
                                            public void run() {
                                                dialog.dismiss();
                                            }
                                        };

                                        // Each call creates its own Timer, whose single task
                                        // dismisses the dialog after 3000 ms, that is 3 seconds.
                                        Timer t = new Timer();
                                        t.schedule(timerTask, 3000);
                                        // Makes the dialog ignore back presses and outside taps,
                                        // so it stays up until the timer dismisses it.
                                        dialog.setCancelable(false);
                                        packageDeliveryText1.setText("Thank you!");
                                        packageDeliveryText2.setText("Leasing office is notified!");
                                        // Hiding both buttons stops the user from choosing again
                                        // while the dialog closes.
                                        buttonDeliveryCancelled.setVisibility(View.GONE);
                                        buttonProceedToPick.setVisibility(View.GONE);
                                        animationView.setVisibility(View.VISIBLE);
                                        // Lottie loads "tick.json" by name from the app's assets
                                        // and loops it until the dialog closes.
                                        animationView.setAnimation("tick.json");
                                        animationView.loop(true);
                                        animationView.playAnimation();
                                        pickingUpPackage.setText("Delivery pending!");
                                        // The label is turned off so the user cannot start another
                                        // choice while delivery is pending.
                                        pickingUpPackage.setEnabled(false);
                                    });
                                }
                            } catch (ParseException parseException) {
                                parseException.printStackTrace();
                                Log.d("failedhere", parseException.getMessage());
                            }
                        }).start();
                    }
                }
            }
        });
    }

    /**
     * Reads a UTC time in the form yyyy-MM-dd'T'HH:mm and formats it as "MMM d, yyyy hh:mm a" for
     * the device's zone. For example, a UTC time of 18:30 shows as 10:30 AM under Pacific standard
     * time or 11:30 AM under Pacific daylight time. Returns null when the string does not parse.
     */
    private String toLocalTimeZoneString(String dateStr) {
        String actualDate = null;

        TimeZone utcZone = TimeZone.getTimeZone("UTC");

        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        utcFormat.setTimeZone(utcZone);

        Date date = null;
        try {
            date = utcFormat.parse(dateStr);

            SimpleDateFormat pdtFormat = new SimpleDateFormat("MMM d, yyyy hh:mm a");
            // getDisplayName() with no arguments gives the long standard-time name in the default
            // locale, so the name stays "Pacific Standard Time" during daylight time.
            TimeZone t = TimeZone.getDefault();
            Log.d("leftright", t.getDisplayName());

            // The six listed names are swapped for region ids, so formatting follows each region's
            // daylight-saving rules. Any other name, including names shown in a non-English
            // locale, falls to the default and formats with the device zone itself.
            switch (t.getDisplayName()) {
                case "Pacific Standard Time":
                    pdtFormat.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
                    break;
                case "Mountain Standard Time":
                    pdtFormat.setTimeZone(TimeZone.getTimeZone("America/Denver"));
                    break;
                case "Central Standard Time":
                    pdtFormat.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
                    break;
                case "Eastern Standard Time":
                    pdtFormat.setTimeZone(TimeZone.getTimeZone("America/New_York"));
                    break;
                case "Alaska Standard Time":
                    pdtFormat.setTimeZone(TimeZone.getTimeZone("America/Anchorage"));
                    break;
                case "Hawaii-Aleutian Standard Time":
                    pdtFormat.setTimeZone(TimeZone.getTimeZone("America/Honolulu"));
                    break;
                default:
                    pdtFormat.setTimeZone(t);
                    break;
            }
            actualDate = pdtFormat.format(date);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }

        // Still null here if parsing failed, since actualDate is assigned only after a successful
        // parse.
        return actualDate;
    }

}
