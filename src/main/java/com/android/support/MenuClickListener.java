/*
 * Click handler for menu buttons: some action codes change menu state first, and every click then
 * records the action code for its feature key through Preferences.changeFeatureInt.
 */
package com.android.support;

import android.view.View;

public final class MenuClickListener
implements View.OnClickListener {

   public final Menu menu;
   public final int action;
   public final String featureKey;

   public MenuClickListener(Menu menu, int action, String featureKey) {
      this.menu = menu;
      this.action = action;
      this.featureKey = featureKey;
   }

   @Override
   public final void onClick(View view) {
      switch (action) {
         // -100 sets menu.stopChecking, and -6 swaps the settings view in scrollView for the mods
         // view; other codes only get recorded.
         case -100:
            menu.stopChecking = true;
            break;
         case -6:
            menu.scrollView.removeView(menu.mSettings);
            menu.scrollView.addView(menu.mods);
            break;
         default:
            break;
      }

      Preferences.changeFeatureInt(featureKey, action, 0);
   }
}
