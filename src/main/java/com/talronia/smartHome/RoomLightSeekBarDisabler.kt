package com.talronia.smartHome

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.recyclerview.widget.RecyclerView

import com.talronia.R

internal class RoomLightSeekBarDisabler(private val activity: NewAddPresetsActivity) {

    fun disable() {
        // getChildAt indexes only the currently attached rows and gives null for a device whose row
        // is not attached (the sheet is too short to show them all); such a device is skipped.
        repeat(activity.getRoomDevicesCount()) { index ->
            activity.findViewById<RecyclerView>(R.id.lightRecyclerView).getChildAt(index)?.findViewById<AppCompatSeekBar>(R.id.lightSeekbarID)?.isEnabled = false
        }
    }
}
