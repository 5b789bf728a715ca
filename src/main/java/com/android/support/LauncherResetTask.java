/*
 * Runnable that clears the launcher's mx field and then reports the cleared overlay through
 * Launcher.onOverlayCleared.
 */
package com.android.support;

public final class LauncherResetTask
implements Runnable {

   public final Launcher launcher;

   public LauncherResetTask(Launcher launcher) {
      this.launcher = launcher;
   }

   @Override
   public final void run() {
      launcher.mx = null;
      Launcher.onOverlayCleared(launcher);
   }
}
