package com.android.support.r8;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.android.support.MxOverlay;

/**
 * Kind 2 follows the menu: the touch window is laid over the menu's bounds (local to the draw
 * view, so offset by its screen origin) and shown, or gone while there are none or the draw view
 * is hidden; then the blur window follows. It runs again every frame on the UI handler until the
 * overlay is destroyed or failed.
 */
public final class FollowMenuTask implements Runnable {
    private static final long FRAME_MS = 16;
    public final MxOverlay overlay;
    public final int kind;

    public FollowMenuTask(MxOverlay overlay, int kind) {
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public void run() {
        MxOverlay o = overlay;
        if (kind != 2 || MxOverlay.isDestroyed(o) || MxOverlay.isFailed(o))
            return;
        GLSurfaceView drawView = MxOverlay.getDrawView(o);
        View touchView = MxOverlay.getTouchView(o);
        if (drawView == null || touchView == null)
            return;
        float[] bounds = MxOverlay.getBounds(o);
        if (drawView.getVisibility() == View.VISIBLE && MxOverlay.hitBounds(bounds)) {
            int[] origin = MxOverlay.getDrawOrigin(o);
            drawView.getLocationOnScreen(origin);
            int x = Math.round(bounds[0]) + origin[0];
            int y = Math.round(bounds[1]) + origin[1];
            int w = Math.max(1, Math.round(bounds[2] - bounds[0]));
            int h = Math.max(1, Math.round(bounds[3] - bounds[1]));
            WindowManager.LayoutParams lp = MxOverlay.getTouchParams(o);
            if (x != lp.x || y != lp.y || w != lp.width || h != lp.height) {
                lp.x = x;
                lp.y = y;
                lp.width = w;
                lp.height = h;
                MxOverlay.getWindowManager(o).updateViewLayout(touchView, lp);
            }
            if (touchView.getVisibility() != View.VISIBLE)
                touchView.setVisibility(View.VISIBLE);
        } else if (touchView.getVisibility() != View.GONE) {
            touchView.setVisibility(View.GONE);
        }
        if (MxOverlay.getBlurDialog(o) != null)
            MxOverlay.triggerFollowBlur(o);
        MxOverlay.getUiHandler(o).postDelayed(this, FRAME_MS);
    }
}
