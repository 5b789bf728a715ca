/*
 * Stand-in for androidx.viewpager2's ViewPager2 (served only as an AAR): a view group, which is
 * all that the outline helper uses of it.
 */
package androidx.viewpager2.widget;

import android.content.Context;
import android.view.ViewGroup;

public class ViewPager2 extends ViewGroup {
    public ViewPager2(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
