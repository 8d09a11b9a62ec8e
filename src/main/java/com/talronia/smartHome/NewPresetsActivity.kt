package com.talronia.smartHome

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.parse.FunctionCallback
import com.parse.ParseCloud
import com.talronia.R
import com.talronia.adapters.NewPresetAdapter
import com.talronia.databinding.ActivityNewPresetsBinding
import com.talronia.helpers.GeneralHelper
import com.talronia.models.NewPreset
import com.talronia.models.NewSmartAptUnit

/**
 * The unit's presets: a tap runs one, a long press offers delete and edit, the button adds one.
 */
class NewPresetsActivity : AppCompatActivity(), NewPresetAdapter.DisableEnablePresetsItemsInterface {

    lateinit var binding: ActivityNewPresetsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_presets)
        GeneralHelper.setStatusBarColor(window, this, R.color.home_toolbar_color)

        binding.presetsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.smartHomePresetNavigationLayout.setOnClickListener { finish() }
        binding.fabAddPresets.setOnClickListener { startActivity(Intent(this, NewAddPresetsActivity::class.java)) }
    }

    // Read on every return, so that a preset added or edited meanwhile shows.
    override fun onResume() {
        super.onResume()
        loadPresets()
    }

    private fun loadPresets() {
        val params = mapOf("smartAptUnit" to NewSmartAptUnit().smartAptUnitId)
        ParseCloud.callFunctionInBackground("smartApartmentPresets", params, FunctionCallback<List<Map<String, String>>> { presets, e ->
            if (e == null) {
                val listOfPresets = ArrayList(presets.map { NewPreset(it["presetTitle"] as String, it["presetId"] as String) })
                val presetAdapter = NewPresetAdapter(this, listOfPresets)
                // A deleted row gives the others back their taps.
                presetAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                        setPresetsItemsEnabled(-1, true)
                    }
                })
                binding.presetsRecyclerView.adapter = presetAdapter
            } else {
                Log.e("smartApartmentPresets", "" + e.message)
            }
        })
    }

    /**
     * While one row shows its delete and edit panel, the other rows take no taps.
     */
    override fun disablePresetsItemsInterface(position: Int) {
        setPresetsItemsEnabled(position, false)
    }

    // Every row but the one at position.
    private fun setPresetsItemsEnabled(position: Int, enabled: Boolean) {
        val presets = binding.presetsRecyclerView
        for (index in 0 until presets.childCount) {
            val row = presets.getChildAt(index)
            if (presets.getChildAdapterPosition(row) != position) row.isEnabled = enabled
        }
    }
}
