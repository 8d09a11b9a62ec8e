/*
 * Toggles the first answer option of a question row and keeps the options mutually exclusive.
 * Selection state lives in Ref.BooleanRef flags shared with whoever built this listener, so their
 * values change along with these writes. It is also kept in the adapter's listOfQuestion entry at
 * the holder's current position. Selecting stores the text of the first condition entry before its
 * comma as the answer, then shows or hides photo attachment according to the part after the comma;
 * deselecting leaves clearing to the adapter. In both cases every other visible option is reset to
 * unselected and gray.
 */
package com.talronia.adapters.forms

import android.view.View
import androidx.core.content.ContextCompat
import com.talronia.R
import com.talronia.databinding.FormDisplayQuestionItemListBinding
import com.talronia.models.forms.QuestionForm
import kotlin.jvm.internal.Ref

internal class QuestionOptionOneClickListener(
        // parameters
        private val adapter: QuestionContentItemAdapter,
        private val isOptionOneClicked: Ref.BooleanRef,
        private val holder: QuestionContentItemAdapter.BindingHolder,
        private val mBinding: FormDisplayQuestionItemListBinding,
        private val questionList: QuestionForm,
        private val isOptionTwoClicked: Ref.BooleanRef,
        private val isOptionThreeClicked: Ref.BooleanRef,
        private val isOptionFourClicked: Ref.BooleanRef,
        private val isOptionFiveClicked: Ref.BooleanRef) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Set on every tap, selecting or deselecting alike, so the adapter counts any click as an
        // edit.
        adapter.hasUserUpdatedData = true
        when {
            // The shared flag, not listOfQuestion, decides the branch, so both must be kept in
            // step.
            !isOptionOneClicked.element -> {
                isOptionOneClicked.element = true
                adapter.listOfQuestion[holder.adapterPosition].optionOneIsSelected = true
                mBinding.oneIndividualPossibleAnswerCardView.setCardBackgroundColor(ContextCompat.getColor(adapter.context, R.color.formLightBlue))
                // condition must be non-null with a first entry such as "Yes,true"; here
                // contentValue becomes "Yes".
                adapter.listOfQuestion[holder.adapterPosition].contentValue = questionList.condition!![0].split(",")[0]
                // The entry needs a second comma field, or indexing throws. The match ignores
                // case, so "Yes,TRUE" takes the photo path, while "Yes,false" hides the photo
                // controls.
                if (questionList.condition!![0].split(",")[1].equals("true", true)) {
                    adapter.handleAttachPhotoAfterSelectingOption(questionList, mBinding)
                }
                else {
                    adapter.hideAttachPhotoAndRequiredTextAndSetPhotoToNull(questionList, mBinding)
                }

            }

            else -> {
                isOptionOneClicked.element = false
                adapter.listOfQuestion[holder.adapterPosition].optionOneIsSelected = false
                mBinding.oneIndividualPossibleAnswerCardView.setCardBackgroundColor(ContextCompat.getColor(adapter.context, R.color.formLightGray))
                // The adapter blanks contentValue, hides the photo and required-text controls, and
                // nulls the photo for this position.
                adapter.setContentValueToEmptyStringAndHideAttachPhotoAndRequiredTextAndSetPhotoToNull(questionList, mBinding, holder)
            }
        }
        // check all other options' cardviews visibilities. If their visibility is VISIBLE, then set them back to false.

        // Option 2
        if (mBinding.twoIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
            // Only cards that are currently visible are reset; a hidden card's selection flag and
            // stored state are left untouched.
            adapter.listOfQuestion[holder.adapterPosition].optionTwoIsSelected = false
            isOptionTwoClicked.element = false
            mBinding.twoIndividualPossibleAnswerCardView.setCardBackgroundColor(ContextCompat.getColor(adapter.context, R.color.formLightGray))
        }
        // Option 3
        if (mBinding.threeIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
            adapter.listOfQuestion[holder.adapterPosition].optionThreeIsSelected = false
            // Flag and model field are cleared together, so the next tap on option three selects
            // it again instead of deselecting.
            isOptionThreeClicked.element = false
            mBinding.threeIndividualPossibleAnswerCardView.setCardBackgroundColor(ContextCompat.getColor(adapter.context, R.color.formLightGray))
        }
        // Option 4
        if (mBinding.fourIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
            adapter.listOfQuestion[holder.adapterPosition].optionFourIsSelected = false
            isOptionFourClicked.element = false
            mBinding.fourIndividualPossibleAnswerCardView.setCardBackgroundColor(ContextCompat.getColor(adapter.context, R.color.formLightGray))
        }
        // Option 5
        if (mBinding.fiveIndividualPossibleAnswerCardView.visibility == View.VISIBLE) {
            // The reset runs even when option one was just deselected, so a tap always leaves the
            // other options unselected.
            adapter.listOfQuestion[holder.adapterPosition].optionFiveIsSelected = false
            isOptionFiveClicked.element = false
            mBinding.fiveIndividualPossibleAnswerCardView.setCardBackgroundColor(ContextCompat.getColor(adapter.context, R.color.formLightGray))
        }

    }

}
