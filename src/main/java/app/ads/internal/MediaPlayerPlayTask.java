package app.ads.internal;

import android.media.MediaPlayer;

public final class MediaPlayerPlayTask extends BaseRunnable {
   public final VideoSession session;
   public final VideoPlaybackController owner;
   public final MediaPlayer player;

   public MediaPlayerPlayTask( final VideoPlaybackController controller, final VideoSession session, final MediaPlayer player ) {
      super();
      this.owner = controller;
      this.session = session;
      this.player = player;
   }

   @Override
   public final void run() {
      this.owner.starter.start( this.session, this.player );
   }
}
