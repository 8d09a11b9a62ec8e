/*
 * Stand-in for the LEGIC mobile SDK (not served here): the checked exception its calls throw
 * when they cannot be done.
 */
package com.legic.mobile.sdk.api.exception;

public class LegicMobileSdkException extends Exception {

    public LegicMobileSdkException(String message) {
        super(message);
    }
}
