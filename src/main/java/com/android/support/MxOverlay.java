/*
 * Hosts an OpenGL ES 3 menu over the app as floating windows and bridges its native renderer to
 * Android services. create checks the GPU and context, builds the overlay and calls show, which
 * adds an optional blur dialog, a full-screen untouchable GL view and a small touch window, then
 * posts followMenu on the main-thread handler. Touches are turned into draw-view coordinates and
 * either fed to native code or replayed into the host Activity. The static j*, p* and helper
 * methods let native code and helper tasks open dialogs, read preferences and reach overlay state,
 * mostly through sInstance. onDestroy or a renderer failure removes every window through
 * removeWindows.
 */
package com.android.support;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.android.support.r8.BlurListener;
import com.android.support.r8.DialogResultListener;
import com.android.support.r8.FollowMenuTask;
import com.android.support.r8.OverlayRenderer;
import com.android.support.r8.StringActionTask;
import com.android.support.r8.WindowFlagsHelper;

public class MxOverlay {
    private static final String TAG = "MxOverlay";
    /**
     * ARGB colour applied to the buttons of every dialog shown through present; jSetAccent
     * replaces it with an opaque value.
     */
    private static int sAccent = 0xFF0B8A96;
    /**
     * Most recently constructed overlay; currentContext, present and jHaptic read it, and
     * onDestroy clears it only if no newer overlay has replaced it.
     */
    private static MxOverlay sInstance;
    /**
     * Runs at most once, guarded by failed, so repeated failures remove the windows and invoke
     * onFailed only the first time; it is reached through triggerFail.
     */
    private void fail() {
        if (failed) return;
        failed = true;
        android.util.Log.e(TAG, "GLES 3 renderer failed - falling back to the Java menu");
        removeWindows();
        if (onFailed != null) onFailed.run();
    }
    /**
     * Keeps the blur dialog matched to the rectangle that native code reports in blur, given as
     * left, top, right, bottom, corner radius and blur radius relative to the draw view.
     */
    private void followBlur() {
        Window w = blurDialog.getWindow();
        if (w==null)
            return;
        // nBlurBounds fills blur and says whether a blur area exists; a hidden draw view or a
        // false result takes the else branch and hides the dialog.
        boolean visible = drawView.getVisibility()==View.VISIBLE && nBlurBounds(blur);
        if (visible) {
            drawView.getLocationOnScreen(drawOrigin);
            // Native values are local to the draw view, so the view's screen origin is added; for
            // example blur left 10.4 and top 20.6 with origin (0, 50) give x 10 and y 71.
            int nx = Math.round(blur[0])+drawOrigin[0];
            int ny = Math.round(blur[1])+drawOrigin[1];
            // Width and height never drop below 1 pixel, so an empty or inverted rectangle still
            // gives a valid window size.
            int nw = Math.max(1, Math.round(blur[2]-blur[0]));
            int nh = Math.max(1, Math.round(blur[3]-blur[1]));
            // The background and blur radius are rebuilt only when the corner radius changes;
            // blurCorner starts at -1, so the first visible pass with a real corner applies them.
            if (blur[4]!=blurCorner) {
                // Returning before blurCorner is updated means the same change is retried on the
                // next call once the window is attached.
                if (!w.getDecorView().isAttachedToWindow())
                    return;
                // Cross-window blur needs hardware acceleration, so without it the blur window is
                // dropped and native code is told blur is unavailable.
                if (!w.getDecorView().isHardwareAccelerated()) {
                    android.util.Log.e(TAG, "No blur: software rendering");
                    dropBlurWindow();
                    return;
                }
                blurCorner = blur[4];
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(0x01000000);
                bg.setCornerRadius(blurCorner);
                w.setBackgroundDrawable(bg);
                w.setBackgroundBlurRadius(Math.round(blur[5]));
            }
            android.view.WindowManager.LayoutParams lp = w.getAttributes();
            // setAttributes is called only when position or size really changed, which avoids a
            // window relayout on every call.
            if (nx!=lp.x||ny!=lp.y||nw!=lp.width||nh!=lp.height) {
                lp.x = nx;
                lp.y = ny;
                lp.width = nw;
                lp.height = nh;
                w.setAttributes(lp);
            }
            // blurShown tracks the dialog state so show and hide run only on transitions.
            if (!blurShown) {
                blurDialog.show();
                blurShown = true;
            }
        } else if (blurShown) {
            blurDialog.hide();
            blurShown = false;
        }
    }
    /**
     * Falls back to Preferences.context when no overlay exists, so the static dialog, clipboard
     * and preference helpers still have a context.
     */
    private static Context currentContext() {
        MxOverlay overlay = sInstance;
        return overlay != null ? overlay.ctx : Preferences.context;
    }

