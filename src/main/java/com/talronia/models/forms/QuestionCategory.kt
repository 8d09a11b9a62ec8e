package com.talronia.models.forms

/**
 * The page (category) of one saved answer and whether that answer still needs a photo.
 */
data class QuestionCategory(
        var questionCategory: String? = null,
        var photoRequiredValue: String? = null
)
