// Stands in for the support library's pager adapter (android.support.v4.view.bo as the app calls
// it): supplies the pages of a ViewPager. Names as called: b() count, a(View,Object) isViewFromObject,
// a(ViewGroup|View,int) instantiateItem, a(ViewGroup|View,int,Object) destroyItem, a(View) startUpdate,
// b(View) finishUpdate, a(Parcelable,ClassLoader) restoreState, a() saveState.
package android.support.v4.view;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class bo {

    public static final int POSITION_UNCHANGED = -1;
    public static final int POSITION_NONE = -2;

    /** getCount */
    public abstract int b();

    /** isViewFromObject */
    public abstract boolean a(View view, Object object);

    /** instantiateItem */
    public Object a(ViewGroup container, int position) {
        return a((View) container, position);
    }

    /** instantiateItem */
    public Object a(View container, int position) {
        throw new UnsupportedOperationException("instantiateItem is not implemented");
    }

    /** destroyItem */
    public void a(ViewGroup container, int position, Object object) {
        a((View) container, position, object);
    }

    /** destroyItem */
    public void a(View container, int position, Object object) {
        throw new UnsupportedOperationException("destroyItem is not implemented");
    }

    /** startUpdate */
    public void a(View container) {
    }

    /** finishUpdate */
    public void b(View container) {
    }

    /** restoreState */
    public void a(Parcelable state, ClassLoader loader) {
    }

    /** saveState */
    public Parcelable a() {
        return null;
    }

    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }
}
