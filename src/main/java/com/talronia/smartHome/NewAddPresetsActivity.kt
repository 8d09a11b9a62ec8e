/*
 * A preset is built in three layers of state. The open room's working levels live in the
 * *FromInterface maps, the preset's levels in lightsMap, socketsMap and fansMap, and the preview
 * rows are rebuilt from those preset maps. Choosing a room copies levels into the working maps,
 * the rows' dimmers or the all-devices bar change them, and addOpenRoom merges them into the
 * preset maps before showPreview redraws. Loading starts two cloud calls that may answer in either
 * order. savePreset sends copies of the maps, with "" for an unset door and 0 for an unset
 * thermostat, the same markers loadPreset reads.
 */
package com.talronia.smartHome

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.parse.FunctionCallback
import com.parse.ParseCloud
import com.talronia.R
import com.talronia.adapters.NewLightAdapter
import com.talronia.adapters.PresetBottomSheetDeviceAdapter
import com.talronia.adapters.PresetRoomLightsAdapter
import com.talronia.databinding.ActivityNewAddPresetsBinding
import com.talronia.helpers.GeneralHelper
import com.talronia.helpers.SmartHomeHelper
import com.talronia.models.NewRoom
import com.talronia.models.NewSmartAptUnit

/**
 * Adds a preset, or edits one (extras "comingFromEdit"="edit", "editPresetTitle",
 * "editPresetID"): its name, the levels of the rooms' lights, sockets and fans, and optionally the
 * door lock and the thermostat. Rooms are picked in the bottom sheet, one at a time.
 */
class NewAddPresetsActivity : AppCompatActivity(), PresetBottomSheetDeviceAdapter.RoomChosenListener, PresetRoomLightsAdapter.PresetLevelListener {

    lateinit var binding: ActivityNewAddPresetsBinding
    lateinit var gridLayout: GridLayoutManager
    lateinit var linearLayout: LinearLayoutManager
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    // Every device of the unit; the bottom sheet lists the rooms, one device of each by roomId.
    private var roomDevices = ArrayList<NewRoom>()
    val roomMap = LinkedHashMap<String, NewRoom>()
    var listOfRoomDevices = ArrayList<NewRoom>()

    // The room open in the bottom sheet: its lights and sockets, and all its devices (lights,
    // sockets, fans) as the rows of lightRecyclerView with the levels they take in the preset.
    private var openRoomId = ""
    val mainRoomLightsList = ArrayList<NewRoom>()
    val mainRoomSocketsList = ArrayList<NewRoom>()
    val roomGroupSocketList = ArrayList<NewRoom>()

    // The open room's levels by device id as its rows hand them; once its all-devices bar is
    // moved, its lights and sockets at that level and the fans' speed instead.
    val lightsMapFromInterface = HashMap<String, Int>()
    val socketsMapFromInterface = HashMap<String, Int>()
    val fansMapFromInterface = HashMap<String, Int>()
    val listOfLightsAfterAdjustingAllLights = ArrayList<NewRoom>()
    val listOfSocketsAfterAdjustingAllSockets = ArrayList<NewRoom>()
    var fanSpeedValue = ""

    // The preset: levels by device id, the rooms added (in order; those with sockets apart) and
    // the rows of the three preview lists.
    val lightsMap = HashMap<String, Int>()
    val socketsMap = HashMap<String, Int>()
    val fansMap = HashMap<String, Int>()
    val mlistofroomids = ArrayList<String>()
    val mlistofroomidsOfSocket = ArrayList<String>()
    val list_RoomLights = ArrayList<NewRoom>()
    val list_RoomSockets = ArrayList<NewRoom>()
    val list_RoomFans = ArrayList<NewRoom>()

    private var doorState = "locked"
    private var lockSet = false
    private var thermostatTarget = 0
    private var thermostatInitialTarget = 0
    private var thermostatSet = false
    private var thermostatTemperatureAdjusted = false

