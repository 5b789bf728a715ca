/*
 * Returns the creative ID of the first list element, which must be an ImpressionData. The context
 * is ignored, and an empty list throws IndexOutOfBoundsException.
 */
package app.ads.internal;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class ImpressionCreativeIdReader implements ValueExtractor {
    public final FairBidAdapter owner;

    public ImpressionCreativeIdReader(FairBidAdapter fairBidAdapter) {
        this.owner = fairBidAdapter;
    }

    @Override // app.ads.internal.ValueExtractor
    public final Object extract(ArrayList list, ExtractContext extractContext) {
        this.owner.getClass();
        return ((ImpressionData) list.get(0)).getCreativeId();
    }
}
