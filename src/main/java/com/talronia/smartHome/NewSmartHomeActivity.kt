/*
 * Loads the resident's unit from the "smartApartmentUnit" cloud function, stores it through
 * NewSmartAptUnit.setLoadedUnit, and only then builds the rooms, door and thermostat tabs. All
 * three fragments share one container. The first is visible and the others start hidden, and each
 * tab selection shows one fragment and hides the rest. The presets button is wired before the
 * request, so it opens NewPresetsActivity even when the unit fails to load.
 */
package com.talronia.smartHome

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.parse.FunctionCallback
import com.parse.ParseCloud
import com.talronia.R
import com.talronia.databinding.ActivityNewSmartHomeBinding
import com.talronia.helpers.GeneralHelper
import com.talronia.models.NewSmartAptUnit
import com.talronia.smartHome.fragment.NewDoorFragment
import com.talronia.smartHome.fragment.NewRoomFragment
import com.talronia.smartHome.fragment.NewThermostatFragment

/**
 * The resident's smart apartment: loads the user's unit, then shows the rooms, door and
 * thermostat tabs. The toolbar opens the presets.
 */
class NewSmartHomeActivity : AppCompatActivity() {

    lateinit var binding: ActivityNewSmartHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_smart_home)
        GeneralHelper.setStatusBarColor(window, this, R.color.home_toolbar_color)

        binding.smartHomePresetsButton.setOnClickListener {
            startActivity(Intent(this, NewPresetsActivity::class.java))
        }

        // The tabs read the unit, so they come once it is loaded.
        ParseCloud.callFunctionInBackground("smartApartmentUnit", HashMap<String, Any>(), FunctionCallback<Map<String, Any>> { unit, e ->
            if (e == null) {
                NewSmartAptUnit.setLoadedUnit(unit)
                showTabs()
            } else {
                // A failed load is only logged: no tabs are added, and the screen keeps just its
                // toolbar and presets button.
                Log.e("smartApartmentUnit", "" + e.message)
            }
        })
    }

    private fun showTabs() {
        // The list order sets the tab order and the start tab. The listener reuses these same
        // fragment instances, so the list is not rebuilt on each selection.
        val tabs = listOf<Pair<Int, Fragment>>(R.string.smart_home_rooms to NewRoomFragment(), R.string.smart_home_door to NewDoorFragment(),
                R.string.smart_home_thermostat to NewThermostatFragment())

        // All three are added at once, so that a push reaches each of them; one is shown at a time.
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEachIndexed { index, tab ->
            transaction.add(R.id.smartHomeFragmentContainer, tab.second)
            // With three entries, index 0 (rooms) stays visible while 1 (door) and 2 (thermostat)
            // are hidden until their tab is chosen.
            if (index > 0) transaction.hide(tab.second)
            // Tabs are added in the same loop as the fragments, so each tab's position equals its
            // fragment's list index, which onTabSelected relies on.
            binding.smartHomeTabLayout.addTab(binding.smartHomeTabLayout.newTab().setText(tab.first))
        }
        transaction.commit()

        binding.smartHomeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val shown = supportFragmentManager.beginTransaction()
                // Tapping the thermostat tab (position 2) shows index 2 and hides 0 and 1.
                tabs.forEachIndexed { index, each -> if (index == tab.position) shown.show(each.second) else shown.hide(each.second) }
                shown.commit()
            }

            // Reselecting or leaving a tab needs nothing, since onTabSelected already sets every
            // fragment's visibility.
            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }
}
