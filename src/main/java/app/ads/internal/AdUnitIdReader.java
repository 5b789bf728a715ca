package app.ads.internal;

import java.util.ArrayList;

public final class AdUnitIdReader implements ValueReader {
   public final AdViewSource source;

   public AdUnitIdReader(AdViewSource source) {
      this.source = source;
   }

   @Override
   public final Object read(ArrayList args, ReadContext completion) {
      return ((AdTypes.UnitAd)ArgumentUtils.getArgument(args, 0, AdTypes.UnitAd.class)).getAdUnitId();
   }
}
