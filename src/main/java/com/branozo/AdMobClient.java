/*
 * Bridges game-side ad calls to a controller object obtained from Main, and relays that
 * controller's events back to the IUnityAds listener through an ISDKState binder stub. The
 * constructor registers the stub with the controller and records itself as the shared instance.
 * Most calls reach the controller through the field main, catch any exception, and fall back to an
 * empty string or false. Consent and privacy calls go to UMPManager instead, with the form calls
 * posted to Main's UI thread.
 */
package com.branozo;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

public class AdMobClient {
    static final String TAG = "AdMobClient";
    private Main main;
    /**
     * Receives every relayed event except the timeout; it is assigned once, in the constructor.
     */
    private final IUnityAds _listener;
    public String appKey;

    /**
     * Holds the most recently constructed client, and stays null until one exists.
     */
    private static AdMobClient instance;

    /**
     * The controller calls these methods when it reports ad events; most pass their arguments
     * unchanged to _listener.
     */
    ISDKState.Stub isdkState = new ISDKState.Stub() {

        public void OnAdInited() throws RemoteException {
            _listener.OnAdInited();
        }


        public void OnAdLoaded(boolean isSucess, String message) throws RemoteException {
            _listener.OnAdLoaded(isSucess, message);
        }

        public void OnAdClicked() throws RemoteException {
            _listener.OnAdClicked();
        }

        public void OnAdRewarded(String userid, int score) throws RemoteException {
            _listener.OnAdRewarded(userid, score);
        }

        public void OnAdShowed() throws RemoteException {
            _listener.OnAdShowed();
        }

        public void OnAdShowFailed(String errorMessage) throws RemoteException {
            // The listener receives the fixed label "OwnAd", while the controller's error text
            // goes only to the log.
            _listener.OnAdShowFailed("OwnAd") ;
            Log.d(TAG, "OnAdShowFailed:" + errorMessage);
        }

        public void OnAdClosed() throws RemoteException {
            _listener.OnAdClosed();
        }

        @Override
        public void OnAdEarned(String currencyCode, double value, int precision, String network ) {
            _listener.OnAdEarned(currencyCode,  value,  precision,  network );
        }

        @Override
        public void OnAdTimeOut() throws RemoteException {
            // A timeout is routed to Main rather than to the listener.
            main.onAdTimeOut();
        }

        public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException {
            // Does nothing
        }
    };

    public AdMobClient(Activity activity, IUnityAds unityCallback) {
        this._listener = unityCallback;
        main = Main.getMain();
        // Set before registration, so getInstance returns this client even when registration is
        // skipped because main or its controller is null.
        instance = this;
        try {
            if (main != null && main.getISDKController() != null && isdkState != null) {
                main.getISDKController().registerSDKCallBack(isdkState);


            } else {
                Log.d(TAG, "AdMobClient null");
                return;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return;
    }

    public void registerSDKCallback() {
        try {
            // There is no null check here: a missing main or controller throws, and the exception
            // is only printed.
            main.getISDKController().registerSDKCallBack(isdkState);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init(String appKey) {
        Log.d(TAG, "init");
        // The key is stored even when there is no controller to pass it to.
        this.appKey = appKey;
        try {
            if (main != null && main.getISDKController() != null) {
                main.getISDKController().init(appKey);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void loadAd(String adTagUrl) {
        Log.d(TAG, "loadAd");
        try {
            main.getISDKController().loadAd(adTagUrl);
        } catch (Exception ex) {
            ex.printStackTrace();
            // A failed remote call is reported as a failed load, so the listener still gets an
            // answer.
            _listener.OnAdLoaded(false, ex.getMessage());
        }
    }

    public String getLoadedNetwork() {
        // Stays "" when main or the controller is missing, or when the call throws.
        String result = "";
        try {
            if (main != null && main.getISDKController() != null) {
                result = main.getISDKController().getLoadedNetwork();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public boolean isAdReady() {
        Log.d(TAG, "isAdReady");
        boolean result = false;
        try {
            result = main.getISDKController().isAdReady();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    //SDK判断被杀bug，是否异常/原因
    public boolean isAdShowError() {
        Log.d(TAG, "isAdShowError");
        return false;
    }

    //SDK异常状态打印
    public String adProgressStatus() {
        Log.d(TAG, "isAdProgressError");
        // Builds the status by appending markers. With main and the controller both present and no
        // progress error, the result is "true_adProgressError-false"; a missing controller inserts
        // "_controller-null" after "true".
        String result = "true";
        try {
            if (main == null) {
                result = "_main-null";
                main = Main.getMain();
            }
            if (main.getISDKController() == null) {
                result = result.concat("_controller-null");
                // The stub is registered again after rebinding, because a newly bound controller
                // would not yet have it.
                main.bindCommonMessageService();
                registerSDKCallback();
            }
            result = result.concat("_adProgressError-" + main.getISDKController().isAdProgressError());
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d(TAG, "progress was killed");
            result = result.concat("_e-" + ex.getMessage());
        }
        Log.d(TAG, result);
        return result;
    }

    public void initUMPManager(String debugDeviceId){
        // Uses the main captured at construction, whereas the two form methods below fetch
        // Main.getMain() again.
        UMPManager.getInstance().init(main, debugDeviceId);
    }

    public void loadAndShowConsentFormIfRequired() {
        Main main = Main.getMain();
        if (main == null)
            return;
        // The form is shown on the UI thread and this returns at once; when there is no Main,
        // nothing happens.
        main.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UMPManager.getInstance().loadAndShowConsentFormIfRequired(main);
            }
        });
    }

    public boolean canRequestAds() {
        return UMPManager.getInstance().canRequestAds();
    }

    public boolean hasConsentForPurposeOne() {
        return UMPManager.getInstance().hasConsentForPurposeOne(main);
    }

    public void showPrivacyOptionsForm() {
        Main main = Main.getMain();
        if (main == null)
            return;
        main.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UMPManager.getInstance().showPrivacyOptionsForm(main);
            }
        });
    }

    public String showAd(String adTagUrl) {
        try {
            // Passes through the controller's string; any exception yields "".
            return main.getISDKController().showAd(adTagUrl);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static AdMobClient getInstance() {
        return instance;
    }
}
