package com.branozo;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The game's consent flow on the User Messaging Platform: init asks for the consent information
 * (a non-empty debug device id is placed in the EEA as a test device), and the form calls show
 * what the platform asks for.
 */
public class UMPManager {
    private static final String TAG = "UMPManager";
    private static UMPManager instance;
    private ConsentInformation consentInformation;

    public static synchronized UMPManager getInstance() {
        if (instance == null)
            instance = new UMPManager();
        return instance;
    }

    public void init(Activity activity, String debugDeviceId) {
        ConsentRequestParameters.Builder params = new ConsentRequestParameters.Builder();
        if (!TextUtils.isEmpty(debugDeviceId)) {
            params.setConsentDebugSettings(new ConsentDebugSettings.Builder(activity)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    .addTestDeviceHashedId(debugDeviceId)
                    .build());
        }
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(activity, params.build(),
                () -> Log.d(TAG, "consent status " + consentInformation.getConsentStatus()),
                error -> Log.w(TAG, "consent update failed: " + error.getMessage()));
    }

    public void loadAndShowConsentFormIfRequired(Activity activity) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, dismissed("consent form"));
    }

    public boolean canRequestAds() {
        return consentInformation != null && consentInformation.canRequestAds();
    }

    /**
     * Purpose 1 (store and access information on a device) is the first character of the TCF
     * purpose consents string that the consent SDK keeps in the default preferences.
     */
    public boolean hasConsentForPurposeOne(Context context) {
        String purposeConsents = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("IABTCF_PurposeConsents", "");
        return !purposeConsents.isEmpty() && purposeConsents.charAt(0) == '1';
    }

    public void showPrivacyOptionsForm(Activity activity) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, dismissed("privacy options form"));
    }

    private static ConsentForm.OnConsentFormDismissedListener dismissed(String form) {
        return error -> {
            if (error != null)
                Log.w(TAG, form + ": " + error.getMessage());
        };
    }
}
