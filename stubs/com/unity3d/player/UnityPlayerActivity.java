/*
 * Stand-in for Unity's host activity (the Unity engine is not part of this build). While it is
 * created it builds the engine's command line from the launching intent's "unity" extra through
 * updateUnityCommandLineArguments and hands it to a UnityPlayer, which becomes the content view.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;

    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        mUnityPlayer = new UnityPlayer(this, cmdLine);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }
}
