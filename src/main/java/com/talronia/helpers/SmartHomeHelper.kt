package com.talronia.helpers

import com.talronia.models.NewRoom

object SmartHomeHelper {

    /**
     * Sets the devices of a "lightGroup" or "switchGroup" to level (0 is off, 100 full on).
     */
    fun lightController(deviceGroup: String, level: Int, deviceIds: ArrayList<*>, provider: String, smartAptUnitId: String, installId: String, roomId: String, refreshToken: String) {
        @Suppress("UNCHECKED_CAST")
        sendLightCommand(level, deviceGroup, deviceIds as ArrayList<Any>, provider, smartAptUnitId, installId, roomId, refreshToken)
    }

    /**
     * One row per room of a smartApartmentRooms answer, with the ids of all its devices.
     */
    fun rooms(answer: List<*>): ArrayList<NewRoom> {
        val rooms = ArrayList<NewRoom>()
        for (room in answer) {
            room as Map<*, *>
            val deviceIds = ArrayList<String>()
            (room["devices"] as List<*>).forEach { deviceIds.add((it as Map<*, *>)["deviceId"] as String) }
            rooms.add(NewRoom(roomName = room["roomName"] as String, roomId = room["roomId"] as String, mode = room["mode"] as String, deviceIdArray = deviceIds))
        }
        return rooms
    }

    /**
     * One row per device of a smartApartmentRooms answer, of the room roomId or, for "", of every
     * room.
     */
    fun devices(answer: List<*>, roomId: String): ArrayList<NewRoom> {
        val devices = ArrayList<NewRoom>()
        for (room in answer) {
            room as Map<*, *>
            if (roomId.isNotEmpty() && roomId != room["roomId"]) continue
            for (device in room["devices"] as List<*>) {
                device as Map<*, *>
                devices.add(NewRoom(room["roomName"] as String, room["roomId"] as String, device["deviceType"] as String,
                        device["deviceId"] as String, device["deviceName"] as String, device["mode"] as String, (device["level"] as Number).toInt()))
            }
        }
        return devices
    }
}
