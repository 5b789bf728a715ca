/*
 * Drives the mod menu under Robolectric through AppRun: a launch with GLES 3 yields the MxOverlay,
 * and a launch without it yields the Java Menu. tearDown finishes the run, which clears the
 * overlay, as the first test checks. The overlay is read by reflection from its private sInstance
 * field, and each test's windows come from Main's shadow window manager. Values written through
 * MxOverlay's p* helpers are the record checked after taps and dialog answers.
 */
package com.android.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.branozo.AppRun;
import com.branozo.Main;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModMenuTest {
    /**
     * JUnit makes a new test instance for each method, so each test gets a fresh AppRun.
     */
    private final AppRun run = new AppRun();

    @After
    public void tearDown() {
        run.finish();
    }

    private static MxOverlay overlay() throws ReflectiveOperationException {
        // A null result means no overlay is live.
        Field instance = MxOverlay.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        return (MxOverlay) instance.get(null);
    }

    private static List<View> windows(Main main) {
        return ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews();
    }

    private static boolean touch(View view, int action, float x, float y) {
        // Down time 0 and meta state 0; x and y are local to the view that receives the event.
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        return view.dispatchTouchEvent(e);
    }

    @Test
    public void overlayWindowsFollowThePanelAndSplitTouches() throws ReflectiveOperationException {
        // The gles3 launch yields an overlay, which assertNotNull confirms.
        Main main = run.gles3().launch();
        MxOverlay o = overlay();
        assertNotNull(o);
        List<View> windows = windows(main);
        assertTrue(windows.contains(MxOverlay.getDrawView(o)));
        View touchView = MxOverlay.getTouchView(o);
        assertTrue(windows.contains(touchView));
        assertEquals(View.VISIBLE, touchView.getVisibility());
        WindowManager.LayoutParams lp = MxOverlay.getTouchParams(o);
        float density = main.getResources().getDisplayMetrics().density;
        // The touch window is sized to the menu's bounds, here 300 by 200 dp scaled by density,
        // and FollowMenuTask rounds those bounds into lp.width and lp.height.
        assertEquals(Math.round(300 * density), lp.width);
        assertEquals(Math.round(200 * density), lp.height);

        // Records each touch that reaches the game's content view; obtain copies the event because
        // the original is recycled after dispatch.
        List<MotionEvent> game = new ArrayList<>();
        ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0).setOnTouchListener((v, e) -> game.add(MotionEvent.obtain(e)));
        // A press inside the menu's bounds is recorded under "mx_touch" as a code and x, y, and
        // none of these reaches the game.
        touch(touchView, MotionEvent.ACTION_DOWN, 10, 20);
        assertEquals("0 10.0 20.0", MxOverlay.pGetString("mx_touch"));
        touch(touchView, MotionEvent.ACTION_UP, 12, 22);
        assertEquals("2 12.0 22.0", MxOverlay.pGetString("mx_touch"));
        assertTrue(game.isEmpty());

        float beside = 250 * density;
        // At 250 dp down, the point lies below the 200 dp tall menu, so mx_touch is unchanged and
        // the game receives the event with its y kept, within 0.5 px.
        touch(touchView, MotionEvent.ACTION_DOWN, 20, beside);
        assertEquals("2 12.0 22.0", MxOverlay.pGetString("mx_touch"));
        assertEquals(1, game.size());
        assertEquals(beside, game.get(0).getY(), 0.5f);

        // Finishing destroys the overlay: the instance is cleared and the touch window removed.
        run.finish();
        assertNull(overlay());
        assertFalse(windows(main).contains(touchView));
    }

    private static View menuWindow(Main main) {
        // The Java menu's window is recognised by its "Settings" button.
        for (View window : windows(main))
            if (find(window, "Settings") != null)
                return window;
        return null;
    }

    @Test
    public void aFailedRendererGivesWayToTheJavaMenu() throws ReflectiveOperationException {
        Main main = run.gles3().launch();
        MxOverlay o = overlay();
        assertNull(menuWindow(main));
        // Failing the renderer, as OverlayRenderer does when native surface setup fails, removes
        // the touch window and brings up the Java menu in its place.
        MxOverlay.triggerFail(o);
        assertFalse(windows(main).contains(MxOverlay.getTouchView(o)));
        assertNotNull(menuWindow(main));
    }

    private static View find(View view, String text) {
        // Depth-first search for the first TextView with exactly this text; Buttons count, since
        // Button extends TextView.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    @Test
    public void withoutGles3TheJavaMenuShowsAndRecordsItsChanges() {
        Main main = run.launch();
        View menu = menuWindow(main);
        // Child 0 of the menu window is the Settings button and child 1 the scroll view, following
        // Menu's build order.
        ScrollView scroll = (ScrollView) ((ViewGroup) menu).getChildAt(1);
        View mods = scroll.getChildAt(0);

        ((View) find(menu, "1x").getParent()).performClick();
        // "1x" is the value view of the "Game speed" choice row; the click just before it went to
        // its parent row, which opened this dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 2 is "3x": it is shown in the row and stored as 2 under the choice's title.
        shadowOf(dialog).clickOnItem(2);
        assertNotNull(find(menu, "3x"));
        assertEquals(2, MxOverlay.pGetLong("Game speed"));

        // A button row is recorded under its label; only the key's presence is checked.
        find(menu, "Refill energy").performClick();
        assertTrue(MxOverlay.pHas("Refill energy"));

        // Settings swaps in mSettings, and Back to mods restores the very same mods view.
        find(menu, "Settings").performClick();
        assertNotSame(mods, scroll.getChildAt(0));
        find(menu, "Back to mods").performClick();
        assertSame(mods, scroll.getChildAt(0));

        run.mainFocus(false);
        // One second of idling covers two 500 ms focus checks, so the visibility has caught up
        // with focus.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, menu.getVisibility());
        run.mainFocus(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, menu.getVisibility());

        find(menu, "Settings").performClick();
        // After Stop focus check the poll has ended, so losing focus leaves the window visible.
        find(menu, "Stop focus check").performClick();
        run.mainFocus(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, menu.getVisibility());
    }

    private static void assertNotSame(Object a, Object b) {
        assertFalse(a == b);
    }

    @Test
    public void dialogAnswersReachTheNativeSide() {
        run.launch();
        // Dialogs are posted to the UI thread, hence the idle before each look. The answer is
        // stored under "mx_dialog_<id>" as a number, a colon and any text; picking item 1 gives
        // "1:".
        MxOverlay.jAskChoice(7, "Pick", new String[] {"a", "b"});
        AppRun.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("1:", MxOverlay.pGetString("mx_dialog_7"));

        // A positive confirm stores "0:", and a confirmed text stores "0:" followed by the entered
        // text.
        MxOverlay.jAskConfirm(8, "Reset", "Reset all?", "Reset");
        AppRun.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertEquals("0:", MxOverlay.pGetString("mx_dialog_8"));

        MxOverlay.jAskText(9, "Name", "your name", 0);
        AppRun.idle();
        AlertDialog text = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(text).getView()).setText("Bob");
        text.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertEquals("0:Bob", MxOverlay.pGetString("mx_dialog_9"));
    }

    @Test
    public void copyAndOpenUrlBridgesRunOnTheUiThread() {
        Main main = run.launch();
        MxOverlay.jCopyText("mod log");
        // Surrounding spaces are trimmed before the URL is opened, as the Uri assertion shows.
        MxOverlay.jOpenURL(" https://example.org/help ");
        AppRun.idle();
        ClipboardManager clipboard = main.getSystemService(ClipboardManager.class);
        assertEquals("mod log", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent view = shadowOf(run.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.org/help"), view.getData());
    }

    @Test
    public void bridgeRules() {
        run.launch();
        // pGetLong parses a stored string and reads true as 1; a missing key or a string that does
        // not parse gives 0.
        MxOverlay.pSetString("s", "42");
        MxOverlay.pSetString("bad", "abc");
        MxOverlay.pSetBool("b", true);
        MxOverlay.pSetLong("n", 5);
        MxOverlay.pSetString("t", "true");
        assertEquals(42, MxOverlay.pGetLong("s"));
        assertEquals(0, MxOverlay.pGetLong("bad"));
        assertEquals(1, MxOverlay.pGetLong("b"));
        assertEquals(0, MxOverlay.pGetLong("missing"));
        assertTrue(MxOverlay.pGetBool("n"));
        assertTrue(MxOverlay.pGetBool("t"));
        // A string counts as true only when it reads "true", so "42" is false, while the long 5
        // reads as true.
        assertFalse(MxOverlay.pGetBool("s"));
        assertFalse(MxOverlay.pGetBool("missing"));

        // Text that isn't Base64 and bytes that don't decode to an image both give null instead of
        // throwing.
        assertNull(MxOverlay.jDecodeIcon("not base64 ***", 4));
        assertNull(MxOverlay.jDecodeIcon(Base64.encodeToString(new byte[] {1, 2, 3}, 0), 0));

        // The alpha byte of the accent is replaced, so 0x10123456 shows up as 0xFF123456 on the
        // dialog's negative button.
        MxOverlay.jSetAccent(0x10123456);
        MxOverlay.jAskChoice(1, "Pick", new String[] {"a"});
        AppRun.idle();
        assertEquals(0xFF123456, ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).getCurrentTextColor());

        MxOverlay.pSetLong("tab_1", 1);
        MxOverlay.pSetLong("tab_3", 3);
        // Keys starting with the prefix are removed except the one named; "tab_3" and keys without
        // the prefix, such as "n", stay.
        MxOverlay.pRemovePrefix("tab_", "tab_3");
        assertFalse(MxOverlay.pHas("tab_1"));
        assertTrue(MxOverlay.pHas("tab_3"));
        assertTrue(MxOverlay.pHas("n"));
    }
}
