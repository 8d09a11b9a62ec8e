/*
 * Stand-in for the code that the Kotlin Android Extensions compiler plugin generates from
 * res/layout/activity_form_pages.xml (the plugin does not run here): the views that the code
 * uses, as plain findViewById properties.
 */
package kotlinx.android.synthetic.main.activity_form_pages

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.talronia.R

val Activity.formPageName: TextView
    get() = findViewById<TextView>(R.id.formPageName)

val Activity.formPagesRecyclerViewId: RecyclerView
    get() = findViewById<RecyclerView>(R.id.formPagesRecyclerViewId)

val Activity.submitFormId: Button
    get() = findViewById<Button>(R.id.submitFormId)

val Activity.formPageCardview: CardView
    get() = findViewById<CardView>(R.id.formPageCardview)
