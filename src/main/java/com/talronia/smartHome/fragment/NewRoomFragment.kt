package com.talronia.smartHome.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.parse.FunctionCallback
import com.parse.ParseCloud
import com.talronia.R
import com.talronia.adapters.NewRoomAdapter
import com.talronia.databinding.FragmentNewRoomBinding
import com.talronia.helpers.SmartHomeHelper
import com.talronia.models.NewRoom
import com.talronia.models.NewSmartAptUnit

/**
 * The rooms of the unit, each with its all-lights switch and its cog.
 */
class NewRoomFragment : Fragment() {

    companion object {
        // The fragment on screen, for the room rows' timer and the push service; null when none is.
        var mNewRoomFragment: NewRoomFragment? = null
    }

    lateinit var binding: FragmentNewRoomBinding

    private val listOfRooms = ArrayList<NewRoom>()

    private lateinit var newRoomAdapter: NewRoomAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_room, container, false)

        newRoomAdapter = NewRoomAdapter(requireContext(), listOfRooms, NewSmartAptUnit())
        binding.roomRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.roomRecyclerView.adapter = newRoomAdapter

        mNewRoomFragment = this
        refreshRoomData("")

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mNewRoomFragment = null
    }

    /**
     * Reads the rooms again. Callable from any thread: the answer arrives on the main thread.
     * reason (logged) says what asked for it, "" for the rows themselves.
     */
    fun refreshRoomData(reason: String) {
        Log.d("refreshRoomData", reason)
        val params = mapOf("smartAptUnit" to NewSmartAptUnit().smartAptUnitId)
        ParseCloud.callFunctionInBackground("smartApartmentRooms", params, FunctionCallback<List<Any>> { rooms, e ->
            binding.roomProgressBar.visibility = View.GONE
            if (e == null) {
                listOfRooms.clear()
                listOfRooms.addAll(SmartHomeHelper.rooms(rooms))
                newRoomAdapter.notifyDataSetChanged()
            } else {
                Log.e("smartApartmentRooms", "" + e.message)
            }
        })
    }

    /**
     * A "light" push with the body "update".
     */
    fun newGetDataWhenPushNotificationIsReceived(body: String) {
        refreshRoomData(body)
    }
}
