package com.talronia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.talronia.R
import com.talronia.databinding.ListItemPresetRoomBinding
import com.talronia.models.NewRoom

/**
 * The rooms of the add-preset bottom sheet, one row per room (each item is one device of the
 * room). A tap hands the room to the host, which must implement RoomChosenListener.
 */
class PresetBottomSheetDeviceAdapter(val context: Context, private val listOfRooms: ArrayList<NewRoom>) : RecyclerView.Adapter<PresetBottomSheetDeviceAdapter.BindingHolder>() {

    inner class BindingHolder(val binding: ListItemPresetRoomBinding) : RecyclerView.ViewHolder(binding.root)

    interface RoomChosenListener {
        fun roomChosen(room: NewRoom)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding = DataBindingUtil.inflate<ListItemPresetRoomBinding>(LayoutInflater.from(parent.context), R.layout.list_item_preset_room, parent, false)
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val room = listOfRooms[position]
        holder.binding.presetRoomNameText.text = room.roomName
        holder.binding.root.setOnClickListener { (context as RoomChosenListener).roomChosen(room) }
    }

    override fun getItemCount(): Int {
        return listOfRooms.size
    }
}
