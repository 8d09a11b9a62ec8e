/*
 * Mutable model with two string properties for data binding, both empty by default.
 */
package com.talronia.models

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class NewPreset(
        @field:Bindable
        var presetTitle: String = "",
        @field:Bindable
        var presetId:String =""
): BaseObservable()
