/*
 * Binds each startable form to a row showing its name. A tap shows a progress dialog and hands it
 * to FormHelper.checkIfUserInitializedFormIsSubmitted. With it go the current user's id, the
 * form's id and name, and the root view of ChooseFormsActivity, and the helper carries on from
 * there.
 */
package com.talronia.adapters.forms

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.parse.ParseUser
import com.talronia.R
import com.talronia.databinding.UserInitializedFormListItemBinding
import com.talronia.forms.ChooseFormsActivity
import com.talronia.helpers.forms.FormHelper
import com.talronia.models.forms.UserInitializedForm
import java.util.LinkedList

/**
 * The forms that the user may start. Picking one creates it for the user unless an open copy
 * already exists; FormHelper dismisses the progress dialog and tells the user which.
 */
class UserInitializedFormAdapter(
        val context: Context,
        private val listOfUserInitializedForm: LinkedList<UserInitializedForm>)
    : RecyclerView.Adapter<UserInitializedFormAdapter.BindingHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): BindingHolder {
        val binding: UserInitializedFormListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.user_initialized_form_list_item, parent, false)
        return BindingHolder(binding)
    }

    override fun getItemCount(): Int {
        return listOfUserInitializedForm.size
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val userInitializedForm = listOfUserInitializedForm[position]
        val binding = holder.binding
        binding.executePendingBindings()

        binding.userInitializedFormNameId.text = userInitializedForm.formName
        binding.root.setOnClickListener {
            val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
            // The layout is inflated with a null parent because it becomes the dialog's content
            // view.
            val view = LayoutInflater.from(context).inflate(R.layout.loading_alert, null)
            builder.setView(view)
            // Back presses and outside taps do not close the dialog, so it stays up until it is
            // closed in code.
            builder.setCancelable(false)
            view.findViewById<TextView>(R.id.inprogressTextId).text = "Creating ${userInitializedForm.formName}..."
            val dialog = builder.create()
            dialog.show()

            // A user must be logged in, because objectId is read from this value without a null
            // check.
            val user = ParseUser.getCurrentUser()
            // ChooseFormsActivity.chooseFormsActivity must be set when a row is tapped, or the !!
            // throws.
            FormHelper.checkIfUserInitializedFormIsSubmitted(context, arrayListOf(user.objectId), userInitializedForm.formId,
                    dialog, userInitializedForm.formName, ChooseFormsActivity.chooseFormsActivity!!.getRootView(), user)
        }
    }

    inner class BindingHolder(val binding: UserInitializedFormListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
