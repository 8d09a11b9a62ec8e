/*
 * Mutable model for data binding that extends BaseObservable; its strings default to empty and
 * level to zero.
 */
package com.talronia.models

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class NewRoom(
        @field:Bindable
        var roomName: String = "",
        @field:Bindable
        var roomId: String = "",
        @field:Bindable
        var deviceType: String = "",
        @field:Bindable
        var deviceId:String = "",
        @field:Bindable
        var deviceName:String = "",
        @field:Bindable
        var mode:String = "",
        @field:Bindable
        var level: Int = 0,
        @field:Bindable
        var deviceIdArray:Any = ""
): BaseObservable()
