package com.android.support.r8;

import android.opengl.GLSurfaceView;

import com.android.support.MxOverlay;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The overlay's GL renderer: hands each surface event and frame to the native renderer. A
 * surface the native side can't set up fails the overlay, on its UI handler.
 */
public final class OverlayRenderer implements GLSurfaceView.Renderer {
    public final MxOverlay overlay;

    public OverlayRenderer(MxOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        if (!MxOverlay.surfaceCreated()) {
            MxOverlay o = overlay;
            MxOverlay.getUiHandler(o).post(() -> MxOverlay.triggerFail(o));
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        MxOverlay.surfaceChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        MxOverlay.drawFrame();
    }
}
