/*
 * Shows the direct-message conversations of one apartment complex, whose ID comes from the
 * "directMessageAptID" extra. onCreate builds a view model keyed by that ID and subscribes to its
 * conversation stream. onRestart clears the list and subscribes again through onRefresh, and both
 * paths fill one shared GroupAdapter through showOnRecyclerView. Each subscription's Disposable is
 * collected in one CompositeDisposable that onDestroy disposes. onResume wires the floating button
 * to StartDirectMessageActivity and each list item to ChatActivity.
 */
package com.talronia.individual_apartment.DirectMessage

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.talronia.R
import com.talronia.ViewModels.DirectMessage.ConversationDirectMessageViewModel
import com.talronia.ViewModels.DirectMessage.ViewModelFactory.ConversationDirectMessageViewModelFactory
import com.talronia.adapters.DirectMessage.ConversationListItem
import com.talronia.helpers.DirectMessage.DirectMessageHelper
import com.talronia.helpers.GeneralHelper
import com.talronia.managers.ConversationManager
import com.talronia.parse.ParseHelper
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_conversation_user_list.*

class ConversationUserListActivity : AppCompatActivity() {


    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var disposable : Disposable
    // Set to false in onResume and to true in onPause.
    var isAppInBackground = false
    lateinit var conversationDirectMessageViewModel : ConversationDirectMessageViewModel
    private var apartment_ID = ""
    lateinit var listOfConversation : ArrayList<ConversationManager>
    lateinit var compositeDisposable: CompositeDisposable
    lateinit var adapter: GroupAdapter<ViewHolder>

    companion object {
        // onCreate overwrites this with the instance being created.
        var conversationUserListActivity = ConversationUserListActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conversation_user_list)
        GeneralHelper.setStatusBarColor(window, this, R.color.lightgray)
        GeneralHelper.setSystemBarTheme(this, false)
        conversationUserListActivity = this

        compositeDisposable = CompositeDisposable()

        // The activity must be started with this extra, because a missing value throws a
        // NullPointerException here.
        apartment_ID = intent.getStringExtra("directMessageAptID")!!

        val conversation_factory = ConversationDirectMessageViewModelFactory(apartment_ID)
        // The factory passes apartment_ID into the view model, and ViewModelProviders returns the
        // same instance for this activity across configuration changes.
        conversationDirectMessageViewModel = ViewModelProviders
                .of(this, conversation_factory)
                .get(ConversationDirectMessageViewModel::class.java)

        // Results are delivered through the main-thread scheduler, so doOnNext runs only after
        // onCreate returns. By then listOfConversation and adapter below are initialized.
        loadData()

        listOfConversation = ArrayList()

        linearLayoutManager = LinearLayoutManager(this)
        conversationMessageRecyclerViewID.layoutManager = linearLayoutManager
        adapter = GroupAdapter<ViewHolder>()

