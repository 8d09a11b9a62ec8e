package com.talronia.smartHome.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.parse.FunctionCallback
import com.parse.ParseCloud
import com.talronia.R
import com.talronia.databinding.FragmentNewDoorBinding
import com.talronia.models.NewSmartAptUnit

/**
 * The unit's door lock and its state.
 */
class NewDoorFragment : Fragment() {

    companion object {
        // The fragment on screen, for the push service; null when none is.
        var mNewDoorFragment: NewDoorFragment? = null
    }

    lateinit var binding: FragmentNewDoorBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_door, container, false)
        mNewDoorFragment = this
        doorlockStateChange()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mNewDoorFragment = null
    }

    /**
     * A "lock" push that tells the new state ("locked" or "unlocked"); it comes on the push thread.
     */
    fun updateStateOfDoorLock(state: String) {
        Handler(Looper.getMainLooper()).post { showDoorState(state) }
    }

    /**
     * Reads the lock again. Callable from any thread: the answer arrives on the main thread.
     */
    fun doorlockStateChange() {
        val params = mapOf("smartAptUnit" to NewSmartAptUnit().smartAptUnitId)
        ParseCloud.callFunctionInBackground("smartApartmentDoor", params, FunctionCallback<Map<String, Any>> { door, e ->
            if (e == null) {
                binding.doorNameText.text = door["deviceName"] as String
                showDoorState(door["state"] as String)
            } else {
                Log.e("smartApartmentDoor", "" + e.message)
            }
        })
    }

    private fun showDoorState(state: String) {
        binding.doorStateText.text = state.replaceFirstChar { it.titlecase() }
    }
}
