/*
 * Stand-in for the code that the Kotlin Android Extensions compiler plugin generates from
 * res/layout/chat_sent.xml (the plugin does not run in this build): the views of that layout as
 * properties of a View that holds it (a list row), each a findViewById.
 */
package kotlinx.android.synthetic.main.chat_sent.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.talronia.R

val View.text_sent_message_body: TextView
    get() = findViewById(R.id.text_sent_message_body)

val View.text_send_message_time: TextView
    get() = findViewById(R.id.text_send_message_time)

val View.image_sent_message_profile: ImageView
    get() = findViewById(R.id.image_sent_message_profile)

val View.new_chat_sent_cardview_layoutID: CardView
    get() = findViewById(R.id.new_chat_sent_cardview_layoutID)

val View.new_chat_sent_imageID: ImageView
    get() = findViewById(R.id.new_chat_sent_imageID)
