/*
 * Stand-in for the code that the Kotlin Android Extensions compiler plugin generates from
 * res/layout/activity_choose_forms.xml (the plugin does not run here): the views that the code
 * uses, as plain findViewById properties.
 */
package kotlinx.android.synthetic.main.activity_choose_forms

import android.app.Activity
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.talronia.R

val Activity.chooseFormLayout: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.chooseFormLayout)

val Activity.chooseFormRecyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.chooseFormRecyclerView)
