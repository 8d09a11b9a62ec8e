/*
 * Stand-in for the code that the Kotlin Android Extensions compiler plugin generates from
 * res/layout/chat_received.xml (the plugin does not run in this build): the views of that layout
 * as properties of a View that holds it (a list row), each a findViewById.
 */
package kotlinx.android.synthetic.main.chat_received.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.talronia.R

val View.text_received_message_body: TextView
    get() = findViewById(R.id.text_received_message_body)

val View.text_received_message_time_only: TextView
    get() = findViewById(R.id.text_received_message_time_only)

val View.text_received_message_name: TextView
    get() = findViewById(R.id.text_received_message_name)

val View.image_received_message_profile: ImageView
    get() = findViewById(R.id.image_received_message_profile)

val View.new_chat_received_cardview_layoutID: CardView
    get() = findViewById(R.id.new_chat_received_cardview_layoutID)

val View.new_chat_received_imageID: ImageView
    get() = findViewById(R.id.new_chat_received_imageID)
