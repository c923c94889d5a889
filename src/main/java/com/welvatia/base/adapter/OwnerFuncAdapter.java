/*
 * Fills shop-owner center function rows with a left icon, a function name and a count, binding
 * only holders inflated from item_shop_owner_index.
 */
package com.welvatia.base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.callback.IndexedItemCallback;
import com.welvatia.base.model.OwnerFuncModel;

import java.util.ArrayList;

/**
 * 商家中心功能列表适配器
 */
public class OwnerFuncAdapter extends SimpleListAdapter<OwnerFuncModel> {

    public OwnerFuncAdapter(Context context, ArrayList<OwnerFuncModel> datas, IndexedItemCallback<OwnerFuncModel> adapterCallback) {
        super(context, datas, adapterCallback);
    }

    @Override
    protected void convert(ViewHolder holder, OwnerFuncModel item) {
        // Holders inflated from any other layout are left untouched, so those rows show only what
        // their layout itself defines.
        if (holder.layoutRes == R.layout.item_shop_owner_index) {
            TextView funcView = holder.findView(R.id.func);
            TextView numsView = holder.findView(R.id.nums);
            funcView.setCompoundDrawablesWithIntrinsicBounds(item.getDrawId(), 0, 0, 0);
            funcView.setText(item.getFunc());
            // A null or empty count writes "" so a recycled row does not keep the previous item's
            // count.
            if (TextUtils.isEmpty(item.getNums())) {
                numsView.setText("");
            } else {
                numsView.setText(item.getNums());
            }
        }
    }
}
