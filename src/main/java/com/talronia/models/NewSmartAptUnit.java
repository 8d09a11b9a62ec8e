package com.talronia.models;

import org.json.JSONObject;

import java.util.Map;

/**
 * The logged-in resident's smart apartment unit, as the cloud function smartApartmentUnit answers
 * it: {smartAptUnitId, provider, token: {refreshToken}}. The unit is loaded once by
 * NewSmartHomeActivity and kept for the whole app, so every instance, also a fresh
 * NewSmartAptUnit(), reads the loaded unit.
 */
public class NewSmartAptUnit {

    private static String smartAptUnitId = "";
    private static String provider = "";
    private static JSONObject token = new JSONObject();

    public static void setLoadedUnit(Map<String, Object> unit) {
        smartAptUnitId = (String) unit.get("smartAptUnitId");
        provider = (String) unit.get("provider");
        token = new JSONObject((Map<?, ?>) unit.get("token"));
    }

    public String getSmartAptUnitId() {
        return smartAptUnitId;
    }

    public String getProvider() {
        return provider;
    }

    /**
     * A JSONObject holding "refreshToken".
     */
    public Object getToken() {
        return token;
    }
}
