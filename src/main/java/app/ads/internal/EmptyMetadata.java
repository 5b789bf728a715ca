package app.ads.internal;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class EmptyMetadata extends BaseProvider {

   public EmptyMetadata(final String name) {
      super( name );
   }

   @Override
   public final boolean isVisible() {
      return true;
   }
   @Override
   public final boolean isEnabled() {
      return true;
   }
   @Override
   public final String getValue() {
      return StringFog.decrypt("","");
   }
   @Override
   public final HashMap getExtras() {
      return new HashMap();
   }
   @Override
   public final Class findClass(final String string) {
      return null;
   }

}
