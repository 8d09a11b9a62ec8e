/*
 * Drives the smart home screens for the seeded smart resident and checks each action against the
 * server through Parse cloud functions. startSmartHome logs in and opens the three-tab screen, and
 * the page and fragment instances are reached through their companion getters. waitFor advances
 * simulated time on every check so that delayed and posted work runs. The helpers unitParams,
 * roomOnServer and deviceOnServer read server state for the one unit UNIT. Tests pick a target
 * value that differs from the current one, so they pass whatever earlier runs left behind, and
 * they delete the presets they create.
 */
package com.talronia.smartHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.google.firebase.messaging.RemoteMessage;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.talronia.R;
import com.talronia.Seeded;
import com.talronia.adapters.NewRoomAdapter;
import com.talronia.parse.MyFirebaseMessagingService;
import com.talronia.smartHome.fragment.NewDoorFragment;
import com.talronia.smartHome.fragment.NewRoomFragment;
import com.talronia.smartHome.fragment.NewThermostatFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The smart home as the menu's "Smart home" row opens it, for the seeded smartresident of the
 * smart apartment unit smhUnit001 (seed/smarthome.json).
 */
@RunWith(RobolectricTestRunner.class)
public class SmartHomeTest {

    /**
     * The unit that every cloud call names through unitParams.
     */
    private static final String UNIT = "smhUnit001";
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void logOut() {
        ParseUser.logOut();
    }

    @Test
    public void managersAndLegacyApartmentsGetThePortalAndResidentsTheTabs() {
        Seeded.logIn("admin");
        // For managers the webview loads the SSO URL given in the extra.
        Intent sso = new Intent(context, NewSmartHomeWebviewActivity.class).putExtra("managerSmartSSOURL", "http://127.0.0.1:1337/sso/manager");
        assertEquals("http://127.0.0.1:1337/sso/manager", loadedUrl(sso));
        // An empty SSO URL falls back to the legacy portal URL from resources.
        Intent legacy = new Intent(context, NewSmartHomeWebviewActivity.class).putExtra("managerSmartSSOURL", "");
        assertEquals(context.getString(R.string.smart_home_legacy_url), loadedUrl(legacy));

        // startSmartHome logs in again as the smart resident, who gets the tabbed screen with the
        // rooms tab showing.
        NewSmartHomeActivity home = startSmartHome();
        assertEquals(3, home.getBinding().smartHomeTabLayout.getTabCount());
        assertTrue(NewRoomFragment.Companion.getMNewRoomFragment().isVisible());
        assertFalse(NewDoorFragment.Companion.getMNewDoorFragment().isVisible());
    }

    @Test
    public void tappingARoomSwitchesItsLightsAndTheRowShowsTheNewState() throws ParseException {
        startSmartHome();
        RecyclerView rooms = NewRoomFragment.Companion.getMNewRoomFragment().getBinding().roomRecyclerView;
        waitFor(() -> rooms.getChildCount() == 3);
        // Reading the current mode makes the test work from either state: if the Bedroom is "on",
        // the click must turn it "off".
        boolean wasOn = roomBinding(rooms, 1).getRoom().getMode().equals("on");
        String expected = wasOn ? "off" : "on";

        rooms.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Right after the tap, the row's title is replaced by a progress text such as "Turning
        // light off...".
        assertEquals("Turning light " + expected + "...", roomBinding(rooms, 1).roomName.getText().toString());
        waitFor(() -> expected.equals(roomMode("smhRoom02")));
        // the row's own refresh, 6.5 s later
        waitFor(() -> roomBinding(rooms, 1).getRoom().getMode().equals(expected) && roomBinding(rooms, 1).roomName.getText().toString().equals("Bedroom"));
    }

