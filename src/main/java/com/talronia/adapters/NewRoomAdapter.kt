/*
 * Shows each room as a RecyclerView row with its name and an all-lights on/off image, and lets a
 * tap toggle every light and switch in that room through SmartHomeHelper. Each bind sets a local
 * flag from the room's mode, and the row's click listener captures that flag and flips it on every
 * tap. A tap disables the row and its cog and shows a pending message. After 6.5 seconds a timer
 * asks NewRoomFragment to reload room data and restores the row on the UI thread. The cog opens
 * SpecificRoomActivity for that room.
 */
package com.talronia.adapters

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talronia.BR
import com.talronia.R
import com.talronia.databinding.ListItemRoomBinding
import com.talronia.helpers.SmartHomeHelper
import com.talronia.models.NewRoom
import com.talronia.models.NewSmartAptUnit
import com.talronia.smartHome.SpecificRoomActivity
import com.talronia.smartHome.fragment.NewRoomFragment
import com.parse.ParseInstallation
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

class NewRoomAdapter(val context: Context, private val listOfRooms: ArrayList<NewRoom>,val  newsSmartAptUnit: NewSmartAptUnit) : RecyclerView.Adapter<NewRoomAdapter.BindingHolder>() {

    /**
     * Filled from the current Parse installation when a row view is created, then sent with every
     * light command the rows issue.
     */
    private var deviceInstallationId = ""


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {

        val binding: ListItemRoomBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.list_item_room, parent, false)

        // Reassigned on every row creation, each time from the same current installation.
        deviceInstallationId = ParseInstallation.getCurrentInstallation().installationId

        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val room = listOfRooms[position]
        val binding = holder.binding

        binding.setVariable(BR.room, room)

        binding.executePendingBindings()

        val mRoomName = room.roomName

        binding.roomName.text = mRoomName

        // true means the next click turns the lights on
        var turnsLightsOnNext = false
        val provider = newsSmartAptUnit.provider

        // Any mode other than "on" (ignoring case), including "off", "dimmed" or blank, shows the
        // off image and arms the next tap to turn the lights on. Rebinding a row resets the flag
        // from room.mode.
        if (room.mode.equals("on", ignoreCase = true)) {
            Glide.with(context)
                    .load(R.drawable.alllightson)
                    .into(binding.roomImage)
            Log.d("helloDarkness", "light - ON")
        } else {
            Glide.with(context)
                    .load(R.drawable.alllightsoff)
                    .into(binding.roomImage)
            Log.d("helloDarkness", "light - OFF")
            turnsLightsOnNext = true
        }

        // This repeats the image choice; for a mode that is neither "on" nor "off" it loads
        // nothing, so the off image from above stays.
        if (room.mode.equals("on", ignoreCase = true)) {
            Glide.with(context)
                    .load(R.drawable.alllightson)
                    .into(binding.roomImage)
        } else if (room.mode.equals("off", ignoreCase = true)) {
            Glide.with(context)
                    .load(R.drawable.alllightsoff)
                    .into(binding.roomImage)
        }

        binding.root.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {

                // The row and cog stay disabled until the timer callback below re-enables them, so
                // a second tap cannot send another command within the 6.5-second window.
                binding.root.isEnabled = false

                binding.cog.isEnabled = false

                Log.d("helloDarkness", "Touched it!")

                if (turnsLightsOnNext == false) {

                    //Room light is on, this click needs to turn it off

                    val token = (NewSmartAptUnit()).getToken() as JSONObject
                    // The token comes from a newly built NewSmartAptUnit, not from
                    // newsSmartAptUnit; getString throws if the "refreshToken" key is missing.
                    val refreshToken = token.getString("refreshToken")
                    //Optimistically set the image right away
                    Glide.with(binding.root.context)
                            .load(R.drawable.alllightsoff)
                            .into(binding.roomImage)
                    // Level 0 goes to both "lightGroup" and "switchGroup" with the same device
                    // ids, so lights and switches in the room are both addressed.
                    SmartHomeHelper.lightController("lightGroup", 0, room.deviceIdArray as ArrayList<*>, provider, newsSmartAptUnit.smartAptUnitId, deviceInstallationId, room.roomId, refreshToken)
                    SmartHomeHelper.lightController("switchGroup", 0, room.deviceIdArray as ArrayList<*>, provider, newsSmartAptUnit.smartAptUnitId, deviceInstallationId, room.roomId, refreshToken)


                    binding.roomName.text = "Turning light off..."

                    turnsLightsOnNext = true

                } else {

                    //Room light is off or dimmed, this click needs to turn it on

                    val token = (NewSmartAptUnit()).getToken() as JSONObject
                    val refreshToken = token.getString("refreshToken")
                    //Optimistically set the image right away
                    Glide.with(binding.root.context)
                            .load(R.drawable.alllightson)
                            .into(binding.roomImage)
                    // Level 100 is the on value, mirroring the 0 sent for off.
                    SmartHomeHelper.lightController("lightGroup", 100, room.deviceIdArray as ArrayList<*>, provider, newsSmartAptUnit.smartAptUnitId, deviceInstallationId, room.roomId, refreshToken)
                    SmartHomeHelper.lightController("switchGroup", 100, room.deviceIdArray as ArrayList<*>, provider, newsSmartAptUnit.smartAptUnitId, deviceInstallationId, room.roomId, refreshToken)

                    binding.roomName.text = "Turning light on..."

                    turnsLightsOnNext = false
                }


                // Each tap makes a new Timer whose task runs on a background thread, so only the
                // view updates are posted to the UI context.
                val timer = Timer()
                timer.schedule(object : TimerTask() {

                    override fun run() {

                        // When no fragment instance is set, the refresh is skipped, but the row is
                        // still re-enabled below.
                        NewRoomFragment.mNewRoomFragment?.refreshRoomData("")

                        launch(UI) {
                            binding.root.isEnabled = true
                            binding.roomName.text = mRoomName
                            binding.cog.isEnabled = true
                        }

                    }
                }, 6500)
            }
        })


        binding.cog.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The room's name and id travel as the "roomName" and "roomID" extras.
                val specificRoomIntent = Intent(context, SpecificRoomActivity::class.java)
                specificRoomIntent.putExtra("roomName", mRoomName)
                specificRoomIntent.putExtra("roomID", room.roomId)
                context.startActivity(specificRoomIntent)
            }
        })
    }


    override fun getItemCount(): Int {
        return listOfRooms.size
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach the row's views and set its
     * variable directly.
     */
    inner class BindingHolder(val binding: ListItemRoomBinding) : RecyclerView.ViewHolder(binding.root)

}
