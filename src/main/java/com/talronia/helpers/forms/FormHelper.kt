/*
 * Reads and updates form data in a Parse backend and turns it into the app's form models, so
 * screens can list, fill in and submit forms. The companion object's methods share one piece of
 * state, listOfMultipleChoiceAnswer. loadMultipleChoiceAnswer fills it in the background and
 * checkContentInAnswers reads it, so the load must finish first for multiple-choice photo rules to
 * apply. The listing, question, answer and photo-check methods call the blocking find, count and
 * fetchIfNeeded on the caller's thread. The update and submit paths use findInBackground and
 * report through callbacks. Creating a user-initialized form starts in
 * checkIfUserInitializedFormIsSubmitted, which calls the sendCommunityForm cloud function only
 * when no open copy exists, then broadcasts locally and shows a snackbar.
 */
package com.talronia.helpers.forms

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talronia.builder.forms.NewQuestionFormBuilder
import com.talronia.builder.forms.NewSubmittableFormBuilder
import com.talronia.builder.forms.NewUserInitializedFormBuilder
import com.talronia.helpers.GeneralHelper
import com.talronia.models.forms.QuestionCategory
import com.talronia.models.forms.QuestionForm
import com.talronia.models.forms.SubmittableForm
import com.talronia.models.forms.UserInitializedForm
import com.parse.CountCallback
import com.parse.FindCallback
import com.parse.FunctionCallback
import com.parse.ParseCloud
import com.parse.ParseFile
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseRelation
import com.parse.ParseUser
import com.parse.SaveCallback
import com.parse.ParseException
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.Locale

/**
 * Holds only a companion object, so every member is called as FormHelper.name without an instance.
 */