    private final android.content.Context ctx;
    private final boolean service;
    private final Runnable onFailed;
    private final android.os.Handler ui = new android.os.Handler(android.os.Looper.getMainLooper());
    private android.view.WindowManager wm;
    private android.opengl.GLSurfaceView drawView;
    private android.view.View touchView;

    /**
     * Four floats handed out by reference through getBounds, so every holder of the array sees the
     * same values.
     */
    private final float[] bounds = new float[4];
    /**
     * Last corner radius applied to the blur window background; -1 means none has been applied
     * yet.
     */
    private float blurCorner = -1;
    /**
     * Filled by nBlurBounds; slots 0 to 3 are the rectangle, 4 the corner radius and 5 the blur
     * radius, as read by followBlur.
     */
    private final float[] blur = new float[6];
    /**
     * Screen position of the draw view, refreshed before each touch conversion and blur placement
     * and also exposed through getDrawOrigin.
     */
    private final int[] drawOrigin = new int[2];
    private final int[] gameOrigin = new int[2];

    private android.view.WindowManager.LayoutParams drawParams;
    private android.view.WindowManager.LayoutParams touchParams;
    /**
     * Decided on ACTION_DOWN and kept for the whole gesture, so every later event of that gesture
     * goes the same way.
     */
    private boolean passToGame;

    /**
     * Posted once at the end of show and removed in removeWindows.
     */
    private final Runnable followMenu = new FollowMenuTask(this, 2);

    /**
     * Set by onDestroy before the windows are removed and exposed through isDestroyed.
     */
    private boolean destroyed;
    private boolean failed;

    private android.app.Dialog blurDialog;
    private java.util.function.Consumer<Boolean> blurListener;
    private boolean blurShown;

