/*
 * Shows the pages of one form as a list and lets the user submit the whole form. onCreate reads
 * the form name, form id, submission status and submittable form id from the intent extras, then
 * calls getFormPagesData. That method runs FormHelper.checkContentInAnswers on the io scheduler
 * and gives the resulting ordered map to a FormPagesAdapter on the main thread. A local
 * "save-form-message" broadcast reloads the pages, and a confirmed submit sends
 * "submit-form-message". onDestroy disposes the shared CompositeDisposable and unregisters the
 * receiver.
 */
package com.talronia.forms

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.parse.SaveCallback
import com.talronia.R
import com.talronia.adapters.forms.FormPagesAdapter
import com.talronia.databinding.ActivityFormPagesBinding
import com.talronia.databinding.SubmitFormAlertBinding
import com.talronia.helpers.GeneralHelper
import com.talronia.helpers.forms.FormHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.LinkedHashMap

import kotlinx.android.synthetic.main.activity_form_pages.*
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class FormPagesActivity : AppCompatActivity() {
    // reloads the pages when a page of the form has been saved
    private val saveFormBroadcast = object : BroadcastReceiver() {
        // Runs for each "save-form-message" broadcast between registration in onCreate and
        // onDestroy, and refetches with the formId that onCreate set before registering.
        override fun onReceive(context: Context?, intent: Intent?) {
            getFormPagesData(formId)
        }
    }
    lateinit var binding: ActivityFormPagesBinding
    lateinit var formId: String
    /**
     * Submission status from the intent; checkSubmitButton compares it, ignoring case, with "not
     * submitted".
     */
    lateinit var form_submitted: String
    lateinit var submittableFormId: String
    lateinit var disposable: Disposable
    lateinit var compositeDisposable: CompositeDisposable
    /**
     * Replaced by each fetch result; a LinkedHashMap iterates in insertion order, so the adapter
     * receives pages in the order the helper added them.
     */
    lateinit var mapOfPages: LinkedHashMap<String, String>
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var adapter: FormPagesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_form_pages)
        compositeDisposable = CompositeDisposable()
        GeneralHelper.setStatusBarColor(window, binding.root.context, R.color.home_toolbar_color)
        // The extras bundle and the three ids are forced non-null, so a launch without "formId",
        // "form_submitted" or "submittable_form_id" throws here, while "form_name" may be null.
        val bundle = intent.extras!!
        val title= bundle.getString("form_name")
        formId = bundle.getString("formId")!!
        form_submitted = bundle.getString("form_submitted")!!
        submittableFormId = bundle.getString("submittable_form_id")!!
        formPageName.text = title
        Log.d("formIdIs", formId)
        getFormPagesData(formId)

        // Dispatched through the UI context, so this block runs on the main thread after being
        // posted rather than inline.
        launch (UI) {
            binding.shimmerViewContainer.startShimmer()
            linearLayoutManager = LinearLayoutManager(this@FormPagesActivity)
            formPagesRecyclerViewId.layoutManager = linearLayoutManager
            mapOfPages = LinkedHashMap()
        }
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(saveFormBroadcast, IntentFilter("save-form-message"))
    }

    override fun onResume() {
        super.onResume()
        // The listener is set again on every resume, each time replacing the previous one on the
        // same view.
        submitFormId.setOnClickListener {
            // custom alert dialog object
            val builder = AlertDialog.Builder(this@FormPagesActivity, R.style.AlertDialogTheme)
            //access binder caontains all your views
            val binder = DataBindingUtil.inflate<SubmitFormAlertBinding>(LayoutInflater.from(binding.root.context), R.layout.submit_form_alert, null, false)
            builder.setView(binder.root)
            val dialog = builder.create()
            dialog.show()

            val submittedPageName = formPageName.text
            binder.submitFormMessage.text = "You are about to submit the $submittedPageName. Once you submit, you will not be allowed to change your answers."

            // Closing the confirmation, showing the progress dialog and finishing all run straight
            // after submitTheForm is called, without waiting for its SaveCallback.
            binder.submitFormYes.setOnClickListener {
                // Once the date is saved, other receivers of submit-form-message learn that the
                // form was submitted.
                FormHelper.submitTheForm(submittableFormId, SaveCallback {
                val message = Intent("submit-form-message")
                // Data you need to pass to activity
                message.putExtra("submit-form-broadcast", "yes")
                LocalBroadcastManager.getInstance(this@FormPagesActivity).sendBroadcast(message)
                })
                if (dialog.isShowing) dialog.dismiss()
                // custom alert dialog object
                val builder = AlertDialog.Builder(this@FormPagesActivity, R.style.AlertDialogTheme)
                val view = LayoutInflater.from(applicationContext).inflate(R.layout.loading_alert, null)
                builder.setView(view)
                builder.setCancelable(false)
                val inprogressTitle = view.findViewById<TextView>(R.id.inprogressTextId)
                inprogressTitle.text = "Submitting form..."
                val editDialog = builder.create()
                editDialog.show()
                // After 1500 ms the progress dialog is dismissed and the activity finishes,
                // whether or not the save callback has run by then.
                android.os.Handler().postDelayed({
                    editDialog.dismiss()
                    finish()
                }, 1500)
            }
            binder.submitFormNo.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(saveFormBroadcast)
    }

    fun checkSubmitButton() {
        // For example "Not Submitted" matches and shows the button, while any other status leaves
        // the button as it is.
        if (form_submitted.equals("not submitted", ignoreCase = true)) {
            launch(UI) {
                setAnimationForSubmitButton(true)
            }
        }
    }

    /**
     * Scales both axes together to 1 or 0. Visibility is set before the animation starts, so when
     * hiding, the view is already GONE during the shrink.
     */
    fun setAnimationForSubmitButton(visible: Boolean) {
        val scaleXAnimator1: ObjectAnimator
        val scaleYAnimator1: ObjectAnimator
        if (visible) {
            scaleXAnimator1 = ObjectAnimator.ofFloat(submitFormId,"scaleX", 1.0f)
            scaleYAnimator1 = ObjectAnimator.ofFloat(submitFormId, "scaleY", 1.0f)
            submitFormId.visibility = View.VISIBLE
        } else {
            scaleXAnimator1 = ObjectAnimator.ofFloat(submitFormId,"scaleX", 0.0f)
            scaleYAnimator1 = ObjectAnimator.ofFloat(submitFormId, "scaleY", 0.0f)
            submitFormId.visibility = View.GONE
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleXAnimator1, scaleYAnimator1)
        animatorSet.start()
    }

    /**
     * Each call replaces disposable, but every earlier subscription stays in compositeDisposable
     * until onDestroy disposes them all.
     */
    private fun getFormPagesData(formId: String) {
        // getObservableData always returns a value, so the non-null assertion does not throw here.
        disposable = getObservableData(submittableFormId, formId)!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // For a non-empty map, a new adapter is built on each emission with the
                    // current title and status. An empty map skips this block, so the card keeps
                    // its original background and any previous adapter stays.
                    mapOfPages = it!!
                    if (mapOfPages.isNotEmpty()) {
                        // remove blank cardview
                        formPageCardview.setCardBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
                        formPageCardview.cardElevation = 0.0f
                        val title = formPageName.text.toString()
                        adapter = FormPagesAdapter(this, mapOfPages, formId, title, submittableFormId, form_submitted)
                        formPagesRecyclerViewId.adapter = adapter
                        adapter.notifyDataSetChanged()
                        formPagesRecyclerViewId.scheduleLayoutAnimation()
                        // The shimmer is also stopped below for every emission, so an empty result
                        // still removes the placeholder.
                        binding.shimmerViewContainer.stopShimmer()
                        binding.shimmerViewContainer.visibility = View.GONE
                        // check form submission
                        launch(UI) {
                            checkSubmitButton()
                        }
                    }
                    binding.shimmerViewContainer.stopShimmer()
                    binding.shimmerViewContainer.visibility = View.GONE
                }.subscribe({}, {
                    binding.shimmerViewContainer.stopShimmer()
                    binding.shimmerViewContainer.visibility = View.GONE
                    GeneralHelper.showSnackBar(binding.root, "Something went wrong. Please try again later.", this)
                })
        compositeDisposable.add(disposable)
    }


    /**
     * defer postpones the helper call until subscription, so it runs on the io thread chosen by
     * subscribeOn and emits its single map before completing.
     */
    private fun getObservableData(submittableFormId: String, formId: String): Observable<LinkedHashMap<String, String>>? {
        return Observable.defer { Observable.just(FormHelper.checkContentInAnswers(submittableFormId, formId)) }
    }

}
