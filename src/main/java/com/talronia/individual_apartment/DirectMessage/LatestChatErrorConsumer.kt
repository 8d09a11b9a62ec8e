package com.talronia.individual_apartment.DirectMessage

import android.util.Log
import io.reactivex.functions.Consumer

// object handling errors while fetching latest chat message
internal object LatestChatErrorConsumer : Consumer<Throwable>{
    override fun accept(error: Throwable?) {
        // Logs class name and message; a null error logs "null".
        Log.e("chatActErr", error.toString())
    }
}