    /**
     * Each step sits in its own try block, so a failing listener removal or dismiss still lets the
     * fields reset; it also works when no blur window exists, since both steps check for null.
     */
    private void dropBlurWindow() {
        try {
            if (blurListener != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                wm.removeCrossWindowBlurEnabledListener(blurListener);
        } catch (Throwable th) {}
        try {
            if (blurDialog != null)
                blurDialog.dismiss();
        } catch (Throwable th) {}
        blurDialog = null;
        blurListener = null;
        blurShown = false;
        // Native code is always told blur is off here, whatever the state was.
        nSetBlurAvailable(false);
    }

    /**
     * Pending followMenu posts are cancelled first, then both views are removed from the window
     * manager and the blur window dropped; removal errors are swallowed, so this can run more than
     * once.
     */
    private void removeWindows() {
        ui.removeCallbacks(followMenu);
        try {
            if (drawView != null)
                wm.removeView(drawView);
        } catch (Throwable th) {}
        try {
            if (touchView != null)
                wm.removeView(touchView);
        } catch (Throwable th) {}
        dropBlurWindow();
        drawView = null;
        touchView = null;
    }

    /**
     * Returns null when the device reports less than OpenGL ES 3.0 in reqGlEsVersion, when a
     * non-service context is not an Activity (show casts it), or when anything throws while
     * building the overlay.
     */
    public static MxOverlay create(android.content.Context ctx, boolean service, Runnable onFailed) {
        try {
            android.app.ActivityManager am = (android.app.ActivityManager)
                    ctx.getSystemService(android.content.Context.ACTIVITY_SERVICE);
            if (am == null || am.getDeviceConfigurationInfo().reqGlEsVersion < 0x30000)
                return null;
            if (!service && !(ctx instanceof android.app.Activity))
                return null;
            MxOverlay host = new MxOverlay(ctx, service, onFailed);
            host.show();
            return host;
        } catch (Throwable th) {
            android.util.Log.e(TAG, "ImGui menu unavailable: " + th);
            return null;
        }
    }

    /**
     * Registers itself as sInstance and sets Preferences.context before nInit, so static helpers
     * called during native setup already see this context.
     */
    private MxOverlay(android.content.Context ctx, boolean service, Runnable onFailed) {
        this.ctx = ctx;
        this.service = service;
        this.onFailed = onFailed;
        sInstance = this;
        Preferences.context = ctx;
        nInit(ctx, ctx.getResources().getDisplayMetrics().density,
                ctx.getResources().getConfiguration().fontScale,
                ctx.getCacheDir().getAbsolutePath());
    }

    /**
     * A service uses the system window manager and an application overlay or phone window type
     * depending on SDK 26; an Activity uses its own window manager and the application type.
     */
    private void show() {
        wm = service
                ? (android.view.WindowManager) ctx.getSystemService(android.content.Context.WINDOW_SERVICE)
                : ((android.app.Activity) ctx).getWindowManager();
        int type = service
                ? (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : android.view.WindowManager.LayoutParams.TYPE_PHONE)
                : android.view.WindowManager.LayoutParams.TYPE_APPLICATION;
        // Cross-window blur exists only from SDK 31, so older devices get no blur window and blur
        // stays unavailable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            createBlurWindow(type);

        // The blur dialog is created before the GL view is added; the GL view uses RGBA8888 with
        // no depth or stencil, a translucent surface and top Z order so its transparent pixels
        // show what lies beneath.
        drawView = new android.opengl.GLSurfaceView(ctx);
        drawView.setEGLContextClientVersion(3);
        drawView.setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        drawView.getHolder().setFormat(android.graphics.PixelFormat.TRANSLUCENT);
        drawView.setZOrderOnTop(true);
        // Keeping the EGL context on pause avoids losing native GL resources when the view pauses.
        drawView.setPreserveEGLContextOnPause(true);
        drawView.setRenderer(new OverlayRenderer(this));
        drawView.setRenderMode(android.opengl.GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        // The draw window is full screen but not focusable or touchable, so input reaches the
        // separate touch window or whatever lies below.
        drawParams = new android.view.WindowManager.LayoutParams(
                android.view.WindowManager.LayoutParams.MATCH_PARENT,
                android.view.WindowManager.LayoutParams.MATCH_PARENT, type,
                android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                android.graphics.PixelFormat.TRANSLUCENT);
        drawParams.gravity = Gravity.TOP|Gravity.START;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            WindowFlagsHelper.applyFlags(drawParams);
        wm.addView(drawView, drawParams);

        // The touch window starts at 1x1 and GONE, and only it receives touches; its params and
        // view are exposed through getTouchParams and getTouchView.
        touchView = new android.view.View(ctx);
        touchView.setOnTouchListener((v, e) -> {
            // Raw screen coordinates become draw-view coordinates; raw (300, 500) with origin (0,
            // 48) gives (300, 452).
            drawView.getLocationOnScreen(drawOrigin);
            float x = e.getRawX()-drawOrigin[0];
            float y = e.getRawY()-drawOrigin[1];
            // In service mode touches are never passed on; for an Activity a DOWN that native code
            // reports as missing the menu sends the whole gesture to the game.
            if (e.getActionMasked()==android.view.MotionEvent.ACTION_DOWN)
                passToGame = !service&&!nTouchHit(x, y);
            if (passToGame) {
                toGame(e);
                return true;
            }
            // DOWN sets at to 0 and falls through into the MOVE case, so phases are 0 for down, 1
            // for move and 2 for up or cancel.
            int at = 1;
            switch (e.getActionMasked()) {
                case android.view.MotionEvent.ACTION_DOWN: at = 0;
                case android.view.MotionEvent.ACTION_MOVE: nTouch(at, x, y); return true;
                case android.view.MotionEvent.ACTION_CANCEL:
                case android.view.MotionEvent.ACTION_UP: nTouch(2, x, y); return true;
            }
            // Other actions, such as extra pointers, are consumed without reaching native code.
            return true;
        });
        touchParams = new android.view.WindowManager.LayoutParams(
                1, 1, type,
                android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                android.graphics.PixelFormat.TRANSPARENT);
        touchParams.gravity = Gravity.TOP|Gravity.START;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            WindowFlagsHelper.applyFlags(touchParams);
        touchView.setVisibility(View.GONE);
        wm.addView(touchView, touchParams);
        ui.post(followMenu);
    }

    /**
     * Builds an untouchable, unfocused 1x1 dialog window at the top-left with no dim or animation;
     * any exception leaves blur off and logs the cause.
     */
    private void createBlurWindow(int type) {
        try {
            android.app.Dialog d = new android.app.Dialog(ctx, android.R.style.Theme_Translucent_NoTitleBar);
            d.setContentView(new android.view.View(ctx));
            d.setCancelable(false);
            android.view.Window w = d.getWindow();
            if (w==null)
                return;
            w.setType(type);
            w.addFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            w.setWindowAnimations(0);
            w.setBackgroundDrawable(new GradientDrawable());
            android.view.WindowManager.LayoutParams lp = w.getAttributes();
            lp.gravity = Gravity.TOP|Gravity.START;
            lp.x = 0;
            lp.y = 0;
            lp.width = 1;
            lp.height = 1;
            WindowFlagsHelper.applyFlags(lp);
            w.setAttributes(lp);
            // Showing and at once hiding the dialog adds its window, so later followBlur calls
            // only toggle it with show and hide.
            d.show();
            d.hide();
            blurDialog = d;
            java.util.function.Consumer<Boolean> listener = new BlurListener();
            blurListener = listener;
            // The listener is registered for later changes, and the current cross-window blur
            // state is sent to native code immediately.
            wm.addCrossWindowBlurEnabledListener(listener);
            nSetBlurAvailable(wm.isCrossWindowBlurEnabled());
        } catch (Throwable th) {
            android.util.Log.e(TAG, "No blur window: " + th);
            blurDialog = null;
            nSetBlurAvailable(false);
        }
    }

    /**
     * Replays an event into the host Activity: e.getRawX()-e.getX() is the touch window's screen
     * offset, and subtracting the game's origin makes the copy local to the game decor view, e.g.
     * window at x 100, local x 5, game origin 0 gives 105.
     */
    private void toGame(android.view.MotionEvent e) {
        android.app.Activity game = (android.app.Activity) ctx;
        game.getWindow().getDecorView().getLocationOnScreen(gameOrigin);
        // A copy is dispatched and recycled afterwards, so the original event is left unchanged
        // for its own dispatch.
        android.view.MotionEvent ev = android.view.MotionEvent.obtain(e);
        ev.offsetLocation(e.getRawX()-e.getX()-gameOrigin[0], e.getRawY()-e.getY()-gameOrigin[1]);
        try {
            game.dispatchTouchEvent(ev);
        } catch (Throwable th) {
            android.util.Log.e(TAG, "tap through: " + th);
        }
        ev.recycle();
    }

    /**
     * destroyed is set before the windows go, and sInstance is cleared only if it still points
     * here.
     */
    public void onDestroy() {
        destroyed = true;
        removeWindows();
        if (sInstance==this)
            sInstance = null;
    }

    /**
     * Hiding the draw view also hides the touch window, but making it visible again does not
     * re-show the touch window.
     */
    public void setVisibility(int visibility) {
        if (drawView!=null) {
            if (drawView.getVisibility()!=visibility)
                drawView.setVisibility(visibility);
            if (visibility!=View.VISIBLE&&touchView.getVisibility()==View.VISIBLE)
                touchView.setVisibility(View.GONE);
        }
    }

    private static native void nInit(android.content.Context ctx, float density,
                                      float fontScale, String moduleDirectory);

    private static native boolean nSurfaceCreated();

    private static native void nSurfaceChanged(int width, int height);

    private static native void nDrawFrame();

    private static native boolean nHitBounds(float[] region);

    private static native boolean nBlurBounds(float[] out);

    private static native boolean nTouchHit(float x, float y);

    /**
     * phase is 0 for down, 1 for move and 2 for up or cancel, with coordinates local to the draw
     * view.
     */
    private static native void nTouch(int phase, float x, float y);

    private static native void nSetBlurAvailable(boolean available);

    private static native void nDialogResult(long id, int index, String text);

    /**
     * Always posts to the main looper, even from the main thread, so the work runs on a later loop
     * pass.
     */
    private static void onUi(Runnable r) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
    }

    // Entry points used by the renderer, the dialog listeners and the helper tasks
    public static void triggerFail(MxOverlay o) { o.fail(); }
    public static void triggerFollowBlur(MxOverlay o) { o.followBlur(); }
    public static void drawFrame() { nDrawFrame(); }
    public static boolean hitBounds(float[] region) { return nHitBounds(region); }
    public static void surfaceChanged(int width, int height) { nSurfaceChanged(width, height); }
    public static boolean surfaceCreated() { return nSurfaceCreated(); }
    /**
     * Each maps a dialog callback to nDialogResult with empty text; choiceSelected forwards the
     * tapped item position, and the OK buttons and the confirmed action report 0.
     */
    public static void choiceSelected(long id, DialogInterface dialog, int which) { nDialogResult(id, which, ""); }
    public static void choiceCancelled(long id, DialogInterface dialog, int which) { nDialogResult(id, -1, ""); }
    public static void confirmDismissed(long id, DialogInterface dialog, int which) { nDialogResult(id, 0, ""); }
    public static void confirmNegative(long id, DialogInterface dialog, int which) { nDialogResult(id, -1, ""); }
    public static void confirmPositive(long id, DialogInterface dialog, int which) { nDialogResult(id, 0, ""); }
    public static void textCancelled(long id, DialogInterface dialog, int which) { nDialogResult(id, -1, ""); }
    public static void applyBlurAvailable(Boolean available) { nSetBlurAvailable(available); }
    /**
     * Copies text to the clipboard with the label "Mod log" using the current context.
     */
    public static void copyTextOnUi(String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                currentContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        if (clipboard!=null)
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText("Mod log", text));
    }
    /**
     * The URL is trimmed first; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the
     * viewer, and failures such as no matching app are only logged.
     */
    public static void openUrlOnUi(String url) {
        try {
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse(url.trim()));
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            currentContext().startActivity(intent);
        } catch (Throwable th) {
            android.util.Log.e(TAG, "OpenURL: " + th);
        }
    }
    /**
     * Accessors for helper tasks; arrays and views are returned by reference, so changes made
     * through them affect this overlay.
     */
    public static android.app.Dialog getBlurDialog(MxOverlay o) { return o.blurDialog; }
    public static float[] getBounds(MxOverlay o) { return o.bounds; }
    public static boolean isDestroyed(MxOverlay o) { return o.destroyed; }
    public static int[] getDrawOrigin(MxOverlay o) { return o.drawOrigin; }
    public static android.opengl.GLSurfaceView getDrawView(MxOverlay o) { return o.drawView; }
    public static boolean isFailed(MxOverlay o) { return o.failed; }
    public static android.view.WindowManager.LayoutParams getTouchParams(MxOverlay o) { return o.touchParams; }
    public static android.view.View getTouchView(MxOverlay o) { return o.touchView; }
    public static android.os.Handler getUiHandler(MxOverlay o) { return o.ui; }
    public static android.view.WindowManager getWindowManager(MxOverlay o) { return o.wm; }
    private static android.app.AlertDialog.Builder builder() {
        return new android.app.AlertDialog.Builder(currentContext(), android.R.style.Theme_DeviceDefault_Dialog_Alert);
    }

    /**
     * Back or cancel reports index -1; in service mode the dialog gets an overlay window type so
     * it can appear without an Activity.
     */
    private static void present(android.app.AlertDialog alert, long id) {
        alert.setCanceledOnTouchOutside(false);
        alert.setOnCancelListener(d -> nDialogResult(id, -1, ""));
        MxOverlay host = sInstance;
        if (host!=null && host.service && alert.getWindow()!=null)
            alert.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : android.view.WindowManager.LayoutParams.TYPE_PHONE);
        alert.show();
        // Buttons are recoloured after show because AlertDialog creates its buttons only when
        // shown, so getButton returns null earlier.
        int[] buttons = {android.app.AlertDialog.BUTTON_POSITIVE,
                android.app.AlertDialog.BUTTON_NEGATIVE,
                android.app.AlertDialog.BUTTON_NEUTRAL};
        for (int button : buttons) {
            android.widget.Button b = alert.getButton(button);
            if (b!=null)
                b.setTextColor(sAccent);
        }
    }

    /**
     * Built and shown on the main thread; the id ties the reply back to the native request.
     */
    public static void jAskChoice(long id, String title, String[] items) {
        onUi(() -> present(builder()
                .setTitle(title)
                .setItems(items, new DialogResultListener(id, 5))
                .setNegativeButton("Cancel", new DialogResultListener(id, 0))
                .create(), id));
    }

    public static void jAskConfirm(long id, String title, String message, String action) {
        onUi(() -> {
            android.app.AlertDialog.Builder b = builder().setTitle(title).setMessage(message);
            // Without an action label the dialog has a single OK button; with one it gets Cancel
            // plus a button named by the action.
            if (action==null||action.isEmpty())
                b.setPositiveButton("OK", new DialogResultListener(id, 1));
            else {
                b.setNegativeButton("Cancel", new DialogResultListener(id, 2));
                b.setPositiveButton(action, new DialogResultListener(id, 3));
            }
            android.app.AlertDialog alert = b.create();
            present(alert, id);
            // Runs after present, so this colour overrides the accent on the action button.
            if (action!=null&&!action.isEmpty()) {
                android.widget.Button dismiss = alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
                if (dismiss!=null)
                    dismiss.setTextColor(0xFFFF453A);
            }
        });
    }

    public static void jAskText(long id, String title, String hint, int keyboard) {
        onUi(() -> {
            android.widget.EditText input = new android.widget.EditText(currentContext());
            input.setHint(hint);
            // Keyboard 1 allows signed integers, 2 decimals, 3 plain numbers, and any other value
            // plain text.
            switch (keyboard) {
                case 1: input.setInputType(android.text.InputType.TYPE_CLASS_NUMBER
                        | android.text.InputType.TYPE_NUMBER_FLAG_SIGNED); break;
                case 2: input.setInputType(android.text.InputType.TYPE_CLASS_NUMBER
                        | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL); break;
                case 3: input.setInputType(android.text.InputType.TYPE_CLASS_NUMBER); break;
                default: input.setInputType(android.text.InputType.TYPE_CLASS_TEXT); break;
            }
            // OK returns the typed text with index 0, read when the button is pressed.
            android.app.AlertDialog alert = builder()
                    .setTitle(title)
                    .setView(input)
                    .setPositiveButton("OK", (d, w) -> nDialogResult(id, 0, input.getText().toString()))
                    .setNegativeButton("Cancel", new DialogResultListener(id, 4))
                    .create();
            // Asks for the soft keyboard to open with the dialog, and focus is requested after
            // showing.
            if (alert.getWindow()!=null)
                alert.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams
                        .SOFT_INPUT_STATE_VISIBLE);
            present(alert, id);
            input.requestFocus();
        });
    }

    public static void jSetAccent(int color) {
        // OR-ing sets the alpha byte to FF, so 0x123456 becomes 0xFF123456 and any alpha passed in
        // is lost.
        sAccent = 0xFF000000 | color;
    }

    /**
     * Decodes base64 image data and scales it to size by size, returning row-major ARGB pixels;
     * bad base64, non-image data or a size of 0 or less yields null.
     */
    public static int[] jDecodeIcon(String base64, int size) {
        try {
            byte[] blob = android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
            Bitmap source = android.graphics.BitmapFactory.decodeByteArray(blob, 0, blob.length);
            if (source==null)
                return null;
            Bitmap scaled = Bitmap.createScaledBitmap(source, size, size, true);
            int[] pixels = new int[size*size];
            scaled.getPixels(pixels, 0, size, 0, 0, size, size);
            return pixels;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Kind 2 gives a long-press effect, 1 a clock tick, anything else a virtual key, ignoring the
     * view's haptic setting; nothing happens without a live draw view.
     */
    public static void jHaptic(int kind) {
        onUi(() -> {
            MxOverlay host = sInstance;
            if (host!=null&&host.drawView!=null) {
                int feedback = kind==2
                        ? android.view.HapticFeedbackConstants.LONG_PRESS
                        : kind==1
                        ? android.view.HapticFeedbackConstants.CLOCK_TICK
                        : android.view.HapticFeedbackConstants.VIRTUAL_KEY;
                host.drawView.performHapticFeedback(feedback, android.view.HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
            }
        });
    }

    /**
     * Both wrap the string in a StringActionTask and run it later on the main thread.
     */
    public static void jCopyText(String text) { onUi(new StringActionTask(text, 0)); }
    public static void jOpenURL(String url) { onUi(new StringActionTask(url, 1)); }

    /**
     * Label of the application owning the current context, or an empty string on any error.
     */
    public static String jGameName() {
        try {
            return currentContext().getPackageManager()
                    .getApplicationLabel(currentContext().getApplicationInfo()).toString();
        } catch (Throwable th) {
            return "";
        }
    }

    /**
     * Returns an empty string when the version name is missing or the lookup fails.
     */
    public static String jGameVersion() {
        try {
            String name = currentContext().getPackageManager()
                    .getPackageInfo(currentContext().getPackageName(), 0).versionName;
            return name!=null ? name : "";
        } catch (Throwable th) {
            return "";
        }
    }

    public static String jDeviceInfo() {
        return "Android "+Build.VERSION.RELEASE+" \u00b7 "+Build.MANUFACTURER+" "+Build.MODEL;
    }

    /**
     * Every preference helper uses the private "MxMenu" file of the current context.
     */
    private static android.content.SharedPreferences prefs() {
        return currentContext().getSharedPreferences("MxMenu", android.content.Context.MODE_PRIVATE);
    }
    public static boolean pHas(String key) { return prefs().contains(key); }
    /**
     * Reads the raw value, so any stored type is returned as its string form; a missing key gives
     * an empty string.
     */
    public static String pGetString(String key) {
        Object v = prefs().getAll().get(key);
        return v!=null?String.valueOf(v):"";
    }
    public static void pSetString(String key, String str) { prefs().edit().putString(key, str).apply(); }
    /**
     * Accepts numbers, booleans as 1 or 0 and numeric strings; "42" gives 42, while "abc", a
     * missing key or another type gives 0.
     */
    public static long pGetLong(String key) {
        Object v = prefs().getAll().get(key);
        if (v instanceof Number)
            return ((Number) v).longValue();
        if (v instanceof Boolean)
            return (Boolean) v ? 1 : 0;
        try {
            if (v instanceof String)
                return Long.parseLong((String) v);
        } catch (NumberFormatException e) {}
        return 0;
    }
    public static void pSetLong(String key, long value) { prefs().edit().putLong(key, value).apply(); }
    /**
     * Numbers are true when non-zero, strings follow Boolean.parseBoolean, and anything else is
     * false.
     */
    public static boolean pGetBool(String key) {
        Object v = prefs().getAll().get(key);
        if (v instanceof Boolean)
            return (Boolean) v;
        if (v instanceof Number)
            return ((Number) v).longValue()!=0;
        if (v instanceof String)
            return Boolean.parseBoolean((String) v);
        return false;
    }
    public static void pSetBool(String key, boolean value) { prefs().edit().putBoolean(key, value).apply(); }
    /**
     * Removes every key starting with prefix except keep, iterating a copy of the key set and
     * committing once; prefix "tab_" with keep "tab_3" removes "tab_1" but leaves "tab_3".
     */
    public static void pRemovePrefix(String prefix, String keep) {
        android.content.SharedPreferences.Editor ed = prefs().edit();
        for (String key : new java.util.ArrayList<>(prefs().getAll().keySet()))
            if (key.startsWith(prefix) && !key.equals(keep))
                ed.remove(key);
        ed.apply();
    }

}
