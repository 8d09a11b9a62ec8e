/*
 * Binds a list of NewRoom entries, each treated as a single light, to data-bound rows. Each bind
 * sets the binding's light variable, then sets the name, on/off state and level text directly and
 * loads an on or off bulb image with Glide. The adapter reads the list passed in rather than a
 * copy.
 */
package com.talronia.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talronia.BR
import com.talronia.R
import com.talronia.databinding.ListItemLightsForSpecificRoomBinding
import com.talronia.models.NewRoom

class NewLightAdapter(val context: Context, private val mLightsList: ArrayList<NewRoom>) : RecyclerView.Adapter<NewLightAdapter.BindingHolder>() {

    inner class BindingHolder(val binding: ListItemLightsForSpecificRoomBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding = DataBindingUtil.inflate<ListItemLightsForSpecificRoomBinding>(LayoutInflater.from(parent.context), R.layout.list_item_lights_for_specific_room, parent, false)
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val light = mLightsList[position]
        val lightBinding = holder.binding
        lightBinding.setVariable(BR.light, light)
        // Runs the pending binding expressions now, before the text views are set by hand below,
        // so those values are the ones left showing.
        lightBinding.executePendingBindings()

        Log.d("individualLight", light.toString())
        var deviceStatus = light.level
        var status: String
        // Any level above 0 counts as on; a level of 35 gives "On" with "35" in the level text,
        // and a level of 0 gives "Off" with "0".
        if(light.level > 0) status = "On" else status = "Off"

        // Compared without regard to case, so the "On" set above matches "on" and loads the lit
        // image.
        if(status.equals("on", true)) lightBinding.root.context.let { Glide.with(it).load(R.drawable.lighton).into(lightBinding.deviceImageView) }
        else lightBinding.root.context.let { Glide.with(it).load(R.drawable.lightoff).into(lightBinding.deviceImageView) }
        lightBinding.individualLightID.text = light.deviceName
        lightBinding.deviceStateTextView.text = status
        lightBinding.deviceLevelTextView.text = deviceStatus.toString()
    }

    override fun getItemCount(): Int {
        return mLightsList.size
    }
}
