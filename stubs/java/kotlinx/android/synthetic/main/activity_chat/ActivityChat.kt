/*
 * Stand-in for the code that the Kotlin Android Extensions compiler plugin generates from
 * res/layout/activity_chat.xml (the plugin does not run in this build): the views of that layout
 * as properties of the Activity that shows it, each a findViewById.
 */
package kotlinx.android.synthetic.main.activity_chat

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.isseiaoki.simplecropview.CropImageView
import com.talronia.R

/**
 * Each of these properties calls findViewById again on every read, unlike the Kotlin Android
 * Extensions plugin, which keeps each view it finds in a per-Activity cache and looks it up only
 * once until that cache is cleared.
 */
val Activity.chat_username: TextView
    get() = findViewById(R.id.chat_username)

val Activity.chat_profileImage: ImageView
    get() = findViewById(R.id.chat_profileImage)

val Activity.chatRecyclerviewID: RecyclerView
    get() = findViewById(R.id.chatRecyclerviewID)

val Activity.startConversationTextID: TextView
    get() = findViewById(R.id.startConversationTextID)

val Activity.chatDirectMessageFeedLoadingContainer: View
    get() = findViewById(R.id.chatDirectMessageFeedLoadingContainer)

val Activity.composeMessageLayout: RelativeLayout
    get() = findViewById(R.id.composeMessageLayout)

val Activity.composeMessageID: EditText
    get() = findViewById(R.id.composeMessageID)

val Activity.sendImageID: ImageView
    get() = findViewById(R.id.sendImageID)

val Activity.cameraChatRelativeLayout: RelativeLayout
    get() = findViewById(R.id.cameraChatRelativeLayout)

val Activity.chatAttachedLayoutID: RelativeLayout
    get() = findViewById(R.id.chatAttachedLayoutID)

val Activity.chatAttachedImageView: ImageView
    get() = findViewById(R.id.chatAttachedImageView)

val Activity.clearChatAttachedImageViewID: ImageView
    get() = findViewById(R.id.clearChatAttachedImageViewID)

val Activity.imageChatPreviewLayout: RelativeLayout
    get() = findViewById(R.id.imageChatPreviewLayout)

val Activity.imageChatPreviewId: ImageView
    get() = findViewById(R.id.imageChatPreviewId)

val Activity.cancelChatImagePreview: ImageView
    get() = findViewById(R.id.cancelChatImagePreview)

val Activity.imageChatCroppingLayout: RelativeLayout
    get() = findViewById(R.id.imageChatCroppingLayout)

val Activity.chatCropImageView: CropImageView
    get() = findViewById(R.id.chatCropImageView)

val Activity.chatRotateImageID: ImageView
    get() = findViewById(R.id.chatRotateImageID)

val Activity.cropChatCropPhoto: TextView
    get() = findViewById(R.id.cropChatCropPhoto)

val Activity.cancelChatCropPhoto: TextView
    get() = findViewById(R.id.cancelChatCropPhoto)

val Activity.chatCropNextTextID: TextView
    get() = findViewById(R.id.chatCropNextTextID)

val Activity.cancelChatCroppingImagePreview: ImageView
    get() = findViewById(R.id.cancelChatCroppingImagePreview)
