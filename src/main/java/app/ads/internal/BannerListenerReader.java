/*
 * Returns the listener of the first list element, which must be a BannerView. The context is
 * ignored, and an empty list throws IndexOutOfBoundsException.
 */
package app.ads.internal;

import com.unity3d.services.banners.BannerView;

import java.util.ArrayList;

public final class BannerListenerReader implements ValueExtractor {
    public final UnityAdapter owner;

    public BannerListenerReader(UnityAdapter unityAdapter) {
        this.owner = unityAdapter;
    }

    @Override // app.ads.internal.ValueExtractor
    public final Object extract(ArrayList list, ExtractContext extractContext) {
        this.owner.getClass();
        return ((BannerView) list.get(0)).getListener();
    }
}
