/*
 * Reads the creative ID from the first list element, which must be a BannerView. The context is
 * ignored, and an empty list throws IndexOutOfBoundsException.
 */
package app.ads.internal;

import com.smaato.sdk.banner.widget.BannerView;

import java.util.ArrayList;

public final class BannerCreativeIdReader implements ValueExtractor {
    public final BannerAdapter owner;

    public BannerCreativeIdReader(BannerAdapter bannerAdapter) {
        this.owner = bannerAdapter;
    }

    @Override // app.ads.internal.ValueExtractor
    public final Object extract(ArrayList list, ExtractContext extractContext) {
        this.owner.getClass();
        return ((BannerView) list.get(0)).getCreativeId();
    }
}
