/*
 * Stand-in for the SimpleCropView library (not served here): told on the main thread how a
 * CropImageView.save(...) ended; on success with the Uri written.
 */
package com.isseiaoki.simplecropview.callback;

import android.net.Uri;

public interface SaveCallback {

    void onSuccess(Uri uri);

    void onError(Throwable e);
}
