package app.ads.internal;

import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;

import java.util.ArrayList;

public final class PricePointReader implements ValueReader {
   public final PricePointSource source;

   public PricePointReader(final PricePointSource source) {
      this.source = source;
   }

   @Override
   public final Object read(ArrayList args, ReadContext completion) {
      DTBAdResponse response = (DTBAdResponse)args.get(0);
      DTBAdSize size = (DTBAdSize)args.get(1);
      return response.getPricePoints(size);
   }
}
