package com.talronia.adapters

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.parse.ParseInstallation
import com.talronia.databinding.ListItemAddedPresetBinding
import com.talronia.models.NewSmartAptUnit
import org.json.JSONObject

/**
 * A tap on a preset row runs the preset. When the row shows its delete and edit panel, the tap
 * slides the panel away instead and lets the other rows take taps again.
 */
class PresetClickListener(private val adapter: NewPresetAdapter, private val binding: ListItemAddedPresetBinding, private val position: Int,
                          private val presetTitle: String, private val presetId: String) : View.OnClickListener {

    override fun onClick(view: View) {
        if (binding.deleteEditLayout.visibility == View.VISIBLE) {
            adapter.showHideAnimation(binding.deleteEditLayout, 300, "hide")
            binding.deleteEditLayout.postDelayed({ binding.deleteEditLayout.visibility = View.GONE }, 300)
            val presetsList = binding.root.parent as RecyclerView
            for (index in 0 until presetsList.childCount) presetsList.getChildAt(index).isEnabled = true
        } else {
            Log.d("presetClick", "run $presetTitle at $position")
            val smartAptUnit = NewSmartAptUnit()
            val refreshToken = (smartAptUnit.token as JSONObject).getString("refreshToken")
            adapter.callSmartApartmentPresetCloudCode(presetTitle, smartAptUnit.smartAptUnitId,
                    ParseInstallation.getCurrentInstallation().installationId, refreshToken, presetId)
        }
    }
}
