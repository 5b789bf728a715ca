/*
 * Static helpers that each create one platform object or forward one call, holding no state and
 * needing no call order: two return fresh builders, one builds a web message, and two pass styling
 * data to a view.
 */
package androidx.tracing;

import android.adservices.topics.GetTopicsRequest;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.webkit.TracingConfig;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Does nothing.
     */
    public static void noOp() {
    }

    /**
     * Returns a new, empty builder on each call; callers set its fields.
     */
    public static GetTopicsRequest.Builder createGetTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static TracingConfig.Builder createTracingConfigBuilder() {
        return new TracingConfig.Builder();
    }

    /**
     * Passes the data string and port array to the constructor unchanged.
     */
    public static WebMessage createWebMessage(String data, WebMessagePort[] ports) {
        return new WebMessage(data, ports);
    }

    /**
     * Passes all six arguments, in the same order, to the view's saveAttributeDataForStyleable.
     */
    public static void saveRecyclerViewAttributeData(RecyclerView recyclerView, Context context, int[] attrs, AttributeSet attrs2, TypedArray a, int defStyleAttr, int defStyleRes) {
        recyclerView.saveAttributeDataForStyleable(context, attrs, attrs2, a, defStyleAttr, defStyleRes);
    }

    /**
     * Same forwarding as above, for a ViewPager2.
     */
    public static void saveViewPagerAttributeData(ViewPager2 viewPager2, Context context, int[] attrs, AttributeSet attrs2, TypedArray a, int defStyleAttr, int defStyleRes) {
        viewPager2.saveAttributeDataForStyleable(context, attrs, attrs2, a, defStyleAttr, defStyleRes);
    }
}
