/*
 * Describes the MobileAds adapter. When the availability probe reports true, the name is null and
 * getSdkClass throws ClassNotFoundException; otherwise both report the SDK. createAdapter returns
 * a MobileAdsAdapter, or a FallbackAdapter if touching the gate class fails.
 */
package app.ads.internal;

import com.google.android.gms.ads.MobileAds;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class MobileAdsAdapterFactory extends AdapterFactory {
    @Override // app.ads.internal.AdapterFactory
    public final String getAdapterName() {
        return AvailabilityProbe.isAvailable(new MobileAdsProbeTask()) ? null : StringFog.decrypt("", "");
    }

    @Override // app.ads.internal.AdapterFactory
    public final Class getSdkClass() throws ClassNotFoundException {
        if (AvailabilityProbe.isAvailable(new MobileAdsProbeTask())) {
            throw new ClassNotFoundException();
        }
        return MobileAds.class;
    }

    @Override // app.ads.internal.AdapterFactory
    public final String getSdkVersionName() {
        return StringFog.decrypt("", "");
    }

    @Override // app.ads.internal.AdapterFactory
    public final AdapterBase createAdapter() {
        try {
            // A class name is never empty, so forName is not reached. The try still catches any
            // failure to resolve MobileAdsGate, and that failure selects the fallback.
            if (MobileAdsGate.class.getName().length() == 0) {
                Class.forName(StringFog.decrypt("", ""));
            }
        } catch (Throwable unused) {
            return new FallbackAdapter(StringFog.decrypt("", ""));
        }
        return new MobileAdsAdapter(StringFog.decrypt("", ""));
    }
}
