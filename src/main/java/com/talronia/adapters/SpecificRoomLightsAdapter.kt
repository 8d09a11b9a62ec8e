/*
 * Binds a list of room light devices into rows, each with an on/off image, a name and a brightness
 * seek bar, and sends the level set on a row's bar to SmartHomeHelper.lightController. Touching a
 * row's bar resets and disables the activity's all-lights controls and tells the hosting context
 * which row is in use. Releasing the bar sends the command and locks the row with a wait message,
 * then after 4.5 seconds unlocks it and re-enables the other controls. The context must implement
 * DisableEnableLightsInterfaceListener, and SpecificRoomActivity.specificRoomActivity must be set
 * before a touch starts.
 */
package com.talronia.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talronia.BR
import com.talronia.R
import com.talronia.databinding.ListItemRoomLightsBinding
import com.talronia.helpers.SmartHomeHelper
import com.talronia.models.NewRoom
import com.talronia.models.NewSmartAptUnit
import com.talronia.smartHome.SpecificRoomActivity
import com.parse.ParseInstallation
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch
import org.jetbrains.anko.runOnUiThread
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

/**
 * Each NewRoom in listOfLights becomes one row; newsSmartAptUnit supplies the provider and unit id
 * sent with every command.
 */
class SpecificRoomLightsAdapter(
    context: Context,
    private var listOfLights: List<NewRoom>,
    val newsSmartAptUnit: NewSmartAptUnit,
    adjustedUsingAllLights: String
) : RecyclerView.Adapter<SpecificRoomLightsAdapter.BindingHolder>() {

    /**
     * Assigned from context inside lightsDisable and lightsEnable, so reading it before either
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var mDisableLightsInterfaceListener: DisableEnableLightsInterfaceListener
    var context: Context = context
    var adjustedUsingAllLights: String = adjustedUsingAllLights
    /**
     * Filled in onCreateViewHolder and passed with every light command; it stays empty until the
     * first holder is created.
     */
    private var deviceInstallationId = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {

        val binding: ListItemRoomLightsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.list_item_room_lights,
            parent, false
        )

        val currentInstallation = ParseInstallation.getCurrentInstallation()
        deviceInstallationId = currentInstallation.installationId

        return BindingHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BindingHolder,
        position: Int
    ) {
        val room: NewRoom = listOfLights[position]

        val binding = holder.binding
        binding.setVariable(BR.roomLight, room)
        binding.executePendingBindings()

        Log.d("myDevice", room.deviceName + " :: " + room.deviceType)

        binding.lightNameID.text = room.deviceName
        val provider = newsSmartAptUnit.provider
        // Single-element list, so the command sent on release addresses only this row's device.
        val deviceIds = ArrayList<String>()
        deviceIds.add(room.deviceId)

        // mode is compared ignoring case, so "ON" also shows the lit image and the stored level;
        // any other mode, including empty, shows the off image at progress 0.
        if (room.mode.equals("on", ignoreCase = true)) {
            Glide.with(binding.root.context)
                .load(R.drawable.lighton)
                .into(binding.lightImageID)
            binding.lightSeekbarID.progress = room.level

            if (adjustedUsingAllLights.equals("yes", ignoreCase = true)) {
                binding.lightSeekbarID.isEnabled = false
            }
        } else {
            Glide.with(binding.root.context)
                .load(R.drawable.lightoff)
                .into(binding.lightImageID)
            binding.lightSeekbarID.progress = 0

            if (adjustedUsingAllLights.equals("yes", ignoreCase = true)) {
                binding.lightSeekbarID.isEnabled = false
            }

        }

        // Re-enable the seek bar after all lights have been adjusted together
        if (adjustedUsingAllLights.equals("yes", ignoreCase = true)) {
            // The Timer task runs on a background thread, so the enable is posted back to the UI
            // thread after 3500 ms.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    binding.root.context.runOnUiThread {
                        binding.lightSeekbarID.isEnabled = true
                    }
                }
            }, 3500)
        }

        // The listener is replaced on every bind, so a recycled row's bar reports for the room and
        // position bound last.
        launch(UI) {
            binding.lightSeekbarID.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Holds the last progress reported to this listener and starts at 0, so a release
                // before any change is reported sends level 0.
                var progressChangedValue: Int = 0

                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    progressChangedValue = progress
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                    launch(UI) {
                        // The !! throws if no SpecificRoomActivity instance is registered when a
                        // drag starts.
                        SpecificRoomActivity.specificRoomActivity!!.allLightsSeekbar?.progress = 0

                        SpecificRoomActivity.specificRoomActivity!!.disableAllLights()
                        lightsDisable(position)
                    }

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // Any level above 0 counts as on: releasing at 1 shows lighton, while
                    // releasing at 0 shows lightoff.
                    if (progressChangedValue > 0) {
                        Glide.with(binding.root.context)
                            .load(R.drawable.lighton)
                            .into(binding.lightImageID)
                    } else {
                        Glide.with(binding.root.context)
                            .load(R.drawable.lightoff)
                            .into(binding.lightImageID)
                    }

                    binding.lightSeekbarID.progress = progressChangedValue

                    launch(UI) {
                        // getString throws JSONException if refreshToken is missing, and the cast
                        // fails if token is not a JSONObject.
                        val token = NewSmartAptUnit().token as JSONObject

                        var refreshToken = token.getString("refreshToken")

                        // Only "light" and "switch" types (any case) send a command and show the
                        // wait text; other types skip the command but still get the timed
                        // re-enable below.
                        if (room.deviceType.equals("light", ignoreCase = true)) {

                            SmartHomeHelper.lightController(
                                "lightGroup", progressChangedValue, deviceIds, provider,
                                newsSmartAptUnit.smartAptUnitId, deviceInstallationId, room.roomId,
                                refreshToken
                            )

                            binding.lightSeekbarID.isEnabled = false
                            binding.lightNameID.text = "Please wait..."

                        } else if (room.deviceType.equals("switch", ignoreCase = true)) {

                            SmartHomeHelper.lightController(
                                "switchGroup", progressChangedValue, deviceIds, provider,
                                newsSmartAptUnit.smartAptUnitId, deviceInstallationId, room.roomId,
                                refreshToken
                            )

                            binding.lightSeekbarID.isEnabled = false
                            binding.lightNameID.text = "Please wait..."

                        }


                        // Runs for every device type after 4500 ms: it restores the bar and name,
                        // re-enables the bulk controls if an activity is registered, and notifies
                        // the host that this row is free.
                        val timer = Timer()
                        timer.schedule(object : TimerTask() {
                            override fun run() {

                                binding.root.context.runOnUiThread {
                                    binding.lightSeekbarID.isEnabled = true
                                    binding.lightNameID.text = room.deviceName

                                    SpecificRoomActivity.specificRoomActivity?.enableAllLights()
                                    lightsEnable(position)
                                }

                            }
                        }, 4500)

                    }

                }

            })
        }
    }

    override fun getItemCount(): Int {
        return listOfLights.size
    }

    inner class BindingHolder(val binding: ListItemRoomLightsBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * position is the adapter position of the row whose bar was touched or released.
     */
    interface DisableEnableLightsInterfaceListener {
        fun disableLightsInterface(position: Int)
        fun enableLightsInterface(position: Int)
    }

    fun lightsDisable(position: Int) {
        // The cast throws ClassCastException if the context does not implement the interface.
        mDisableLightsInterfaceListener = context as DisableEnableLightsInterfaceListener
        mDisableLightsInterfaceListener.disableLightsInterface(position)
    }

    fun lightsEnable(position: Int) {
        mDisableLightsInterfaceListener = context as DisableEnableLightsInterfaceListener
        mDisableLightsInterfaceListener.enableLightsInterface(position)
    }
}
