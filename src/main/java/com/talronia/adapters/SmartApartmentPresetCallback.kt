package com.talronia.adapters

import android.util.Log
import com.parse.FunctionCallback
import com.parse.ParseException

/**
 * Result of running a preset (smartApartmentPreset). The room, door and thermostat screens read
 * the new state themselves, so the answer is only logged.
 */
class SmartApartmentPresetCallback(private val presetName: String) : FunctionCallback<Any> {

    override fun done(result: Any?, e: ParseException?) {
        if (e == null) {
            Log.d("smartApartmentPreset", "$presetName: $result")
        } else {
            Log.e("smartApartmentPreset", "$presetName: ${e.message}")
        }
    }
}
