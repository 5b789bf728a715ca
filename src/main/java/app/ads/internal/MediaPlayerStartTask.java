package app.ads.internal;

import android.media.MediaPlayer;

public final class MediaPlayerStartTask extends BaseRunnable {
   public final PlaybackSession session;
   public final PlaybackController owner;
   public final MediaPlayer player;

   public MediaPlayerStartTask( final PlaybackController controller, final PlaybackSession session, final MediaPlayer player ) {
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
