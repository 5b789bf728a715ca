package app.ads.internal;

import java.util.ArrayList;

public final class AdLinkReader implements ValueReader {
   public final AdSource source;

   public AdLinkReader(AdSource source) {
      this.source = source;
   }

   @Override
   public final Object read(ArrayList args, ReadContext completion) {
      com.smaato.sdk.ng.models.Ad ad = (com.smaato.sdk.ng.models.Ad)args.get(0);
      return ad.getLink();
   }
}
