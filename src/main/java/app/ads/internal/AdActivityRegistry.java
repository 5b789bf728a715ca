package app.ads.internal;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AdActivityRegistry {

   public static AdActivityRegistry instance;
   public final Handler mainHandler;
   public HashMap modesByName;
   public final HashMap overrides;

   public AdActivityRegistry() {
      super();
      this.overrides = new HashMap();
      this.mainHandler = new Handler( Looper.getMainLooper() );
   }

   public static synchronized AdActivityRegistry getInstance() {
      if ( instance == null ) {
         instance = new AdActivityRegistry();
      }
      return instance;
   }

   public final synchronized HashMap getModesSnapshot() {
      return new HashMap( this.overrides );
   }

   public final synchronized boolean isCustomMode( final Activity activity ) {
      return ActivityMode.CUSTOM == this.getModeFor( activity );
   }
   public final synchronized boolean isDefaultMode( final Activity activity ) {
      return ActivityMode.DEFAULT == this.getModeFor( activity );
   }

   // Explicit overrides win over configured modes; otherwise the SDK-wide mode applies.
   public final synchronized ActivityMode getModeFor( final Activity activity ) {
      if ( activity != null ) {
         final String name = activity.getClass().getName();
         if ( this.getModesSnapshot().containsKey( name ) ) {
            return (ActivityMode) this.getModesSnapshot().get( name );
         }
         if ( this.getConfiguredModes().containsKey( name ) ) {
            return (ActivityMode) this.getConfiguredModes().get( name );
         }
      }
      return ActivityMode.parse( Sdk.getInstance().getModeName() );
   }

   public final synchronized Map getConfiguredModes() {
      if ( this.modesByName == null ) {
         this.modesByName = new HashMap();
         final ModeConfig config = ( (AppState) Sdk.getInstance() ).config;
         JSONObject activities = null;
         if ( config != null ) {
            activities = config.modes.optJSONObject( ModeConfig.KEY );
            if ( activities == null ) {
               activities = config.defaults;
            }
         }
         if ( activities != null ) {
            final LinkedHashMap<String,ActivityMode> modes = new LinkedHashMap<String,ActivityMode>();
            final Iterator<String> keys = activities.keys();
            while ( keys.hasNext() ) {
               final String s = keys.next();
               modes.put( s, ActivityMode.parse( activities.optString( s ) ) );
            }
            this.modesByName = modes;
         }
      }
      return this.modesByName;
   }

   static {
      StringFog.decrypt("","");
      StringFog.decrypt("","");
      StringFog.decrypt("","");
      StringFog.decrypt("","");
   }
}