    @Test
    public void movingOneDimmerSendsItsLevelAndDisablesTheOthers() throws ParseException {
        NewSmartHomeActivity home = startSmartHome();
        RecyclerView rooms = NewRoomFragment.Companion.getMNewRoomFragment().getBinding().roomRecyclerView;
        waitFor(() -> rooms.getChildCount() == 3);
        // The cog on the first row starts SpecificRoomActivity for that room, and the started
        // intent is then used to build it.
        roomBinding(rooms, 0).cog.performClick();
        Intent toRoom = shadowOf(home).getNextStartedActivity();
        assertEquals("smhRoom01", toRoom.getStringExtra("roomID"));

        SpecificRoomActivity room = Robolectric.buildActivity(SpecificRoomActivity.class, toRoom).setup().get();
        assertEquals("Living Room", room.getBinding().specificRoomToolbarTextID.getText().toString());
        RecyclerView lights = room.getBinding().specificRoomRecyclerView;
        waitFor(() -> lights.getChildCount() == 3);
        SeekBar first = lights.getChildAt(0).findViewById(R.id.lightSeekbarID);
        SeekBar.OnSeekBarChangeListener dimmer = shadowOf(first).getOnSeekBarChangeListener();
        // Alternates between 30 and 35, so the new level always differs from the current one: if
        // the dimmer shows 30, it is set to 35.
        int level = first.getProgress() == 30 ? 35 : 30;

        // Starting a drag on one dimmer disables the all-lights bar and the other dimmers, but not
        // the one being dragged.
        dimmer.onStartTrackingTouch(first);
        waitFor(() -> !room.getAllLightsSeekbar().isEnabled());
        assertFalse(lights.getChildAt(1).findViewById(R.id.lightSeekbarID).isEnabled());
        assertTrue(first.isEnabled());

        first.setProgress(level);
        dimmer.onStopTrackingTouch(first);
        // On release the row shows "Please wait..." while the level is sent, and the server then
        // reports exactly that level.
        waitFor(() -> "Please wait...".equals(((TextView) lights.getChildAt(0).findViewById(R.id.lightNameID)).getText().toString()));
        waitFor(() -> level == deviceOnServer("smhRoom01", "smhDev0001").intValue());
    }

    @Test
    public void doorAndThermostatShowTheirStateAndFollowTheirPushes() throws Exception {
        NewSmartHomeActivity home = startSmartHome();
        // Tab 1 is the door; the door fragment fills its state text only after it becomes visible.
        home.getBinding().smartHomeTabLayout.getTabAt(1).select();
        NewDoorFragment door = NewDoorFragment.Companion.getMNewDoorFragment();
        waitFor(() -> door.isVisible() && door.getBinding().doorStateText.length() > 0);
        assertEquals("Front Door", door.getBinding().doorNameText.getText().toString());
        // The server's "locked" or anything else maps to the labels "Locked" or "Unlocked".
        String state = (String) ((Map<?, ?>) ParseCloud.callFunction("smartApartmentDoor", unitParams())).get("state");
        assertEquals(state.equals("locked") ? "Locked" : "Unlocked", door.getBinding().doorStateText.getText().toString());

        // The push's alert names the opposite state, and the label follows the alert; the server's
        // door state is not changed here.
        push("{\"category\": \"lock\", \"alert\": \"" + (state.equals("locked") ? "unlocked" : "locked") + "\"}");
        waitFor(() -> door.getBinding().doorStateText.getText().toString().equals(state.equals("locked") ? "Unlocked" : "Locked"));

        NewThermostatFragment thermostat = NewThermostatFragment.Companion.getMNewThermostatFragment();
        waitFor(() -> thermostat.getBinding().thermostatTargetTemperatureText.length() > 0);
        // Alternates between 73 and 74 as the dimmer test does, so the pushed update is visible
        // whichever target is set now.
        int target = thermostat.getBinding().thermostatTargetTemperatureText.getText().toString().equals("Set to 73°") ? 74 : 73;
        // the controller changes the target (here through a preset); its push makes the tab read again
        Map<String, Object> preset = unitParams();
        preset.put("presetTitle", "thermostat push");
        preset.put("thermostat", target);
        // Saving, running and then deleting a preset changes the server's target temperature while
        // leaving no preset behind.
        String presetId = ParseCloud.callFunction("saveSmartApartmentPreset", preset);
        ParseCloud.callFunction("smartApartmentPreset", runParams(presetId));
        ParseCloud.callFunction("deletePreset", Map.of("presetId", presetId));
        // The "thermostat" push carries only "update"; the tab must read the target from the
        // server again to show the new value.
        push("{\"category\": \"thermostat\", \"alert\": \"update\"}");
        waitFor(() -> thermostat.getBinding().thermostatTargetTemperatureText.getText().toString().equals("Set to " + target + "°"));
        assertEquals("Hallway Thermostat", thermostat.getBinding().thermostatNameText.getText().toString());
    }

