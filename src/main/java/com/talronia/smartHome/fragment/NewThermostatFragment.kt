package com.talronia.smartHome.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.parse.FunctionCallback
import com.parse.ParseCloud
import com.talronia.R
import com.talronia.databinding.FragmentNewThermostatBinding
import com.talronia.models.NewSmartAptUnit

/**
 * The unit's thermostat: its mode, the temperature and the temperature it is set to.
 */
class NewThermostatFragment : Fragment() {

    companion object {
        // The fragment on screen, for the push service; null when none is.
        var mNewThermostatFragment: NewThermostatFragment? = null
    }

    lateinit var binding: FragmentNewThermostatBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_thermostat, container, false)
        mNewThermostatFragment = this
        updateThemostatData()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mNewThermostatFragment = null
    }

    /**
     * Reads the thermostat again. Callable from any thread: the answer arrives on the main thread.
     */
    fun updateThemostatData() {
        val params = mapOf("smartAptUnit" to NewSmartAptUnit().smartAptUnitId)
        ParseCloud.callFunctionInBackground("smartApartmentThermostat", params, FunctionCallback<Map<String, Any>> { thermostat, e ->
            if (e == null) {
                binding.thermostatNameText.text = thermostat["deviceName"] as String
                binding.thermostatModeText.text = (thermostat["mode"] as String).replaceFirstChar { it.titlecase() }
                binding.thermostatCurrentTemperatureText.text = "${thermostat["currentTemperature"]}°"
                binding.thermostatTargetTemperatureText.text = "Set to ${thermostat["targetTemperature"]}°"
            } else {
                Log.e("smartApartmentThermostat", "" + e.message)
            }
        })
    }
}
