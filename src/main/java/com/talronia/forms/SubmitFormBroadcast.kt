package com.talronia.forms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Reloads the forms overview when a form has been submitted or created ("submit-form-message").
 */
class SubmitFormBroadcast(private val formsByYearActivity: FormsByYearActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        formsByYearActivity.getSubmittableFormData()
    }
}
