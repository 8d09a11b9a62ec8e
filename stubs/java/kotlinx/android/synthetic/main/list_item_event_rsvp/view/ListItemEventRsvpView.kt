/*
 * Stand-in for the code that the Kotlin Android Extensions compiler plugin generates from
 * res/layout/list_item_event_rsvp.xml (the plugin does not run in this build): the views of that
 * layout as properties of a View that holds it (a list row), each a findViewById.
 */
package kotlinx.android.synthetic.main.list_item_event_rsvp.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talronia.R

val View.rsvp_username: TextView
    get() = findViewById(R.id.rsvp_username)

val View.rsvp_buildingUnit: TextView
    get() = findViewById(R.id.rsvp_buildingUnit)

val View.rsvp_userImage: ImageView
    get() = findViewById(R.id.rsvp_userImage)
