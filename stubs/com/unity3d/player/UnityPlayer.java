/*
 * Stand-in for Unity's player view (the Unity engine is not part of this build). It is the
 * activity's content view, records the activity as currentActivity, and keeps the command line
 * that the activity built for the engine, so a run can read what the engine would have started
 * with.
 */
package com.unity3d.player;

import android.app.Activity;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;
    private final String commandLine;

    public UnityPlayer(Activity activity, String commandLine) {
        super(activity);
        currentActivity = activity;
        this.commandLine = commandLine;
    }

    public String getCommandLine() {
        return commandLine;
    }
}
