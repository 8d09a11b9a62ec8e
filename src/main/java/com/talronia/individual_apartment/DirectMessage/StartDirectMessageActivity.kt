package com.talronia.individual_apartment.DirectMessage

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talronia.R
import com.talronia.ViewModels.DirectMessage.StartDirectMessageViewModel
import com.talronia.ViewModels.DirectMessage.ViewModelFactory.StartDirectMessageViewModelFactory
import com.talronia.adapters.DirectMessage.ResidentListItem
import com.talronia.helpers.DirectMessage.DirectMessageHelper
import com.talronia.helpers.GeneralHelper
import com.talronia.managers.ValidResidentsManager.MinimalResidentItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_start_direct_message.*
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.android.UI

class StartDirectMessageActivity : AppCompatActivity() {

    /**
     * This is only set to true, by a query text change, and it gates the focus handling in onStart
     * and onRestart.
     */
    var hasSearched: Boolean = false

    private lateinit var apartmentComplexID: String
    private lateinit var startDirectMessageViewModel: StartDirectMessageViewModel

    //Recyclerview Members
    lateinit var adapter: GroupAdapter<ViewHolder>
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var listOfResidents: ArrayList<MinimalResidentItem>

    // Disposable and compositeDisposable
    lateinit var disposable: Disposable
    /**
     * Created at the start of onCreate, before getDataOfResidents adds to it, and disposed in
     * onDestroy.
     */
    lateinit var compositeDisposable: CompositeDisposable



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_direct_message)

        // Instantiate the compositeDisposable
        compositeDisposable = CompositeDisposable()

        // Set the system bar theme
        GeneralHelper.setSystemBarTheme(this, false)

        // Set the status bar color
        val backgroundColor = R.color.lightgray
        GeneralHelper.setStatusBarColor(window, this, backgroundColor)

        // Hide the keyboard
        GeneralHelper.hideKeyboard(this)

        // Instantiate the listOfResidents
        listOfResidents = ArrayList()

        // Receive the passed data.
        apartmentComplexID = intent.getStringExtra("apartmentComplexIDm")

        // Instantiate the ViewModels
        startDirectMessageViewModel = ViewModelProviders.of(this, StartDirectMessageViewModelFactory(apartmentComplexID)).get(StartDirectMessageViewModel::class.java)

        // Subscribe to the resident list data
        getDataOfResidents()

        // Instantiate the linearlayoutmanager for the recyclerview
        linearLayoutManager = LinearLayoutManager(this)

        // Reference the Recyclerview
        startDirectMessageRecyclerViewID.layoutManager = linearLayoutManager

        // Instantiate the recyclerview adapter
        adapter = GroupAdapter()


    }

    override fun onStart() {
        super.onStart()
        // Disable the search view from automatically getting focus when the activity is opened and has not been searched before.
        if (!hasSearched) {
            GeneralHelper.hideKeyboard(this)
            // The query is emptied without submitting, and focus moves to the coordinator layout
            // so the search field does not take it.
            startDMSearchViewID.setQuery("", false)
            startDMCoordinatorLayoutID.requestFocus()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Disable the search view from automatically getting focus when the activity is opened and has not been searched before.
        if (!hasSearched) {
            GeneralHelper.hideKeyboard(this)
            startDMSearchViewID.setQuery("", false)
            startDMCoordinatorLayoutID.requestFocus()
        }
    }

    /**
     * onResume runs after onCreate, so the adapter and view model exist before these listeners are
     * set.
     */
    override fun onResume() {
        super.onResume()
        clearSearchView()
        queryInSearchView()
        handleFABOnScroll()
        scrollToTopOfTheList()
        eachItemInRecyclerViewClickListener()
    }

    /**
     * Every item this class adds is a ResidentListItem, which makes the cast hold.
     */
    private fun eachItemInRecyclerViewClickListener(){
        adapter.setOnItemClickListener { item, _ ->
            // Query if the direct messaging already exists between this two participants.
            val residentListItem = item as ResidentListItem
            // The chat screen opens whether or not this lookup fails or finds nothing. Only a
            // found conversation adds "sdm_latestItemDate", taken from its createdAt.
            DirectMessageHelper.getDirectMessageQuery(residentListItem.resident.aptComplexID, residentListItem.resident.userID).getFirstInBackground { parseObject, e ->
                // Create an intent to send start and send data to the new activity
                val intent = Intent(this, ChatActivity::class.java)
                intent.putExtra("sdm_fullname", residentListItem.resident.fullName) // fullname of whoever user clicks on to dm.
                intent.putExtra("sdm_apartmentID", residentListItem.resident.aptComplexID) // the apartment complex ID.
                intent.putExtra("sdm_recipientID", residentListItem.resident.userID) // the parse user id

                // check if the particular resident has a profile picture
                if (!residentListItem.resident.userProfilePhoto.name.equals("nomessagephoto.png", ignoreCase = true)) {
                    intent.putExtra("sdm_profilePicture", residentListItem.resident.userProfilePhoto.url)
                } else {
                    intent.putExtra("sdm_profilePicture", "noProfilePicture")
                }

                if (e == null) {
                    if (parseObject != null) {
                        intent.putExtra("sdm_latestItemDate", "${parseObject.createdAt}")
                    }
                    startActivity(intent)
                } else {
                    startActivity(intent)
                }

            }
        }
    }


    private fun scrollToTopOfTheList(){
        // Scroll to the top of the list when the fab is clicked
        toggleUpStartDMListFAB.setOnClickListener {
            scrollToTopAndExpandAppBarLayout()
        }
    }

    private fun handleFABOnScroll(){
        //Handle FAB and background when user scrolls.
        startDirectMessageRecyclerViewID.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                handleVisibilityOfFloatingActionButton(dy)
            }
        })
    }

    private fun queryInSearchView(){
        startDMSearchViewID.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                hasSearched = true
                // hasSearched is set before filtering, so after the first text change onStart and
                // onRestart stop clearing the query and moving focus. Returning false leaves the
                // default SearchView handling in place.
                filterResidentByFullname(newText!!)
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

        })
    }

    private fun clearSearchView() {
        // This replaces the SearchView's own close action, so clearing also hides the keyboard and
        // moves focus off the field.
        startDMSearchViewID.findViewById<ImageView>(R.id.search_close_btn).setOnClickListener {
            val searchText = findViewById<EditText>(R.id.search_src_text)
            searchText.setText("")
            startDMSearchViewID.setQuery("", false)
            GeneralHelper.hideKeyboard(this)
            startDMCoordinatorLayoutID.requestFocus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dispose the compositeDisposable when the activity is destroyed.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * A positive dy means the content moved toward the end of the list, and zero changes nothing.
     * The visibility checks make the keyboard and background changes run once per change of
     * direction.
     */
    private fun handleVisibilityOfFloatingActionButton(dy: Int) {
        // Show or hide the floating action button and change the background color depending on the scroll direction.
        //Scrolling down
        if (dy > 0) {
            // Check if the fab is visible, it should only be visible when user scrolls down.
            if (!(toggleUpStartDMListFAB.visibility == View.VISIBLE)) {
                // Hide the keyboard
                launch(UI) {
                    GeneralHelper.hideKeyboard(this@StartDirectMessageActivity)
                }

                // Change the background color to gray.
                startDMCoordinatorLayoutID.setBackgroundColor(ContextCompat.getColor(this, R.color.formLightGray))

                toggleUpStartDMListFAB.show()
            }
            // Scrolling up
        } else if (dy < 0) {
            //Change the Background to white
            if (toggleUpStartDMListFAB.visibility == View.VISIBLE) {
                startDMCoordinatorLayoutID.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
                toggleUpStartDMListFAB.hide()
            }
        }

    }

    /**
     * This mirrors the upward-scroll branch: it restores white, hides the button and brings the
     * app bar fully back into view.
     */
    private fun scrollToTopAndExpandAppBarLayout() {

        startDMCoordinatorLayoutID.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))

        // Scroll to top of the recyclerview as the fab is clicked.
        startDirectMessageRecyclerViewID.scrollToPosition(0)

        // Hide the fab
        toggleUpStartDMListFAB.hide()

        // Expand the appLayout
        startDM_AppBarLayoutID.setExpanded(true)


    }

    private fun filterResidentByFullname(s: String) {
        //Clear the adapter
        adapter.clear()

        // Loop through the list of residents.
        for (i in 0 until listOfResidents.size) {
            val resident = listOfResidents[i]
            // Check if the typed string matches a particular resident's fullname or building unit.
            if (resident.fullName!!.contains(s,true) || resident.buildingUnit!!.contains(s,true)){
                adapter.add(ResidentListItem(resident, this))
            }
        }
    }

    private fun getDataOfResidents() {
        // The fetch runs on the io scheduler and the result is handled on the main thread because
        // it touches views. An empty list leaves the loading shimmer showing and the search view
        // hidden.
        disposable = startDirectMessageViewModel.getResidentListData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { listOfData: List<MinimalResidentItem> ->
                    // Check if there is data present
                    if (listOfData.isNotEmpty()) {
                        // Stop the Shimmer when data has been fetched
                        startDirectMessageFeedLoadingContainer.visibility = View.GONE
                        // Show the Searchview when user can start searching.
                        startDMSearchViewID.visibility = View.VISIBLE

                        // Add the data to the list of residents
                        for (i in 0 until listOfData.size) {
                            listOfResidents.add(listOfData[i])
                        }

                        // Call setupRecyclerView once the data has been received
                        setupRecyclerViewData()
                    }
                }.subscribe({}, {
                    Log.e("errOnGettingResidents", it.message.toString())
                    // Stop the Shimmer when the fetch failed
                    startDirectMessageFeedLoadingContainer.visibility = View.GONE
                })

        // Adding the subscription here lets onDestroy end it together with any others.
        compositeDisposable.add(disposable)
    }


    /**
     * The adapter is attached only once the first non-empty data arrives. Until then the
     * RecyclerView has no adapter, and filtering edits an adapter that is not shown.
     */
    private fun setupRecyclerViewData() {
        for (i in 0 until listOfResidents.size) {
            val resident = listOfResidents[i]
            adapter.add(ResidentListItem(resident, this))
        }
        // This tells the RecyclerView that adapter changes do not alter its own size.
        startDirectMessageRecyclerViewID.setHasFixedSize(true)
        startDirectMessageRecyclerViewID.adapter = adapter
        adapter.notifyItemChanged(listOfResidents.size)
    }



}
