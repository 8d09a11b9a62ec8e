/*
 * Resets the preset editor in a NewAddPresetsActivity once a Parse cloud function call reports
 * that a preset was saved. On success it empties every fan, light, socket and room collection the
 * activity keeps and hides the preview lists and the door and thermostat cards. It then re-enables
 * the editing controls, restores the door and thermostat to their initial state and clears the
 * name field, so a new preset starts from scratch. On failure nothing is reset and only the error
 * message is logged.
 */
package com.talronia.smartHome

import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.talronia.R
import com.talronia.helpers.GeneralHelper
import com.parse.FunctionCallback
import com.parse.ParseException

import de.hdodenhof.circleimageview.CircleImageView

class PresetCreatedCallback(private val activity: NewAddPresetsActivity) : FunctionCallback<String> {

    /**
     * The returned string is ignored, and only a null error counts as success.
     */
    override fun done(result: String?, error: ParseException?) {
        if (error == null) {

            // Dropping the intent means later reads of activity.intent give null instead of the
            // extras the screen was opened with.
            activity.intent = null
            activity.fanSpeedValue = ""
            activity.list_RoomFans.clear()
            activity.fansMap.clear()
            activity.fansMapFromInterface.clear()
            activity.findViewById<RecyclerView>(R.id.presetRoomFanRecyclerPreview).visibility = View.GONE
            activity.findViewById<CardView>(R.id.cardDoorPreset).visibility = View.GONE
            activity.findViewById<CardView>(R.id.cardThermostatPreset).visibility = View.GONE
            // Turns the save button, section layouts and clear buttons back on so another preset
            // can be built.
            activity.findViewById<TextView>(R.id.savePresets).isEnabled = true
            activity.findViewById<RelativeLayout>(R.id.doorLockLayout).isEnabled = true
            activity.findViewById<RelativeLayout>(R.id.thermostatLayout).isEnabled = true
            activity.findViewById<RelativeLayout>(R.id.roomLayout).isEnabled = true
            activity.findViewById<CircleImageView>(R.id.clearPresetThermostat).isEnabled = true
            activity.findViewById<CircleImageView>(R.id.clearPresetDoor).isEnabled = true
            // These run after the cards are hidden, putting their controls back to defaults for
            // the next preset.
            activity.setDoorToInitialState()
            activity.setThermostatToInitialState()
            activity.findViewById<EditText>(R.id.addNewPresetNameEditText).setText("")
            activity.list_RoomLights.clear()
            activity.lightsMapFromInterface.clear()
            activity.lightsMap.clear()
            activity.listOfLightsAfterAdjustingAllLights.clear()
            activity.listOfSocketsAfterAdjustingAllSockets.clear()
            activity.list_RoomSockets.clear()
            activity.socketsMapFromInterface.clear()
            activity.socketsMap.clear()
            activity.mlistofroomids.clear()
            activity.mlistofroomidsOfSocket.clear()
            activity.mainRoomLightsList.clear()
            activity.mainRoomSocketsList.clear()
            activity.roomGroupSocketList.clear()
            activity.findViewById<RecyclerView>(R.id.presetRoomRecyclerPreview).visibility = View.GONE
            activity.findViewById<RecyclerView>(R.id.presetRoomSocketRecyclerPreview).visibility = View.GONE
            // Resetting these flags makes the next save treat the lock and thermostat as unchosen.
            activity.setLockSet(false)
            activity.setThermostatSet(false)
            activity.setThermostatTemperatureAdjusted(false)

            // Clearing an empty map would do nothing, so the size check only skips a no-op.
            if (activity.mainMap.size > 0) activity.mainMap.clear()
            // The snackbar is shown on the bottom sheet layout, using the root binding's context.
            GeneralHelper.showSnackBar(activity.findViewById<LinearLayout>(R.id.bottom_sheet), "Preset saved successfully!", activity.binding.root.context)

            Log.d("wentWrongBro", "today is great")
        } else {
            Log.d("wentWrongBro", error.message)
        }
    }
}
