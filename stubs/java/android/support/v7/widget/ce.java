// Stands in for the support library's RecyclerView view holder (android.support.v7.widget.ce as
// the app calls it): holds one row view.
package android.support.v7.widget;

import android.view.View;

public abstract class ce {

    public final View itemView;

    public ce(View itemView) {
        this.itemView = itemView;
    }
}
