/*
 * Builds the five-entry list of the About screen and reacts to taps on it. Entries that carry a
 * target class open that activity with title, URL and an introduce flag. The one entry without a
 * class runs a version check against the statistic kept in LocalDataStore. The check either posts
 * message 2001 with the statistic to the app handler or shows a latest-version toast, and then
 * rebuilds the list. init must run first because it creates models, and getAdapter must run before
 * loadItems because loadItems notifies the adapter.
 */
package com.welvatia.base.presenter;

import android.content.Intent;
import android.os.Message;

import com.welvatia.base.R;
import com.welvatia.base.activity.FeedbackActivity;
import com.welvatia.base.activity.web.ComWebActivity;
import com.welvatia.base.adapter.AboutAdapter;
import com.welvatia.base.app.AppContext;
import com.welvatia.base.data.LocalDataStore;
import com.welvatia.base.model.AboutModel;
import com.welvatia.base.model.response.StatisticRespModel;
import com.welvatia.base.util.ApiVersion;
import com.welvatia.base.util.AppHelper;
import com.welvatia.base.util.ToastUtil;

import java.util.ArrayList;

public class AboutPresenter extends BasePresenter {
    /**
     * Created lazily by getAdapter over the models list; loadItems notifies it after refilling
     * that list.
     */
    private AboutAdapter adapter;
    /**
     * Created in init. It is cleared and refilled by every loadItems call, so the five entries
     * never pile up across reloads.
     */
    private ArrayList<AboutModel> models;

    /**
     * Compares the installed version code with the code stored in the cached statistic. For
     * example, installed 12 against stored "15" gives 12 < 15, so a newer version is announced.
     */
    private void checkVersion() {
        StatisticRespModel obj = LocalDataStore.getInstance(this.context).getStatistic();
        try {
            // A missing statistic or a code that is not a number throws. The catch below then
            // treats that the same as being up to date.
            if (ApiVersion.getVersionCode(this.context) < Integer.parseInt(obj.getCode())) {
                // The handler message carries code 2001 and the whole statistic object. What
                // happens next depends on the handler's owner.
                Message msg = AppContext.getInstance().handler.obtainMessage();
                msg.what = 2001;
                msg.obj = obj;
                AppContext.getInstance().handler.sendMessage(msg);
                // The new-version text becomes the description of the check-update entry when the
                // list is rebuilt.
                loadItems(this.context.getString(R.string.about_new_version));
            } else {
                ToastUtil.showToast(this.context,
                        R.string.about_latest_version);
                loadItems("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(this.context,
                    R.string.about_latest_version);
            loadItems("");
        }
    }

    @Override
    public void init() {
        this.models = new ArrayList<AboutModel>();
    }

    /**
     * Out-of-range positions are ignored.
     */
    public void onItemClick(int position) {
        if (position >= 0 && position < this.models.size()) {
            // A non-null class means a screen to open; a null class means the check-update entry.
            if (this.models.get(position).getClzz() != null) {
                Intent intent = new Intent(this.context, this.models.get(position).getClzz());
                intent.putExtra("title_key", this.models.get(position).getTitle());
                intent.putExtra("url_key", this.models.get(position).getUrl());
                // is_introduce is set to true for every entry that opens a screen, not only for
                // the introduce entry.
                intent.putExtra("is_introduce", true);
                startActivity(intent);
                return;
            }
            // Only entries whose class is null reach here, and loadItems gives a null class only
            // to the check-update entry.
            checkVersion();
        }
    }

    /**
     * The description argument only reaches the check-update entry; the other entries get an empty
     * description. The first model is the template: each later entry is cloned from it, or made
     * fresh when clone returns null, and then has its own fields set.
     */
    public void loadItems(String description) {
        this.models.clear();
        AboutModel model = new AboutModel();
        model.setDrawId(R.drawable.about_protocol);
        model.setFunc(this.context.getString(R.string.about_introduce));
        model.setClzz(ComWebActivity.class);
        model.setDescript("");
        model.setTitle(this.context.getString(R.string.about_introduce));
        model.setUrl(AppHelper.getIntroUrl(this.context));
        this.models.add(model);
        AboutModel clone = model.clone();
        if (clone == null) {
            clone = new AboutModel();
        }
        clone.setDrawId(R.drawable.about_introduce);
        // This entry does not set a target class itself. It keeps whatever class the clone
        // carried, or a null class when a fresh model replaced a null clone.
        clone.setFunc(this.context.getString(R.string.format_title_agreement));
        clone.setTitle(this.context.getString(R.string.format_title_agreement));
        clone.setUrl(AppHelper.getUserUrl(this.context));
        clone.setDescript("");
        this.models.add(clone);
        clone = model.clone();
        if (clone == null) {
            clone = new AboutModel();
        }
        clone.setDrawId(R.drawable.about_help);
        clone.setFunc(this.context.getString(R.string.about_help));
        clone.setClzz(ComWebActivity.class);
        clone.setTitle(this.context.getString(R.string.about_help));
        clone.setUrl(AppHelper.getHelpUrl(this.context));
        clone.setDescript("");
        this.models.add(clone);
        clone = model.clone();
        if (clone == null) {
            clone = new AboutModel();
        }
        clone.setDrawId(R.drawable.about_check);
        clone.setFunc(this.context.getString(R.string.about_check_update));
        // The class is set to null explicitly, which makes onItemClick run checkVersion for this
        // entry.
        clone.setClzz(null);
        clone.setDescript(description);
        this.models.add(clone);
        clone = model.clone();
        if (clone == null) {
            clone = new AboutModel();
        }
        clone.setDrawId(R.drawable.about_feedback);
        clone.setFunc(this.context.getString(R.string.about_feedback));
        clone.setClzz(FeedbackActivity.class);
        clone.setDescript("");
        this.models.add(clone);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Built on first call with the item_shop_owner_index layout and the same models list that
     * loadItems refills.
     */
    public AboutAdapter getAdapter() {
        if (this.adapter == null) {
            this.adapter = new AboutAdapter(this.context, R.layout.item_shop_owner_index, this.models);
        }
        return this.adapter;
    }

    /**
     * Runs the same version comparison as checkVersion without a toast or handler message. It only
     * sets the check-update description, and leaves it empty when the comparison throws.
     */
    public void loadItemsWithUpdate() {
        StatisticRespModel obj = LocalDataStore.getInstance(this.context).getStatistic();
        String extra = "";
        try {
            if (ApiVersion.getVersionCode(this.context) < Integer.parseInt(obj.getCode())) {
                extra = this.context.getString(R.string.about_new_version);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadItems(extra);
    }
}
