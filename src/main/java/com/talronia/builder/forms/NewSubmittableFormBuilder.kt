/*
 * Fills one SubmittableForm through chained setters, each assigning one field and returning the
 * builder. build returns that same instance rather than a copy, so setters called after build
 * change a form already handed out.
 */
package com.talronia.builder.forms

import com.talronia.models.forms.SubmittableForm

class NewSubmittableFormBuilder {
    private val submittableForm = SubmittableForm()

    fun submittableFormId(submittableFormId: String): NewSubmittableFormBuilder {
        submittableForm.submittableFormId = submittableFormId
        return this
    }

    fun year(year: String): NewSubmittableFormBuilder {
        submittableForm.year = year
        return this
    }

    fun lastModifiedDate(lastModifiedDate: String): NewSubmittableFormBuilder {
        submittableForm.lastModifiedDate = lastModifiedDate
        return this
    }

    /**
     * SubmittableFormAdapter treats "not submitted", in any case, as unsubmitted and shows any
     * other value as the submission date.
     */
    fun submittedDate(submittedDate: String): NewSubmittableFormBuilder {
        submittableForm.submittedDate = submittedDate
        return this
    }

    /**
     * An empty due date makes SubmittableFormAdapter hide the due-date line.
     */
    fun dueDate(dueDate: String): NewSubmittableFormBuilder {
        submittableForm.dueDate = dueDate
        return this
    }

    fun dueDateCount(dueDateCount: Long): NewSubmittableFormBuilder {
        submittableForm.dueDateCount = dueDateCount
        return this
    }

    fun hasFormStarted(hasFormStarted: Boolean): NewSubmittableFormBuilder {
        submittableForm.hasFormStarted = hasFormStarted
        return this
    }

    fun formId(formId: String): NewSubmittableFormBuilder {
        submittableForm.formId = formId
        return this
    }

    fun formPages(formPages: Int): NewSubmittableFormBuilder {
        submittableForm.formPages = formPages
        return this
    }

    fun formName(formName: String): NewSubmittableFormBuilder {
        submittableForm.formName = formName
        return this
    }

    fun build(): SubmittableForm = submittableForm
}
