package com.welvatia.base.presenter;

import android.content.Intent;
import android.os.Message;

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
    private AboutAdapter adapter;
    private ArrayList<AboutModel> models;

    private void checkVersion() {
        StatisticRespModel obj = LocalDataStore.getInstance(this.context).getStatistic();
        try {
            if (ApiVersion.getVersionCode(this.context) < Integer.parseInt(obj.getCode())) {
                Message msg = AppContext.getInstance().handler.obtainMessage();
                msg.what = 2001;
                msg.obj = obj;
                AppContext.getInstance().handler.sendMessage(msg);
                loadItems(this.context.getString(2131427588));
            } else {
                ToastUtil.showToast(this.context,
                        2131427820);
                loadItems("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(this.context,
                    2131427820);
            loadItems("");
        }
    }

    @Override
    public void init() {
        this.models = new ArrayList();
    }

    public void onItemClick(int position) {
        if (position >= 0 && position < this.models.size()) {
            if (((AboutModel) this.models.get(position)).getClzz() != null) {
                Intent intent = new Intent(this.context, ((AboutModel) this.models.get(position)).getClzz());
                intent.putExtra("title_key", ((AboutModel) this.models.get(position)).getTitle());
                intent.putExtra("url_key", ((AboutModel) this.models.get(position)).getUrl());
                intent.putExtra("is_introduce", true);
                startActivity(intent);
                return;
            }
            checkVersion();
        }
    }

    public void loadItems(String description) {
        this.models.clear();
        AboutModel model = new AboutModel();
        model.setDrawId(2130837569);
        model.setFunc(this.context.getString(2131427571));
        model.setClzz(ComWebActivity.class);
        model.setDescript("");
        model.setTitle(this.context.getString(2131427571));
        model.setUrl(AppHelper.getIntroUrl(this.context));
        this.models.add(model);
        AboutModel clone = model.clone();
        if (clone == null) {
            clone = new AboutModel();
        }
        clone.setDrawId(2130837568);
        clone.setFunc(this.context.getString(2131427569));
        clone.setTitle(this.context.getString(2131427569));
        clone.setUrl(AppHelper.getUserUrl(this.context));
        clone.setDescript("");
        this.models.add(clone);
        clone = model.clone();
        if (clone == null) {
            clone = new AboutModel();
        }
        clone.setDrawId(2130837565);
        clone.setFunc(this.context.getString(2131427570));
        clone.setClzz(ComWebActivity.class);
        clone.setTitle(this.context.getString(2131427570));
        clone.setUrl(AppHelper.getHelpUrl(this.context));
        clone.setDescript("");
        this.models.add(clone);
        clone = model.clone();
        if (clone == null) {
            clone = new AboutModel();
        }
        clone.setDrawId(2130837563);
        clone.setFunc(this.context.getString(2131427568));
        clone.setClzz(null);
        clone.setDescript(description);
        this.models.add(clone);
        clone = model.clone();
        if (clone == null) {
            clone = new AboutModel();
        }
        clone.setDrawId(2130837564);
        clone.setFunc(this.context.getString(2131427573));
        clone.setClzz(FeedbackActivity.class);
        clone.setDescript("");
        this.models.add(clone);
        this.adapter.notifyDataSetChanged();
    }

    public AboutAdapter getAdapter() {
        if (this.adapter == null) {
            this.adapter = new AboutAdapter(this.context, 2130903153, this.models);
        }
        return this.adapter;
    }

    public void loadItemsWithUpdate() {
        StatisticRespModel obj = LocalDataStore.getInstance(this.context).getStatistic();
        String extra = "";
        try {
            if (ApiVersion.getVersionCode(this.context) < Integer.parseInt(obj.getCode())) {
                extra = this.context.getString(2131427588);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadItems(extra);
    }
}
