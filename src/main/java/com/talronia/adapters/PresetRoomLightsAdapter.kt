/*
 * Binds each device's name, its current level on a seek bar and a light-on or light-off icon. The
 * level is read only when a drag ends: the icon is redrawn for the new level, and the host, cast
 * from the constructor's context, gets the device and that level. The device objects themselves
 * are never written to here.
 */
package com.talronia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talronia.R
import com.talronia.databinding.ListItemRoomLightsBinding
import com.talronia.models.NewRoom

/**
 * The devices of the room open in the add-preset bottom sheet, each with a dimmer for the level
 * it takes in the preset. Nothing is sent to the devices; a moved dimmer hands its level to the
 * host, which must implement PresetLevelListener.
 */
class PresetRoomLightsAdapter(val context: Context, private val listOfDevices: List<NewRoom>) : RecyclerView.Adapter<PresetRoomLightsAdapter.BindingHolder>() {

    inner class BindingHolder(val binding: ListItemRoomLightsBinding) : RecyclerView.ViewHolder(binding.root)

    interface PresetLevelListener {
        fun presetLevelChanged(device: NewRoom, level: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding = DataBindingUtil.inflate<ListItemRoomLightsBinding>(LayoutInflater.from(parent.context), R.layout.list_item_room_lights, parent, false)
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val device = listOfDevices[position]
        val binding = holder.binding
        binding.lightNameID.text = device.deviceName
        // Setting progress in code fires no touch callbacks, so a bind never reports a level to
        // the host.
        binding.lightSeekbarID.progress = device.level
        showLevel(binding, device.level)
        // Replaces any listener a recycled row had, so a drag reports the device bound now.
        binding.lightSeekbarID.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Progress during a drag is ignored; the icon and the host update once the finger
            // lifts.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // For example, a drag from 40 down to 0 switches the icon to lightoff and reports 0,
            // while a drag to 15 shows lighton and reports 15.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                showLevel(binding, seekBar.progress)
                (context as PresetLevelListener).presetLevelChanged(device, seekBar.progress)
            }
        })
    }

    /**
     * Bind and drag end share this, so both use the same rule: any level above 0 is on, and 0 or
     * below is off.
     */
    private fun showLevel(binding: ListItemRoomLightsBinding, level: Int) {
        Glide.with(context).load(if (level > 0) R.drawable.lighton else R.drawable.lightoff).into(binding.lightImageID)
    }

    override fun getItemCount(): Int {
        return listOfDevices.size
    }
}
