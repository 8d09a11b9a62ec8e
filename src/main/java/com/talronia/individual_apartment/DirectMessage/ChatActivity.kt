/*
 * Shows one direct-message conversation between the signed-in user and a single recipient in an
 * apartment complex, and lets the user send text with an optional photo. History comes from a Room
 * table observed through RxJava: loadFromRoomDatabase groups each emission by day into
 * mapOfDirectMessageChat, and setupRecyclerViewDataRoom turns that into Groupie header, sent and
 * received items. Separately, getLatestChatFromRoomDB asks the view model to fetch newer messages.
 * A photo arrives from the camera or gallery in onActivityResult, is written to file and
 * originalFile, may be cropped, and ends up in messagePhoto, where the name "nomessagephoto.png"
 * means no photo. sendDirectMessage shows a "SENDING..." row at once and saves a Parse "Message"
 * object, guarded by a ten-second timer.
 */
package com.talronia.individual_apartment.DirectMessage

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.talronia.DependencyInjection.Components.DaggerDirectMessageComponent
import com.talronia.MainApplication
import com.talronia.R
import com.talronia.RoomDB.DirectMessage.Chat
import com.talronia.ViewModels.DirectMessage.ChatDirectMessageViewModel
import com.talronia.ViewModels.DirectMessage.ViewModelFactory.ChatDirectMessageViewModelFactory
import com.talronia.adapters.DirectMessage.ChatDirectMessageInBetweenTime
import com.talronia.adapters.DirectMessage.ChatDirectMessageReceived
import com.talronia.adapters.DirectMessage.ChatDirectMessageSent
import com.talronia.helpers.GeneralHelper
import com.talronia.models.ActiveHours
import com.talronia.models.NewCMQMessageItem
import com.talronia.parse.ParseHelper
import com.isseiaoki.simplecropview.CropImageView
import com.parse.ParseFile
import com.parse.ParseObject
import com.parse.ParseUser
import com.squareup.picasso.Picasso
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.ViewHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TreeMap

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_chat.*
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class ChatActivity : AppCompatActivity() {

    companion object {
        /**
         * onCreate assigns the running activity here, so code outside the class can reach the
         * current screen through the companion.
         */
        var chatActivity = ChatActivity()
    }

    /**
     * True between onPause and the next onResume.
     */
    var isAppInBackground = false

    /**
     * Keyed by the day string that GeneralHelper.getToday() returns. It is filled asynchronously
     * by officeOperationHours and read by isOfficeOpen, and it stays empty until the view model
     * emits.
     */
    private var linkedHashMapOfOfficeHours = LinkedHashMap<String, List<ActiveHours>>()

    /**
     * Name of the subfolder created under the app's external pictures directory to hold the camera
     * and crop images.
     */
    private val mPicFile = "PicFile"
    /**
     * Each code is used both as a permission request code and as an activity request code, so
     * onRequestPermissionsResult and onActivityResult can tell the camera flow from the gallery
     * flow.
     */
    private val CAMERA_CODE = 112
    private val GALLERY_CODE = 113

    /**
     * Holds the date headers and the sent and received message items. It is created in onCreate,
     * and every Room emission clears and refills it.
     */
    internal lateinit var adapter: GroupAdapter<ViewHolder>
    private lateinit var mapOfDirectMessage: LinkedHashMap<Date, List<NewCMQMessageItem>>
    private lateinit var chatUserFullname: String
    private lateinit var chatUserProfilePicture: String
    /**
     * Keyed by midnight of each day, so the TreeMap iterates from the oldest day to the newest. It
     * is filled per Room emission and cleared at the end of setupRecyclerViewDataRoom, so each
     * rebuild starts empty.
     */
    private lateinit var mapOfDirectMessageChat: TreeMap<Date, List<Chat>>
    /**
     * Today's date in the same pattern used for day headers. It is computed once in onCreate, and
     * a header equal to it is shown as "Today".
     */
    private lateinit var todayDateToString: String
    internal lateinit var apartmentID: String
    internal lateinit var recipientID: String
    /**
     * Zero while setupRecyclerViewDataRoom has not yet seen the first message of the current
     * rebuild; it is reset to zero when the rebuild ends.
     */
    private var iteration = 0
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var dateFormatter: SimpleDateFormat
    lateinit var chatDirectMessageViewModel: ChatDirectMessageViewModel
        private set
    /**
     * Starts as the moment onCreate ran, then becomes the createdAt of the first message placed in
     * the list, which is the oldest message of the oldest day.
     */
    internal lateinit var lastItemDate: Date
    /**
     * Starts at the epoch and is set together with lastItemDate on the first message of each
     * rebuild.
     */
    private lateinit var adapterLastItemDate: Date

    /**
     * overrideImageFile rewrites file from originalFile only while this is true; tapping the crop
     * screen's next button sets it back to false.
     */
    internal var isCroppingDone = false

    /**
     * Either the placeholder ParseFile named "nomessagephoto.png" or the attached image. Every
     * send and save path tells the two apart with name.startsWith("nomessagephoto.png").
     */
    lateinit var messagePhoto: ParseFile
    /**
     * cropimage.png inside folder. It is the camera's output target and the image the cropper
     * works on.
     */
    lateinit var file: File
    /**
     * originalimage.png inside folder. It keeps the uncropped pixels so overrideImageFile can
     * restore file.
     */
    lateinit var originalFile: File
    /**
     * Set by launchCameraIntent to the URI handed to the camera app as EXTRA_OUTPUT.
     */
    lateinit var mUri: Uri
    lateinit var folder: File

    /**
     * Supplied by the Dagger inject call in onCreate and disposed in onDestroy, which stops the
     * Room subscriptions added to it.
     */
    @Inject
    lateinit var compositeDisposable: CompositeDisposable
    /**
     * True when the screen was opened without an sdm_latestItemDate extra. It is passed to the
     * view model when newer messages are requested.
     */
    internal var isStartConversationDisplayed: Boolean = false
    lateinit var daggerDirectMessageComponent: DaggerDirectMessageComponent
    /**
     * This holds whichever subscription was assigned last. The ones from loadFromRoomDatabase and
     * getLatestChatFromRoomDB are also added to compositeDisposable, which onDestroy disposes.
     */
    lateinit var disposable: Disposable

    /**
     * The order of steps matters. Injection comes first because loadFromRoomDatabase adds to
     * compositeDisposable. The folder setup comes next because several methods read file,
     * originalFile and folder. The view model must exist before officeOperationHours and the Room
     * loads use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)

        chatActivity = this

        // Must run before loadFromRoomDatabase, which adds its subscription to the injected
        // compositeDisposable.
        daggerDirectMessageComponent = DaggerDirectMessageComponent.builder().build() as DaggerDirectMessageComponent
        daggerDirectMessageComponent.inject(this)

        // Sets folder, file and originalFile, which the photo, crop and send code later read.
        createFolderToSaveInPhone()

        // Starts with the placeholder photo, meaning no attachment.
        messagePhoto = ParseFile(File("nomessagephoto.png"))
        GeneralHelper.setSystemBarTheme(this, false)
        GeneralHelper.setStatusBarColor(window, this, R.color.lightgray)
        GeneralHelper.hideKeyboard(this)

        // Sending stays disabled until the text watcher sees non-blank text.
        sendImageID.isEnabled = false

        mapOfDirectMessage = LinkedHashMap()
        mapOfDirectMessageChat = TreeMap()

        // These four extras are assigned to non-null String properties, so a missing extra throws
        // here. Only sdm_latestItemDate may be absent.
        chatUserFullname = intent.getStringExtra("sdm_fullname")
        chatUserProfilePicture = intent.getStringExtra("sdm_profilePicture")
        apartmentID = intent.getStringExtra("sdm_apartmentID")
        recipientID = intent.getStringExtra("sdm_recipientID")
        val lastMessageDate = intent.getStringExtra("sdm_latestItemDate")

        // The factory receives the apartment and recipient, so the view model is tied to this one
        // conversation.
        chatDirectMessageViewModel = ViewModelProviders.of(this, ChatDirectMessageViewModelFactory(apartmentID, recipientID, this))
                .get(ChatDirectMessageViewModel::class.java)

        // If the caller passed the latest message date, history is expected and "Loading..." is
        // shown. Otherwise the empty-conversation prompt is shown.
        if (lastMessageDate != null) {
            startConversationTextID.text = "Loading..."
            isStartConversationDisplayed = false
        } else {
            startConversationTextID.text = "Start Conversation"
            isStartConversationDisplayed = true
        }

        officeOperationHours()

        // Subscribing here, before adapter and dateFormatter are assigned further down, is fine:
        // results are delivered through observeOn on the main thread, and the main thread cannot
        // run them until onCreate has returned.
        loadFromRoomDatabase()

        chat_username.text = chatUserFullname

        // "noProfilePicture", compared case-insensitively, means the user has no photo, so a local
        // gray person icon is used instead of a URL.
        if (chatUserProfilePicture.equals("noProfilePicture", true)) {
            Picasso.with(this).load(R.drawable.ic_person_gray).into(chat_profileImage)
        } else {
            Picasso.with(this).load(chatUserProfilePicture).into(chat_profileImage)
        }

        this.linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.reverseLayout = false

        // stackFromEnd keeps the list anchored at the bottom, so the newest messages sit next to
        // the composer.
        linearLayoutManager.stackFromEnd = true


        chatRecyclerviewID.layoutManager = linearLayoutManager
        adapter = GroupAdapter()

        val today = Date()
        // Short weekday, short month, day of month and year in the device locale. The same pattern
        // is used to group messages by day and to label the headers.
        dateFormatter = SimpleDateFormat("E MMM d, yyyy", Locale.getDefault())
        todayDateToString = dateFormatter.format(today)

        lastItemDate = today
        // Starts at the epoch until the first rebuild sets it.
        adapterLastItemDate = Date(0L)

        loadDirectChatDataBasedOnLatestItemCreatedDateIfAvailable(chatDirectMessageViewModel)

        // Only residents get the closed-office warning. The coroutine runs once on the main thread
        // and reads whatever office hours are stored by then; if officeOperationHours has not
        // emitted yet, the map is empty and no toast is shown.
        if (ParseHelper.getRole().toString().equals("RESIDENT", true)) {
            launch(UI) {
                isOfficeOpen()
            }
        }

        // Staff and regional staff can read the conversation, but the compose area is hidden for
        // them.
        if (ParseHelper.getRole().toString().equals("STAFF", true) || ParseHelper.getRole().toString().equals("REGIONAL_STAFF", true)) {
            disableSendingMessageForStaffAndRegionalStaffUser()
        }
    }

    /**
     * Creates the folder if needed and only logs when mkdirs fails, so later writes to file or
     * originalFile can still fail if the folder is missing.
     */
    private fun createFolderToSaveInPhone() {
        folder = File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), mPicFile)
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                Log.e("ErrorYo", "Directory not created")
            }
        }
        originalFile = File(folder, "originalimage.png")
        file = File(folder, "cropimage.png")
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                Log.e("ErrorYo", "Directory not created")
            }
        }

        // Clears leftover .png files from an earlier session, because getBitmap loads whichever
        // .png it finds in the folder.
        launch(UI) {
            deleteImageFilesThatEndsWithPNG()
        }
    }

    /**
     * Starts the one-time request for newer messages based on the newest row stored in Room.
     */
    private fun loadDirectChatDataBasedOnLatestItemCreatedDateIfAvailable(viewModel: ChatDirectMessageViewModel) {

        getLatestChatFromRoomDB(viewModel, apartmentID, recipientID)
    }

    /**
     * Listeners are attached on every resume. Click listeners set with setOnClickListener replace
     * the previous one each time.
     */
    override fun onResume() {
        super.onResume()
        isAppInBackground = false

        composeMessageTextChangedListener()

        adjustRecyclerViewWhenKeyboardIsShown()

        sendDirectMessageClickListener()

        clickOnCameraToChooseOptions()

        // While a photo is attached, the text field works as its caption, hence the different
        // hint.
        if (chatAttachedLayoutID.visibility == View.VISIBLE) {
            composeMessageID.hint = "Add text"
        } else {
            composeMessageID.hint = "Write a message"
        }

        clearChatAttachedImage()

        clickOnEachItemOnList()

        cancelImagePreview()

        clickOnChatAttachedLayout()

        clickToRotateImage()

        clickOnNext()

        cancelChatCroppingImagePreview.setOnClickListener(CancelCroppingPreviewClickListener(this))

        cancelChatCropPhoto.setOnClickListener(CancelCropPhotoClickListener(this))

        clickOnCropButton()
    }

    /**
     * Decodes originalFile and writes it over file as JPEG at quality 100, so a later crop starts
     * again from the full picture. If originalFile cannot be decoded, the resulting exception is
     * only printed.
     */
    internal fun overrideImageFile() {
        if (isCroppingDone) {
            launch(UI) {
                try {
                    val out = FileOutputStream(file)
                    BitmapFactory.decodeFile(originalFile.path).compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.flush()
                    out.close()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Tapping the attachment thumbnail opens the cropper on file. The Picasso cache entry for file
     * is invalidated first so the current bytes at that path load rather than an older cached
     * image.
     */
    private fun clickOnChatAttachedLayout() {
        chatAttachedLayoutID.setOnClickListener {
            Picasso.with(this).invalidate(file)
            cropImagePreviewScreen(1F, 1F, file, messagePhoto.toString())
            GeneralHelper.setSystemBarTheme(this, true)
            GeneralHelper.setStatusBarColor(window, this, android.R.color.black)
        }
    }

    private fun clickToRotateImage() {
        chatRotateImageID.setOnClickListener(RotateImageClickListener(this))
    }

    /**
     * Confirms the crop: closes the cropper, shows file in the attachment thumbnail, then copies
     * it into a new timestamped JPEG that becomes messagePhoto.
     */
    private fun clickOnNext() {
        chatCropNextTextID.setOnClickListener {
            isCroppingDone = false

            hideCroppingLayout()

            Picasso.with(this).load(Uri.fromFile(file)).centerCrop().fit().into(chatAttachedImageView)

            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            val convertedFile = convertBitmapToFile(bitmap, "directMessage")
            messagePhoto = ParseFile(convertedFile)
        }
    }

    private fun clickOnCropButton() {
        cropChatCropPhoto.setOnClickListener(CropButtonClickListener(this))
    }

    /**
     * Crops the image shown in chatCropImageView. The result goes to CropCallbackListener together
     * with the source uri.
     */
    internal fun cropPhotoAndSave(uri: Uri) {
        chatCropImageView.crop(uri).execute(CropCallbackListener(this, uri))
    }

    /**
     * A tap on a sent or received message that has an image opens the full-screen preview.
     * "emptyFile" tells showHideImagePreviewScreen to load msgImage rather than a local file. Date
     * headers are ignored.
     */
    private fun clickOnEachItemOnList() {
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(item: Item<ViewHolder>, view: View) {
                if (item.layout == R.layout.chat_sent) {
                    item as ChatDirectMessageSent
                    if (item.chatList.msgImage != null) {
                        showHideImagePreviewScreen(1F, 1F, File("emptyFile"), item.chatList.msgImage!!)
                        GeneralHelper.setSystemBarTheme(this@ChatActivity, true)
                        GeneralHelper.setStatusBarColor(window, this@ChatActivity, android.R.color.black)
                    }
                } else if (item.layout == R.layout.chat_received) {
                    item as ChatDirectMessageReceived
                    if (item.chatList.msgImage != null) {
                        showHideImagePreviewScreen(1F, 1F, File("emptyFile"), item.chatList.msgImage!!)
                        GeneralHelper.setSystemBarTheme(this@ChatActivity, true)
                        GeneralHelper.setStatusBarColor(window, this@ChatActivity, android.R.color.black)
                    }
                }
            }
        })
    }

    private fun cancelImagePreview() {
        cancelChatImagePreview.setOnClickListener(CancelImagePreviewClickListener(this))
    }

    /**
     * The send button is enabled only while the trimmed text is non-empty, so a photo cannot be
     * sent without text. sendDirectMessage also sends nothing for empty content.
     */
    private fun composeMessageTextChangedListener() {
        composeMessageID.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (s!!.trim().isNotEmpty()) {
                    sendImageID.isClickable = true
                    sendImageID.isEnabled = true
                    sendImageID.background = ContextCompat.getDrawable(this@ChatActivity, R.drawable.ic_chat_send_blue)
                } else {
                    sendImageID.isClickable = false
                    sendImageID.isEnabled = false
                    sendImageID.background = ContextCompat.getDrawable(this@ChatActivity, R.drawable.ic_chat_send_gray)
                }
            }

        })
    }

    private fun adjustRecyclerViewWhenKeyboardIsShown() {
        chatRecyclerviewID.addOnLayoutChangeListener(AdjustRecyclerViewListener(this))
    }

    private fun sendDirectMessageClickListener() {
        // The button is disabled as soon as it is tapped, so a second tap cannot send the same
        // text again. It is re-enabled only when the text changes to something non-blank.
        sendImageID.setOnClickListener {
            if (sendImageID.isEnabled) {
                sendImageID.isClickable = false
                sendImageID.isEnabled = false
                sendImageID.background = ContextCompat.getDrawable(this, R.drawable.ic_chat_send_gray)

                val userWhoPosted = ParseHelper.getParseUserWithErrorCheck()

                Picasso.with(this).invalidate(file)

                // The title is "From " followed by the current user's fullName field. The content
                // is trimmed before sending.
                sendDirectMessage(apartmentID, userWhoPosted, "From ${ParseUser.getCurrentUser().getString("fullName")}", composeMessageID.text.toString().trim())
            }
        }
    }

    private fun clickOnCameraToChooseOptions() {
        cameraChatRelativeLayout.setOnClickListener(CameraOptionsClickListener(this))
    }

    /**
     * option is "camera" or "gallery". When the permission is missing, both branches request it
     * the same way, with the option's request code, so that once it is granted
     * onRequestPermissionsResult opens the option that was chosen.
     */
    internal fun checkForCameraPermission(option: String) {
        // The gallery option is gated on the CAMERA permission too. The request code records which
        // option to open once the user answers.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.CAMERA), if (option == "gallery") GALLERY_CODE else CAMERA_CODE)
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.CAMERA), if (option == "gallery") GALLERY_CODE else CAMERA_CODE)
            }
        } else {
            // With the permission already granted, the chosen option opens straight away. The
            // camera path also schedules removal of old .png files in the folder.
            when (option) {
                "camera" -> {
                    launch(UI) {
                        deleteImageFilesThatEndsWithPNG()
                    }
                    launchCameraIntent()
                }
                "gallery" -> launchGalleryIntent()
            }
        }
    }

    /**
     * Does nothing when neither cropimage.png nor originalimage.png exists. Otherwise it deletes
     * every file in folder whose name ends in "png", which includes both of those files.
     */
    private fun deleteImageFilesThatEndsWithPNG() {
        if (!(file.exists() || originalFile.exists())) {
            return
        } else {
            for (mFile in folder.listFiles()) {
                if (mFile.name.endsWith("png")) {
                    mFile.delete()
                }
            }
        }
    }

    /**
     * In the camera flow the photo has already been written to file through EXTRA_OUTPUT. In the
     * gallery flow the picked image arrives as a content URI in data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CAMERA_CODE) {
            // getBitmap runs here for its side effects: it rotates and scales the photo, rewrites
            // file and originalFile, and may switch the cropper to free mode. It returns a 1×1
            // bitmap when nothing could be read, so this null test does not reject such results.
            if (resultCode == Activity.RESULT_OK && getBitmap() != null) {
                var croppedBitmap: Bitmap?
                val capturedFile = File(file.absolutePath)

                // file has just been rewritten by getBitmap through Bitmap.compress, which writes
                // no EXIF data. Orientation here therefore normally reads as undefined, and the
                // matrix stays unrotated.
                val croppedBitmapMan = BitmapFactory.decodeFile(capturedFile.toString())

                try {
                    val ei = ExifInterface(capturedFile.toString())
                    val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

                    val matrix = Matrix()

                    if (croppedBitmapMan != null) {
                        when (orientation) {
                            ExifInterface.ORIENTATION_ROTATE_90 -> {
                                matrix.postRotate(90f)
                            }
                            ExifInterface.ORIENTATION_ROTATE_180 -> {
                                matrix.postRotate(180f)
                            }
                            ExifInterface.ORIENTATION_ROTATE_270 -> {
                                matrix.postRotate(270f)
                            }
                        }
                        val tempCroppedBitmapMan = Bitmap.createBitmap(croppedBitmapMan, 0, 0, croppedBitmapMan.width, croppedBitmapMan.height, matrix, true)
                        // Shrinks to a quarter only when both sides are at least 1500. After
                        // getBitmap's fit-to-1500 step that means only a 1500×1500 image, which
                        // becomes 375×375; a 1500×1125 image is left as decoded.
                        croppedBitmap = if (tempCroppedBitmapMan.width >= 1500 && tempCroppedBitmapMan.height >= 1500) {
                            Bitmap.createScaledBitmap(tempCroppedBitmapMan, tempCroppedBitmapMan.width / 4, tempCroppedBitmapMan.height / 4, true)

                        } else {
                            croppedBitmapMan
                        }
                    } else {
                        croppedBitmap = croppedBitmapMan
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    croppedBitmap = croppedBitmapMan
                }

                // The chosen bitmap is copied into a new timestamped JPEG in internal storage.
                // That copy is shown in the attachment strip and becomes messagePhoto.
                if (croppedBitmap != null) {
                    Log.d("croppedBitmapMan", "Width: ${croppedBitmap!!.width} and Height: ${croppedBitmap!!.height}")
                    val attachedFile = convertBitmapToFile(croppedBitmap, "directMessage")
                    chatAttachedLayoutID.visibility = View.VISIBLE
                    // The cache entry is invalidated before loading, so a file written at a path
                    // already seen is not served from Picasso's cache.
                    Picasso.with(this).invalidate(attachedFile)
                    Picasso.with(this).load(attachedFile).centerCrop().fit().into(chatAttachedImageView)

                    messagePhoto = ParseFile(attachedFile)
                }

            }
        } else if (requestCode == GALLERY_CODE && resultCode == Activity.RESULT_OK) {
            try {
                // A null data intent throws here, and the outer handler catches it, so no
                // attachment is set.
                val uri = data!!.data

                // Grants this app read access to the picked URI before its stream is opened.
                grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

                var croppedBitmap: Bitmap? = null

                try {
                    // If the stream cannot be decoded, the null result fails this non-null
                    // declaration. The NullPointerException is caught by the outer handler, and no
                    // attachment is set.
                    var bitmap: Bitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(uri!!))
                    // Shrinks to a quarter only when both sides exceed 1500. For example,
                    // 4000×3000 becomes 1000×750, while 3000×1400 is kept because its height is
                    // not above 1500.
                    if (bitmap.width > 1500 && bitmap.height > 1500) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width / 4, bitmap.height / 4, true)
                    }

                    // The same pixels go to both originalFile and file, so the cropper edits file
                    // while overrideImageFile can restore it from originalFile.
                    val out = FileOutputStream(originalFile)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)

                    val out2 = FileOutputStream(file)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out2)
                    out2.flush()
                    out2.close()

                    out.flush()
                    out.close()

                    croppedBitmap = bitmap

                } catch (e: IOException) {
                    e.printStackTrace()
                }

                if (croppedBitmap != null) {
                    Log.d("croppedBitmapMan", "Width: ${croppedBitmap!!.width} and Height: ${croppedBitmap!!.height}")
                    val attachedFile = convertBitmapToFile(croppedBitmap, "directMessage")
                    chatAttachedLayoutID.visibility = View.VISIBLE
                    Picasso.with(this).load(attachedFile).centerCrop().fit().into(chatAttachedImageView)

                    messagePhoto = ParseFile(attachedFile)
                }
            } catch (e: NullPointerException) {
                Log.d("noUridata", e.message.toString())
            }
        }
    }

    /**
     * grantResults is empty when the request was interrupted, and that case is handled as a
     * denial. Both request codes show the same explanation dialog on denial.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == CAMERA_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    launchCameraIntent()
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            } else {
                showReasonToGrantPermission("Camera Access", "Without camera permissions, you won't be able to attach pictures to direct message.")
            }
        } else if (requestCode == GALLERY_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    launchGalleryIntent()
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            } else {
                showReasonToGrantPermission("Camera Access", "Without camera permissions, you won't be able to attach pictures to direct message.")
            }
        }
    }

    /**
     * Does nothing when no app can take a picture. Up to API 23 a file URI is passed. From API 24
     * a FileProvider content URI is used, because file URIs cannot be shared with other apps
     * there. The authority must match a provider declared in the manifest.
     */
    private fun launchCameraIntent() {
        try {
            val mCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (mCameraIntent.resolveActivity(packageManager) != null) {
                mUri = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    Uri.fromFile(file)
                } else {
                    FileProvider.getUriForFile(this, "com.talronia.taftmanagementgroup.fileprovider", file)
                }
                mCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri)
                startActivityForResult(mCameraIntent, CAMERA_CODE)
            }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Activity not found!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Opens a chooser for any openable image; the result comes back to onActivityResult under
     * GALLERY_CODE.
     */
    private fun launchGalleryIntent() {
        try {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), GALLERY_CODE)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Activity not found!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Removing the attachment restores the placeholder photo, so the next send is text-only.
     */
    private fun clearChatAttachedImage() {
        clearChatAttachedImageViewID.setOnClickListener {
            chatAttachedLayoutID.visibility = View.GONE
            composeMessageID.hint = "Write a message"

            messagePhoto = ParseFile(File("nomessagephoto.png"))
        }
    }

    private fun showReasonToGrantPermission(title: String, message: String) {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setTitle(title).setMessage(message).setPositiveButton("Got it", null).create().show()
    }

    override fun onPause() {
        super.onPause()
        isAppInBackground = true
    }

    /**
     * Roles fall into a staff-side group and the resident group. Both branches do the same thing
     * except for their callback classes, and any other role sends nothing. Empty content also
     * sends nothing, but the empty-conversation prompt is hidden in every case.
     */
    private fun sendDirectMessage(aptComplexID: String, userWhoPosted: ParseUser, messageTitle: String, messageContent: String) {

        if (messageContent.isNotEmpty()) {

            if (ParseHelper.getRole().toString().equals("REGIONAL_ADMIN", true) || ParseHelper.getRole().toString().equals("REGIONAL_STAFF", true)
                    || ParseHelper.getRole().toString().equals("COMPANY_ADMIN", true) || ParseHelper.getRole().toString().equals("ADMIN", true)
                    || ParseHelper.getRole().toString().equals("STAFF", true)) {

                val userPhoto: String? = if (userWhoPosted.getParseFile("userPhoto") != null) {
                    userWhoPosted.getParseFile("userPhoto").url
                } else {
                    null
                }

                // The local row shows the image from file's path when a photo is attached, and
                // null otherwise.
                val msgImage = if (messagePhoto.name.startsWith("nomessagephoto.png")) {
                    null
                } else {
                    file.absolutePath
                }

                val arrayListOfMessages = ArrayList<Chat>()
                val createdAt = Date()
                // This local Chat row is created with status "SENDING..." and is shown before any
                // network work starts.
                val chat = Chat("bq3AVjwdZi", "bq3AVjwdZi", messageTitle, messageContent, "Fri Jun 18, 2019", createdAt, Date(), "SENDING...", false, msgImage, userWhoPosted.username, userPhoto, recipientID, aptComplexID)
                arrayListOfMessages.add(0, chat)
                adapter.add(ChatDirectMessageSent(this, chat))
                composeMessageID.setText(null)

                // Scrolls so the new row, which is the last adapter item, is visible.
                chatRecyclerviewID.scrollToPosition(adapter.itemCount - 1)
                adapter.notifyDataSetChanged()

                // With a photo, the image file is uploaded first via saveInBackground. The message
                // fields are handed to the callback so the Message object can be built and saved
                // after the upload.
                if (!messagePhoto.name.startsWith("nomessagephoto.png")) {

                    // The timer shows a slow-network toast after ten seconds unless it is
                    // cancelled first. The callback receives it together with the save.
                    val countDownTimer = getCountDownTimer()
                    countDownTimer.start()

                    chatAttachedLayoutID.visibility = View.GONE
                    messagePhoto.saveInBackground(SendStaffPhotoMessageCallback(this, countDownTimer, aptComplexID, userWhoPosted, messageTitle, messageContent))

                } else { //Just save the message with no image

                    val countDownTimer = getCountDownTimer()
                    countDownTimer.start()

                    // saveEventually is Parse's queued save, which is kept locally and sent when a
                    // connection is available.
                    getMessageObject(aptComplexID, userWhoPosted, messageTitle, messageContent)
                            .saveEventually(SendStaffMessageCallback(this, countDownTimer))
                }
            } else if (ParseHelper.getRole().toString().equals("RESIDENT", true)) {

                val userPhoto: String? = if (userWhoPosted.getParseFile("userPhoto") != null) {
                    userWhoPosted.getParseFile("userPhoto").url
                } else {
                    null
                }

                val msgImage = if (messagePhoto.name.startsWith("nomessagephoto.png")) {
                    null
                } else {
                    file.absolutePath
                }

                val arrayListOfMessages = ArrayList<Chat>()
                val createdAt = Date()
                val chat = Chat("bq3AVjwdZi", "bq3AVjwdZi", messageTitle, messageContent, "Fri Jun 18, 2019", createdAt, Date(), "SENDING...", false, msgImage, userWhoPosted.username, userPhoto, recipientID, aptComplexID)
                arrayListOfMessages.add(0, chat)
                adapter.add(ChatDirectMessageSent(this, chat))
                composeMessageID.setText(null)

                chatRecyclerviewID.scrollToPosition(adapter.itemCount - 1)
                adapter.notifyDataSetChanged()

                if (!messagePhoto.name.startsWith("nomessagephoto.png")) {

                    val countDownTimer = getCountDownTimer()
                    countDownTimer.start()

                    chatAttachedLayoutID.visibility = View.GONE
                    messagePhoto.saveInBackground(SendResidentPhotoMessageCallback(this, countDownTimer, aptComplexID, userWhoPosted, messageTitle, messageContent))

                } else { //Just save the message with no image
                    val countDownTimer = getCountDownTimer()
                    countDownTimer.start()

                    getMessageObject(aptComplexID, userWhoPosted, messageTitle, messageContent)
                            .saveEventually(SendResidentMessageCallback(this, countDownTimer))
                }
            }
        }
        // Hides the empty-conversation prompt even when nothing was sent.
        startConversationTextID.visibility = View.GONE
    }

    /**
     * isResponse is set only for residents. setupRecyclerViewDataRoom uses that flag to decide
     * which side of the list a message appears on. The recipient id is appended to the
     * "recipients" array.
     */
    internal fun getMessageObject(aptComplexID: String, userWhoPosted: ParseUser?,
                                  messageTitle: String?, messageContent: String?): ParseObject {

        val message = ParseObject("Message")
        message.put("aptComplexID", aptComplexID)
        message.put("userWhoPosted", userWhoPosted)
        message.put("messageTitle", messageTitle)
        message.put("messageContent", messageContent)
        message.put("isIndividualMessage", true)
        message.put("isPrivate", true)
        if (ParseHelper.getRole().toString().equals("RESIDENT", true)) {
            message.put("isResponse", true)
        }
        message.add("recipients", recipientID)

        // When a photo is attached, save() uploads it synchronously, blocking the calling thread
        // until the upload ends. With the placeholder photo no upload happens.
        if (!messagePhoto.name.startsWith("nomessagephoto.png")) {
            messagePhoto.save()
            message.put("messagePhoto", messagePhoto)
        }
        return message
    }

    /**
     * Watches every stored chat for this apartment and recipient pair. Identical consecutive
     * results are dropped, and each new list rebuilds the whole adapter on the main thread.
     */
    private fun loadFromRoomDatabase() {

        val dao = MainApplication.chatAppDatabase.chatDao()

        disposable = dao.getAllChat(apartmentID, recipientID)
                .distinctUntilChanged().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(Consumer<List<Chat>> { chatList ->

                    chatList.sortedWith(ChatCreatedAtComparator)

                    // Grouping formats each createdAt as a day string and parses it back, so every
                    // message keys to midnight local time of its day. For example, messages at
                    // 09:10 and 18:45 on the same day share one key.
                    val groupedChatListByDateBasedOnDate = LinkedHashMap<Date, List<Chat>>()
                    val formatter = SimpleDateFormat("E MMM d, yyyy", Locale.getDefault())
                    val parser = SimpleDateFormat("E MMM d, yyyy", Locale.getDefault())

                    // group the chats by their day, keyed by the start of that day
                    val innerMappings = chatList.asSequence().groupBy { item ->
                        parser.parse(formatter.format(item.createdAt))
                    }
                    // Copies each day group into the LinkedHashMap in the order groupBy produced
                    // them; the mapped results themselves are not used.
                    val itemAsOrderedList = innerMappings.map { groupedChatListByDateBasedOnDate.put(it.key!!, it.value) }

                    itemAsOrderedList.toList()

                    chatDirectMessageFeedLoadingContainer.visibility = View.GONE

                    if (groupedChatListByDateBasedOnDate.isNotEmpty()) {
                        startConversationTextID.visibility = View.GONE
                        // The adapter is cleared before refilling, so each emission replaces the
                        // list instead of appending to it. putAll into the TreeMap sorts the days
                        // oldest first.
                        adapter.clear()
                        mapOfDirectMessageChat.putAll(groupedChatListByDateBasedOnDate)
                        setupRecyclerViewDataRoom()
                    } else {
                        startConversationTextID.visibility = View.VISIBLE
                    }

                }).subscribe()
        compositeDisposable.add(disposable)
    }

    /**
     * Appends one date header per day, then that day's messages. Which side a message appears on
     * depends on the viewer's role and isResponse. The per-day lists are sorted in place. At the
     * end the map and iteration are reset for the next emission.
     */
    private fun setupRecyclerViewDataRoom() {
        mapOfDirectMessageChat.forEach { map ->

            var dateKey = dateFormatter.format(map.key)
            val directMessageChatLists = map.value
            // Each day's list is sorted with ChatDateComparator (newest first) and then reversed,
            // so it ends up oldest first.
            Collections.sort(directMessageChatLists, ChatDateComparator)
            Collections.reverse(directMessageChatLists)

            // A header equal to today's formatted date is labelled "Today" instead.
            if (dateKey.equals(todayDateToString, true)) {
                dateKey = "Today"
            }
            adapter.add(ChatDirectMessageInBetweenTime(this, dateKey))


            for (i in 0 until directMessageChatLists.size) {
                // Runs only for the first message of the rebuild, which is the oldest message of
                // the oldest day.
                if (iteration == 0) {
                    lastItemDate = directMessageChatLists[i].createdAt!!
                    iteration++

                    adapterLastItemDate = directMessageChatLists[i].createdAt!!
                }

                // A resident sees isResponse messages as their own (sent). Every other role sees
                // them as received. A null isResponse throws.
                if (ParseHelper.getRole().toString().equals("RESIDENT", true)) {
                    if (directMessageChatLists[i].isResponse!!) {
                        adapter.add(ChatDirectMessageSent(this, directMessageChatLists[i]))
                        adapter.getItemId(i)
                        adapter.getItemViewType(i)
                    } else {
                        adapter.add(ChatDirectMessageReceived(this, directMessageChatLists[i]))
                        adapter.getItemId(i)
                        adapter.getItemViewType(i)
                    }
                } else {
                    if (directMessageChatLists[i].isResponse!!) {
                        adapter.add(ChatDirectMessageReceived(this, directMessageChatLists[i]))
                        adapter.getItemId(i)
                        adapter.getItemViewType(i)
                    } else {
                        adapter.add(ChatDirectMessageSent(this, directMessageChatLists[i]))
                        adapter.getItemId(i)
                        adapter.getItemViewType(i)
                    }
                }
            }
        }
        // The adapter is attached again after every rebuild, and the list is then scrolled to its
        // last item, the newest message.
        chatRecyclerviewID.setHasFixedSize(true)
        chatRecyclerviewID.setAdapter(adapter)
        adapter.notifyItemChanged(mapOfDirectMessageChat.size)
        chatRecyclerviewID.scrollToPosition(adapter.itemCount - 1)
        mapOfDirectMessageChat.clear()
        iteration = 0
    }

    /**
     * Animates the preview layout's scale to valueX and valueY over 300 ms. It slides the layout
     * to translationX 0.1 when opening with 1F, and off by the screen width otherwise. A file
     * whose name is not "emptyFile" is loaded first; otherwise msgImage is loaded unless it starts
     * with "nomessageimage.png". Images are resized to fit inside 2000×2000 without changing the
     * aspect ratio.
     */
    fun showHideImagePreviewScreen(valueX: Float, valueY: Float, file: File, msgImage: String) {
        val animatorX = ObjectAnimator.ofFloat(imageChatPreviewLayout, "scaleX", valueX)
        animatorX.duration = 300

        val animatorY = ObjectAnimator.ofFloat(imageChatPreviewLayout, "scaleY", valueY)
        animatorY.duration = 300

        val animatorSet = AnimatorSet()
        val animation: ObjectAnimator = if (valueX == 1F) {
            ObjectAnimator.ofFloat(imageChatPreviewLayout, "translationX", .1f)
        } else {
            ObjectAnimator.ofFloat(imageChatPreviewLayout, "translationX", GeneralHelper.getRealScreenWeight(applicationContext).toFloat())
        }
        animation.duration = 300

        animatorSet.playTogether(animatorX, animatorY, animation)
        animatorSet.start()

        if (!file.name.equals("emptyFile", true)) {
            Picasso.with(this).load(file).resize(2000, 2000).centerInside().into(imageChatPreviewId)
            imageChatPreviewLayout.visibility = View.VISIBLE
        } else if (!msgImage.startsWith("nomessageimage.png")) {
            Picasso.with(this).load(msgImage).resize(2000, 2000).centerInside().into(imageChatPreviewId)
            imageChatPreviewLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Does the same as showHideImagePreviewScreen, but for the cropping layout, loading the image
     * into chatCropImageView.
     */
    fun cropImagePreviewScreen(valueX: Float, valueY: Float, file: File, msgImage: String) {
        val animatorX = ObjectAnimator.ofFloat(imageChatCroppingLayout, "scaleX", valueX)
        animatorX.duration = 300

        val animatorY = ObjectAnimator.ofFloat(imageChatCroppingLayout, "scaleY", valueY)
        animatorY.duration = 300

        val animatorSet = AnimatorSet()
        val animation: ObjectAnimator = if (valueX == 1F) {
            ObjectAnimator.ofFloat(imageChatCroppingLayout, "translationX", .1f)
        } else {
            ObjectAnimator.ofFloat(imageChatCroppingLayout, "translationX", GeneralHelper.getRealScreenWeight(applicationContext).toFloat())
        }
        animation.duration = 300

        animatorSet.playTogether(animatorX, animatorY, animation)
        animatorSet.start()

        if (!file.name.equals("emptyFile", true)) {
            Picasso.with(this).load(file).resize(2000, 2000).centerInside().into(chatCropImageView)
            imageChatCroppingLayout.visibility = View.VISIBLE
        } else if (!msgImage.startsWith("nomessageimage.png")) {
            Picasso.with(this).load(msgImage).resize(2000, 2000).centerInside().into(chatCropImageView)
            imageChatCroppingLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 into internal storage, named with a seconds
     * timestamp followed by name. Two calls with the same name in the same second reuse one file.
     * Write errors are only logged, and the file is returned either way.
     */
    private fun convertBitmapToFile(bitmap: Bitmap, name: String): File? {

        val outputDir = this.applicationContext.filesDir

        val date = Date()
        val df = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
        val finalDate = df.format(date)

        val file = File(outputDir, "$finalDate$name.jpg")

        try {
            val outStream: OutputStream = FileOutputStream(file)

            // bitmap is the Bitmap instance, to be compress into file
            val maxWidth = 1200.0f
            val maxHeight = 1200.0f
            // The scale fits the image inside 1200×1200 and also enlarges smaller images. For
            // example, 375×375 gives 3.2 and becomes 1200×1200, and 1000×750 gives 1.2 and becomes
            // 1200×900.
            val scale = Math.min(maxWidth / bitmap.width, maxHeight / bitmap.height)

            val matrix = Matrix()
            matrix.postScale(scale, scale)

            val resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)

            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream)
            outStream.flush()
            outStream.close()

        } catch (e: Exception) {
            Log.e("error123", "Error writing bitmap: ${e.message}")
        }

        return file
    }

    /**
     * Back closes the image preview first, then the cropper, and only then leaves the screen.
     */
    override fun onBackPressed() {
        if (imageChatPreviewLayout.visibility == View.VISIBLE) {
            showHideImagePreviewScreen(0F, 0F, File("emptyFile"), "nomessagephoto.png")
            GeneralHelper.setSystemBarTheme(this, false)
            GeneralHelper.setStatusBarColor(window, this, R.color.lightgray)
            // The 500 ms delay outlasts the 300 ms closing animation, so the layout is hidden only
            // after it has scaled out.
            Handler().postDelayed({ imageChatPreviewLayout.visibility = View.GONE }, 500L)
        } else if (imageChatCroppingLayout.visibility == View.VISIBLE) {
            hideCroppingLayout()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Scales and slides the cropper away, restores the light status bar, and hides the layout
     * after the animation has finished.
     */
    internal fun hideCroppingLayout() {
        cropImagePreviewScreen(0F, 0F, File("emptyFile"), "nomessagephoto.png")
        GeneralHelper.setSystemBarTheme(this, false)
        GeneralHelper.setStatusBarColor(window, this, R.color.lightgray)
        Handler().postDelayed({ imageChatCroppingLayout.visibility = View.GONE }, 500L)
    }

    /**
     * Disposing stops the Room subscriptions. A disposed CompositeDisposable also disposes
     * anything added to it later.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        Log.d("isDestroyed", "Destroyed")
    }

    /**
     * Loads the last .png found in folder, applies its EXIF rotation, and scales it to fit
     * 1500×1500. It writes the same JPEG bytes to file and originalFile, then reads file back. For
     * example, a 4032×3024 photo scales by about 0.372 to 1500×1125. If nothing can be decoded, a
     * 1×1 bitmap is returned.
     */
    private fun getBitmap(): Bitmap? {
        var bitmapMan: Bitmap? = null
        if (folder.exists()) {
            var path: String? = null
            val filePath = folder.path
            for (iFile in folder.listFiles()) {
                if (iFile.name.endsWith(".png")) {
                    path = iFile.name
                }
            }
            // When no .png exists, path stays null and the path ends in "/null", so decoding
            // yields null and only the 1×1 bitmap is returned.
            val fileToUse = "$filePath/$path"

            bitmapMan = BitmapFactory.decodeFile(fileToUse)

            try {
                val ei = ExifInterface(fileToUse)
                val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

                val matrix = Matrix()

                if (bitmapMan != null) {
                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> {
                            matrix.postRotate(90f)
                        }
                        ExifInterface.ORIENTATION_ROTATE_180 -> {
                            matrix.postRotate(180f)
                        }
                        ExifInterface.ORIENTATION_ROTATE_270 -> {
                            matrix.postRotate(270f)
                        }
                    }

                    val maxWidth = 1500f
                    val maxHeight = 1500f
                    // This also enlarges images smaller than 1500 on both sides, because the
                    // factor is above 1 for them.
                    val scale = Math.min(maxWidth / bitmapMan.width, maxHeight / bitmapMan.height)

                    matrix.postScale(scale, scale)

                    bitmapMan = Bitmap.createBitmap(bitmapMan, 0, 0, bitmapMan.width, bitmapMan.height, matrix, true)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // placeholder returned when the image could not be read back
        var croppedBitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

        if (bitmapMan != null) {
            val bytes = ByteArrayOutputStream()
            bitmapMan.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
            val byteArray = bytes.toByteArray()

            var fos: FileOutputStream? = null
            var fos2: FileOutputStream? = null
            try {
                fos = FileOutputStream(file)
                fos2 = FileOutputStream(originalFile)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            try {
                assert(fos != null)
                fos!!.write(byteArray)
                fos.flush()
                fos.close()

                fos2!!.write(byteArray)
                fos2.flush()
                fos2.close()

                val uri = Uri.fromFile(File(file.absolutePath))

                val inputStream = contentResolver.openInputStream(uri)
                croppedBitmap = BitmapFactory.decodeStream(inputStream!!)

                try {
                    // Portrait images switch the cropper to free mode. Landscape images leave
                    // whatever mode the cropper already has.
                    if (croppedBitmap.width < croppedBitmap.height) {
                        chatCropImageView.setCropMode(CropImageView.CropMode.FREE)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return croppedBitmap
    }

    /**
     * Each emission replaces the stored office-hours map. Errors are passed to
     * OfficeHoursErrorConsumer.
     */
    private fun officeOperationHours() {
        disposable = chatDirectMessageViewModel.getOfficeHoursMap()
                .observeOn(AndroidSchedulers.mainThread()).doOnNext { mutableMap ->
                    linkedHashMapOfOfficeHours = mutableMap
                }.doOnError {
                }.subscribe(Consumer {}, OfficeHoursErrorConsumer)
    }

    /**
     * Only the first ActiveHours entry for today is consulted. If today has no entry, no
     * warning is shown.
     */
    private fun isOfficeOpen() {

        val today = GeneralHelper.getToday()

        if (linkedHashMapOfOfficeHours.containsKey(today)) {

            Log.d("conferenceCall", linkedHashMapOfOfficeHours[today].toString())

            if (!linkedHashMapOfOfficeHours[today]!![0].isOpen!!) {
                Toast.makeText(this, "Office is currently closed. Messages sent may not be read until next business day.", Toast.LENGTH_LONG).show()
            } else {
                val time = Calendar.getInstance()

                // The times are parsed with the pattern HH:mm only, so all three fall on the same
                // base day and only the time of day is compared. Unpadded values such as "9:5"
                // still parse.
                val currentTime = getParseDate("${time[Calendar.HOUR_OF_DAY]}:${time[Calendar.MINUTE]}")
                val startTime = getParseDate(linkedHashMapOfOfficeHours[today]!![0].from!!)
                val endTime = getParseDate(linkedHashMapOfOfficeHours[today]!![0].to!!)

                // Both bounds are strict. With "09:00" to "17:00", 12:05 shows no toast, but
                // exactly 09:00 does, because startTime is not before currentTime.
                if (!(startTime.before(currentTime) && endTime.after(currentTime))) {
                    Toast.makeText(this, "Office is currently closed. Messages sent may not be read until next business day.", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Parses "HH:mm". A string that cannot be parsed falls back to the epoch instead of throwing.
     */
    private fun getParseDate(date: String): Date {
        val df = SimpleDateFormat("HH:mm", Locale.getDefault())
        return try {
            df.parse(date)
        } catch (e: ParseException) {
            Date(0L)
        }
    }

    /**
     * Only the first emission triggers a network load; count keeps later Room updates from
     * repeating it. If exactly one stored row is found, the load asks for messages newer than its
     * createdAt; any other size asks for the full load.
     */
    private fun getLatestChatFromRoomDB(viewModel: ChatDirectMessageViewModel, apartmentID: String, recipientID: String) {
        var count = 0
        val dao = MainApplication.chatAppDatabase.chatDao()
        val disposable = dao.getLatestChat(apartmentID, recipientID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnNext { list ->
                    if (count == 0) {
                        if (list.size == 1) {
                            viewModel.loadMoreChatDataGreaterThanProvidedDate(apartmentID, recipientID, this, list[0].createdAt, isStartConversationDisplayed)
                        } else {
                            viewModel.loadMoreChatData(apartmentID, recipientID, this)
                        }
                    }
                    count++
                }.doOnError{

                }.subscribe()
        // The local subscription shadows the field of the same name, so it is copied to the field
        // explicitly before being added for disposal.
        this.disposable = disposable
        compositeDisposable.add(disposable)
    }

    /**
     * A ten-second timer with one-second ticks. Unless the caller cancels it first, onFinish shows
     * a slow-network toast.
     */
    private fun getCountDownTimer(): CountDownTimer {
        return object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
                Toast.makeText(this@ChatActivity, "Network connection speed is very slow, please check your connection and retry.", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Resets the composer to its no-attachment state. Clearing the text also makes the text
     * watcher grey out and disable the send button.
     */
    internal fun setToInitialState() {
        messagePhoto = ParseFile(File("nomessagephoto.png"))
        chatAttachedLayoutID.visibility = View.GONE
        composeMessageID.hint = "Write a message"
        composeMessageID.isEnabled = true
        composeMessageID.setText(null)
    }

    /**
     * Hides the whole compose area, so these users cannot type or attach anything.
     */
    private fun disableSendingMessageForStaffAndRegionalStaffUser() {
        composeMessageLayout.visibility = View.GONE
    }

    /**
     * Plays the device's default notification sound. Any failure to get or play it is only logged.
     */
    private fun setSendRington() {
        try {
            val ringtone = RingtoneManager.getRingtone(applicationContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            ringtone.play()

        } catch (e: Exception) {
            Log.e("ringtoneErr", e.message.toString())
        }
    }
}
