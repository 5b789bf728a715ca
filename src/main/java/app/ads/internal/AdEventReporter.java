package app.ads.internal;

import android.content.Context;
import android.os.SystemClock;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventReporter extends BaseRunnable {
   public final boolean includeDetails;
   public final AdOwner owner;

   public AdEventReporter( final AdOwner owner, final boolean includeDetails ) {
      super();
      this.owner = owner;
      this.includeDetails = includeDetails;
   }

   @Override
   public final void run() {
      final AdController adController = this.owner.controller.holder.state.context.adController;
      final String event = StringFog.decrypt("","");
      final AdState state = this.owner.controller.holder.state;
      final String id = state.hasId ? ( state.id != null ? state.id : StringFog.decrypt("","") ) : null;
      final ExtraData extraInfo = this.owner.controller.holder.state.context.extraData;
      new EventCollector( this.owner.controller.holder.state.context.appContext );
      final AdContext context = this.owner.controller.holder.state.context;
      final Context appContext = context.appContext;
      final AdOptions options = AdContext.createOptions( context );
      final String eventName = Constants.TAG;
      final JSONObject jsonObject = new JSONObject();
      try {
         if ( this.includeDetails ) {
            jsonObject.put( StringFog.decrypt("",""), true );
         }
         if ( options.enabled ) {
            jsonObject.put( StringFog.decrypt("",""), true );
         }
         jsonObject.put( StringFog.decrypt("",""), id );
         final long startTime = ( (AppState) Sdk.getInstance() ).startTime;
         if ( startTime > 0L ) {
            final String elapsedKey = StringFog.decrypt("","");
            final String timerTag = SessionClock.TAG;
            jsonObject.put( elapsedKey, SystemClock.elapsedRealtime() - startTime );
         }
      } catch ( final JSONException ex ) {
         Logger.logError(Constants.TAG, Constants.TAG, StringFog.decrypt("",""), (Throwable)ex, (Object)null, false);
      }
      JsonUtils.merge( jsonObject, extraInfo.toJson(), false );
      final JSONObject extras = new JSONObject();
      final JSONObject extraValues = new JSONObject();
      try {
         final HashMap values;
         synchronized ( extraInfo ) {
            values = extraInfo.values;
         }
         final Set<String> keys = values.keySet();
         for ( final String next : new HashSet<String>( keys ) ) {
            extraValues.put( next, (String)extraInfo.getValuesMap().get( next ) );
         }
         extras.put( StringFog.decrypt("",""), (Object)extraValues );
      } catch ( final JSONException ex2 ) {
         Logger.logError(ExtraData.TAG, ExtraData.TAG, StringFog.decrypt("",""), (Throwable)ex2, (Object)null, false);
      }
      JsonUtils.merge( jsonObject, extras, false );
      adController.send( event, jsonObject );
      final AdState currentState = this.owner.controller.holder.state;
      if ( currentState.loaded ) {
         final AdController controller = currentState.context.adController;
         TaskScheduler.schedule( new AdControllerTask( controller ) );
      }
   }
}
