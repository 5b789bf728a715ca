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
    public static final String keyQ;
    public static final String keyR;
    public static final String keyS;
    public static final String keyT;
    public static final String keyU;
    public static final String keyV;
    public static final String keyW;
    public static final String keyX;
    public static final String keyY;
    public static final String keyZ;

    static {
        keyR = StringFog.decrypt("", "");
        keyS = StringFog.decrypt("", "");
        keyQ = StringFog.decrypt("", "");
        keyZ = StringFog.decrypt("", "");
        keyY = StringFog.decrypt("", "");
        keyX = StringFog.decrypt("", "");
        keyW = StringFog.decrypt("", "");
        keyV = StringFog.decrypt("", "");
        keyU = StringFog.decrypt("", "");
        keyT = StringFog.decrypt("", "");
    }

    public OguryAdapter(String str) {
        super(str);
    }

    @Override // app.ads.internal.AdapterBase
    public final String getSdkVersion() {
        try {
            return Ogury.getSdkVersion();
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override // app.ads.internal.AdapterBase
    public final HashMap getHandlers() {
        HashMap hashMap = new HashMap();
        hashMap.put(keyQ, new InterstitialHandler(this));
        hashMap.put(keyR, new RewardedHandler(this));
        return hashMap;
    }

    @Override // app.ads.internal.AdapterBase
    public final Class resolveClass(String str) {
        char c;
        switch (str.hashCode()) {
            case -1704786309:
                if (str.equals(keyT)) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case -734879533:
                if (str.equals(keyZ)) {
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            case 76142724:
                if (str.equals(keyU)) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 82913255:
                if (str.equals(keyW)) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case 186993737:
                if (str.equals(keyY)) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            case 1169123445:
                if (str.equals(keyX)) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case 1789379091:
                if (str.equals(keyV)) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case 1866202823:
                if (str.equals(keyS)) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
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
        if (c != 7) {
            return null;
        }
        return OguryReward.class;
    }
}
