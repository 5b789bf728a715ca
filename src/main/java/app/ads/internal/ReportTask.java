package app.ads.internal;

import java.util.List;

public final class ReportTask extends BaseRunnable {
   public final List args;
   public final String message;
   public final ReportOwner owner;

   public ReportTask( final ReportOwner owner, final String message, final List args ) {
      super();
      this.owner = owner;
      this.message = message;
      this.args = args;
   }

   @Override
   public final void run() {
      EvaluationScope.reportMessage( this.owner.target, MessageBuilder.build("","",new StringBuilder(),this.message), false, false, this.args );
   }
}
