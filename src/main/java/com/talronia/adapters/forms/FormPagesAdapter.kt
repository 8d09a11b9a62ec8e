/*
 * Lists the pages of a form, each map entry being a page name and its status value, and marks each
 * row with a not-done or check image. A status of "photo required" in any case, or an empty
 * status, counts as not done. Tapping a row opens QuestionsFormActivity with the form id, page
 * name, form name, submittable form id and a two-valued submitted flag. A partial update passes a
 * new map as its first payload, which replaces mList and redraws only the mark;
 * getPagesListFromAdapter returns whichever list is current.
 */
package com.talronia.adapters.forms

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.talronia.R
import com.talronia.databinding.FormPagesListItemBinding
import com.talronia.forms.QuestionsFormActivity
import com.squareup.picasso.Picasso

class FormPagesAdapter(
        val context: Context,
        private val listOfPages: LinkedHashMap<String, String>,
        val formId: String,
        val formName: String,
        val submittableFormId: String,
        val form_submitted: String)
    : RecyclerView.Adapter<FormPagesAdapter.BindingHolder>() {

    /**
     * Entries are kept in the map's insertion order, and row positions index into them.
     * getItemCount reads listOfPages rather than this list, so a payload map of a different size
     * does not change the row count.
     */
    private var mList: List<Map.Entry<String, String>> = ArrayList(listOfPages.entries)

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): BindingHolder {
        val binding: FormPagesListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.form_pages_list_item, parent, false)
        return BindingHolder(binding)
    }

    override fun getItemCount(): Int {
        return listOfPages.size
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // Only the first payload is read, and it must be a LinkedHashMap<String, String>; the
            // type arguments are not checked at runtime.
            mList = ArrayList((payloads[0] as LinkedHashMap<String, String>).entries)
            // The page title and click listener are left from the last full bind, so a tap still
            // sends the entry that was captured then.
            val page: Map.Entry<String, String> = mList[holder.adapterPosition]
            // Check if entry value is EMPTY or PHOTO REQUIRED. If it is, then it means that the entire page hasn't been accomplished.
            if (page.value.equals("photo required", true) || page.value.isEmpty()) {
                Picasso.with(context).load(R.drawable.notdonemark).into(holder.binding.pageCardImageArrowId)
            }
            else {
                Picasso.with(context).load(R.drawable.checkmark).into(holder.binding.pageCardImageArrowId)
            }

        } else {
            // With no payload, the base class routes to the two-argument onBindViewHolder below
            // for a full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val page: Map.Entry<String, String> = mList[position]
        val binding = holder.binding
        binding.executePendingBindings()

        // Check if entry value is PHOTO REQUIRED or EMPTY. If it is, then it means that the entire page hasn't been accomplished.
        if (page.value.equals("photo required", true) || page.value.isEmpty()) {
            Picasso.with(context).load(R.drawable.notdonemark).into(binding.pageCardImageArrowId)
        }
        else {
            Picasso.with(context).load(R.drawable.checkmark).into(binding.pageCardImageArrowId)
        }

        binding.pageNameId.text = page.key
        // The listener captures this bind's entry, so the category sent is the page key shown at
        // bind time.
        binding.root.setOnClickListener {

            val intent = Intent(context, QuestionsFormActivity::class.java)
            intent.putExtra("form_id", formId)
            intent.putExtra("category", page.key)
            intent.putExtra("form_name", formName)
            intent.putExtra("m_submittable_form_id", submittableFormId)
            // Any value other than "not submitted" (ignoring case) is sent as "submitted"; "Not
            // Submitted" stays not submitted, but "pending" becomes submitted.
            if (form_submitted.equals("not submitted", true)) {
                intent.putExtra("is_form_submitted", "not submitted")
            }
            else {
                intent.putExtra("is_form_submitted", "submitted")
            }
            context.startActivity(intent)
        }
    }

    fun getPagesListFromAdapter(): List<Map.Entry<String, String>> {
        return mList
    }

    inner class BindingHolder(val binding: FormPagesListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
