/*
 * Single callback taking a clicked child view, its position and a type string.
 */
package com.welvatia.base.adapter;

import android.view.View;

public interface OnChildClickListener {
    public void onChildClick(View child,int position,String childType);

}
