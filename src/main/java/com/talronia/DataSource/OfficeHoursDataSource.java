/*
 * Loads an apartment's weekly office hours from Parse and publishes them, as a map from day name
 * to ActiveHours, through a BehaviorSubject. getOfficeHoursMap passes straight to
 * loadOfficeHoursMap. That method blocks on an Apartment query for the given object ids, reads the
 * officeHours JSON of the first apartment returned, and turns each day's UTC "from" and "to"
 * timestamps into device-local HH:mm text before pushing the map. Each call on one object returns
 * the same subject, held in a field, so subscribers see the latest map pushed by any call.
 */
package com.talronia.DataSource;

import com.talronia.models.ActiveHours;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import io.reactivex.subjects.BehaviorSubject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfficeHoursDataSource {

     /**
      * There is one subject per OfficeHoursDataSource, shared by every call. A late subscriber
      * gets the most recent value. Once onError has been called the subject is terminated, so maps
      * pushed by later calls on the same object reach no subscriber.
      */
     private BehaviorSubject<LinkedHashMap<String, List<ActiveHours>>> behaviorSubject =BehaviorSubject.create();


    @Inject
    public OfficeHoursDataSource() {
    }

    /**
     * The query runs on the calling thread, and this returns only after the map, or the query's
     * error, has been pushed.
     */
    public BehaviorSubject<LinkedHashMap<String, List<ActiveHours>>> getOfficeHoursMap(String[] ids){
        return loadOfficeHoursMap(ids);
    }

    /**
     * The value or error is already in the subject when it is returned, and a BehaviorSubject
     * replays it to each new subscriber.
     */
    private BehaviorSubject<LinkedHashMap<String, List<ActiveHours>>> loadOfficeHoursMap(String [] ids) {

        LinkedHashMap<String, List<ActiveHours>> officeHoursMap = new LinkedHashMap<>();
        // from and to are reused for every day and always overwritten just before use, so no value
        // carries over from one day to the next.
        String from = "";
        String to = "";

        ParseQuery<ParseObject> apartmentQuery = ParseQuery.getQuery("Apartment");
        // Arrays.asList needs a non-null array; a null ids throws NullPointerException here,
        // before any query runs.
        apartmentQuery.whereContainedIn("objectId", Arrays.asList(ids));

        try {
            // This find blocks. A Parse failure is pushed as the subject's error and no map is
            // emitted.
            List<ParseObject> apartments = apartmentQuery.find();
            // Only the first apartment returned is read, even when several ids match. An empty
            // result skips straight to emitting an empty map.
            if (apartments.size() > 0) {
                JSONObject officeHours=apartments.get(0).getJSONObject("officeHours");
                // This if has no braces, so it governs only the try that follows. A missing
                // officeHours object or a missing activeHours key leaves the map empty.
                if(officeHours != null && officeHours.has("activeHours"))
                    try {
                        // activeHours must hold a JSONArray because the cast is not guarded. An
                        // empty array leads to an empty map being emitted.
                        if(((JSONArray)(officeHours.get("activeHours"))).length() > 0) {
                            final JSONArray jsonArray = (JSONArray) officeHours.get("activeHours");
                            // The pattern's 'Z' is a quoted literal, not a zone field, so the UTC
                            // zone must be set explicitly or the timestamps would be read in the
                            // device zone.
                            SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            // No zone is set on this format, so the output is device-local wall
                            // time: a "from" of 14:30 UTC becomes "16:30" on a device at UTC+2.
                            // Seconds and milliseconds are dropped.
                            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                            // Each array element may carry any subset of the seven days. A day
                            // seen again in a later element replaces the earlier entry through
                            // put, but LinkedHashMap keeps the key where it was first inserted.
                            // Key order therefore follows first appearance, with days checked
                            // monday to sunday within each element.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                if (jsonArray.getJSONObject(i).has("monday")) {
                                    // isOpen, from and to are all required. A missing key, or a
                                    // timestamp that does not match the pattern, throws, so that
                                    // day gets no entry.
                                    boolean isOpen = jsonArray.getJSONObject(i).getJSONObject("monday").getBoolean("isOpen");
                                    Date fromDate = utcFormat.parse(jsonArray.getJSONObject(i).getJSONObject("monday").getString("from"));
                                     from = timeFormat.format(fromDate);
                                    Date toDate = utcFormat.parse(jsonArray.getJSONObject(i).getJSONObject("monday").getString("to"));
                                     to = timeFormat.format(toDate);
                                    // Each day's list always holds exactly one ActiveHours.
                                    List<ActiveHours> hours = new ArrayList<>();
                                    ActiveHours activeHours = new ActiveHours();
                                    activeHours.setFrom(from);
                                    activeHours.setTo(to);
                                    activeHours.setOpen(isOpen);
                                    hours.add(activeHours);
                                    officeHoursMap.put("monday", hours);

                                }
                                if (jsonArray.getJSONObject(i).has("tuesday")) {
                                    boolean isOpen = jsonArray.getJSONObject(i).getJSONObject("tuesday").getBoolean("isOpen");
                                    Date fromDate = utcFormat.parse(jsonArray.getJSONObject(i).getJSONObject("tuesday").getString("from"));
                                     from = timeFormat.format(fromDate);
                                    Date toDate = utcFormat.parse(jsonArray.getJSONObject(i).getJSONObject("tuesday").getString("to"));
                                     to = timeFormat.format(toDate);
                                    List<ActiveHours> hours = new ArrayList<>();
                                    ActiveHours activeHours = new ActiveHours();
                                    activeHours.setFrom(from);
                                    activeHours.setTo(to);
                                    activeHours.setOpen(isOpen);
                                    hours.add(activeHours);
                                    officeHoursMap.put("tuesday", hours);

                                }
                                if (jsonArray.getJSONObject(i).has("wednesday")) {
                                    boolean isOpen = jsonArray.getJSONObject(i).getJSONObject("wednesday").getBoolean("isOpen");
                                    Date fromDate = utcFormat.parse(jsonArray.getJSONObject(i).getJSONObject("wednesday").getString("from"));
                                     from = timeFormat.format(fromDate);
                                    Date toDate = utcFormat.parse(jsonArray.getJSONObject(i).getJSONObject("wednesday").getString("to"));
                                     to = timeFormat.format(toDate);
                                    List<ActiveHours> hours = new ArrayList<>();
                                    ActiveHours activeHours = new ActiveHours();
                                    activeHours.setFrom(from);
                                    activeHours.setTo(to);
                                    activeHours.setOpen(isOpen);
                                    hours.add(activeHours);
                                    officeHoursMap.put("wednesday", hours);

                                }
                                if (jsonArray.getJSONObject(i).has("thursday")) {
                                    boolean isOpen = jsonArray.getJSONObject(i).getJSONObject("thursday").getBoolean("isOpen");
                                    Date fromDate = utcFormat.parse(jsonArray.getJSONObject(i).getJSONObject("thursday").getString("from"));
                                     from = timeFormat.format(fromDate);
                                    Date toDate = utcFormat.parse(jsonArray.getJSONObject(i).getJSONObject("thursday").getString("to"));
                                     to = timeFormat.format(toDate);
                                    List<ActiveHours> hours = new ArrayList<>();
                                    ActiveHours activeHours = new ActiveHours();
                                    activeHours.setFrom(from);
                                    activeHours.setTo(to);
                                    activeHours.setOpen(isOpen);
                                    hours.add(activeHours);
                                    officeHoursMap.put("thursday", hours);
                                }
                                if (jsonArray.getJSONObject(i).has("friday")) {
                                    boolean isOpen = jsonArray.getJSONObject(i).getJSONObject("friday").getBoolean("isOpen");
                                    Date fromDate = utcFormat.parse(jsonArray.getJSONObject(i).getJSONObject("friday").getString("from"));
                                     from = timeFormat.format(fromDate);
                                    Date toDate = utcFormat.parse(jsonArray.getJSONObject(i).getJSONObject("friday").getString("to"));
                                     to = timeFormat.format(toDate);
                                    List<ActiveHours> hours = new ArrayList<>();
                                    ActiveHours activeHours = new ActiveHours();
                                    activeHours.setFrom(from);
                                    activeHours.setTo(to);
                                    activeHours.setOpen(isOpen);
                                    hours.add(activeHours);
                                    officeHoursMap.put("friday", hours);
                                }
                                if (jsonArray.getJSONObject(i).has("saturday")) {
                                    boolean isOpen = jsonArray.getJSONObject(i).getJSONObject("saturday").getBoolean("isOpen");
                                    Date fromDate = utcFormat.parse(jsonArray.getJSONObject(i).getJSONObject("saturday").getString("from"));
                                     from = timeFormat.format(fromDate);
                                    Date toDate = utcFormat.parse(jsonArray.getJSONObject(i).getJSONObject("saturday").getString("to"));
                                     to = timeFormat.format(toDate);
                                    List<ActiveHours> hours = new ArrayList<>();
                                    ActiveHours activeHours = new ActiveHours();
                                    activeHours.setFrom(from);
                                    activeHours.setTo(to);
                                    activeHours.setOpen(isOpen);
                                    hours.add(activeHours);
                                    officeHoursMap.put("saturday", hours);

                                }
                                if (jsonArray.getJSONObject(i).has("sunday")) {
                                    boolean isOpen = jsonArray.getJSONObject(i).getJSONObject("sunday").getBoolean("isOpen");
                                    Date fromDate = utcFormat.parse(jsonArray.getJSONObject(i).getJSONObject("sunday").getString("from"));
                                     from = timeFormat.format(fromDate);
                                    Date toDate = utcFormat.parse(jsonArray.getJSONObject(i).getJSONObject("sunday").getString("to"));
                                     to = timeFormat.format(toDate);
                                    List<ActiveHours> hours = new ArrayList<>();
                                    ActiveHours activeHours = new ActiveHours();
                                    activeHours.setFrom(from);
                                    activeHours.setTo(to);
                                    activeHours.setOpen(isOpen);
                                    hours.add(activeHours);
                                    officeHoursMap.put("sunday", hours);
                                }
                            }
                        }
                    }catch(JSONException | ParseException e){
                        e.printStackTrace();
                    }

            }
        } catch (com.parse.ParseException e) {
            // Returning here skips the onNext below, so callers receive the error and no map.
            behaviorSubject.onError(e);
            return behaviorSubject;
        }
        // Once the apartment query has answered, a map is emitted, even when it is empty or only
        // partly filled.
        behaviorSubject.onNext(officeHoursMap);
        return behaviorSubject;
    }
}
