/*
 * Plain stand-in for Google's User Messaging Platform consent SDK (served only as an AAR; its consent server can't be reached): why a form could not be shown.
 */
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
