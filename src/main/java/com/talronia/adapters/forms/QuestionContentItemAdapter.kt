/*
 * Shows one card per question of a form page, each with up to five option tiles, a comment box and
 * a photo button, and writes every change straight into the QuestionForm objects it holds.
 * Selection is kept in two places: the model's five selected fields and per-bind Ref.BooleanRef
 * flags shared by the option handlers. Every tap updates both, along with the tile colour. Option
 * one is handled by QuestionOptionOneClickListener and options two to five by onOptionClicked, and
 * both call back into the photo helpers here. The photo picker is started on the hosting Activity
 * with PICK_PHOTO_REQUEST, and photoRequestPosition records which row asked for it.
 */
package com.talronia.adapters.forms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talronia.R
import com.talronia.databinding.FormDisplayQuestionItemListBinding
import com.talronia.models.forms.QuestionForm
import kotlin.jvm.internal.Ref

/**
 * The questions of one page, keyed by question name. Each question offers up to five options,
 * shown by their first letter with the full names listed above them; one option may be chosen.
 * An option whose condition ends in ",true" needs a photo: the attach-photo button and the
 * "required" text appear until one is attached. A submitted form is shown read-only.
 */
class QuestionContentItemAdapter(
        val context: Context,
        mapOfQuestions: Map<String, ArrayList<QuestionForm>>,
        private val isFormSubmitted: Boolean)
    : RecyclerView.Adapter<QuestionContentItemAdapter.BindingHolder>() {

    // set by every change the user makes, so that unchanged pages are not saved again
    var hasUserUpdatedData: Boolean = false

    /**
     * Keys and values come from the same map, so entry i here names question i of listOfQuestion,
     * and the map's iteration order sets the row order.
     */
    private val listOfQuestionName = ArrayList(mapOfQuestions.keys)

    /**
     * Only the first QuestionForm of each list is shown and edited, so every list needs at least
     * one element or it[0] throws.
     */
    val listOfQuestion = ArrayList(mapOfQuestions.values.map { it[0] })

    // the question whose attach-photo button was tapped last; the picked photo goes to it
    var photoRequestPosition = RecyclerView.NO_POSITION

    init {
        // a saved answer selects the option with the same content
        for (question in listOfQuestion) {
            // Compares the text before the first comma with the saved answer. For condition
            // ["Yes,false", "No,true"] and contentValue "No" this gives 1, and an answer matching
            // no entry gives -1, so all five fields are cleared.
            val chosen = question.condition!!.indexOfFirst { it.split(",")[0] == question.contentValue }
            for (index in 0 until 5) setOptionSelected(question, index, index == chosen)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): BindingHolder {
        val binding: FormDisplayQuestionItemListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.form_display_question_item_list, parent, false)
        return BindingHolder(binding)
    }

    override fun getItemCount(): Int {
        return listOfQuestion.size
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val questionList = listOfQuestion[position]
        val mBinding = holder.binding
        mBinding.executePendingBindings()

        mBinding.questionNameId.text = listOfQuestionName[position]
        mBinding.questionDescriptionRecyclerViewId.layoutManager = LinearLayoutManager(context)
        mBinding.questionDescriptionRecyclerViewId.adapter = AnswerContentItemAdapter(context, ArrayList(questionList.condition!!))

        val cards = cardsOf(mBinding)
        val letters = arrayOf(mBinding.onePossibleAnswerTextId, mBinding.twoPossibleAnswerTextId, mBinding.threePossibleAnswerTextId,
                mBinding.fourPossibleAnswerTextId, mBinding.fivePossibleAnswerTextId)
        val selected = booleanArrayOf(questionList.optionOneIsSelected, questionList.optionTwoIsSelected,
                questionList.optionThreeIsSelected, questionList.optionFourIsSelected, questionList.optionFiveIsSelected)
        // New flags are made on every bind, seeded from the model. The option-one listener and the
        // lambdas for options two to five all capture this array, so a tap on one option clears
        // the flags the others read.
        val flags = Array(5) { Ref.BooleanRef().apply { element = selected[it] } }
        for (index in cards.indices) {
            if (index < questionList.condition!!.size) {
                // A tile shows only the first character of its entry, so every entry must be
                // non-empty; "No,true" shows N.
                letters[index].text = questionList.condition!![index].substring(0, 1)
                cards[index].setCardBackgroundColor(ContextCompat.getColor(context,
                        if (selected[index]) R.color.formLightBlue else R.color.formLightGray))
                cards[index].visibility = View.VISIBLE
            } else {
                cards[index].visibility = View.GONE
            }
        }
        val chosen = selected.indexOfFirst { it }
        // Only the first selected option decides the photo row. Its entry must contain a comma,
        // and the second field is compared with "true" ignoring case.
        if (chosen >= 0 && questionList.condition!![chosen].split(",")[1].equals("true", true)) {
            handleAttachPhotoAfterSelectingOption(questionList, mBinding)
        } else {
            mBinding.attachPhotoButtonId.visibility = View.GONE
            mBinding.photoRequiredTextId.visibility = View.GONE
        }

        // The watcher from this holder's previous bind is removed before setText. Otherwise
        // loading the saved comment would fire it, mark the page as edited and write the text back
        // through it.
        holder.commentWatcher?.let { mBinding.commentEditTextId.removeTextChangedListener(it) }
        mBinding.commentEditTextId.setText(questionList.comment)
        mBinding.commentEditTextId.isEnabled = !isFormSubmitted
        // A submitted form returns here, so no click listeners or comment watcher are attached and
        // the tiles cannot be tapped.
        if (isFormSubmitted) {
            mBinding.attachPhotoButtonId.visibility = View.GONE
            for (card in cards) card.isClickable = false
            return
        }

        mBinding.oneIndividualPossibleAnswerCardView.setOnClickListener(QuestionOptionOneClickListener(this,
                flags[0], holder, mBinding, questionList, flags[1], flags[2], flags[3], flags[4]))
        for (index in 1 until cards.size) {
            cards[index].setOnClickListener { onOptionClicked(index, flags, holder, mBinding, questionList) }
        }
        mBinding.attachPhotoButtonId.setOnClickListener {
            // Records the asking row, because the picked image comes back through the Activity's
            // result, not to this listener.
            photoRequestPosition = holder.adapterPosition
            // The adapter's context must be an Activity, or the cast below throws.
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            (context as Activity).startActivityForResult(intent, PICK_PHOTO_REQUEST)
        }
        holder.commentWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                hasUserUpdatedData = true
                listOfQuestion[holder.adapterPosition].comment = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        mBinding.commentEditTextId.addTextChangedListener(holder.commentWatcher)
    }

    /**
     * Options two to five, as QuestionOptionOneClickListener does for option one:
     * a tap selects the option (or clears it if it was selected) and clears the other options.
     */
    private fun onOptionClicked(index: Int, flags: Array<Ref.BooleanRef>, holder: BindingHolder,
                                mBinding: FormDisplayQuestionItemListBinding, questionList: QuestionForm) {
        // This is set first, so a tap that only clears the option still counts as an edit.
        hasUserUpdatedData = true
        val cards = cardsOf(mBinding)
        val question = listOfQuestion[holder.adapterPosition]
        if (!flags[index].element) {
            flags[index].element = true
            setOptionSelected(question, index, true)
            cards[index].setCardBackgroundColor(ContextCompat.getColor(context, R.color.formLightBlue))
            // Stores the text before the comma as the answer. For "Mold,false" the answer becomes
            // "Mold", and the else branch hides the photo row and drops any attached photo.
            question.contentValue = questionList.condition!![index].split(",")[0]
            if (questionList.condition!![index].split(",")[1].equals("true", true)) {
                handleAttachPhotoAfterSelectingOption(questionList, mBinding)
            } else {
                hideAttachPhotoAndRequiredTextAndSetPhotoToNull(questionList, mBinding)
            }
        } else {
            flags[index].element = false
            setOptionSelected(question, index, false)
            cards[index].setCardBackgroundColor(ContextCompat.getColor(context, R.color.formLightGray))
            setContentValueToEmptyStringAndHideAttachPhotoAndRequiredTextAndSetPhotoToNull(questionList, mBinding, holder)
        }
        // Clears every other visible tile in the model, flags and colour. Hidden tiles are
        // skipped, and their model fields were left false by init.
        for (other in cards.indices) {
            if (other != index && cards[other].visibility == View.VISIBLE) {
                setOptionSelected(question, other, false)
                flags[other].element = false
                cards[other].setCardBackgroundColor(ContextCompat.getColor(context, R.color.formLightGray))
            }
        }
    }

    private fun cardsOf(mBinding: FormDisplayQuestionItemListBinding): Array<CardView> =
            arrayOf(mBinding.oneIndividualPossibleAnswerCardView, mBinding.twoIndividualPossibleAnswerCardView,
                    mBinding.threeIndividualPossibleAnswerCardView, mBinding.fourIndividualPossibleAnswerCardView,
                    mBinding.fiveIndividualPossibleAnswerCardView)

    /**
     * Maps a zero-based index to the matching selected field. An index outside 0 to 4 changes
     * nothing.
     */
    private fun setOptionSelected(question: QuestionForm, index: Int, isSelected: Boolean) {
        when (index) {
            0 -> question.optionOneIsSelected = isSelected
            1 -> question.optionTwoIsSelected = isSelected
            2 -> question.optionThreeIsSelected = isSelected
            3 -> question.optionFourIsSelected = isSelected
            4 -> question.optionFiveIsSelected = isSelected
        }
    }

    /**
     * The chosen option needs a photo: offers the attach-photo button, and says it is required
     * while none is attached.
     */
    fun handleAttachPhotoAfterSelectingOption(questionList: QuestionForm, mBinding: FormDisplayQuestionItemListBinding) {
        mBinding.attachPhotoButtonId.visibility = View.VISIBLE
        // The label tells whether a photo is already attached, and the required text shows only
        // while photo is null.
        mBinding.attachPhotoButtonId.text = if (questionList.photo == null) "Attach photo" else "Change photo"
        mBinding.photoRequiredTextId.visibility = if (questionList.photo == null) View.VISIBLE else View.GONE
    }

    fun hideAttachPhotoAndRequiredTextAndSetPhotoToNull(questionList: QuestionForm, mBinding: FormDisplayQuestionItemListBinding) {
        mBinding.attachPhotoButtonId.visibility = View.GONE
        mBinding.photoRequiredTextId.visibility = View.GONE
        // Because the photo is cleared here, switching to an option that needs no photo discards
        // one attached earlier.
        questionList.photo = null
    }

    fun setContentValueToEmptyStringAndHideAttachPhotoAndRequiredTextAndSetPhotoToNull(questionList: QuestionForm,
            mBinding: FormDisplayQuestionItemListBinding, holder: BindingHolder) {
        listOfQuestion[holder.adapterPosition].contentValue = ""
        hideAttachPhotoAndRequiredTextAndSetPhotoToNull(questionList, mBinding)
    }

    inner class BindingHolder(val binding: FormDisplayQuestionItemListBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the watcher added at the last bind, so the next bind of this holder can remove it.
         */
        var commentWatcher: TextWatcher? = null
    }

    companion object {
        /**
         * Request code passed to startActivityForResult for the photo picker. The result handler
         * must check for the same value.
         */
        const val PICK_PHOTO_REQUEST = 8
    }
}
