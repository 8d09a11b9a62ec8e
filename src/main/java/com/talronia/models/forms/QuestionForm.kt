package com.talronia.models.forms

import com.parse.ParseFile

/**
 * One question of a form page, or one saved answer of a submittable form. condition holds the
 * possible answers as "content,requiresPicture" (for example "Broken,true"); contentValue is the
 * chosen content, and the optionXIsSelected flags mark which of the (at most five) options it is.
 */
data class QuestionForm(
        var condition: List<String>? = null,
        var allowsPhoto: Boolean = false,
        var questionId: String = "",
        var contentValue: String? = null,
        var comment: String? = null,
        var submittableFormId: String = "",
        var photo: ParseFile? = null,
        var optionOneIsSelected: Boolean = false,
        var optionTwoIsSelected: Boolean = false,
        var optionThreeIsSelected: Boolean = false,
        var optionFourIsSelected: Boolean = false,
        var optionFiveIsSelected: Boolean = false
)
