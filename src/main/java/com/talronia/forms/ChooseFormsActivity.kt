/*
 * Shows the active apartment's user-initialized forms as a list or a two-column grid. onCreate
 * binds the layout, then in a UI coroutine looks up the active apartment's objectID on a
 * background thread and passes it to getUserFormData. That method fetches the forms on an io
 * thread and updates the shimmer, card and recycler view on the main thread. Each subscription is
 * collected in compositeDisposable, which onDestroy disposes.
 */
package com.talronia.forms

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.talronia.R
import com.talronia.adapters.forms.UserInitializedFormAdapter
import com.talronia.databinding.ActivityChooseFormsBinding
import com.talronia.helpers.GeneralHelper
import com.talronia.helpers.forms.FormHelper
import com.talronia.models.forms.UserInitializedForm
import com.talronia.parse.ParseHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.LinkedList

import kotlinx.android.synthetic.main.activity_choose_forms.*
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.android.UI

import org.jetbrains.anko.coroutines.experimental.bg

/**
 * Activity that allows users to choose a form that allows them to fill forms when they want.
 */

class ChooseFormsActivity : AppCompatActivity() {
    /**
     * Holds the latest subscription from getUserFormData and is reassigned on every call; each one
     * is also added to compositeDisposable.
     */
    lateinit var disposable: Disposable

    /**
     * Created in onCreate before any subscription is added, and disposed in onDestroy.
     */
    lateinit var compositeDisposable: CompositeDisposable

    lateinit var userInitializedFormAdapter: UserInitializedFormAdapter

    lateinit var binding: ActivityChooseFormsBinding

    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Two-column grid, chosen when at least two forms arrive.
     */
    lateinit var gridLinearLayoutManager: GridLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding the activity
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_forms)

        GeneralHelper.setStatusBarColor(window, binding.root.context, R.color.home_toolbar_color)

        // setting the static variable
        chooseFormsActivity = this

        // instantiating the compositeDisposable
        compositeDisposable = CompositeDisposable()

        // preparing the layout managers and loading the forms of the active apartment
        async(UI) {
            // setting the animation for the card view
            Handler().postDelayed({ setAnimation() }, 100)

            // Both layout managers are assigned before getUserFormData runs, so doOnNext can read
            // these lateinit fields without an uninitialized-property exception.
            linearLayoutManager = LinearLayoutManager(this@ChooseFormsActivity)

            gridLinearLayoutManager = GridLayoutManager(this@ChooseFormsActivity, 2)

            // bg runs the apartment lookup off the main thread; await suspends the coroutine
            // without blocking the UI, and getUserFormData is then called back on the UI context.
            val result = bg {
                // get the current apartmentComplexObject
                val parseApartmentComplexObject = ParseHelper.getActiveApartment()

                // get the apartment id
                parseApartmentComplexObject.objectID
            }

            // getUserFormData must be called only after onCreate has created compositeDisposable
            // and the layout managers.
            getUserFormData(result.await())
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()

        // The check keeps dispose from being called on an already disposed container.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
    }

    fun getUserFormData(aptComplexId: String) {
        disposable = getObservableData(aptComplexId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // A non-empty list hides the shimmer and flattens the card; an empty one hides
                    // the shimmer and shows the no-forms layout instead.
                    if (it!!.isNotEmpty()) {
                        // set the background of the cardview to transparent and remove its elevation
                        binding.uiCardviewId.setCardBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
                        binding.uiCardviewId.cardElevation = 0f

                        // One form gets a single-column list; two or more, for example 5, fill a
                        // grid two cells wide.
                        if (it.size < 2) {
                            chooseFormRecyclerView.layoutManager = linearLayoutManager
                        }else {
                            chooseFormRecyclerView.layoutManager = gridLinearLayoutManager
                        }

                        // A new adapter is built from each emitted list rather than updating the
                        // old one.
                        userInitializedFormAdapter = UserInitializedFormAdapter(this, it)
                        chooseFormRecyclerView.adapter = userInitializedFormAdapter
                        userInitializedFormAdapter.notifyDataSetChanged()

                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.visibility = View.GONE
                    }else {
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.visibility = View.GONE

                        binding.noFormsAvailableLayout.visibility = View.VISIBLE
                    }
                }.subscribe({}, {
                    // On error the shimmer is hidden and a snackbar is shown, but the no-forms
                    // layout stays hidden.
                    binding.shimmerViewContainer.stopShimmer()
                    binding.shimmerViewContainer.visibility = View.GONE
                    GeneralHelper.showSnackBar(getRootView(), "Something went wrong. Please try again later.", this)
                })

        compositeDisposable.add(disposable)
    }

    /**
     * defer delays the fetch until subscription, so it runs on the io scheduler; Observable.just
     * alone would evaluate fetchUserInitializedForm immediately on the caller's thread.
     */
    private fun getObservableData(aptComplexId: String) : Observable<LinkedList<UserInitializedForm>> =
            Observable.defer {
                Observable.just(FormHelper.fetchUserInitializedForm(aptComplexId))
            }

    companion object {
        /**
         * Set to the running instance in onCreate.
         */
        var chooseFormsActivity: ChooseFormsActivity? = null
    }

    /**
     * Anchor view for the error snackbar in getUserFormData.
     */
    fun getRootView(): RelativeLayout = chooseFormLayout

    // method that provides the animation for the card view
    fun setAnimation() {
        // With only an end value, the card animates from its current translationY to 0; this runs
        // 100 ms after onCreate posts it.
        val uiAnimator = ObjectAnimator.ofFloat(binding.uiCardviewId, "translationY", 0f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(uiAnimator)
        animatorSet.start()
    }

}
