package com.welvatia.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.model.PoiKeywordSearchModel;

import java.util.List;

/**
 * 地图定位地址的适配器
 */
public class PoiSearchAdapter extends SimpleListAdapter<PoiKeywordSearchModel> {

    private List<PoiKeywordSearchModel> searchResults;

    public PoiSearchAdapter(Context context, int layoutId, List<PoiKeywordSearchModel> mData) {
        super(context, layoutId, mData);
        searchResults = mData;
    }

    @Override
    protected void convert(ViewHolder holder, PoiKeywordSearchModel poiKeywordSearchModel) {
        // Text is read from searchResults by the holder's position, not from the bound item, so the
        // position must index the same list that searchResults holds.
        int position = holder.getPosition();
        TextView name = holder.findView(R.id.name);
        TextView snippet = holder.findView(R.id.snippet);
        name.setText(searchResults.get(position).getTitle());
        snippet.setText(searchResults.get(position).getSnippet());
    }
}
