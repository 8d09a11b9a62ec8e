/*
 * Shows saved presets as data-bound rows and handles the actions on each. A long press vibrates,
 * reveals the delete/edit panel, reports the position to the hosting context and slides the panel
 * in. Delete calls the "deletePreset" Parse cloud function and removes the row once it succeeds.
 * Edit opens NewAddPresetsActivity with the preset's title and id, and a plain tap is passed to
 * PresetClickListener. Deletions remove entries from the list passed to the constructor, so
 * whoever passed it in sees them too.
 */
package com.talronia.adapters

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.talronia.BR
import com.talronia.R
import com.talronia.databinding.ListItemAddedPresetBinding
import com.talronia.helpers.GeneralHelper
import com.talronia.models.NewPreset
import com.talronia.smartHome.NewAddPresetsActivity
import com.parse.FunctionCallback
import com.parse.ParseCloud
import com.parse.ParseException
import com.parse.ParseInstallation

class NewPresetAdapter(val context: Context, val listOfPresets: ArrayList<NewPreset>) : RecyclerView.Adapter<NewPresetAdapter.BindingHolder>() {

    /**
     * Assigned on every long press in presetsItemsDisable; reading it before the first long press
     * throws.
     */
    lateinit var mDisableEnablePresetsItemsInterface: DisableEnablePresetsItemsInterface
    private var deviceInstallationId: String
    private var vibrator: Vibrator

    inner class BindingHolder(val binding: ListItemAddedPresetBinding) : RecyclerView.ViewHolder(binding.root)

    interface DisableEnablePresetsItemsInterface {
        fun disablePresetsItemsInterface(position: Int)
    }

    /**
     * Runs once, at construction, so the Parse installation and the vibrator service are looked up
     * only once for all rows.
     */
    init {
        val currentInstallation = ParseInstallation.getCurrentInstallation()
        deviceInstallationId = currentInstallation.installationId
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        var binding = DataBindingUtil.inflate<ListItemAddedPresetBinding>(LayoutInflater.from(parent.context), R.layout.list_item_added_preset, parent, false)
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val preset = listOfPresets[position]
        val presetsBinding = holder.binding
        presetsBinding.setVariable(BR.preset, preset)
        presetsBinding.executePendingBindings()

        var presetId = preset.presetId
        // capitalize upper-cases only the first letter, so "movie night" becomes "Movie night";
        // this form is shown and is also the title sent to the edit screen.
        var presetTitle = preset.presetTitle.capitalize()

        presetsBinding.presetName.text = presetTitle

        // Returning true marks the long press as handled, so the row's plain click listener does
        // not also fire.
        presetsBinding.root.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View?): Boolean {
                vibrator.vibrate(50)
                // Made visible before the animation starts so its animated frames can be seen.
                presetsBinding.deleteEditLayout.visibility = View.VISIBLE
                presetsItemsDisable(position)
                showHideAnimation(presetsBinding.deleteEditLayout, 300, "show")
                return true
            }
        })

        presetsBinding.delete.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View?) {
                // The panel hides at once, without waiting for the cloud call to finish.
                presetsBinding.deleteEditLayout.visibility = View.GONE
                deletePresetCloudCode(presetId, position)
            }
        })

        presetsBinding.edit.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                val intent = Intent(presetsBinding.root.context, NewAddPresetsActivity::class.java)
                intent.putExtra("comingFromEdit", "edit")
                intent.putExtra("editPresetTitle", presetTitle)
                intent.putExtra("editPresetID", presetId)
                context.startActivity(intent)
            }
        })

        presetsBinding.root.setOnClickListener(PresetClickListener(this, presetsBinding, position, presetTitle,presetId))
    }

    override fun getItemCount(): Int {
        return listOfPresets.size
    }

    /**
     * The refresh token is sent under the key "refresh"; the reply goes to
     * SmartApartmentPresetCallback, which is given the preset name.
     */
    internal fun callSmartApartmentPresetCloudCode(presetName: String, smartAptUnit: String, installId: String, refreshToken: String, presetId: String) {
        var params = mapOf("smartAptUnit" to smartAptUnit, "installId" to installId, "refresh" to refreshToken, "presetId" to presetId)
        ParseCloud.callFunctionInBackground("smartApartmentPreset", params, SmartApartmentPresetCallback(presetName))
    }

    private fun deletePresetCloudCode(presetId: String, position: Int) {
        var params = mapOf("presetId" to presetId)
        ParseCloud.callFunctionInBackground("deletePreset", params, object : FunctionCallback<String> {
            // Runs after the background call returns; a null exception means the server reported
            // success.
            override fun done(deletePresetStatus: String?, e: ParseException?) {
                if (e == null) {
                    Log.d("deletePresetStatus", deletePresetStatus + " Passed")
                    try {
                        // A position that is no longer in the list throws
                        // IndexOutOfBoundsException, which is only logged, leaving the list and
                        // the view unchanged.
                        listOfPresets.removeAt(position)
                        notifyItemRemoved(position)
                        // Rebinds the rows from the removed position onward, which refreshes the
                        // positions their listeners hold.
                        notifyItemRangeChanged(position, listOfPresets.size)
                    } catch (e: IndexOutOfBoundsException) {
                        Log.d("indexOFBound", e.message.toString())
                    }
                } else {
                    // On failure the list and the rows stay as they are; only a log line is
                    // written.
                    Log.d("deletePresetStatus", deletePresetStatus + " Failed")

                }
            }
        })
    }

    fun presetsItemsDisable(position: Int) {
        // the hosting context handles disabling the preset items
        mDisableEnablePresetsItemsInterface = context as DisableEnablePresetsItemsInterface
        mDisableEnablePresetsItemsInterface.disablePresetsItemsInterface(position)
    }

    internal fun showHideAnimation(mView: View, mDuration: Long, status: String) {
        var valueAnimator: ValueAnimator? = null

        // The x value of this result is taken as the screen width.
        var size = GeneralHelper.getDisplayView(context)

        var width = size.x

        // "show" is matched without regard to case, and any other status runs the reverse range;
        // with a width of 1080, show animates 1080 to 540 and hide animates 540 to 1080.
        if (status.equals("show", true)) {
            valueAnimator = ValueAnimator.ofFloat(width.toFloat(), width.toFloat() / 2)
        } else {
            valueAnimator = ValueAnimator.ofFloat(width.toFloat() / 2, width.toFloat())
        }
        // Each animated value is passed to HideAnimationUpdateListener for mView over mDuration
        // milliseconds, which is 300 when called from a long press.
        valueAnimator.addUpdateListener(HideAnimationUpdateListener(mView))
        valueAnimator.duration = mDuration
        valueAnimator.start()

    }
}
