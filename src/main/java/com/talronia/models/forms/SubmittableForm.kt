package com.talronia.models.forms

/**
 * A form sent to the user, as the overview shows it. The dates are already formatted for display;
 * submittedDate holds "not submitted" while the form is open.
 */
data class SubmittableForm(
        var submittableFormId: String = "",
        var year: String = "",
        var lastModifiedDate: String = "",
        var submittedDate: String = "",
        var dueDate: String = "",
        var dueDateCount: Long = 0,
        var hasFormStarted: Boolean = false,
        var formId: String = "",
        var formPages: Int = 0,
        var formName: String = ""
)
