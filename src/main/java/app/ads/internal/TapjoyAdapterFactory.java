/*
 * Describes the Tapjoy adapter without any availability check. The name, the SDK class, the
 * version name and a new TapjoyAdapter are all returned unconditionally.
 */
package app.ads.internal;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.tapjoy.Tapjoy;

public final class TapjoyAdapterFactory extends AdapterFactory {
    @Override // app.ads.internal.AdapterFactory
    public final String getAdapterName() {
        return StringFog.decrypt("", "");
    }

    @Override // app.ads.internal.AdapterFactory
    public final Class getSdkClass() {
        return Tapjoy.class;
    }

    @Override // app.ads.internal.AdapterFactory
    public final String getSdkVersionName() {
        return StringFog.decrypt("", "");
    }

    @Override // app.ads.internal.AdapterFactory
    public final AdapterBase createAdapter() {
        return new TapjoyAdapter(StringFog.decrypt("", ""));
    }
}
