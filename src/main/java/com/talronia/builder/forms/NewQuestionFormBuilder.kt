/*
 * Fills one QuestionForm through chained setters, each assigning one field and returning the
 * builder. Fields never set keep the QuestionForm defaults. build returns that same instance, so a
 * second build or a setter called after build changes the form already returned.
 */
package com.talronia.builder.forms

import com.parse.ParseFile
import com.talronia.models.forms.QuestionForm

class NewQuestionFormBuilder {
    private val questionForm = QuestionForm()

    fun condition(condition: ArrayList<String>): NewQuestionFormBuilder {
        questionForm.condition = condition
        return this
    }

    fun allowsPhoto(allowsPhoto: Boolean): NewQuestionFormBuilder {
        questionForm.allowsPhoto = allowsPhoto
        return this
    }

    fun questionId(questionId: String): NewQuestionFormBuilder {
        questionForm.questionId = questionId
        return this
    }

    fun contentValue(contentValue: String): NewQuestionFormBuilder {
        questionForm.contentValue = contentValue
        return this
    }

    fun comment(comment: String): NewQuestionFormBuilder {
        questionForm.comment = comment
        return this
    }

    fun submittablFormId(submittableFormId: String): NewQuestionFormBuilder {
        questionForm.submittableFormId = submittableFormId
        return this
    }

    /**
     * Accepts null, which leaves the question without a photo.
     */
    fun photo(photo: ParseFile?): NewQuestionFormBuilder {
        questionForm.photo = photo
        return this
    }

    fun build(): QuestionForm = questionForm
}
