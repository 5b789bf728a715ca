/*
 * Maps name strings to the SDK's interstitial, rewarded, reward and entry classes, and supplies
 * the interstitial and rewarded handlers. resolveClass turns a name into a Class, or returns null
 * when the name is unknown. getHandlers builds a fresh map of two handlers, each bound to this
 * adapter, on every call. getSdkVersion asks the SDK directly and returns null when that call
 * throws.
 */
package app.ads.internal;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ogury.ad.OguryInterstitialAd;
import com.ogury.ad.OguryInterstitialAdListener;
import com.ogury.ad.OguryReward;
import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;
import com.ogury.ad.interstitial.ui.InterstitialActivity;
import com.ogury.sdk.Ogury;

import java.util.HashMap;

public final class OguryAdapter extends AdapterBase {
    /**
     * These keys and names are set once in the static initializer. resolveClass compares names
     * against them, and the two handler keys index the map from getHandlers.
     */
    public static final String interstitialHandlerKey;
    public static final String rewardedHandlerKey;
    public static final String interstitialActivityName;
    public static final String interstitialActivityAlias;
    public static final String oguryClassName;
    public static final String interstitialAdClassName;
    public static final String interstitialAdListenerClassName;
    public static final String rewardedAdClassName;
    public static final String rewardedAdListenerClassName;
    public static final String rewardClassName;

    static {
        rewardedHandlerKey = StringFog.decrypt("", "");
        interstitialActivityName = StringFog.decrypt("", "");
        interstitialHandlerKey = StringFog.decrypt("", "");
        rewardClassName = StringFog.decrypt("", "");
        rewardedAdListenerClassName = StringFog.decrypt("", "");
        rewardedAdClassName = StringFog.decrypt("", "");
        interstitialAdListenerClassName = StringFog.decrypt("", "");
        interstitialAdClassName = StringFog.decrypt("", "");
        oguryClassName = StringFog.decrypt("", "");
        interstitialActivityAlias = StringFog.decrypt("", "");
    }

    public OguryAdapter(String name) {
        super(name);
    }

    @Override // app.ads.internal.AdapterBase
    public final String getSdkVersion() {
        try {
            // Throwable is caught, so linkage errors as well as exceptions give null.
            return Ogury.getSdkVersion();
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override // app.ads.internal.AdapterBase
    public final HashMap getHandlers() {
        // A new map and new handlers are made on each call, so separate callers never share
        // handler objects.
        HashMap handlers = new HashMap();
        handlers.put(interstitialHandlerKey, new InterstitialHandler(this));
        handlers.put(rewardedHandlerKey, new RewardedHandler(this));
        return handlers;
    }

    /**
     * The lookup has two steps: the switch on hashCode picks a candidate, and equals confirms it,
     * giving an index from 0 to 7. Any miss sets 65535, which leads to null. The activity name and
     * its alias, indexes 0 and 1, both resolve to InterstitialActivity.
     */
    @Override // app.ads.internal.AdapterBase
    public final Class resolveClass(String name) {
        char c;
        // Each case constant must equal the hashCode of the string set in the static block. If a
        // key string changes, its constant must change too, or that name falls to default and
        // resolves to null.
        switch (name.hashCode()) {
            case -1704786309:
                if (name.equals(interstitialActivityAlias)) {
                    c = 1;
                    break;
                }
                // A hash match with a different string still counts as not found.
                c = 65535;
                break;
            case -734879533:
                if (name.equals(rewardClassName)) {
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            case 76142724:
                if (name.equals(oguryClassName)) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 82913255:
                if (name.equals(interstitialAdListenerClassName)) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case 186993737:
                if (name.equals(rewardedAdListenerClassName)) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            case 1169123445:
                if (name.equals(rewardedAdClassName)) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case 1789379091:
                if (name.equals(interstitialAdClassName)) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case 1866202823:
                if (name.equals(interstitialActivityName)) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        // Example: a name equal to interstitialActivityAlias lands in case -1704786309, sets c to
        // 1, and returns InterstitialActivity.class.
        if (c == 0 || c == 1) {
            return InterstitialActivity.class;
        }
        if (c == 2) {
            return Ogury.class;
        }
        if (c == 3) {
            return OguryInterstitialAd.class;
        }
        if (c == 4) {
            return OguryInterstitialAdListener.class;
        }
        if (c == 5) {
            return OguryRewardedAd.class;
        }
        if (c == 6) {
            return OguryRewardedAdListener.class;
        }
        // Only index 7 reaches OguryReward. Any other remaining value, including 65535, returns
        // null.
        if (c != 7) {
            return null;
        }
        return OguryReward.class;
    }
}