class FormHelper {
    companion object {
        /**
         * Text stored as the submittedDate of a form whose submittedDate field is unset, in place
         * of a formatted date.
         */
        private const val notSubmittedValue: String = "not submitted"
        /**
         * Maps the content of a multiple-choice answer to its photoRequired flag. Only
         * loadMultipleChoiceAnswer writes to it, and no shown code removes entries. While it is
         * empty, checkContentInAnswers treats every non-empty answer as needing no photo.
         */
        var listOfMultipleChoiceAnswer: LinkedHashMap<String, Boolean> = LinkedHashMap()
        private fun getQueryObject (objectName: String) : ParseQuery<ParseObject> {
            return  ParseQuery.getQuery(objectName)
        }
        
        /**
         * Builds one SubmittableForm per row for the current user, then groups them by creation
         * year. Both the keys and each list keep the newest-first order of the query.
         */
        fun getSubmittableForm (): Map<String, ArrayList<SubmittableForm>> {
            var listOfSubmittable: ArrayList<SubmittableForm> = arrayListOf()
            val submittedFormQuery = getQueryObject("SubmittableForm")
            submittedFormQuery.addDescendingOrder("createdAt")
            // The include calls return the pointed-to user and sentForm objects with each row, so
            // their fields can be read without another request.
            submittedFormQuery.include("submittingUser")
            submittedFormQuery.include("sentForm")
            submittedFormQuery.include("answers")
            submittedFormQuery.whereEqualTo("submittingUser", ParseUser.getCurrentUser())
            try {
                // find runs the query synchronously, and the later count and fetchIfNeeded calls
                // add further blocking requests for each row.
                val parseObjectData = submittedFormQuery.find()
                for (data in parseObjectData) {
                    val builder = NewSubmittableFormBuilder()
                    var submittedDate: String = ""
                    // Date.toString() always produces English names, so parse with an English locale
                    val format = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
                    val date = format.parse(data.createdAt.toString())
                    // The four-digit year text becomes the grouping key used at the end of this
                    // method.
                    val year = SimpleDateFormat("yyyy", Locale.getDefault()).format(date)
                    builder.submittableFormId(data.objectId.toString())
                    Log.d("submittableFormId", data.objectId.toString())
                    builder.year(year)

                    val updateDateFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy",
                        Locale.US)
                    // updatedAt takes the same round trip through toString and then a short
                    // display pattern, which shows as a three-letter weekday, month and day, the
                    // year, and a 12-hour time with AM/PM.
                    val updateDate = updateDateFormat.parse(data.updatedAt.toString())
                    val updateDateDateFormat = SimpleDateFormat("EEE MMM d, yyyy h:mm a",
                        Locale.getDefault())

                    val finalUpdatedDate = updateDateDateFormat.format(updateDate)
                    builder.lastModifiedDate(finalUpdatedDate)
                    // A form that was never submitted gets notSubmittedValue instead of a
                    // formatted date.
                    if (data.getDate("submittedDate") == null) {
                        Log.d("submittedDate", "null")
                        submittedDate = notSubmittedValue
                    } else {
                        Log.d("submittedDate", data.getDate("submittedDate").toString())
                        val submittedDateFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy",
                                Locale.US)
                        val onlyDate = submittedDateFormat.parse(data.getDate("submittedDate").toString())
                        val onlyYearDateFormat = SimpleDateFormat("EEE MMM d, yyyy h:mm a",
                                Locale.getDefault())
                        submittedDate = onlyYearDateFormat.format(onlyDate)


                    }
                    builder.submittedDate(submittedDate)
                    // sentForm is asserted non-null. A row without it throws NullPointerException,
                    // which the ParseException catch below doesn't handle, so the whole call
                    // fails.
                    val sentForm = data.getParseObject("sentForm")
                    // Stays empty when sentForm has no dueDate. In that case builder.dueDate is
                    // never called and daysUntilDueDate returns 0.
                    var date_string = ""
                    if (sentForm!!.getDate("dueDate") != null) {
                        val dueDate = sentForm!!.getDate("dueDate")
                        // daysUntilDueDate parses this text back with its own pattern in the
                        // default locale, so the two patterns have to stay compatible.
                        val myFormat = SimpleDateFormat("EEE MMM d, yyyy h:mm a",
                                Locale.getDefault())
                        date_string = myFormat.format(dueDate)
                        builder.dueDate(date_string)
                    }
                    builder.dueDateCount(daysUntilDueDate(date_string))
                    val answerRelation: ParseRelation<ParseObject> = data.getRelation("answers")
                    val relationQuery = answerRelation.query
                    // count makes one blocking request per form. hasFormStarted is true as soon as
                    // a single answer exists in the relation.
                    val ansCount: Int = relationQuery.count()

                    builder.hasFormStarted(ansCount > 0)

                    val form = sentForm!!.getParseObject("form")
                    val formId = form!!.objectId
                    builder.formId(formId.toString())
                    // fetchIfNeeded loads the form's fields into this same object when only the
                    // pointer came back. That is what makes pages readable just below.
                    val formName = form.fetchIfNeeded<ParseObject>().getString("formName")
                    var formCount = 0
                    // The page count is the length of the pages array, and 0 when the array is
                    // missing or empty.
                    if (form.getJSONArray("pages") != null && form.getJSONArray("pages")!!.length() > 0) {
                        formCount = form.getJSONArray("pages")!!.length()
                    } else {
                        formCount = 0
                    }
                    builder.formPages(formCount)
                    builder.formName(formName.toString())
                    listOfSubmittable.add(builder.build())
                }
            } catch (e: ParseException) {
                Log.e("error", e.message)
            }
            // For example, rows created in two different years give two keys, in the order the
            // years first appear in the newest-first results.
            val result = LinkedHashMap<String, ArrayList<SubmittableForm>>()
            for (item in listOfSubmittable) {
                if (!result.containsKey(item.year.toString())) {
                    result.put(item.year.toString(), ArrayList<SubmittableForm>())
                }
                result[item.year.toString()]?.add(item)
            }

