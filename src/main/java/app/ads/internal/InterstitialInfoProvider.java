package app.ads.internal;

import com.yandex.mobile.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

public final class InterstitialInfoProvider implements ValueReader {
      public final AdInfoSource source;

      public InterstitialInfoProvider(AdInfoSource source) {
         this.source = source;
      }

      @Override
      public final Object read(ArrayList args, ReadContext completion) {
         InterstitialAd ad = (InterstitialAd)args.get(0);
         return ad.getInfo();
      }
   }
