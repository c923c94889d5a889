/*
 * Builds row holders for BaseListAdapter. Each row's layout comes either from the fixed layout id
 * or, when the adapter is built with an IndexedItemCallback, from that callback.
 */
package com.welvatia.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.welvatia.base.callback.IndexedItemCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that only needs a layout id; subclasses implement only convert.
 */
public abstract class SimpleListAdapter<T> extends  BaseListAdapter<T,ViewHolder>
{


    /**
     * 简单的实现一个Adapter，只需要指定视图的资源id
     * @param context 上下文
     * @param layoutId item的布局资源id
     * @param items 列表数据
     */
    public SimpleListAdapter(Context context,int layoutId,List<T> items)
    {
        super(context,layoutId,items);
    }

    public SimpleListAdapter(final Context context, final ArrayList<T> content, final IndexedItemCallback<T> viewTypeCallback) {
        super(context, content, viewTypeCallback);
    }
    @Override
    protected ViewHolder createViewHolder(int position, View convertView, ViewGroup parent) {
        // With a callback, the layout comes from update(position, item) for each row, so rows can
        // differ; otherwise every row uses layoutRes.
        return viewTypeCallback != null ? ViewHolder.obtain(context, convertView, parent, viewTypeCallback.update(position,items.get(position)),position) : ViewHolder.obtain(context, convertView, parent,layoutRes,position);
    }


}
