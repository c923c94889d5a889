/*
 * Wraps a row view and caches its child views by id, so repeated binds of the same holder look up
 * each child only once. The setters return the holder so calls can be chained.
 */
package com.welvatia.base.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 描述：recyclerview item holder
 */
public final class RecyclerViewHolder extends RecyclerView.ViewHolder{

    private final SparseArray<View> views;
    private Context context;

    public RecyclerViewHolder(final Context context, final View itemView) {
        super(itemView);
        this.context = context;
        views = new SparseArray<View>();
    }
    public RecyclerViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
    public RecyclerViewHolder loadImage(int viewId, String uri, int placeId) {
        ImageView view = findView(viewId);
        // Glide loads the uri into the view and shows placeId until the image arrives.
        Glide.with(context).load(uri).placeholder(placeId).a().into(view);
        return this;
    }


    protected <T extends View> T findView(final int viewId) {
        View view = views.get(viewId);
        // A missing id stores null, which reads back as null, so that id is looked up again on the
        // next call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }


}
