/*
 * Checks under Robolectric that each helper returns the builder or object named by its method, and
 * that the built object is non-null and keeps the values passed in. The last two calls cover the
 * casting helpers: null passes through asConsumer, and a String given to asOutcomeReceiver fails
 * with ClassCastException.
 */
package androidx.tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.ClipData;
import android.graphics.Insets;
import android.text.TextPaint;
import android.view.ContentInfo;
import android.view.WindowInsets;
import android.webkit.WebMessage;

import androidx.core.util.HalfKtExternalSyntheticApiModelOutline0Kt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OutlineHelpersTest {
    @Test
    public void eachHelperBuildsTheObjectItNames() {
        assertNotNull(Trace$$ExternalSyntheticApiModelOutline0.createGetTopicsRequestBuilder().build());
        assertNotNull(Trace$$ExternalSyntheticApiModelOutline0.createTracingConfigBuilder().build());
        // The message keeps its data, which getData reads back.
        WebMessage message = Trace$$ExternalSyntheticApiModelOutline0.createWebMessage("hi", null);
        assertEquals("hi", message.getData());

        assertNotNull(HalfKtExternalSyntheticApiModelOutline0Kt.createParamsBuilder(new TextPaint()).build());
        ClipData clip = ClipData.newPlainText("label", "text");
        ContentInfo info = HalfKtExternalSyntheticApiModelOutline0Kt.createContentInfoBuilder(clip, ContentInfo.SOURCE_CLIPBOARD).build();
        assertEquals(ContentInfo.SOURCE_CLIPBOARD,
                HalfKtExternalSyntheticApiModelOutline0Kt.createContentInfoBuilderFrom(info).build().getSource());
        // Insets.of takes left, top, right and bottom, so the top inset is 2, and copying through
        // the From builder keeps it.
        WindowInsets insets = HalfKtExternalSyntheticApiModelOutline0Kt.createWindowInsetsBuilder()
                .setSystemWindowInsets(Insets.of(1, 2, 3, 4)).build();
        assertEquals(2, HalfKtExternalSyntheticApiModelOutline0Kt.createWindowInsetsBuilderFrom(insets).build().getSystemWindowInsetTop());
        // The second argument becomes the upper bound.
        assertEquals(Insets.of(5, 6, 7, 8), HalfKtExternalSyntheticApiModelOutline0Kt
                .createInsetsBounds(Insets.NONE, Insets.of(5, 6, 7, 8)).getUpperBound());
        // The duration of 300 ms is read back unchanged.
        assertEquals(300, HalfKtExternalSyntheticApiModelOutline0Kt.createWindowInsetsAnimation(1, null, 300).getDurationMillis());

        // Null in gives null out.
        assertNull(HalfKtExternalSyntheticApiModelOutline0Kt.asConsumer(null));
        assertThrows(ClassCastException.class, () -> HalfKtExternalSyntheticApiModelOutline0Kt.asOutcomeReceiver("text"));
    }
}
