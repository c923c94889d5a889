/*
 * Base class for the app's fragments. A subclass supplies its presenter class, layout id and view
 * setup; onCreateView then builds the presenter and inflates the layout through initPresenter and
 * inflateView, and calls initViews last. The host activity must implement ActivityCallback,
 * because onAttach casts it and the presenter is bound with that callback, so onAttach has to run
 * before onCreateView. contentView is reused across view recreation unless rebuildView is set.
 * Event bus registration follows isEventBus in onCreate and onDestroy.
 */
package com.welvatia.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvatia.base.callback.ActivityCallback;
import com.welvatia.base.callback.IEventBus;
import com.welvatia.base.callback.IntCallback;
import com.welvatia.base.model.EventModel;
import com.welvatia.base.presenter.BasePresenter;
import com.welvatia.base.util.KeyboardUtils;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IEventBus, IntCallback {
    /**
     * Root of the inflated layout, kept between onCreateView calls so that a re-created view
     * reuses the same tree.
     */
    protected View contentView;
    public P presenter;
    protected ActivityCallback callback;
    /**
     * When true, every onCreateView builds a new presenter and a new view instead of reusing
     * contentView.
     */
    protected boolean rebuildView = false;

    /**
     * Creates the presenter through its no-argument constructor and binds it to the activity, the
     * callback and this fragment, then inflates. On an instantiation or access failure the stack
     * trace is printed and inflation still goes ahead.
     */
    private void initPresenter(LayoutInflater inflater, ViewGroup container) {
        try {
            presenter = getPresenterClass().newInstance();
            presenter.bind(getActivity(), callback, this);
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        inflateView(inflater, container);
    }

    private void inflateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        contentView = inflater.inflate(getLayoutId(), container, false);
        // Runs after inflation and after the presenter is bound, so subclasses can look up views
        // through findContentView and can use presenter.
        initViews();
    }

    protected abstract Class<P> getPresenterClass();

    /**
     * Starts the target activity, then either finishes the host activity or only hides the soft
     * keyboard.
     */
    protected void jumpTo(Intent intent, boolean isFinis) {
        startActivity(intent);
        if (isFinis) finishActivity();
        else KeyboardUtils.hideKeyboard(getActivity());
    }

    protected abstract int getLayoutId();

    /**
     * Unchecked cast: the type the caller assigns to must match the view found for id, or a
     * ClassCastException is raised at the assignment.
     */
    protected <T extends View> T findView(View view, int id) {
        return (T) view.findViewById(id);
    }

    @Override
    public void onIntValue(int i) {

    }

    /**
     * Looks only inside contentView, so it works only after onCreateView has inflated it.
     */
    protected <T extends View> T findContentView(int id) {
        return (T) contentView.findViewById(id);
    }

    protected abstract void initViews();

    public void onReload() {

    }

    protected void finishActivity() {
        KeyboardUtils.hideKeyboard(getActivity());
        getActivity().finish();
    }

    @Override
    public boolean isEventBus() {
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement ActivityCallback.
        callback = (ActivityCallback) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isEventBus returns false here, so a subclass opts in by overriding it; registering and
        // unregistering both depend on it.
        if (isEventBus()) registEventBus();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Declared final, so subclasses cannot skip presenter creation; they customise the view
        // only through getLayoutId and initViews.
        if (rebuildView) {
            initPresenter(inflater, container);
        } else {
            if (contentView == null) {
                initPresenter(inflater, container);
            }
            // A reused contentView may still belong to the container of the previous view, and a
            // view can have only one parent, so it is detached first.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        // The presenter is cleared only when the fragment itself is destroyed, so a reused
        // contentView keeps its presenter across view recreation.
        presenter = null;
        if (isEventBus()) unRegistEventBus();
        super.onDestroy();
    }

    @Override
    public void onEvent(EventModel eventModel) {

    }

    @Override
    public void onEventAsync(EventModel eventModel) {

    }

    @Override
    public void onEventBackgroundThread(EventModel eventModel) {

    }

    @Override
    public void onEventMainThread(EventModel eventModel) {

    }

    @Override
    public void onPause() {
        // The page name is this base class's name for every subclass, so all fragments are
        // reported under one page name.
        MobclickAgent.onPageEnd(BaseFragment.class.getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(BaseFragment.class.getName());
    }

    @Override
    public void registEventBus() {
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void unRegistEventBus() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }
}
