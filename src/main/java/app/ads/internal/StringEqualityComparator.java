package app.ads.internal;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class StringEqualityComparator extends BaseComparator {
   public StringEqualityComparator( final Expression left, final Expression right ) {
      super( left, right );
   }

   @Override
   public final String getName() {
      return StringFog.decrypt("","");
   }

   @Override
   public final boolean isSame( final Object first, final Object second ) {
      return first == second;
   }

   @Override
   public final boolean isZero( final int n ) {
      return n == 0;
   }

   @Override
   public final boolean matches( final String first, final String second ) {
      return first.equals( second );
   }
}
