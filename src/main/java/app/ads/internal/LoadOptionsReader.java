package app.ads.internal;

import com.unity3d.ads.core.data.model.AdObject;

import java.util.ArrayList;

public final class LoadOptionsReader implements ValueReader {

      public final LoadOptionsOwner owner;

      public LoadOptionsReader(LoadOptionsOwner owner) {
         this.owner = owner;
      }

      @Override
      public final Object read(ArrayList args, ReadContext completion) {
         AdObject object = (AdObject)args.get(0);
         return object.getLoadOptions();
      }
   }
