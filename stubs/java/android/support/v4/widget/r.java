// Stands in for the support library's drawer listener under its called name
// (android.support.v4.widget.r): a(int) state changed, a(View) opened, a(View,float) slide,
// b(View) closed.
package android.support.v4.widget;

import android.view.View;

public interface r {

    void a(int newState);

    void a(View drawerView);

    void a(View drawerView, float slideOffset);

    void b(View drawerView);
}
