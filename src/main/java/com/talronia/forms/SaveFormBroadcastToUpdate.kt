package com.talronia.forms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Reloads the forms overview when the answers of a page have been saved ("save-form-message"), so
 * that "started" and "last modified" follow.
 */
class SaveFormBroadcastToUpdate(private val formsByYearActivity: FormsByYearActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        formsByYearActivity.getSubmittableFormData()
    }
}
