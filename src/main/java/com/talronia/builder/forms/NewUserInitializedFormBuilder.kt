/*
 * Sets the id and name of one UserInitializedForm through chained calls. build returns the same
 * instance each time, not a copy.
 */
package com.talronia.builder.forms

import com.talronia.models.forms.UserInitializedForm

class NewUserInitializedFormBuilder {
    private val userInitializedForm = UserInitializedForm()

    fun formId(formId: String): NewUserInitializedFormBuilder {
        userInitializedForm.formId = formId
        return this
    }

    fun formName(formName: String): NewUserInitializedFormBuilder {
        userInitializedForm.formName = formName
        return this
    }

    fun build(): UserInitializedForm = userInitializedForm
}