        // Roles are compared case-insensitively, and only STAFF and REGIONAL_STAFF lose the button
        // to start a conversation.
        if(ParseHelper.getRole().toString().equals("STAFF", ignoreCase = true) || ParseHelper.getRole().toString().equals("REGIONAL_STAFF", ignoreCase = true)){
            hideConversationMessageFAB()
        }
    }

    private fun hideConversationMessageFAB() {
        conversationMessageFAB.visibility = View.GONE
    }

    override fun onRestart() {
        super.onRestart()

        // Empties the current list before the refresh stream delivers a replacement.
        if (!listOfConversation.isEmpty()) {
            listOfConversation.clear()
        }

        loadDataOnRefresh()
    }

    private fun loadData(){
        disposable = conversationDirectMessageViewModel.getConversationData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {

                    // A non-empty list hides both the loading container and the
                    // start-a-conversation prompt. An empty list hides only the loading container
                    // and shows the prompt.
                    if (it.isNotEmpty()) {

                        conversationMessageFeedLoadingContainer.visibility = View.GONE
                        startANewConversationID.visibility = View.GONE

                        // Unlike loadDataOnRefresh, this path does not clear adapter first, so
                        // each non-empty emission appends its items after any already shown.
                        listOfConversation = it

                        showOnRecyclerView()

                    } else {

                        conversationMessageFeedLoadingContainer.visibility = View.GONE
                        startANewConversationID.visibility = View.VISIBLE

                    }

                }
                .doOnError {
                    // After logging, the error reaches the onError lambda of subscribe, which
                    // hides the loading container. The empty-state prompt stays as it was.
                    Log.e("errOnGettingData", it.message.toString())
                }
                .subscribe({}, { conversationMessageFeedLoadingContainer.visibility = View.GONE })

        // The disposable field holds only the latest subscription, while compositeDisposable keeps
        // every one until onDestroy.
        compositeDisposable.add(disposable)
    }

    fun loadDataOnRefresh(){

        disposable = conversationDirectMessageViewModel.onRefresh(apartment_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {

                    if (it.isNotEmpty()) {

                        // Clearing before showOnRecyclerView makes a refresh replace the shown
                        // items instead of appending to them.
                        adapter.clear()

                        conversationMessageFeedLoadingContainer.visibility = View.GONE
                        startANewConversationID.visibility = View.GONE

                        listOfConversation = it

                        showOnRecyclerView()

                    } else {

                        conversationMessageFeedLoadingContainer.visibility = View.GONE
                        startANewConversationID.visibility = View.VISIBLE
                    }
                }
                .doOnError {
                    Log.e("errOnOnRefresh", it.message.toString())
                }
                .subscribe({}, { conversationMessageFeedLoadingContainer.visibility = View.GONE })

        compositeDisposable.add(disposable)
    }

    override fun onResume() {
        super.onResume()
        isAppInBackground = false

        // The listener is set again on every resume, and each call replaces the previous one.
        conversationMessageFAB.setOnClickListener {

            // The toolbar text is the shared element of the transition, matched by the name
            // "directMessageScene".
            val sharedViews = androidx.core.util.Pair(conversation_message_toolbar_textID as View, "directMessageScene")

            val options = ActivityOptionsCompat
                    .makeSceneTransitionAnimation(this, sharedViews)
            val intent = Intent(this, StartDirectMessageActivity::class.java)

            // The apartment ID is forwarded under "apartmentComplexIDm" only for these five roles.
            // Any other role starts StartDirectMessageActivity without it.
            if(ParseHelper.getRole().toString().equals("REGIONAL_ADMIN", ignoreCase = true) || ParseHelper.getRole().toString().equals("REGIONAL_STAFF", ignoreCase = true) || ParseHelper.getRole().toString().equals("COMPANY_ADMIN", ignoreCase = true) || ParseHelper.getRole().toString().equals("ADMIN", ignoreCase = true)|| ParseHelper.getRole().toString().equals("STAFF", ignoreCase = true)){
                intent.putExtra("apartmentComplexIDm", apartment_ID)
            }

            startActivity(intent, options.toBundle())
        }

        eachItemClickListenerInRecyclerview()
    }

    override fun onPause() {
        super.onPause()
        isAppInBackground = true
    }

    private fun eachItemClickListenerInRecyclerview(){

        // Every item is cast to ConversationListItem. A null aptComplexID or residentID on the
        // conversation throws through the !! operators.
        adapter.setOnItemClickListener { item, _ ->

            val convoItem = item as ConversationListItem

            val apartmentComplexID = convoItem.conversation.aptComplexID!!
            val recipientID = convoItem.conversation.residentID!!

            val directMessageQuery = DirectMessageHelper.getDirectMessageQuery(apartmentComplexID, recipientID)

            // ChatActivity is opened whether the query succeeds or fails. The outcome only decides
            // whether the latest-message date is attached.
            directMessageQuery.getFirstInBackground { parseObject, parseException ->

                val intent = Intent(this, ChatActivity::class.java)


                intent.putExtra("sdm_fullname", convoItem.conversation.residentFullName)
                intent.putExtra("sdm_apartmentID", convoItem.conversation.aptComplexID)
                intent.putExtra("sdm_recipientID", convoItem.conversation.residentID)

                // A null image is replaced by the placeholder string "noProfilePicture", so
                // ChatActivity always receives this extra.
                if(convoItem.conversation.residentProfileImage != null){
                    intent.putExtra("sdm_profilePicture", convoItem.conversation.residentProfileImage)
                }

                else{
                    intent.putExtra("sdm_profilePicture", "noProfilePicture")

                }

                if(parseException == null){

                    if(parseObject != null){
                        // Only set when the query finished without an exception and returned an
                        // object, using that object's creation time as text.
                        intent.putExtra("sdm_latestItemDate", parseObject.createdAt.toString())
                    }

                    startActivity(intent)

                }else{
                    startActivity(intent)

                }

            }

        }
    }

    private fun showOnRecyclerView(){

        // Adds one ConversationListItem per conversation, in list order.
        listOfConversation.indices.forEach {

            val conversation_item = listOfConversation[it]
            adapter.add(ConversationListItem(conversation_item, this))
        }

        conversationMessageRecyclerViewID.setHasFixedSize(true)
        // The adapter is attached again on every call, including each refresh.
        conversationMessageRecyclerViewID.adapter = adapter
        adapter.notifyItemChanged(listOfConversation.size)

    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposing cancels every subscription added by loadData and loadDataOnRefresh, so no
        // later emission touches the destroyed views.
        if(!compositeDisposable.isDisposed)
        compositeDisposable.dispose()
    }
}
