/*
 * Stand-in for the code that the Kotlin Android Extensions compiler plugin generates from
 * res/layout/conversation_item_list.xml (the plugin does not run in this build): the views of that
 * layout as properties of a View that holds it (a list row), each a findViewById.
 */
package kotlinx.android.synthetic.main.conversation_item_list.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talronia.R

val View.conversation_username: TextView
    get() = findViewById(R.id.conversation_username)

val View.conversation_buildingUnit: TextView
    get() = findViewById(R.id.conversation_buildingUnit)

val View.conversation_content: TextView
    get() = findViewById(R.id.conversation_content)

val View.conversation_userImage: ImageView
    get() = findViewById(R.id.conversation_userImage)
