/*
 * Builds display-ready news items for a set of apartment complexes from the Parse "News" class.
 * getNewsDataValue works out a createdAt window from the current week of the month and runs one
 * blocking query. It then turns each returned row into a NewCMQNewsItem with capitalised text, a
 * formatted post date, the poster's name and photo, an article URL and an image. Placeholders
 * stand in where fields are missing. The query's find() blocks on the network, so callers should
 * run this off the main thread.
 */
package com.talronia.helpers;

import android.util.Log;

import com.talronia.models.NewCMQNewsItem;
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

public class NewsHelper {

    /**
     * Returns items newest first, at most 500. On a ParseException, the items built before the
     * failure are returned and the rest are dropped, so the list may be partial or empty but is
     * not null.
     */
    public List<NewCMQNewsItem> getNewsDataValue(String[] aptIDs, int weeksBackCount) {
        List<NewCMQNewsItem> newsList = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY); // gets hour in 24h format
        int currentMinute = calendar.get(Calendar.MINUTE); // gets minute
        int currentSecond = calendar.get(Calendar.SECOND); //gets seconds
        int currentMs = calendar.get(Calendar.MILLISECOND);

        int weekOfMonth = calendar.get(Calendar.WEEK_OF_MONTH);

        // Worked example: in week 3 with weeksBackCount 2, this is 2 and endingWeekNumberStart
        // below is 1. The window then runs from week 1 to week 2 of the month, each at the current
        // weekday and time of day. With weeksBackCount 1, only the lower bound, week 2, is
        // applied.
        int weeksFromSpecificWeek = weekOfMonth - (weeksBackCount - 1); //get how many weeks back

        Calendar weeksBackCalendar = Calendar.getInstance();
        // Calendar is lenient by default, so a week number below 1 rolls back into the previous
        // month instead of failing; in week 1 with weeksBackCount 3 this is -1 and the ending week
        // is -2.
        weeksBackCalendar.set(Calendar.WEEK_OF_MONTH, weeksFromSpecificWeek);

        int endingWeekNumberStart = weekOfMonth - weeksBackCount;

        Calendar endingWeekForWeekOfYear = Calendar.getInstance();
        endingWeekForWeekOfYear.set(Calendar.WEEK_OF_MONTH, endingWeekNumberStart);

        Log.d("newsTime", weeksBackCalendar.getTime() + " to " + endingWeekForWeekOfYear.getTime());

        ParseQuery<ParseObject> newsQuery = ParseQuery.getQuery("News");
        newsQuery.orderByDescending("createdAt");
        newsQuery.whereContainedIn("aptComplexID", Arrays.asList(aptIDs));
        // Posts without a poster are excluded, and include() returns the poster row with each
        // post, so the fetchIfNeeded() calls below normally find its data already present.
        newsQuery.whereExists("userWhoPosted");
        newsQuery.include("userWhoPosted");
        if (weeksBackCount > 1) {
            // window between the ending week and the specific week
            newsQuery.whereLessThanOrEqualTo("createdAt", weeksBackCalendar.getTime());
            newsQuery.whereGreaterThanOrEqualTo("createdAt", endingWeekForWeekOfYear.getTime());
        } else { // otherwise only go back 1 week
            newsQuery.whereGreaterThanOrEqualTo("createdAt", endingWeekForWeekOfYear.getTime());
        }

        // Caps the call at 500 rows with no paging, so in a busy window anything past the 500
        // newest posts is not returned.
        newsQuery.setLimit(500);

        try {
            List<ParseObject> newsObjects = newsQuery.find();
            for (int k = 0; k < newsObjects.size(); k++) {

                String title = newsObjects.get(k).getString("newsTitle");
                // Requires a non-empty title; only the first character is upper-cased, so "rent
                // due" becomes "Rent due" and the rest stays as stored.
                String capitializedTitle = title.substring(0, 1).toUpperCase() + title.substring(1);
                String content = newsObjects.get(k).getString("newsContent");
                // Same rule as the title: the content must be non-empty.
                String capitializedContent = content.substring(0, 1).toUpperCase() + content.substring(1);
                Date date = newsObjects.get(k).getCreatedAt();
                // Gives the weekday, short month, day, year and a 12-hour clock with AM/PM, in the
                // device's default locale and time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("E MMM d, yyyy hh:mm a");
                String displayDate = sdf.format(date);

                ParseObject posterObj = newsObjects.get(k).getParseObject("userWhoPosted");
                // Default name, used when the post has no poster object.
                String poster = "Staff Member";
                if (posterObj != null) {
                    poster = posterObj.fetchIfNeeded().getString("fullName");

                }
                ParseFile posterPhotos = null;

                // A missing poster and a poster without a userPhoto both get the same placeholder
                // file, so every item carries a non-null user photo.
                if (posterObj != null) {
                    if (posterObj.fetchIfNeeded().getParseFile("userPhoto") == null) {
                        File file = new File("nomessagephoto.png");
                        posterPhotos = new ParseFile(file);
                    } else {
                        posterPhotos = posterObj.fetchIfNeeded().getParseFile("userPhoto");
                    }
                } else {
                    File file = new File("nomessagephoto.png");
                    posterPhotos = new ParseFile(file);
                }

                String articleUrl = newsObjects.get(k).getString("articleURL");
                // Null and empty URLs both become the text "no article url", so the item never
                // holds null or an empty URL here.
                if (articleUrl == null || articleUrl.equalsIgnoreCase("")) {
                    articleUrl = "no article url";
                }

                ParseFile imgFile = null;
                // Same placeholder rule for the news photo, so imgFile is never left null.
                if (newsObjects.get(k).fetchIfNeeded().getParseFile("newsPhoto") != null) {
                    imgFile = newsObjects.get(k).fetchIfNeeded().getParseFile("newsPhoto");
                } else {
                    File file = new File("nomessagephoto.png");
                    imgFile = new ParseFile(file);
                }

                NewCMQNewsItem model = new NewCMQNewsItem();
                model.setTitle(capitializedTitle);
                model.setContent(capitializedContent);
                model.setDisplayDate(displayDate);
                model.setPoster(poster);
                model.setUserPhotos(posterPhotos);
                model.setArticleURL(articleUrl);
                model.setImage(imgFile);
                model.setObjID(newsObjects.get(k).getObjectId());
                newsList.add(model);


            }
        } catch (ParseException e) {
            // find() and each fetchIfNeeded() can throw; the exception is only printed, and the
            // loop ends early.
            e.printStackTrace();
        }

        return newsList;
    }
}
