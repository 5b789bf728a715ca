/*
 * Wraps a caller's LoadedAdCallback. Each load result is first reported to the owning
 * FallbackAdapter through dispatch, together with the stored ExtractContext, and then forwarded to
 * the wrapped callback. A null delegate is allowed, and then only the report happens.
 */
package app.ads.internal;

import adload.LoadCallback;
import adload.LoadError;
import loadedad.LoadedAd;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AdLoadListener extends LoadedAd.LoadedAdCallback implements AdLoadCallback {
    public final LoadedAd.LoadedAdCallback delegate;
    public final FallbackAdapter owner;
    public final ExtractContext request;

    public AdLoadListener(FallbackAdapter fallbackAdapter, LoadedAd.LoadedAdCallback delegate, ExtractContext extractContext) {
        this.owner = fallbackAdapter;
        this.delegate = delegate;
        this.request = extractContext;
    }

    @Override // app.ads.internal.AdLoadCallback
    public final Object getDelegate() {
        return this.delegate;
    }

    @Override // adload.LoadCallback
    public final void onAdFailedToLoad(LoadError loadError) {
        // The owner is told before the wrapped callback runs. If dispatch throws, the delegate is
        // never reached.
        this.owner.dispatch(this, this.request, StringFog.decrypt("", ""), loadError);
        LoadCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdFailedToLoad(loadError);
        }
    }

    @Override // adload.LoadCallback
    public final void onAdLoaded(Object obj) {
        // This assumes the SDK passes a LoadedAd. Any other type throws ClassCastException before
        // dispatch.
        LoadedAd loadedAd = (LoadedAd) obj;
        this.owner.dispatch(this, this.request, StringFog.decrypt("", ""), loadedAd);
        LoadCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdLoaded(loadedAd);
        }
    }
}
