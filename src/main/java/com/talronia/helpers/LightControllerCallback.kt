package com.talronia.helpers

import android.util.Log
import com.parse.FunctionCallback
import com.parse.ParseException

/**
 * Result of a smartApartmentCommand. The screens poll the new state themselves, so the answer is
 * only logged, with the command it answers.
 */
class LightControllerCallback(private val params: Map<String, Any>) : FunctionCallback<Any> {

    override fun done(result: Any?, e: ParseException?) {
        if (e == null) {
            Log.d("lightController", "$result for $params")
        } else {
            Log.e("lightController", "${e.message} for $params")
        }
    }
}
