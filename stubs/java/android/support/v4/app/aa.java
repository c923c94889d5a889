// Stands in for the support library's fragment pager adapter (android.support.v4.app.aa as the app
// calls it): each page is a fragment added to the pager's container through the platform fragment
// manager and removed again when the pager drops the page. Subclasses give the pages as a(int) or
// getItem(int) and the count as b() or getCount().
package android.support.v4.app;

import android.support.v4.view.bo;
import android.view.View;
import android.view.ViewGroup;

public abstract class aa extends bo {

    private final android.app.FragmentManager manager;
    private android.app.FragmentTransaction transaction;

    public aa(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public aa(s manager) {
        this(manager.manager);
    }

    /** getItem */
    public Fragment a(int position) {
        return getItem(position);
    }

    public Fragment getItem(int position) {
        return null;
    }

    /** getCount */
    @Override
    public int b() {
        return getCount();
    }

    public int getCount() {
        return 0;
    }

    /** instantiateItem */
    @Override
    public Object a(ViewGroup container, int position) {
        Fragment fragment = a(position);
        if (transaction == null) {
            transaction = manager.beginTransaction();
        }
        transaction.add(container.getId(), fragment);
        return fragment;
    }

    /** destroyItem */
    @Override
    public void a(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = manager.beginTransaction();
        }
        transaction.remove((android.app.Fragment) object);
    }

    /** finishUpdate */
    @Override
    public void b(View container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    /** isViewFromObject */
    @Override
    public boolean a(View view, Object object) {
        return ((android.app.Fragment) object).getView() == view;
    }
}
