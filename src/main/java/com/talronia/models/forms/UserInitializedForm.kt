package com.talronia.models.forms

/**
 * A form that users of the apartment may start themselves.
 */
data class UserInitializedForm(
        var formId: String = "",
        var formName: String = ""
)
