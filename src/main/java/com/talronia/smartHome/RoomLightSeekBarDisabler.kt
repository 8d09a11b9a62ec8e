package com.talronia.smartHome

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.recyclerview.widget.RecyclerView

import com.talronia.R

internal class RoomLightSeekBarDisabler(private val activity: NewAddPresetsActivity) {

    fun disable() {
        // Expects one attached row per device, since getChildAt indexes only currently attached
        // children.
        repeat(activity.getRoomDevicesCount()) { index ->
            activity.findViewById<RecyclerView>(R.id.lightRecyclerView).getChildAt(index).findViewById<AppCompatSeekBar>(R.id.lightSeekbarID).isEnabled = false
        }
    }
}
