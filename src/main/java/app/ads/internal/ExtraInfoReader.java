package app.ads.internal;

import com.qq.e.ads.LiteAbstractAD;

import java.util.ArrayList;

public final class ExtraInfoReader implements ValueReader {

   public final ExtraInfoSource source;

   public ExtraInfoReader(ExtraInfoSource source) {
      this.source = source;
   }

   @Override
   public final Object read(ArrayList args, ReadContext completion) {
      LiteAbstractAD ad = (LiteAbstractAD)args.get(0);
      return ad.getExtraInfo();
   }
}