            return result
        }

        /**
         * Returns the pages array of the Form with this objectId. The result is an empty list when
         * no Form matches or the Form has no pages.
         */
        fun getFormPages (formId: String): ArrayList<*>? {
            var listOfPages: ArrayList<*> = arrayListOf<Any>()
            val query = getQueryObject("Form")
            query.whereEqualTo("objectId", formId)
                // This find has no try around it, so a ParseException reaches the caller.
                val response = query.find()

                // objectId is unique, so the loop runs at most once, and listOfPages holds that
                // one Form's pages.
                for (data in response) {
                    if (data.getJSONArray("pages") != null) {
                        listOfPages = data.get("pages") as ArrayList<*>
                    } else {
                        listOfPages = arrayListOf<Any>()
                    }
                }


            return listOfPages
        }

        /**
         * Saves each SubmittableForm with this objectId again without changing any field. Errors
         * from the find are ignored, and no callback observes the save.
         */
        fun updateSubmittableFormDate(objectId: String) {
            val query = getQueryObject("SubmittableForm")
            query.whereEqualTo("objectId", objectId)
            query.findInBackground(FindCallback<ParseObject> { objects, e ->
                if (e == null && objects != null) {
                    for (submittableForm in objects) {
                        submittableForm.saveInBackground()
                    }
                }
            })
        }

        /**
         * Returns the questions of one form in one category, keyed by questionName. Each value is
         * a list holding one QuestionForm with its possible answers, photo flag and id.
         */
        fun getPageRelatedQuestions(formId: String, category: String): Map<String, ArrayList<QuestionForm>> {
            var returnMap: MutableMap<String, ArrayList<QuestionForm>> = mutableMapOf()
            val query = getQueryObject("Form")
            query.whereEqualTo("objectId", formId)

                // The outer find is outside the try, so a failure loading the Form reaches the
                // caller. A failure loading its questions is only logged.
                val response = query.find()

                for (data in response) {
                    val questionsRelation = data.getRelation<ParseObject>("questions")
                    val questionQuery = questionsRelation.query
                    // The include returns the possibleAnswers objects with each question, so
                    // content and requiresPicture can be read directly.
                    questionQuery.include("possibleAnswers")
                    questionQuery.whereEqualTo("category", category)

                    try {
                        val questionList: List<ParseObject> = questionQuery.find()
                        if ((questionList != null) && (questionList.size > 0)) {
                        for (i in 0 until questionList.size) {
                            val questionObject = questionList[i]
                            val questionObjectId: String = questionObject.objectId.toString()
                            val questionName: String = questionObject.getString("questionName").toString()
                            val allowPhoto: Boolean = questionObject.getBoolean("allowsPhoto")
                            val possibleAnswers = questionObject.getList<ParseObject>("possibleAnswers")
                            val builder = NewQuestionFormBuilder()
                            val listOfPossibleAnswers = arrayListOf<String>()
                            // possibleAnswers is asserted non-null, so a question without that
                            // field throws NullPointerException, which the catch doesn't handle.
                            for (possibleAnswerData in possibleAnswers!!) {
                                // Each possible answer is encoded as content and requiresPicture
                                // joined by a comma. For example, content Yes with requiresPicture
                                // true gives "Yes,true".
                                val answerString = "${possibleAnswerData.getString("content")},${possibleAnswerData.getBoolean("requiresPicture")}"
                                listOfPossibleAnswers.add(answerString)
                            }
                            builder.condition(listOfPossibleAnswers)
                            builder.allowsPhoto(allowPhoto)
                            builder.questionId(questionObjectId)
                            val listOfQuestions: ArrayList<QuestionForm> = arrayListOf()
                            listOfQuestions.add(builder.condition(listOfPossibleAnswers).build())
                            // Two questions with the same questionName share a key, so the later
                            // one replaces the earlier. The map keeps the order of the query
                            // results.
                            returnMap.put(questionName, listOfQuestions)
                        }
                        }
                    } catch (e: ParseException) {
                        Log.e("error", e.message)
                    }
                }


            return returnMap

        }

        /**
         * Loads every answer attached to one submittable form of the current user and converts
         * each one into a QuestionForm with content, comment, photo, question id and parent form
         * id.
         */
        fun getAnswersFromSubmittableForm(submittableFormId: String): LinkedList<QuestionForm> {

                var listOfQuestions = LinkedList<QuestionForm>()
                val query = getQueryObject("SubmittableForm")
                query.addDescendingOrder("createdAt")
                query.include("answers")
                query.whereEqualTo("submittingUser", ParseUser.getCurrentUser())
                query.whereEqualTo("objectId", submittableFormId)
                // This find is outside both try blocks, so a ParseException from it reaches the
                // caller. Errors while loading the answers are logged, and the answers gathered so
                // far are returned.
                val response = query.find()

                    try {
                        if (response.size > 0) {
                                for (data in response) {
                                    Log.d("answerData", data.objectId.toString())
                                    val answersRelation = data.getRelation<ParseObject>("answers")
                                    val questionQuery = answersRelation.query
                                    // The include calls return the question and parentForm objects
                                    // with each answer, because their objectIds are read below.
                                    questionQuery.include("question")
                                    questionQuery.include("parentForm")
                                    try {
                                        val answerList = questionQuery.find()
                                        for (i in 0 until answerList.size) {
                                            val answer: ParseObject = answerList[i]
                                            // A missing content or comment becomes an empty
                                            // string, so the builder never receives null for them.
                                            val content = if (answer.getString("content") == null) "" else answer.getString("content").toString()
                                            val comment = if (answer.getString("comment") == null) "" else answer.getString("comment").toString()
                                            // A missing photo is replaced by a ParseFile built
                                            // from a local File named empty.jpg, so photo is never
                                            // null.
                                            val photo = if (answer.getParseFile("photo") == null) ParseFile(File("empty.jpg")) else answer.getParseFile("photo")
                                            val question: ParseObject = answer.getParseObject("question")!!
                                            val questionId = question.objectId.toString()
                                            val parentForm: ParseObject = answer.getParseObject("parentForm")!!
                                            val formId = parentForm.objectId.toString()
                                            val builder = NewQuestionFormBuilder()
                                            // submittablFormId is filled with parentForm's
                                            // objectId. question and parentForm are asserted
                                            // non-null just above, so an answer lacking either one
                                            // throws.
                                            listOfQuestions.add(builder.contentValue(content).comment(comment).questionId(questionId).submittablFormId(formId).photo(photo).build())


                                        }
                                    } catch (e: ParseException) {
                                        Log.e("answerErr", e.message)
                                    }
                                }

                        }
                    } catch (e: ParseException) {
                        Log.e("mainAnswerErr", e.message)
                    }


            return listOfQuestions
        }

        /**
         * Stamps submittedDate with the device clock. This is the field that getSubmittableForm
         * displays and that checkIfUserInitializedFormIsSubmitted tests with whereDoesNotExist.
         * saveCallback runs once the date is saved. Query errors are dropped without notice.
         */
        fun submitTheForm(submittableFormId: String, saveCallback: SaveCallback? = null) {
            val query = getQueryObject("SubmittableForm")
            query.whereEqualTo("submittingUser", ParseUser.getCurrentUser())
            query.whereEqualTo("objectId", submittableFormId)
            // The query is also limited to the current user. If the id belongs to another user or
            // doesn't exist, nothing is saved and saveCallback is never invoked.
            query.findInBackground(FindCallback<ParseObject> { objects, e ->
                if (e == null && objects != null) {
                    for (submittableForm in objects) {
                        submittableForm.put("submittedDate", Date())
                        submittableForm.saveInBackground(saveCallback)
                    }
                }
            })

        }

        /**
         * Returns the id and name of each Form marked userInitialized whose aptComplexIDs array
         * contains aptComplexId. A query error is logged and leaves the list empty.
         */
        fun fetchUserInitializedForm(aptComplexId: String): LinkedList<UserInitializedForm> {

            var listToReturn: LinkedList<UserInitializedForm> = LinkedList<UserInitializedForm>()
                val query = getQueryObject("Form")
                query.whereEqualTo("userInitialized", true)
                // whereContainedIn with a one-element list matches rows whose aptComplexIDs array
                // holds that single value.
                query.whereContainedIn("aptComplexIDs", listOf(aptComplexId))
                try {
                    val formList = query.find()
                        if (formList.size > 0) {
                            for (index in 0 until formList.size) {
                                val builder = NewUserInitializedFormBuilder()
                                val formId = formList[index].objectId
                                val formName = formList[index].getString("formName")
                                builder.formId(formId.toString())
                                builder.formName(formName.toString())
                                listToReturn.add(builder.build())
                            }
                        }


                } catch (e: ParseException) {
                    Log.e("errorOccured", e.message)
                }


            return listToReturn
        }

        /**
         * Before a user-initialized form is created, counts the open copies of it that this user
         * generated. An open copy is one where submittedDate doesn't exist yet.
         */
        fun checkIfUserInitializedFormIsSubmitted(context: Context, recipients: ArrayList<String>, formId: String,
                                                  alertDialog: AlertDialog, formName: String, view: View, submittingUser: ParseUser) {
            var hasUserSubmittedForm: Boolean
                val query = getQueryObject("SubmittableForm")
                query.whereEqualTo("formId", formId)
                query.whereDoesNotExist("submittedDate")
                query.whereEqualTo("userGenerated", true)
                query.whereEqualTo("submittingUser", submittingUser)
                query.countInBackground(object : CountCallback {
                    override fun done(count: Int, e: ParseException?) {
                        if (e == null) {
                            // A count of 1 or more means an unsubmitted user-generated copy
                            // already exists, so hasUserSubmittedForm is true and no new form is
                            // requested.
                            if (count > 0) {
                                hasUserSubmittedForm = true
                            } else {
                                hasUserSubmittedForm = false
                            }
                            if(hasUserSubmittedForm) {
                                // Handler() binds to the looper of the thread running this
                                // callback. The dialog closes and the snackbar appears one second
                                // later.
                                val handler = Handler()
                                handler.postDelayed(object : Runnable {
                                    override fun run() {
                                        alertDialog.dismiss()
                                        GeneralHelper.showSnackBar(view, "$formName is already created for you.", context)
                                    }
                                }, 1000)
                            } else {
                            // With no open copy, creation continues in the cloud function call,
                            // which also dismisses alertDialog.
                            callSendCommunityFormCloudCode(context, recipients, formId, alertDialog,
                                    formName, view)
                            }

                        } else {
                            // A count error is only logged, so alertDialog stays open and no
                            // snackbar appears.
                            Log.e("error", e.message)
                        }
                    }
                })

        }

        /**
         * Calls the sendCommunityForm cloud function with the recipients and formId. On success it
         * broadcasts within the app, and either way it closes the dialog and shows a snackbar
         * after one second.
         */
        internal fun callSendCommunityFormCloudCode(context: Context, recipients: ArrayList<String>, formId: String,
                                                    alertDialog: AlertDialog, formName: String, view: View) {
            val params = mapOf("recipients" to recipients, "formId" to formId)
            ParseCloud.callFunctionInBackground("sendCommunityForm", params, object : FunctionCallback<String> {
                override fun done(`object`: String?, e: ParseException?) {
                    if (e == null) {
                        Log.d("uiSendCommunityForm", "success $params")
                        // Receivers registered with LocalBroadcastManager for the action
                        // submit-form-message get this intent, with the extra
                        // submit-form-broadcast set to yes.
                        val intent = Intent("submit-form-message")
                        intent.putExtra("submit-form-broadcast", "yes")
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                        val handler = Handler()
                        handler.postDelayed(object : Runnable {
                            override fun run() {
                                alertDialog.dismiss()
                                GeneralHelper.showSnackBar(view, "Successfully created $formName.", context)
                            }
                        }, 1000)
                    } else {
                        // On failure the cloud error is not logged. The user only sees the generic
                        // message after the same one-second delay.
                        val handler = Handler()
                        handler.postDelayed({
                            alertDialog.dismiss()
                            GeneralHelper.showSnackBar(view, "Something went wrong. Please try again later.", context)
                        }, 1000)
                    }
                }
            })
        }

        /**
         * Maps each page name and answer category to "photo required" or "photo not required".
         * Every page starts as "photo required", and the value computed from the answers then
         * overwrites it.
         */
        fun checkContentInAnswers(submittableFormId: String, formId: String): LinkedHashMap<String, String> {
                val listOfQuestionCategory = arrayListOf<QuestionCategory>()
                val questionCategory: LinkedHashMap<String, String> = linkedMapOf()
                // getFormPages makes a blocking request that can throw outside this method's try
                // blocks. The !! only asserts its declared nullable result.
                val listOfPages = getFormPages(formId)!!

                // Pages with no answered category keep "photo required". A category that isn't a
                // page name is added after all the pages.
                for (question in listOfPages) {
                    questionCategory[question.toString()] = "photo required"
                }
                val query = getQueryObject("SubmittableForm")
                query.include("submittingUser")
                query.include("answers")
                query.whereEqualTo("submittingUser", ParseUser.getCurrentUser())
                query.whereEqualTo("objectId", submittableFormId)
                try {
                        val response = query.find()
                        for (data in response) {
                            val answers = data.getRelation<ParseObject>("answers")
                            val answerQuery = answers.query
                            answerQuery.include("question")
                            answerQuery.addDescendingOrder("createdAt")
                            try {
                                // count and find are two separate requests. When there are no
                                // answers, the loop is skipped and only the seeded pages are
                                // returned.
                                if (answerQuery.count() > 0) {
                                    var answerFromForm = answerQuery.find()
                                    for (i in 0 until answerFromForm.size) {
                                        val category = QuestionCategory()
                                        var photoValue = ""
                                        val questionData = answerFromForm[i].getParseObject("question")
                                        val questionCategoryValue = questionData!!.getString("category")
                                        // Null content, empty content, and the literal text empty
                                        // in any case all follow the same "empty" path.
                                        val answer = if (answerFromForm[i].getString("content") != null) {
                                            if (answerFromForm[i].getString("content")!!.isNotEmpty()) {
                                                answerFromForm[i].getString("content")
                                            } else {
                                                "empty"
                                            }
                                        } else "empty"
                                        // An empty answer counts as needing a photo. A non-empty
                                        // answer counts only if a case-insensitive match in
                                        // listOfMultipleChoiceAnswer has photoRequired true, and
                                        // the last match wins.
                                        var isAnswerATypeOfMultipleChoiceWithPhoto: Boolean = true
                                        if (!answer.equals("empty", true)) {
                                            isAnswerATypeOfMultipleChoiceWithPhoto = false
                                            for (data in listOfMultipleChoiceAnswer.entries) {
                                                if (data.key.equals(answer, true)) {
                                                    isAnswerATypeOfMultipleChoiceWithPhoto = data.value
                                                }
                                            }
                                        }

                                        // An answer that needs a photo becomes "photo not
                                        // required" once a photo file is attached. Otherwise it
                                        // stays "photo required".
                                        photoValue = if (isAnswerATypeOfMultipleChoiceWithPhoto) {
                                            if (answer.equals("empty", true)) {
                                                "photo required"
                                            } else {
                                                val photo = answerFromForm[i].getParseFile("photo")
                                                if (photo != null) {
                                                    "photo not required"
                                                } else {
                                                    "photo required"
                                                }
                                            }

                                        } else {
                                            "photo not required"
                                        }

                                        category.questionCategory = questionCategoryValue
                                        category.photoRequiredValue = photoValue
                                        listOfQuestionCategory.add(category)
                                    }
                                }
                            } catch (e: ParseException) {

                                Log.e("parseEx", e.message)

                            }
                        }


                } catch (e: ParseException) {
                    Log.e("parseExcep", e.message)

                }

            // Groups the per-answer values by category. A null category becomes the key "null"
            // through toString.
            val result = LinkedHashMap<String, ArrayList<String>>()
            for (item in listOfQuestionCategory) {
                if (!result.containsKey(item.questionCategory.toString())) {
                    result.put(item.questionCategory.toString(), ArrayList<String>())
                }
                result[item.questionCategory.toString()]?.add(item.photoRequiredValue.toString())
            }
            for (item in result.entries) {
                val categoryName = item.key
                var finalPhotoValue: String = ""
                    // A category is required if any of its answers is. For example, the values
                    // [photo not required, photo required] give a frequency of 1, so the result is
                    // "photo required".
                    val frequency = Collections.frequency(item.value, "photo required")
                    if (frequency == 0) {
                        finalPhotoValue = "photo not required"
                    } else {
                        finalPhotoValue = "photo required"
                    }
                    questionCategory[categoryName] = finalPhotoValue



            }


            return questionCategory
        }

        /**
         * Fills listOfMultipleChoiceAnswer in the background. Entries whose content is already
         * present are overwritten, and others are added. A load error leaves the map unchanged.
         */
        fun loadMultipleChoiceAnswer() {
            val query = getQueryObject("MultipleChoiceAnswer")
            query.findInBackground(FindCallback<ParseObject> { objects, e ->
                if (e == null && objects != null) {
                    for (multipleChoiceAnswer in objects) {
                        // A null content is stored under the key "null". A missing photoRequired
                        // reads as false through getBoolean.
                        listOfMultipleChoiceAnswer[multipleChoiceAnswer.getString("content").toString()] =
                                multipleChoiceAnswer.getBoolean("photoRequired")
                    }
                }
            })
        }

        /**
         * Returns whole calendar days from today to the due date, negative when the due date has
         * passed. An empty string, or a failure inside the try, returns 0.
         */
        private fun daysUntilDueDate(dueDate: String): Long {
            if (dueDate.isNotEmpty()) {
                val date = Date()
                // Both dates are reduced to yyyy-MM-dd, so the time of day is dropped. For
                // example, a due time later today gives 0, tomorrow morning gives 1, and two days
                // ago gives -2.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val dateDueFormat = SimpleDateFormat("E MMM dd, yyyy hh:mm a", Locale.getDefault())
                val today = dateFormat.format(date)
                // This parse runs before the try, so text that doesn't match the due-date pattern
                // throws to the caller instead of returning 0.
                val dueDateFormatted = dateFormat.format(dateDueFormat.parse(dueDate))
                try {
                    val start = LocalDate.parse(today)
                    val end = LocalDate.parse(dueDateFormatted)
                    // ChronoUnit.DAYS.between counts from start to end, which makes past due dates
                    // negative.
                    return ChronoUnit.DAYS.between(start, end)
                } catch (ex: Exception) {
                    Log.d("expErr", ex.message)
                }
            }

            return 0
        }

    }
}
