package com.talronia.individual_apartment.DirectMessage

import android.util.Log
import io.reactivex.functions.Consumer

// object handling errors while fetching office operation hours
internal object OfficeHoursErrorConsumer : Consumer<Throwable>{
    override fun accept(error: Throwable?) {
        // Logs only the message; a null error or message logs "null".
        Log.e("officeOperationErr", error?.message.toString())
    }
}
