/*
 * Returns the bid ID of the first list element, which must be a DTBAdResponse. The context is
 * ignored, and an empty list throws IndexOutOfBoundsException.
 */
package app.ads.internal;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

public final class BidIdReader implements ValueExtractor {
    public final BidAdapter owner;

    public BidIdReader(BidAdapter bidAdapter) {
        this.owner = bidAdapter;
    }

    @Override // app.ads.internal.ValueExtractor
    public final Object extract(ArrayList list, ExtractContext extractContext) {
        this.owner.getClass();
        return ((DTBAdResponse) list.get(0)).getBidId();
    }
}
