/*
 * A lazily created singleton over one SharedPreferences file, storing lists and objects as Gson
 * JSON strings under fixed keys. Saves use apply, so the disk write happens in the background,
 * while later reads in the same process see the new value at once. Reads parse the stored string
 * back, and a missing key gives null for single objects.
 */
package com.welvatia.base.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvatia.base.model.CancelLabelModel;
import com.welvatia.base.model.StartPageModel;
import com.welvatia.base.model.response.StatisticRespModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据：取消订单标签、版本信息和启动页，以 JSON 保存
 */
public class LocalDataStore {

	private static LocalDataStore instance;
	private final SharedPreferences prefs;
	private final Gson gson = new Gson();

	private LocalDataStore(Context context) {
		// The application context is used so the singleton does not hold on to an Activity passed
		// in by the caller.
		prefs = context.getApplicationContext().getSharedPreferences("local_data",
				Context.MODE_PRIVATE);
	}

	public static synchronized LocalDataStore getInstance(Context context) {
		if (instance == null) {
			instance = new LocalDataStore(context);
		}
		return instance;
	}

	public void saveCancelLabels(List<CancelLabelModel> labels) {
		prefs.edit().putString("cancelLabels", gson.toJson(labels)).apply();
	}

	// 没有保存时返回空列表
	public List<CancelLabelModel> getCancelLabels() {
		// The anonymous TypeToken keeps the element type CancelLabelModel, which a plain List
		// class would lose; a missing key passes null, and Gson returns null for it.
		List<CancelLabelModel> labels = gson.fromJson(prefs.getString("cancelLabels", null),
				new TypeToken<List<CancelLabelModel>>() {
				}.getType());
		return labels == null ? new ArrayList<CancelLabelModel>() : labels;
	}

	public void saveStatistic(StatisticRespModel statistic) {
		prefs.edit().putString("statistic", gson.toJson(statistic)).apply();
	}

	/**
	 * Returns null when nothing has been saved under this key.
	 */
	public StatisticRespModel getStatistic() {
		return gson.fromJson(prefs.getString("statistic", null), StatisticRespModel.class);
	}

	public StartPageModel getStartPage() {
		return gson.fromJson(prefs.getString("startPage", null), StartPageModel.class);
	}
}
