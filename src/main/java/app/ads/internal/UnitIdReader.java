package app.ads.internal;

import com.mbridge.msdk.out.MBridgeIds;

import java.util.ArrayList;

public final class UnitIdReader implements ValueReader {
   public final UnitIdSource source;

   public UnitIdReader(UnitIdSource source) {
      this.source = source;
   }

   @Override
   public final Object read(ArrayList args, ReadContext completion) {
      MBridgeIds ids = (MBridgeIds)args.get(0);
      return ids.getUnitId();
   }
}
