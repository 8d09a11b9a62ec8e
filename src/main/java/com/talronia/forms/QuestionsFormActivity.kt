/*
 * Shows one page of a form's questions with the user's earlier answers filled in, and saves
 * changed answers back to the server. onCreate reads the ids from the intent and loads questions
 * and answers on the io scheduler into QuestionContentItemAdapter. That adapter then owns the
 * edited question list read by onActivityResult and the save. All subscriptions share one
 * CompositeDisposable, disposed in onDestroy.
 */
package com.talronia.forms

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.parse.ParseFile
import com.parse.ParseObject
import com.parse.ParseQuery
import com.talronia.R
import com.talronia.adapters.forms.QuestionContentItemAdapter
import com.talronia.databinding.ActivityQuestionsFormBinding
import com.talronia.helpers.GeneralHelper
import com.talronia.helpers.forms.FormHelper
import com.talronia.models.forms.QuestionForm

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The questions of one page of a form, with the user's saved answers. Saving stores the page's
 * answers in the submittable form's "answers" relation and tells the pages and the overview
 * ("save-form-message"). A submitted form is shown read-only.
 */
class QuestionsFormActivity : AppCompatActivity() {
    lateinit var binding: ActivityQuestionsFormBinding
    lateinit var compositeDisposable: CompositeDisposable
    lateinit var formId: String
    lateinit var category: String
    lateinit var submittableFormId: String
    lateinit var questionContentItemAdapter: QuestionContentItemAdapter
    private var isFormSubmitted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_questions_form)
        compositeDisposable = CompositeDisposable()
        GeneralHelper.setStatusBarColor(window, binding.root.context, R.color.home_toolbar_color)

        // sent by FormPagesAdapter
        val bundle = intent.extras!!
        formId = bundle.getString("form_id")!!
        category = bundle.getString("category")!!
        submittableFormId = bundle.getString("m_submittable_form_id")!!
        // A missing extra counts as submitted, because null isn't equal to "not submitted" and the
        // page opens read-only; case is ignored, so "Not Submitted" means editable.
        isFormSubmitted = !bundle.getString("is_form_submitted").equals("not submitted", true)
        // For form_name "Intake" and category "Kitchen", the title reads "Intake - Kitchen".
        binding.questionsFormTitleId.text = "${bundle.getString("form_name")} - $category"
        binding.questionsRecyclerViewId.layoutManager = LinearLayoutManager(this)

        binding.saveAnswersButtonId.setOnClickListener {
            // nothing changed: nothing to save
            if (questionContentItemAdapter.hasUserUpdatedData) saveAnswers() else finish()
        }

        // defer postpones getQuestionsWithAnswers until subscription, so the blocking reads run on
        // io and not on the main thread, where just alone would evaluate them; anything they throw
        // reaches the error handler.
        compositeDisposable.add(Observable.defer { Observable.just(getQuestionsWithAnswers()) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // questionContentItemAdapter is lateinit and first assigned here; the save
                    // click and onActivityResult read it, so they need this load to have
                    // completed.
                    questionContentItemAdapter = QuestionContentItemAdapter(this, it, isFormSubmitted)
                    binding.questionsRecyclerViewId.adapter = questionContentItemAdapter
                    binding.questionsFormProgressBarId.visibility = View.GONE
                    if (!isFormSubmitted) binding.saveAnswersButtonId.visibility = View.VISIBLE
                }, {
                    binding.questionsFormProgressBarId.visibility = View.GONE
                    GeneralHelper.showSnackBar(binding.questionsFormLayout, "Something went wrong. Please try again later.", this)
                }))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels any pending load or save so that their handlers don't touch the views
        // of this destroyed activity.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // the photo picked for the question whose attach-photo button was tapped
        if (requestCode == QuestionContentItemAdapter.PICK_PHOTO_REQUEST && resultCode == RESULT_OK && data?.data != null) {
            // The whole picked image is read into memory and wrapped as an unsaved ParseFile named
            // photo.jpg, which Parse uploads when the Answer holding it is saved.
            val bytes = contentResolver.openInputStream(data.data!!)!!.use { it.readBytes() }
            val position = questionContentItemAdapter.photoRequestPosition
            questionContentItemAdapter.listOfQuestion[position].photo = ParseFile("photo.jpg", bytes)
            questionContentItemAdapter.hasUserUpdatedData = true
            questionContentItemAdapter.notifyItemChanged(position)
        }
    }

    /**
     * The page's questions, each carrying the user's saved answer to it, if any. Runs on the io
     * scheduler: the FormHelper reads block on the network.
     */
    private fun getQuestionsWithAnswers(): Map<String, ArrayList<QuestionForm>> {
        val questions = FormHelper.getPageRelatedQuestions(formId, category)
        val answers = FormHelper.getAnswersFromSubmittableForm(submittableFormId)
        // Only the first QuestionForm of each map entry receives an answer; when several saved
        // answers share a question id, the first one found wins.
        for (question in questions.values.map { it[0] }) {
            val answer = answers.firstOrNull { it.questionId == question.questionId } ?: continue
            question.contentValue = answer.contentValue
            question.comment = answer.comment
            // FormHelper stands an unsaved "empty.jpg" in for a missing photo
            question.photo = answer.photo?.takeIf { it.url != null }
        }
        return questions
    }

    private fun saveAnswers() {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        val view = LayoutInflater.from(this).inflate(R.layout.loading_alert, null)
        builder.setView(view)
        // Not cancelable, so the user can't dismiss it while the save runs; both outcomes below
        // dismiss it.
        builder.setCancelable(false)
        view.findViewById<TextView>(R.id.inprogressTextId).text = "Saving answers..."
        val dialog = builder.create()
        dialog.show()

        compositeDisposable.add(Observable.defer { Observable.just(saveAnswersOfPage()) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Sent only after every Answer and the form have been saved, so listeners
                    // reload with the new data.
                    LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("save-form-message"))
                    dialog.dismiss()
                    finish()
                }, {
                    dialog.dismiss()
                    GeneralHelper.showSnackBar(binding.questionsFormLayout, "Something went wrong. Please try again later.", this)
                }))
    }

    /**
     * Writes one Answer per question of the page (a question answered before keeps its Answer)
     * and adds the new ones to the submittable form's "answers" relation. Blocks on the network.
     */
    private fun saveAnswersOfPage(): Boolean {
        val submittableForm = ParseQuery.getQuery<ParseObject>("SubmittableForm").get(submittableFormId)
        val answersRelation = submittableForm.getRelation<ParseObject>("answers")
        // If two saved answers point to the same question, associateBy keeps the last one, and
        // only that one is updated.
        val savedAnswers = answersRelation.query.find().associateBy { it.getParseObject("question")?.objectId }
        for (question in questionContentItemAdapter.listOfQuestion) {
            val answer = savedAnswers[question.questionId] ?: ParseObject("Answer")
            // Null content and comment are stored as empty strings, and a cleared photo removes
            // the field.
            answer.put("content", question.contentValue ?: "")
            answer.put("comment", question.comment ?: "")
            if (question.photo != null) answer.put("photo", question.photo!!) else answer.remove("photo")
            answer.put("question", ParseObject.createWithoutData("Question", question.questionId))
            answer.put("parentForm", ParseObject.createWithoutData("SubmittableForm", submittableFormId))
            // Saved before it is added, so a new Answer has an objectId for the relation to point
            // to.
            answer.save()
            answersRelation.add(answer)
        }
        // Persists the relation additions; an exception from any save here ends the loop and
        // reaches the error handler in saveAnswers.
        submittableForm.save()
        return true
    }
}
