/*
 * Returns the ad market ID of the first list element, which must be an Advertisement. The context
 * is ignored, and an empty list throws IndexOutOfBoundsException.
 */
package app.ads.internal;

import com.vungle.warren.model.Advertisement;

import java.util.ArrayList;

public final class VungleAdMarketIdReader implements ValueExtractor {
    public final VungleAdapter owner;

    public VungleAdMarketIdReader(VungleAdapter vungleAdapter) {
        this.owner = vungleAdapter;
    }

    @Override // app.ads.internal.ValueExtractor
    public final Object extract(ArrayList list, ExtractContext extractContext) {
        this.owner.getClass();
        return ((Advertisement) list.get(0)).getAdMarketId();
    }
}
