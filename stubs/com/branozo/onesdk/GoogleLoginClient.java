/*
 * Plain stand-in for the onesdk Google sign-in client (the maker's separate SDK; sign-in is not
 * rebuilt). A client made by the game becomes INSTANCE; the activity results it is handed are
 * logged, and nobody is ever signed in.
 */
package com.branozo.onesdk;

import android.content.Intent;
import android.util.Log;

public class GoogleLoginClient {
    public static GoogleLoginClient INSTANCE;

    public GoogleLoginClient() {
        INSTANCE = this;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("GoogleLoginClient", "onActivityResult " + requestCode + " " + resultCode + ": not signed in");
    }
}