    // The parameters of the last save.
    val mainMap = HashMap<String, Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_add_presets)
        GeneralHelper.setStatusBarColor(window, this, R.color.home_toolbar_color)

        // Only the title and name are filled here; the preset's levels arrive later through
        // loadPreset, once the rooms are loaded.
        if (intent.getStringExtra("comingFromEdit") == "edit") {
            binding.addPresetToolbarTextID.text = "Edit preset"
            binding.addNewPresetNameEditText.setText(intent.getStringExtra("editPresetTitle"))
        }

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Hiding the sheet by any means, whether addOpenRoom or a drag down, re-enables
                // the form that openRoomList disabled.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) setFormEnabled(true)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        binding.bottomSheetRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.lightRecyclerView.layoutManager = LinearLayoutManager(this)
        // Each preview adapter keeps the list object given here. showPreview refills these same
        // lists and notifies, so a list replaced by a new one would not be shown.
        listOf(binding.presetRoomRecyclerPreview to list_RoomLights, binding.presetRoomSocketRecyclerPreview to list_RoomSockets,
                binding.presetRoomFanRecyclerPreview to list_RoomFans).forEach {
            it.first.layoutManager = LinearLayoutManager(this)
            it.first.adapter = NewLightAdapter(this, it.second)
        }

        binding.roomLayout.setOnClickListener { openRoomList() }
        binding.allDevicesPresetSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // Applied only when the finger lifts, so one drag makes a single call rather than one
            // per step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                setAllDevicesOfOpenRoom(seekBar.progress)
            }
        })
        binding.addRoomToPreset.setOnClickListener { addOpenRoom() }

        binding.doorLockLayout.setOnClickListener {
            setLockSet(true)
            binding.cardDoorPreset.visibility = View.VISIBLE
        }
        binding.doorPresetStateText.setOnClickListener {
            doorState = if (doorState == "locked") "unlocked" else "locked"
            showDoorState()
        }
        binding.clearPresetDoor.setOnClickListener {
            setDoorToInitialState()
            setLockSet(false)
            binding.cardDoorPreset.visibility = View.GONE
        }
        // Starts at "locked", which is also the state a cleared door card returns to.
        setDoorToInitialState()

        binding.thermostatLayout.setOnClickListener {
            setThermostatSet(true)
            binding.cardThermostatPreset.visibility = View.VISIBLE
        }
        binding.thermostatPresetSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // For example, progress 22 gives a target of 72. Moves made in code
                // (setThermostatToInitialState, loadPreset) also land here with fromUser false, so
                // they update the target and text without marking it adjusted.
                thermostatTarget = MIN_TEMPERATURE + progress
                binding.thermostatPresetText.text = "Set to $thermostatTarget°"
                if (fromUser) setThermostatTemperatureAdjusted(true)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.clearPresetThermostat.setOnClickListener {
            // This clears the card but not thermostatTemperatureAdjusted. Because savePreset also
            // needs thermostatSet, a cleared thermostat still sends 0.
            setThermostatToInitialState()
            setThermostatSet(false)
            binding.cardThermostatPreset.visibility = View.GONE
        }

        binding.savePresets.setOnClickListener { savePreset() }

        loadUnit()
    }

    // The rooms and the thermostat's present target; then, when editing, the preset.
    private fun loadUnit() {
        val params = mapOf("smartAptUnit" to NewSmartAptUnit().smartAptUnitId)
        ParseCloud.callFunctionInBackground("smartApartmentThermostat", params, FunctionCallback<Map<String, Any>> { thermostat, e ->
            if (e == null) {
                thermostatInitialTarget = (thermostat["targetTemperature"] as Number).toInt()
                // If the user or a loaded preset already set the thermostat, the server's target
                // only becomes the value that a clear returns to; otherwise the bar moves to it.
                if (!thermostatSet) setThermostatToInitialState()
            } else {
                Log.e("smartApartmentThermostat", "" + e.message)
            }
        })
        ParseCloud.callFunctionInBackground("smartApartmentRooms", params, FunctionCallback<List<Any>> { rooms, e ->
            if (e == null) {
                roomDevices = SmartHomeHelper.devices(rooms, "")
                RoomMapLoader(this).load()
                // The preset is asked for only now, because loadPreset maps device ids to rooms
                // through roomDevices, which must be filled first.
                intent?.getStringExtra("editPresetID")?.let { loadPreset(it) }
            } else {
                Log.e("smartApartmentRooms", "" + e.message)
            }
        })
    }

    private fun loadPreset(presetId: String) {
        ParseCloud.callFunctionInBackground("smartApartmentPresetDetail", mapOf("presetId" to presetId), FunctionCallback<Map<String, Any>> { preset, e ->
            if (e == null) {
                // Each map is filled from the key of the same name. Levels are read as Number, so
                // a 55.0 in the answer becomes 55.
                listOf(lightsMap to "lights", socketsMap to "sockets", fansMap to "fans").forEach { (levels, key) ->
                    (preset[key] as Map<*, *>).forEach { levels[it.key as String] = (it.value as Number).toInt() }
                }
                // A room joins mlistofroomids if any of its lights or fans is in the preset, and
                // mlistofroomidsOfSocket if any of its sockets is. Each room is listed once, in
                // roomDevices order.
                roomDevices.forEach {
                    if ((lightsMap.containsKey(it.deviceId) || fansMap.containsKey(it.deviceId)) && it.roomId !in mlistofroomids) mlistofroomids.add(it.roomId)
                    if (socketsMap.containsKey(it.deviceId) && it.roomId !in mlistofroomidsOfSocket) mlistofroomidsOfSocket.add(it.roomId)
                }
                showPreview()
                if ((preset["door"] as String).isNotEmpty()) {
                    doorState = preset["door"] as String
                    showDoorState()
                    setLockSet(true)
                    binding.cardDoorPreset.visibility = View.VISIBLE
                }
                val thermostat = (preset["thermostat"] as Number).toInt()
                if (thermostat > 0) {
                    // For example, a stored 72 sets progress 22. That move reaches
                    // onProgressChanged with fromUser false, so the adjusted flag is set by hand
                    // to keep the loaded thermostat in the next save.
                    binding.thermostatPresetSeekbar.progress = thermostat - MIN_TEMPERATURE
                    setThermostatSet(true)
                    setThermostatTemperatureAdjusted(true)
                    binding.cardThermostatPreset.visibility = View.VISIBLE
                }
            } else {
                Log.e("smartApartmentPresetDetail", "" + e.message)
            }
        })
    }

    /**
     * The devices of the room roomId, or of every room for "".
     */
    fun getRoomDataSource(roomId: String): List<NewRoom> {
        // This filters anew on each call and keeps roomDevices order.
        return if (roomId.isEmpty()) roomDevices else roomDevices.filter { it.roomId == roomId }
    }

    /**
     * The number of rows of lightRecyclerView.
     */
    fun getRoomDevicesCount(): Int {
        // Counts the open room's rows of every kind, not only its sockets.
        return roomGroupSocketList.size
    }

    private fun openRoomList() {
        binding.bottomSheetTitleText.setText(R.string.smart_home_choose_room)
        binding.bottomSheetRecyclerView.visibility = View.VISIBLE
        binding.roomDevicesLayout.visibility = View.GONE
        setFormEnabled(false)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Opens the room's devices, each at the level it has in the preset, else at its present one.
     */
    override fun roomChosen(room: NewRoom) {
        // Read later by addOpenRoom to know which room the working maps belong to.
        openRoomId = room.roomId
        binding.bottomSheetTitleText.text = room.roomName
        binding.bottomSheetRecyclerView.visibility = View.GONE
        binding.roomDevicesLayout.visibility = View.VISIBLE

        // The working state of the room opened before is dropped, even if that room was never
        // added. An empty fanSpeedValue marks the all-devices bar as untouched.
        lightsMapFromInterface.clear()
        socketsMapFromInterface.clear()
        fansMapFromInterface.clear()
        listOfLightsAfterAdjustingAllLights.clear()
        listOfSocketsAfterAdjustingAllSockets.clear()
        fanSpeedValue = ""
        roomGroupSocketList.clear()
        getRoomDataSource(room.roomId).forEach {
            val levels = levelsOf(it, lightsMap, socketsMap, fansMap)
            // The row is a copy, so the level it shows leaves the element in roomDevices as
            // loaded.
            val device = it.copy(level = levels[it.deviceId] ?: it.level)
            // Every device gets a working entry, so adding a room without touching a dimmer stores
            // its devices at what they show. For example, a light at 40 that is not yet in the
            // preset shows 40 and enters lightsMapFromInterface as 40, while one already stored at
            // 70 shows 70.
            levelsOf(it, lightsMapFromInterface, socketsMapFromInterface, fansMapFromInterface)[it.deviceId] = device.level
            roomGroupSocketList.add(device)
        }
        mainRoomLightsList.clear()
        mainRoomLightsList.addAll(roomGroupSocketList.filter { it.deviceType == "light" })
        mainRoomSocketsList.clear()
        mainRoomSocketsList.addAll(roomGroupSocketList.filter { it.deviceType == "switch" })

        // The bar restarts at 0 for each room and counts only once it is released.
        binding.allDevicesPresetSeekbar.progress = 0
        binding.lightRecyclerView.adapter = PresetRoomLightsAdapter(this, roomGroupSocketList)
    }

    // Of the three maps, the one for the device's kind: lights, switches (sockets) or fans.
    private fun levelsOf(device: NewRoom, lights: HashMap<String, Int>, sockets: HashMap<String, Int>, fans: HashMap<String, Int>): HashMap<String, Int> {
        // Any type other than "light" or "switch" counts as a fan here and in addOpenRoom and the
        // preview.
        return when (device.deviceType) {
            "light" -> lights
            "switch" -> sockets
            else -> fans
        }
    }

    override fun presetLevelChanged(device: NewRoom, level: Int) {
        // This changes only the working entry; it reaches the preset when addOpenRoom runs.
        levelsOf(device, lightsMapFromInterface, socketsMapFromInterface, fansMapFromInterface)[device.deviceId] = level
    }

    // The all-devices bar sets every device of the open room; its own dimmers no longer count.
    private fun setAllDevicesOfOpenRoom(level: Int) {
        listOfLightsAfterAdjustingAllLights.clear()
        listOfLightsAfterAdjustingAllLights.addAll(mainRoomLightsList.map { it.copy(level = level) })
        listOfSocketsAfterAdjustingAllSockets.clear()
        listOfSocketsAfterAdjustingAllSockets.addAll(mainRoomSocketsList.map { it.copy(level = level) })
        // Once non-empty, this tells addOpenRoom to use the two lists and this value instead of
        // the working maps.
        fanSpeedValue = level.toString()
        RoomLightSeekBarDisabler(this).disable()
    }

    private fun addOpenRoom() {
        // For example, if the bar was released at 60, every light and socket of the room is stored
        // at 60, and so is every fan in fansMapFromInterface. Dimmer changes made in that room are
        // not used.
        if (fanSpeedValue.isEmpty()) {
            // putAll overwrites levels stored earlier, so adding the same room again replaces its
            // levels.
            lightsMap.putAll(lightsMapFromInterface)
            socketsMap.putAll(socketsMapFromInterface)
            fansMap.putAll(fansMapFromInterface)
        } else {
            listOfLightsAfterAdjustingAllLights.forEach { lightsMap[it.deviceId] = it.level }
            listOfSocketsAfterAdjustingAllSockets.forEach { socketsMap[it.deviceId] = it.level }
            fansMapFromInterface.keys.forEach { fansMap[it] = fanSpeedValue.toInt() }
        }
        // Each room is listed at most once per list. Because roomChosen gives every device a
        // working entry, a room with any light or fan joins the first list, and one with any
        // socket joins the second.
        if ((lightsMapFromInterface.isNotEmpty() || fansMapFromInterface.isNotEmpty()) && openRoomId !in mlistofroomids) mlistofroomids.add(openRoomId)
        if (socketsMapFromInterface.isNotEmpty() && openRoomId !in mlistofroomidsOfSocket) mlistofroomidsOfSocket.add(openRoomId)
        showPreview()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        setFormEnabled(true)
    }

    // The preview lists: the preset's devices, room by room in the order the rooms were added.
    private fun showPreview() {
        showPreview(binding.presetRoomRecyclerPreview, list_RoomLights, lightsMap, mlistofroomids)
        showPreview(binding.presetRoomSocketRecyclerPreview, list_RoomSockets, socketsMap, mlistofroomidsOfSocket)
        // Fans share the room list of lights, and a fan appears only when fansMap holds its id.
        showPreview(binding.presetRoomFanRecyclerPreview, list_RoomFans, fansMap, mlistofroomids)
    }

    /**
     * The rows are rebuilt from scratch: rooms in the order given, devices in roomDevices order
     * within each room, and only devices with an entry in levels, shown at the stored level.
     */
    private fun showPreview(preview: RecyclerView, rows: ArrayList<NewRoom>, levels: Map<String, Int>, roomIds: List<String>) {
        rows.clear()
        roomIds.forEach { roomId ->
            getRoomDataSource(roomId).forEach { device -> levels[device.deviceId]?.let { rows.add(device.copy(level = it)) } }
        }
        // The adapter already holds rows, so notifying is enough to redraw it.
        preview.adapter?.notifyDataSetChanged()
        preview.visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
    }

    // While the bottom sheet is open, the form behind it takes no taps.
    private fun setFormEnabled(enabled: Boolean) {
        binding.savePresets.isEnabled = enabled
        binding.roomLayout.isEnabled = enabled
        binding.doorLockLayout.isEnabled = enabled
        binding.thermostatLayout.isEnabled = enabled
        binding.clearPresetDoor.isEnabled = enabled
        binding.clearPresetThermostat.isEnabled = enabled
    }

    fun setDoorToInitialState() {
        doorState = "locked"
        showDoorState()
    }

    private fun showDoorState() {
        // The text names the action the preset will carry out.
        binding.doorPresetStateText.text = if (doorState == "locked") "Lock the door" else "Unlock the door"
    }

    fun setThermostatToInitialState() {
        binding.thermostatPresetSeekbar.progress = thermostatInitialTarget - MIN_TEMPERATURE
    }

    fun setLockSet(set: Boolean) {
        lockSet = set
    }

    fun setThermostatSet(set: Boolean) {
        thermostatSet = set
    }

    fun setThermostatTemperatureAdjusted(adjusted: Boolean) {
        thermostatTemperatureAdjusted = adjusted
    }

    /**
     * Saves the preset; an edited one (until the first save succeeds) is replaced. The thermostat
     * is part of it only once its target was moved.
     */
    private fun savePreset() {
        // Cleared first so that each save's parameters come only from the present state.
        mainMap.clear()
        mainMap["smartAptUnit"] = NewSmartAptUnit().smartAptUnitId
        mainMap["presetTitle"] = binding.addNewPresetNameEditText.text.toString()
        // These are copies, so changes made on screen after this call do not alter the maps handed
        // to it.
        mainMap["lights"] = HashMap(lightsMap)
        mainMap["sockets"] = HashMap(socketsMap)
        mainMap["fans"] = HashMap(fansMap)
        // An empty door and a thermostat of 0 are the markers loadPreset reads as "not part of the
        // preset".
        mainMap["door"] = if (lockSet) doorState else ""
        // For example, if the card was opened but the bar was never moved by hand, this sends 0
        // even though thermostatTarget holds the server's target.
        mainMap["thermostat"] = if (thermostatSet && thermostatTemperatureAdjusted) thermostatTarget else 0
        intent?.getStringExtra("editPresetID")?.let { mainMap["presetId"] = it }
        ParseCloud.callFunctionInBackground("saveSmartApartmentPreset", mainMap, PresetCreatedCallback(this))
    }

    companion object {
        // The thermostat's bar runs from this temperature up by its max (40).
        private const val MIN_TEMPERATURE = 50
    }
}
