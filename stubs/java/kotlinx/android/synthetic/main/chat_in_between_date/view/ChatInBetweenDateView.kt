/*
 * Stand-in for the code that the Kotlin Android Extensions compiler plugin generates from
 * res/layout/chat_in_between_date.xml (the plugin does not run in this build): the views of that
 * layout as properties of a View that holds it (a list row), each a findViewById.
 */
package kotlinx.android.synthetic.main.chat_in_between_date.view

import android.view.View
import android.widget.TextView
import com.talronia.R

val View.chat_dateID: TextView
    get() = findViewById(R.id.chat_dateID)
