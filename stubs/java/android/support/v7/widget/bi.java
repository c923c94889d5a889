// Stands in for the support library's RecyclerView adapter (android.support.v7.widget.bi as the app
// calls it): a() item count, a(ViewGroup,int) creates a row holder, a(ce,int) binds it.
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class bi {

    /** getItemCount */
    public abstract int a();

    /** onCreateViewHolder */
    public abstract ce a(ViewGroup parent, int viewType);

    /** onBindViewHolder */
    public abstract void a(ce holder, int position);
}
