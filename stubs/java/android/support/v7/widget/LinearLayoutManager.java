// Stands in for the support library's android.support.v7.widget.LinearLayoutManager: tells the
// RecyclerView stand-in to lay its rows out in a line (HORIZONTAL or VERTICAL),
// optionally reversed.
package android.support.v7.widget;

import android.content.Context;

/**
 * Only records orientation and reversal; the support class also lays out and recycles the rows.
 */
public class LinearLayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    final int orientation;
    final boolean reverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }
}
