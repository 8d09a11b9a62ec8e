/*
 * Shows one room's devices, taken from the "smartApartmentRooms" answer and filtered to roomId by
 * SmartHomeHelper.devices, as SpecificRoomLightsAdapter rows. Releasing the all-lights bar sends
 * its level to both the light group and the switch group, updates the local list and rebuilds the
 * adapter. The static specificRoomActivity lets outside code call the refresh and enable/disable
 * methods. The rows call back through the interface so that every other row's dimmer is locked
 * while one is in use.
 */
package com.talronia.smartHome

import android.os.Bundle
import android.util.Log
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.parse.FunctionCallback
import com.parse.ParseCloud
import com.parse.ParseInstallation
import com.talronia.R
import com.talronia.adapters.SpecificRoomLightsAdapter
import com.talronia.databinding.ActivitySpecificRoomBinding
import com.talronia.helpers.GeneralHelper
import com.talronia.helpers.SmartHomeHelper
import com.talronia.models.NewRoom
import com.talronia.models.NewSmartAptUnit
import org.json.JSONObject

/**
 * One room (extras "roomName", "roomID"): a dimmer per light or switch, and an all-lights bar that
 * sets every one of them at once.
 */
class SpecificRoomActivity : AppCompatActivity(), SpecificRoomLightsAdapter.DisableEnableLightsInterfaceListener {

    companion object {
        // The room on screen, for the light rows and the push service; null when none is.
        var specificRoomActivity: SpecificRoomActivity? = null
    }

    lateinit var binding: ActivitySpecificRoomBinding

    var allLightsSeekbar: SeekBar? = null

    private var roomId = ""

    private var listOfLights = ArrayList<NewRoom>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_specific_room)
        GeneralHelper.setStatusBarColor(window, this, R.color.home_toolbar_color)
        specificRoomActivity = this

        binding.specificRoomToolbarTextID.text = intent.getStringExtra("roomName")
        // A missing extra becomes "", which is then used both as the devices filter and as the
        // room in the light commands.
        roomId = intent.getStringExtra("roomID") ?: ""
        binding.specificRoomRecyclerView.layoutManager = LinearLayoutManager(this)

        allLightsSeekbar = binding.allLightsSeekbarID
        allLightsSeekbar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The level is sent only on release, so one drag sends one pair of commands rather
                // than one per step.
                setAllLights(seekBar.progress)
            }
        })

        loadLights()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The reference is cleared only if it still points here, so a newer room screen that
        // replaced it keeps its reference when this one is destroyed later.
        if (specificRoomActivity == this) specificRoomActivity = null
    }

    /**
     * Every light and switch of the room goes to level; the rows show it at once and stay
     * disabled for a while as the controller applies it.
     */
    private fun setAllLights(level: Int) {
        val smartAptUnit = NewSmartAptUnit()
        // The unit's token must be a JSONObject holding "refreshToken"; otherwise getString throws
        // a JSONException.
        val refreshToken = (smartAptUnit.token as JSONObject).getString("refreshToken")
        val installId = ParseInstallation.getCurrentInstallation().installationId
        // The same device ids go to both group commands. For example, a room with three devices
        // sends a list of three ids twice.
        val deviceIds = ArrayList(listOfLights.map { it.deviceId })
        SmartHomeHelper.lightController("lightGroup", level, deviceIds, smartAptUnit.provider, smartAptUnit.smartAptUnitId, installId, roomId, refreshToken)
        SmartHomeHelper.lightController("switchGroup", level, deviceIds, smartAptUnit.provider, smartAptUnit.smartAptUnitId, installId, roomId, refreshToken)

        listOfLights.forEach {
            it.level = level
            // The local list mirrors the command without reloading: a level of 40 gives mode "on",
            // and 0 gives "off".
            it.mode = if (level > 0) "on" else "off"
        }
        // The adapter is replaced rather than notified, and here it gets "yes" where loadLights
        // passes "no".
        binding.specificRoomRecyclerView.adapter = SpecificRoomLightsAdapter(this, listOfLights, smartAptUnit, "yes")
    }

    /**
     * Reads the room's devices again. Callable from any thread: the answer arrives on the main
     * thread.
     */
    private fun loadLights() {
        val params = mapOf("smartAptUnit" to NewSmartAptUnit().smartAptUnitId)
        ParseCloud.callFunctionInBackground("smartApartmentRooms", params, FunctionCallback<List<Any>> { rooms, e ->
            if (e == null) {
                // Replacing the list here means a later setAllLights sends the ids from the latest
                // load.
                listOfLights = SmartHomeHelper.devices(rooms, roomId)
                binding.specificRoomRecyclerView.adapter = SpecificRoomLightsAdapter(this, listOfLights, NewSmartAptUnit(), "no")
            } else {
                Log.e("smartApartmentRooms", "" + e.message)
            }
        })
    }

    /**
     * The light, fan and socket refreshes all reload the whole room the same way.
     */
    fun refreshSpecificRoomLightData() {
        loadLights()
    }

    fun refreshSpecificRoomFanData() {
        loadLights()
    }

    fun refreshSpecificRoomSocketData() {
        loadLights()
    }

    /**
     * The ?. turns these into no-ops until onCreate assigns the bar.
     */
    fun disableAllLights() {
        allLightsSeekbar?.isEnabled = false
    }

    fun enableAllLights() {
        allLightsSeekbar?.isEnabled = true
    }

    override fun disableLightsInterface(position: Int) {
        setOtherLightsEnabled(position, false)
    }

    override fun enableLightsInterface(position: Int) {
        setOtherLightsEnabled(position, true)
    }

    // The dimmers of every row but the one at position.
    private fun setOtherLightsEnabled(position: Int, enabled: Boolean) {
        val lights = binding.specificRoomRecyclerView
        for (index in 0 until lights.childCount) {
            val row = lights.getChildAt(index)
            // Only rows attached to the RecyclerView are walked. For position 2, the dimmers in
            // rows 0, 1 and 3 change, while row 2 keeps its own state.
            if (lights.getChildAdapterPosition(row) != position) row.findViewById<SeekBar>(R.id.lightSeekbarID).isEnabled = enabled
        }
    }
}