    @Test
    public void presetsAreListedRunAndDeleted() throws ParseException {
        NewSmartHomeActivity home = startSmartHome();
        Map<String, Object> doomed = unitParams();
        doomed.put("presetTitle", "to delete");
        doomed.put("lights", Map.of("smhDev0006", 10));
        String doomedId = ParseCloud.callFunction("saveSmartApartmentPreset", doomed);
        Map<String, Object> allOn = unitParams();
        // Setting both Living Room lights to 100 first means running "Movie night" visibly moves
        // them to its levels of 0 and 20.
        allOn.putAll(Map.of("deviceType", "lightGroup", "deviceId", List.of("smhDev0001", "smhDev0002"), "state", Map.of("arguments", 100),
                "refresh", "smh-refresh-0001"));
        ParseCloud.callFunction("smartApartmentCommand", allOn);

        home.getBinding().smartHomePresetsButton.performClick();
        NewPresetsActivity presets = Robolectric.buildActivity(NewPresetsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = presets.getBinding().presetsRecyclerView;
        // The list shows the saved title "to delete" with a capital first letter.
        waitFor(() -> rowNamed(list, "To delete") != null && rowNamed(list, "Movie night") != null);

        rowNamed(list, "Movie night").performClick();
        waitFor(() -> deviceOnServer("smhRoom01", "smhDev0001").intValue() == 0 && deviceOnServer("smhRoom01", "smhDev0002").intValue() == 20);

        View row = rowNamed(list, "To delete");
        // A long press opens that row's delete and edit controls and disables the other rows until
        // the delete ends.
        row.performLongClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.deleteEditLayout).getVisibility());
        assertFalse(rowNamed(list, "Movie night").isEnabled());
        row.findViewById(R.id.delete).performClick();
        waitFor(() -> rowNamed(list, "To delete") == null && rowNamed(list, "Movie night").isEnabled());
        List<?> left = ParseCloud.callFunction("smartApartmentPresets", unitParams());
        // The deleted preset's id is also gone from the server's list for the unit, not only from
        // the screen.
        assertTrue(left.stream().noneMatch(p -> doomedId.equals(((Map<?, ?>) p).get("presetId"))));
    }

    @Test
    public void aPresetIsSavedWithTheLevelsPickedForItsRooms() throws ParseException {
        NewAddPresetsActivity add = openNewPreset();
        RecyclerView roomsSheet = add.getBinding().bottomSheetRecyclerView;
        waitFor(() -> roomsSheet.getChildCount() == 3);

        add.getBinding().addNewPresetNameEditText.setText("reading");
        add.getBinding().roomLayout.performClick();
        // Saving stays disabled while the preset has a name but no room added yet.
        assertFalse(add.getBinding().savePresets.isEnabled());
        // Position 1 of the sheet is the room with two devices; the first one is set to 35 and
        // released so the level is recorded.
        roomsSheet.getChildAt(1).performClick();
        RecyclerView devices = add.getBinding().lightRecyclerView;
        waitFor(() -> devices.getChildCount() == 2);
        SeekBar bedside = devices.getChildAt(0).findViewById(R.id.lightSeekbarID);
        bedside.setProgress(35);
        shadowOf(bedside).getOnSeekBarChangeListener().onStopTrackingTouch(bedside);
        add.getBinding().addRoomToPreset.performClick();
        // Adding the room adds both of its devices, the untouched one included.
        assertEquals(2, add.getList_RoomLights().size());
        add.getBinding().doorLockLayout.performClick();
        add.getBinding().savePresets.performClick();
        // The cleared name field shows the save has finished and the form was reset.
        waitFor(() -> add.getBinding().addNewPresetNameEditText.length() == 0);

        List<?> all = ParseCloud.callFunction("smartApartmentPresets", unitParams());
        String id = (String) all.stream().map(p -> (Map<?, ?>) p).filter(p -> "reading".equals(p.get("presetTitle"))).findFirst().get().get("presetId");
        Map<?, ?> saved = ParseCloud.callFunction("smartApartmentPresetDetail", Map.of("presetId", id));
        // The preset is deleted before the assertions so that a failing check does not leave it on
        // the server.
        ParseCloud.callFunction("deletePreset", Map.of("presetId", id));
        assertEquals(35, ((Number) ((Map<?, ?>) saved.get("lights")).get("smhDev0004")).intValue());
        assertTrue(((Map<?, ?>) saved.get("lights")).containsKey("smhDev0005"));
        assertEquals("locked", saved.get("door"));
        // A preset saved without a thermostat setting stores 0.
        assertEquals(0, ((Number) saved.get("thermostat")).intValue());
    }

    @Test
    @Config(qualifiers = "+land")
    public void theAllDevicesBarDisablesTheDimmersShownWhenTheSheetCannotShowThemAll() {
        NewAddPresetsActivity add = openNewPreset();
        RecyclerView roomsSheet = add.getBinding().bottomSheetRecyclerView;
        waitFor(() -> roomsSheet.getChildCount() > 0);

        add.getBinding().roomLayout.performClick();
        roomsSheet.getChildAt(0).performClick();
        RecyclerView devices = add.getBinding().lightRecyclerView;
        waitFor(() -> devices.getChildCount() > 0);
        // the phone held sideways: of the Living Room's three devices, the sheet shows fewer
        assertTrue(devices.getChildCount() < 3);
        SeekBar all = add.getBinding().allDevicesPresetSeekbar;
        // Releasing the all-devices bar at 50 disables the dimmers that are on screen, starting
        // with the first.
        all.setProgress(50);
        shadowOf(all).getOnSeekBarChangeListener().onStopTrackingTouch(all);
        assertFalse(devices.getChildAt(0).findViewById(R.id.lightSeekbarID).isEnabled());
    }

    // The menu's row for a resident of a smart apartment: NewSmartHomeActivity, no extras.
    private NewSmartHomeActivity startSmartHome() {
        Seeded.logIn("smartresident");
        NewSmartHomeActivity home = Robolectric.buildActivity(NewSmartHomeActivity.class, new Intent(context, NewSmartHomeActivity.class)).setup().get();
        // The screen is ready only once all three tabs (rooms, door, thermostat) have been added.
        waitFor(() -> home.getBinding().smartHomeTabLayout.getTabCount() == 3);
        return home;
    }

    // The presets page's add button, reached from the smart home screen.
    private NewAddPresetsActivity openNewPreset() {
        NewSmartHomeActivity home = startSmartHome();
        home.getBinding().smartHomePresetsButton.performClick();
        NewPresetsActivity presets = Robolectric.buildActivity(NewPresetsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        presets.getBinding().fabAddPresets.performClick();
        // Each page is built from the intent the previous page started, so the extras it passes
        // along are the ones the app sends.
        return Robolectric.buildActivity(NewAddPresetsActivity.class, shadowOf(presets).getNextStartedActivity()).setup().get();
    }

    private String loadedUrl(Intent intent) {
        NewSmartHomeWebviewActivity portal = Robolectric.buildActivity(NewSmartHomeWebviewActivity.class, intent).setup().get();
        // The last URL handed to the webview, which is also its first when the page loads only
        // once.
        return shadowOf(portal.getBinding().smartHomeWebview).getLastLoadedUrl();
    }

    private static com.talronia.databinding.ListItemRoomBinding roomBinding(RecyclerView rooms, int position) {
        // Returns null's binding and throws if the row at that position has not been laid out yet,
        // hence the waits for the child count first.
        return ((NewRoomAdapter.BindingHolder) rooms.findViewHolderForAdapterPosition(position)).getBinding();
    }

    /**
     * Returns null when no laid-out row has that title, which the delete test uses to see a row
     * vanish.
     */
    private static View rowNamed(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.presetName);
            if (title.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static Map<String, Object> unitParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("smartAptUnit", UNIT);
        return params;
    }

    private static Map<String, Object> runParams(String presetId) {
        Map<String, Object> params = unitParams();
        // Running a preset also needs the refresh value the command calls use.
        params.put("refresh", "smh-refresh-0001");
        params.put("presetId", presetId);
        return params;
    }

    private static Map<?, ?> roomOnServer(String roomId) throws ParseException {
        List<?> rooms = ParseCloud.callFunction("smartApartmentRooms", unitParams());
        // Throws NoSuchElementException when the server lists no room with that id.
        return rooms.stream().map(r -> (Map<?, ?>) r).filter(r -> roomId.equals(r.get("roomId"))).findFirst().get();
    }

    private static String roomMode(String roomId) {
        try {
            // ParseException becomes an AssertionError so this can be called inside waitFor's
            // lambdas.
            return (String) roomOnServer(roomId).get("mode");
        } catch (ParseException e) {
            throw new AssertionError(e);
        }
    }

    private static Number deviceOnServer(String roomId, String deviceId) {
        try {
            List<?> devices = (List<?>) roomOnServer(roomId).get("devices");
            // The device's "level" from the server's room listing; a missing device throws
            // NoSuchElementException.
            return (Number) devices.stream().map(d -> (Map<?, ?>) d).filter(d -> deviceId.equals(d.get("deviceId"))).findFirst().get().get("level");
        } catch (ParseException e) {
            throw new AssertionError(e);
        }
    }

    // Pushes come on the messaging service's own thread.
    /**
     * The controller's push, handed to the app's messaging service on a thread of its own as FCM
     * hands it.
     */
    private static void push(String json) throws InterruptedException {
        // A fresh service for each push; join makes the caller continue only after
        // onMessageReceived has returned.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle bundle = new Bundle();
        bundle.putString("data", json);
        Thread thread = new Thread(() -> service.onMessageReceived(new RemoteMessage(bundle)));
        thread.start();
        thread.join();
    }

    // Lets simulated time pass too, so that layout passes and posted work run.
    private static void waitFor(BooleanSupplier condition) {
        Seeded.waitUntil(() -> {
            // Each check moves simulated time by 20 ms, so a wait of n seconds takes about 50
            // times n checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }
}
