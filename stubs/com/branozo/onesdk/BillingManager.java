/*
 * Plain stand-in for the onesdk billing manager (the maker's separate SDK; billing is not
 * rebuilt): its client only follows create, resume and destroy. No store is reached, so nothing
 * is ever paid.
 */
package com.branozo.onesdk;

import android.content.Context;
import android.util.Log;

public class BillingManager {
    private static BillingManager instance;
    private final Client client = new Client();

    public static synchronized BillingManager getInstance(Context context) {
        if (instance == null)
            instance = new BillingManager();
        return instance;
    }

    public Client getClient() {
        return client;
    }

    public static class Client {
        private static final String TAG = "BillingClient";
        private boolean connected;

        public void create() { connected = true; Log.d(TAG, "create: no store, unpaid"); }
        public void resume() { Log.d(TAG, "resume, connected " + connected); }
        public void destroy() { connected = false; Log.d(TAG, "destroy"); }
    }
}
