/*
 * Stand-in for the SimpleCropView library (not served here): told on the main thread how a
 * CropImageView.crop(...) ended.
 */
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {

    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
