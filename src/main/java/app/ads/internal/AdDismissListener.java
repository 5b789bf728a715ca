package app.ads.internal;

public final class AdDismissListener implements DismissListener {

   public final AdController adController;

   public AdDismissListener( final AdController adController ) {
      super();
      this.adController = adController;
   }

   @Override
   public final void onDismissed() {
      this.adController.setActive( false );
   }
}
