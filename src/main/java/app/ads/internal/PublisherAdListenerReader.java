package app.ads.internal;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

public final class PublisherAdListenerReader implements ValueReader {
   public final AdViewSource source;

   public PublisherAdListenerReader(AdViewSource source) {
      this.source = source;
   }

   @Override
   public final Object read(ArrayList args, ReadContext completion) {
      return ((PublisherAdView)ArgumentUtils.getArgument(args, 0, PublisherAdView.class)).getAdListener();
   }
}
