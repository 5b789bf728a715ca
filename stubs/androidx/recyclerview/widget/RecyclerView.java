/*
 * Stand-in for androidx.recyclerview's RecyclerView (served only as an AAR): a view group, which
 * is all that the outline helper uses of it.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
