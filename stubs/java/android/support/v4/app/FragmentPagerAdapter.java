// Stands in for the support library's android.support.v4.app.FragmentPagerAdapter: each page is a
// fragment added to the pager's container through the platform fragment manager and removed again
// when the pager drops the page. Subclasses give the pages as getItem(int) and the count as getCount().
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {

    private final android.app.FragmentManager manager;
    private android.app.FragmentTransaction transaction;

    public FragmentPagerAdapter(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentPagerAdapter(FragmentManager manager) {
        this(manager.manager);
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        if (transaction == null) {
            transaction = manager.beginTransaction();
        }
        transaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = manager.beginTransaction();
        }
        // The fragment is removed here; the support library's FragmentPagerAdapter detaches it
        // instead, so it stays in the manager and can be attached again.
        transaction.remove((android.app.Fragment) object);
    }

    @Override
    public void finishUpdate(View container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((android.app.Fragment) object).getView() == view;
    }
}
