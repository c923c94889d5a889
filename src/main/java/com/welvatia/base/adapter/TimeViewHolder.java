/*
 * Plain holder whose one public field is the row's text view, set and read directly.
 */
package com.welvatia.base.adapter;

import android.widget.TextView;

/**
 * Caches the row's text view. It is kept in the row view's tag.
 */
class TimeViewHolder {
    public TextView textView;
}
