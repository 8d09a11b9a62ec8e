/*
 * Sends one light command to the Parse Cloud function "smartApartmentCommand" in the background.
 * The outcome is handled by a LightControllerCallback built with the same parameter map.
 */
package com.talronia.helpers

import com.parse.ParseCloud
import org.json.JSONException

fun sendLightCommand(
    state: Int,
    deviceType: String,
    deviceIds: ArrayList<Any>,
    provider: String,
    smartAptUnitObjectId: String,
    installId: String,
    roomId: String,
    token: String
) {
    try {
        // The level goes to the server nested under "arguments", not as a bare number.
        val stateObject = mapOf(
            "arguments" to state
        )
        // The "lightGroup" check ignores case and selects setLightLevel, while any other type,
        // such as "switch", gets setSwitchLevel.
        val commandMethodSend: String = if (deviceType.equals(
                "lightGroup",
                ignoreCase = true
            )
        ) "setLightLevel" else "setSwitchLevel"

        val params = mapOf(
            "deviceType" to deviceType,
            "deviceId" to deviceIds,
            "provider" to provider,
            "command" to commandMethodSend,
            "state" to stateObject,
            "smartAptUnit" to smartAptUnitObjectId,
            "installId" to installId,
            "roomId" to roomId,
            "refresh" to token
        )

        // The call returns immediately, and the token travels under the "refresh" key.
        ParseCloud.callFunctionInBackground("smartApartmentCommand", params, LightControllerCallback(params))
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}
