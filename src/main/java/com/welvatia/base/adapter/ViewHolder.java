/*
 * Wraps one inflated list row: the holder stores itself as the row view's tag, caches child views
 * by id in a SparseArray, and offers chainable setters for text, images, click listeners and
 * visibility. obtain returns the holder stored on a recycled view when its layout matches,
 * updating its position; otherwise it inflates a new row. Images are loaded through Glide with the
 * holder's context.
 */
package com.welvatia.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class ViewHolder {

    Object tag;


    private View itemView;
    private final SparseArray<View> views;
    private final Context context;
    private int position;
    /**
     * Lets obtain and adapters such as OwnerFuncAdapter tell which layout a reused row was
     * inflated from.
     */
    public int layoutRes;

    static ViewHolder obtain(Context context,
                             View convertView, ViewGroup parent, int layoutRes, int position) {

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder(context,parent,layoutRes,position);
        } else {
            // convertView must carry a ViewHolder tag, as rows built by this class do, or the cast
            // throws.
            holder = (ViewHolder) convertView.getTag();
            // 复用的布局资源不同时需要重新创建
            if(holder.layoutRes != layoutRes){
                // A fresh inflation replaces convertView, because its cached children belong to
                // another layout.
                holder = new ViewHolder(context,parent,layoutRes,position);
            }else{
                holder.position = position;
            }
        }
        return holder;
    }
    protected ViewHolder(Context context, ViewGroup parent, int layoutId,
                         int position) {
        this.context = context;
        this.position = position;
        this.layoutRes = layoutId;
        this.views = new SparseArray<View>();
        // Inflating against parent with attachToRoot set to false uses the parent's layout params
        // without adding the row to it.
        itemView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        itemView.setTag(this);
    }



    public View getItemView() {
        return itemView;
    }

    public <T extends View> T findView(int viewId) {
        return findViewCached(viewId);
    }

    public ViewHolder setImageResource(int viewId, int resourceId) {
        ImageView view = findViewCached(viewId);
        view.setImageResource(resourceId);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = findViewCached(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * The CharSequence overload keeps spans such as the ones the adapters build.
     */
    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = findViewCached(viewId);
        view.setText(text);
        return this;
    }
    public ViewHolder setText(int viewId, String text) {
        TextView view = findViewCached(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder loadImage(int viewId, String uri, int placeId) {
        ImageView view = findViewCached(viewId);
            Glide.with(context).load(uri).placeholder(placeId).a().into(view);
        return this;
    }
    public ViewHolder loadImage(int viewId, String uri) {
        return loadImageNoPlaceholder(viewId, uri);
    }
    public ViewHolder loadImageNoPlaceholder(int viewId, String uri) {
        ImageView view = findViewCached(viewId);
        Glide.with(context).load(uri).a().into(view);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        View view = findViewCached(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public int getPosition() {
        // A position of -1 marks a holder created without one, and asking for its position then
        // throws.
        if(position == -1){
            throw new IllegalStateException("Use ViewHoldHelper constructor "
                    + "with position if you need to retrieve the position.");
        }
        return position;
    }



    protected <T extends View> T findViewCached(final int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // An id that is not found is stored as null, so the next lookup searches the view tree
            // again.
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // This cast is unchecked: the type the caller expects must match the real view, or a
        // ClassCastException is thrown at the call site.
        return (T) view;
    }

    public ViewHolder setTextColor(int viewId, int textColor) {
        TextView view = findViewCached(viewId);
        view.setTextColor(textColor);
        return this;
    }


}
