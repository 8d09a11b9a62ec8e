/*
 * Loads submittable forms off the main thread and shows them in a list, swapping a shimmer
 * placeholder for either the list or an empty-state message. onCreate must create the binding and
 * the CompositeDisposable first. It then schedules the entry animation and, inside a UI coroutine,
 * starts the load through getSubmittableFormData, whose RxJava stream wraps
 * FormHelper.getSubmittableForm and renders on the main thread. Two local broadcast receivers are
 * registered in onCreate and unregistered in onDestroy, which also disposes the subscription. The
 * floating action button opens ChooseFormsActivity with a shared-element transition.
 */
package com.talronia.forms

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talronia.R
import com.talronia.adapters.forms.SubmittableFormAdapter
import com.talronia.databinding.ActivityFormsByYearBinding
import com.talronia.helpers.GeneralHelper
import com.talronia.helpers.forms.FormHelper
import com.talronia.models.forms.SubmittableForm
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.android.UI

class FormsByYearActivity : AppCompatActivity() {
    private var linearLayoutmanager: LinearLayoutManager? = null
    lateinit var disposable: Disposable
    lateinit var compositeDisposable: CompositeDisposable
    lateinit var binding: ActivityFormsByYearBinding
    /**
     * Both receivers are built once per activity instance, and the same instances must be passed
     * to unregisterReceiver in onDestroy.
     */
    private val submitFormBroadcast = SubmitFormBroadcast(this@FormsByYearActivity)
    private val saveFormBroadcastToUpdate = SaveFormBroadcastToUpdate(this@FormsByYearActivity)

    companion object {
        // Assigned in onCreate, so it holds the most recently created instance.
        var formsByYearActivity: FormsByYearActivity? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this@FormsByYearActivity, R.layout.activity_forms_by_year)

        // Must be created before getSubmittableFormData adds to it and before onDestroy reads it,
        // since it is lateinit.
        compositeDisposable = CompositeDisposable()

        // A no-argument Handler posts to the current (main) looper, so setAnimation runs on the UI
        // thread about 100 ms after onCreate.
        Handler().postDelayed({
            setAnimation()
        }, 100)
        GeneralHelper.setStatusBarColor(window, binding.root.context, R.color.home_toolbar_color)

        launch (UI) {

            GeneralHelper.setToNormalScreenSizeAndFont(windowManager, applicationContext)
            // The load starts here, but the results are posted to the main thread through
            // observeOn. This block runs without suspending, so the layout manager is set and the
            // shimmer is started before any result is rendered.
            getSubmittableFormData()

            linearLayoutmanager = LinearLayoutManager(this@FormsByYearActivity)
            findViewById<RecyclerView>(R.id.submittableRecyclerViewId).layoutManager = linearLayoutmanager
            findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).startShimmer()
            /*get multiple choice answers*/
            FormHelper.loadMultipleChoiceAnswer()

        }

        formsByYearActivity = this@FormsByYearActivity

        LocalBroadcastManager.getInstance(this@FormsByYearActivity)
                .registerReceiver(submitFormBroadcast, IntentFilter("submit-form-message"))
        LocalBroadcastManager.getInstance(this@FormsByYearActivity)
                .registerReceiver(saveFormBroadcastToUpdate, IntentFilter("save-form-message"))
    }

    override fun onResume() {
        super.onResume()
        // The listener is set again on every resume and replaces the previous one.
        findViewById<FloatingActionButton>(R.id.formsFloatingActionButton).setOnClickListener {
            // Pairs the formName view with the transition name "formScene" for the scene
            // transition.
            val pairs: Array<Pair<View,String>> = arrayOf(
                    Pair(findViewById<TextView>(R.id.formName),"formScene")
            )
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this@FormsByYearActivity,*pairs)
            val intent = Intent(this@FormsByYearActivity, ChooseFormsActivity::class.java)
            startActivity(intent,options.toBundle())
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
        LocalBroadcastManager.getInstance(this@FormsByYearActivity).unregisterReceiver(submitFormBroadcast)
        LocalBroadcastManager.getInstance(this@FormsByYearActivity).unregisterReceiver(saveFormBroadcastToUpdate)
    }

    private fun setAnimation() {
        val animScaleXForm = ObjectAnimator.ofFloat(findViewById<FloatingActionButton>(R.id.formsFloatingActionButton), "scaleX", 0f, 1f).setDuration(200)
        val animScaleYForm = ObjectAnimator.ofFloat(findViewById<FloatingActionButton>(R.id.formsFloatingActionButton), "scaleY", 0f, 1f).setDuration(200)

        // Given a single value, this animates from the card's current translationY to 0, sliding
        // it back into place together with the button scaling.
        val animUpToDown = ObjectAnimator.ofFloat(findViewById<CardView>(R.id.submittableCardview), "translationY", 0f)

        val animatorset = AnimatorSet()
        animatorset.playTogether(animScaleXForm, animScaleYForm, animUpToDown)
        animatorset.start()
    }

    internal fun getSubmittableFormData() {


        // Rendering happens in doOnNext, so the success consumer passed to subscribe is empty. On
        // error, doOnError logs first, then the error consumer hides the shimmer and shows a
        // snackbar.
        disposable = getObservableData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext{
                    when{
                        // A non-empty map makes the card transparent and flat and hands the whole
                        // map to a new adapter. Either branch stops and hides the shimmer.
                        it.isNotEmpty() -> {
                            findViewById<CardView>(R.id.submittableCardview).setCardBackgroundColor(ContextCompat.getColor(this@FormsByYearActivity,android.R.color.transparent))
                            findViewById<CardView>(R.id.submittableCardview).cardElevation = 0f
                            SubmittableFormAdapter(this@FormsByYearActivity, it).let {
                                findViewById<RecyclerView>(R.id.submittableRecyclerViewId).adapter = it
                                it.notifyDataSetChanged()
                            }
                            findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).stopShimmer()
                            findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility = View.GONE
                        }
                        else -> {
                            findViewById<TextView>(R.id.notFormTextId).visibility = View.VISIBLE
                            findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).stopShimmer()
                            findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility = View.GONE
                        }
                    }
                }
                .doOnError{
                    Log.e("errorOnSub",it.message)
                }.subscribe({}, {
                    findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).stopShimmer()
                    findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility = View.GONE
                    GeneralHelper.showSnackBar(getRootLayout(), "Something went wrong. Please try again later.", this@FormsByYearActivity)
                })

        // Tracked so that onDestroy disposes it and no callback touches views after the activity
        // is destroyed.
        compositeDisposable.add(disposable)
    }

    private fun getObservableData(): Observable<Map<String, ArrayList<SubmittableForm>>> {
        // Without defer, just() would call getSubmittableForm immediately on the calling main
        // thread. Deferring moves that call to subscription time on the io scheduler. The stream
        // emits one map and completes.
        return Observable.defer {
            Observable.just(FormHelper.getSubmittableForm())
        }
    }

    /**
     * Used as the anchor view for the error snackbar.
     */
    fun getRootLayout(): RelativeLayout{
        return findViewById<RelativeLayout>(R.id.submittableRelativeLayout)
    }


}
