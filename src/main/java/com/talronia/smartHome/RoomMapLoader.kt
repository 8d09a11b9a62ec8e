/*
 * Builds a map from room id to room for every room returned by getRoomDataSource(""), then shows
 * those rooms in the bottom sheet list. Rooms with the same id overwrite one another, so the list
 * holds one entry per id. A coroutine copies the map's values on a background thread and binds
 * them to the recycler on the UI thread.
 */
package com.talronia.smartHome

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import android.widget.LinearLayout

import com.talronia.R
import com.talronia.adapters.PresetBottomSheetDeviceAdapter

import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.async

import org.jetbrains.anko.coroutines.experimental.bg

internal class RoomMapLoader(private val activity: NewAddPresetsActivity) {

    // Indexes the rooms by id, then fills the bottom sheet list from that map on the UI thread.
    fun load() {

        (0 until activity.getRoomDataSource("").size).forEach { index ->
            activity.roomMap[activity.getRoomDataSource("")[index].roomId] = activity.getRoomDataSource("")[index]
        }

        // The coroutine runs on the main thread, so load() returns before the adapter is set.
        async(UI) {

            // bg runs the copy on a background pool, and await suspends without blocking the UI.
            val listOfItems = bg {
                if (activity.listOfRoomDevices.size > 0) activity.listOfRoomDevices.clear()
                // The new ArrayList is a copy of the map's values, so later changes to roomMap do
                // not alter it.
                activity.listOfRoomDevices = ArrayList(activity.roomMap.values)
                activity.listOfRoomDevices
            }.await()

            // With no rooms the current layout manager is left in place.
            if (listOfItems.size > 0) {
                // Above 100 rooms the span count equals the room count, so 150 rooms give one row
                // of 150 columns.
                if (listOfItems.size > 100)
                    activity.gridLayout = GridLayoutManager(activity.binding.root.context, listOfItems.size).apply {
                        activity.findViewById<LinearLayout>(R.id.bottom_sheet).findViewById<RecyclerView>(R.id.bottomSheetRecyclerView).layoutManager = this
                    }
                else
                    activity.linearLayout = LinearLayoutManager(activity.binding.root.context).apply {
                        activity.findViewById<LinearLayout>(R.id.bottom_sheet).findViewById<RecyclerView>(R.id.bottomSheetRecyclerView).layoutManager = this
                    }
            }

            // The adapter is set even for an empty list, which empties the sheet.
            PresetBottomSheetDeviceAdapter(activity.binding.root.context, listOfItems).apply {
                activity.findViewById<LinearLayout>(R.id.bottom_sheet).findViewById<RecyclerView>(R.id.bottomSheetRecyclerView).adapter = this
                notifyDataSetChanged()
            }

        }
    }
}
