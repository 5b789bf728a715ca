/*
 * Plain stand-in for Google's User Messaging Platform consent SDK (served only as an AAR; its consent server can't be reached).
 */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
