/*
 * Base RecyclerView adapter that inflates one layout for every row, or a layout per view type when
 * layoutResCallback is set. It wraps the view in a RecyclerViewHolder and leaves binding to the
 * subclass's convert. The row count is the size of the list passed in, which is kept by reference.
 */
package com.welvatia.base.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welvatia.base.callback.PositionCallback;

import java.util.List;

/**
 * 适配使用RecyclerView的列表Adapter
 * @param <T> 列表item的数据类型
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter{

    protected Context context;
    protected LayoutInflater inflater;
    protected PositionCallback<T> layoutResCallback;
    protected List<T> items;
    protected int layoutRes;
    public OnRecyclerItemClickListener itemClickListener;


    /**
     * 创建RecyclerAdapter。
     * @param context 上下文
     * @param layoutRes item的布局文件res
     * @param items 列表数据
     */
    public RecyclerAdapter(final Context context,final int layoutRes,final List<T> items) {
        this.context = context;
        this.layoutRes = layoutRes;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }
    @Override
    public int getItemCount() {
        // items must not be null, and changes to the same list show after a notify call.
        return this.items.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int type) {
        return createViewHolder(parent, type);
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because createViewHolder here returns RecyclerViewHolder instances.
        convert((RecyclerViewHolder) holder, position);
    }

    public abstract void convert(RecyclerViewHolder holder, int position);



    public void setItemClickListener(final OnRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public RecyclerViewHolder createViewHolder(final ViewGroup parent, final int type) {
        // type is the view type RecyclerView passes in. The callback turns it into a layout id;
        // without a callback every type gets layoutRes.
        final int res = (layoutResCallback != null) ? layoutResCallback.getItemType(type) : layoutRes;
        return new RecyclerViewHolder(context,inflater.inflate(res, parent, false));
    }
}
