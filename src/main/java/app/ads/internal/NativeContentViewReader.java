package app.ads.internal;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

public final class NativeContentViewReader implements ValueReader {
   public final AdViewSource source;

   public NativeContentViewReader(AdViewSource source) {
      this.source = source;
   }

   @Override
   public final Object read(ArrayList args, ReadContext completion) {
      return ((NativeContentAdView)ArgumentUtils.getArgument(args, 0, NativeContentAdView.class)).getMediaView();
   }
}
