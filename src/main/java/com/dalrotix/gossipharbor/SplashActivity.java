/*
 * Shows a splash layout and immediately starts com.branozo.Main, forwarding a non-empty
 * "call_class" extra and the launching intent's data URI. On packages whose name ends in ".amazon"
 * or ".flexion" the splash finishes right after forwarding. Otherwise it stays behind Main, and
 * its close button starts Main again through openMain. The static currentActivity is set in
 * onCreate so that openMain can build its intent from it.
 */
package com.dalrotix.gossipharbor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.gma.gma;
import com.branozo.onesdk.utils.LoadResourceUtil;

public class SplashActivity extends Activity {

    private final String TAG = "SplashActivity";

    /**
     * Set in onCreate to the latest splash instance; openMain uses it as the intent context, so it
     * is non-null by the time the close button can be clicked.
     */
    public static Activity currentActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        gma.Start(this);
        super.onCreate(savedInstanceState);
        currentActivity = this;
        setContentView(LoadResourceUtil.getInstance().getResourceID("layout","activity_splash",this));
        Intent intent = new Intent(this, com.branozo.Main.class);


        // Any failure while reading the incoming intent is swallowed, so Main is still started,
        // only without the forwarded extra or data.
        try {
            String fromAd = getIntent().getStringExtra("call_class");
            if(!TextUtils.isEmpty(fromAd)) {
                intent.putExtra("call_class",fromAd);
                Log.d(TAG," fromAd:"+fromAd);
            }
            intent.setData(getIntent().getData());

        }catch (Exception e) {
        }

        startActivity(intent);

        if(getPackageName().endsWith(".amazon") || getPackageName().endsWith(".flexion")) {
            Log.d(TAG,"finish activity");
            finish();
        }
        // The listener is attached even when finish() was just called, because finish only
        // schedules teardown and onCreate still runs to its end.
        findViewById(LoadResourceUtil.getInstance().getId(this, "splash_close_button")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "click close button");
                openMain();
            }
        });
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy");
        super.onDestroy();
    }

    public void openMain() {
        Log.d(TAG, "openMain");
        Intent intent = new Intent(currentActivity, com.branozo.Main.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
