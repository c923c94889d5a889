/*
 * A generic ListView adapter that holds the items, an optional IndexedItemCallback for view types,
 * and an OnChildClickListener that row listeners read. getView asks the subclass for a holder,
 * tags it with the result of getItem, then calls convert. Positions past the list give null data,
 * view type 0 and a row that cannot be clicked. Helpers finish the host Activity with a result, or
 * start another activity from the adapter's context.
 */
package com.welvatia.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welvatia.base.callback.IndexedItemCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Base ListView adapter. Subclasses create or reuse the holder and bind one item; getView stores
 * the item on the holder before binding it.
 */
public abstract class BaseListAdapter<T, H extends ViewHolder> extends BaseAdapter {
	

	
    /**
     * When set, it decides the view types instead of the item/past-the-end split.
     */
    protected IndexedItemCallback<T> viewTypeCallback;
	public OnChildClickListener itemClickListener;
	public final Context context;
    public List<T> items;
    protected int layoutRes = 0;

	/**
	 * A null list is replaced with an empty list, so getCount returns 0 instead of throwing.
	 */
	public BaseListAdapter(Context context,final int layoutRes,List<T> items) {
        if(items == null)
            this.items = new ArrayList<>();
        else
            this.items = items;
		this.context = context;
        this.layoutRes = layoutRes;
	}
	
	/**
	 * Unlike the other constructor, this one keeps a null list as given, and layoutRes stays 0.
	 */
	public BaseListAdapter(Context context, List<T> items,IndexedItemCallback<T> viewTypeCallback) {
		this.viewTypeCallback = viewTypeCallback;
		this.items = items;
		this.context = context;
	}

	/**
	 * The context must be an Activity, or the cast throws ClassCastException.
	 */
	public void finishWithResult(int resultCode,Intent data){
		Activity activity = (Activity) context;
		activity.setResult(resultCode, data);
		activity.finish();
	}
	public void finishWithResultCode(int resultCode){
		Activity activity= (Activity) context;
		activity.setResult(resultCode);
		activity.finish();
	}
    public void launch(Intent intent){
        context.startActivity(intent);
    }
    public void setItemClickListener(OnChildClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    /**
	 * 由子类创建或复用ViewHolder
	 */
	protected abstract H createViewHolder(int position, View convertView,ViewGroup parent);

	protected abstract void convert(H holder, T data);
    /**
     * Removes the item and redraws the list; a position outside the list throws
     * IndexOutOfBoundsException from the list.
     */
    public void removeItem(int position){
        items.remove(position);
        notifyDataSetChanged();
    }


	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		// Positions at or past the end return null instead of throwing, so convert may receive
		// null data.
		if (position >= items.size()) {
			return null;
		}
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position itself is the id, so ids are not stable when items are removed.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Without a callback there are two view types: 0 for positions past the items and 1 for
		// real items.
		return viewTypeCallback != null ? viewTypeCallback.getCount() + 1 : 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Without a callback, 3 items give type 1 at positions 0 to 2 and type 0 at position 3.
		// With a callback, the value it returns must be below its getCount() + 1.
		return viewTypeCallback != null ? viewTypeCallback.insert(position,
				items.get(position)) : position >= items.size() ? 0 : 1;
	}
    @Override
    public boolean isEnabled(int position) {
        // Positions past the item list cannot be clicked.
        return position < items.size();
    }
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		H holder = createViewHolder(position, convertView, parent);
		T data = getItem(position);
		// The item is stored on the holder before convert, so handlers bound in convert can read
		// it back.
		holder.setTag(data);
		convert(holder, data);
		return holder.getItemView();
	}

}
