/*
 * Binds the user's forms as one flat list, each to a card with its name, due date, start and
 * submission state and last change. Rows are the year map flattened in iteration order, and a row
 * shows its year heading only when that year differs from the row above. Tapping a card opens
 * FormPagesActivity with the form's name, ids and submission value.
 */
package com.talronia.adapters.forms

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.talronia.R
import com.talronia.databinding.SubmittableFormListItemBinding
import com.talronia.forms.FormPagesActivity
import com.talronia.models.forms.SubmittableForm

/**
 * The user's forms, year by year in the order of the map (newest first). The year heads the first
 * form of each year. Tapping a form opens its pages.
 */
class SubmittableFormAdapter(
        val context: Context,
        listOfFormsByYear: Map<String, ArrayList<SubmittableForm>>)
    : RecyclerView.Adapter<SubmittableFormAdapter.BindingHolder>() {

    /**
     * Flattening keeps each year's forms together in map order, which the heading check in
     * onBindViewHolder relies on.
     */
    private val mList: List<SubmittableForm> = listOfFormsByYear.values.flatten()

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): BindingHolder {
        val binding: SubmittableFormListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.submittable_form_list_item, parent, false)
        return BindingHolder(binding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val submittableForm = mList[position]
        val binding = holder.binding
        binding.executePendingBindings()

        // Take two forms of one year followed by one of the next: positions 0 and 2 show a year
        // and position 1 hides it. The GONE branch is needed because a recycled row may still show
        // an old heading.
        if (position == 0 || mList[position - 1].year != submittableForm.year) {
            binding.submittableFormYearId.text = submittableForm.year
            binding.submittableFormYearId.visibility = View.VISIBLE
        } else {
            binding.submittableFormYearId.visibility = View.GONE
        }
        binding.submittableFormNameId.text = submittableForm.formName
        // A form with no due date shows none.
        if (submittableForm.dueDate.isNotEmpty()) {
            binding.submittableFormDueDateId.text = "Due ${submittableForm.dueDate}"
            binding.submittableFormDueDateId.visibility = View.VISIBLE
        } else {
            binding.submittableFormDueDateId.visibility = View.GONE
        }
        binding.submittableFormStartedId.text = if (submittableForm.hasFormStarted) "Started" else "Not started"
        // submittedDate holds "not submitted" until the form is submitted, then the date.
        binding.submittableFormSubmittedId.text = if (submittableForm.submittedDate.equals("not submitted", true)) {
            "Not submitted"
        } else {
            "Submitted ${submittableForm.submittedDate}"
        }
        binding.submittableFormLastModifiedId.text = "Last modified ${submittableForm.lastModifiedDate}"

        binding.submittableFormCardId.setOnClickListener {
            val intent = Intent(context, FormPagesActivity::class.java)
            intent.putExtra("form_name", submittableForm.formName)
            intent.putExtra("formId", submittableForm.formId)
            intent.putExtra("submittable_form_id", submittableForm.submittableFormId)
            // Passes submittedDate as it is, so an unsubmitted form sends the "not submitted"
            // marker rather than a date.
            intent.putExtra("form_submitted", submittableForm.submittedDate)
            context.startActivity(intent)
        }
    }

    inner class BindingHolder(val binding: SubmittableFormListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
