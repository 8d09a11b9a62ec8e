/*
 * Stand-in for the code that the Kotlin Android Extensions compiler plugin generates from
 * res/layout/activity_conversation_user_list.xml (the plugin does not run in this build): the
 * views of that layout as properties of the Activity that shows it, each a findViewById.
 */
package kotlinx.android.synthetic.main.activity_conversation_user_list

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talronia.R

val Activity.conversationMessageRecyclerViewID: RecyclerView
    get() = findViewById(R.id.conversationMessageRecyclerViewID)

val Activity.conversationMessageFAB: FloatingActionButton
    get() = findViewById(R.id.conversationMessageFAB)

val Activity.conversationMessageFeedLoadingContainer: View
    get() = findViewById(R.id.conversationMessageFeedLoadingContainer)

val Activity.startANewConversationID: TextView
    get() = findViewById(R.id.startANewConversationID)

val Activity.conversation_message_toolbar_textID: TextView
    get() = findViewById(R.id.conversation_message_toolbar_textID)
