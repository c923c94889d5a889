/*
 * Binds bill rows: each title is colored from its first opening parenthesis to the end, the
 * creation time goes through DateUtil, and the amount gets a sign and a color depending on whether
 * it is negative.
 */
package com.welvatia.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.model.BalanceModel;
import com.welvatia.base.util.DateUtil;

import java.util.List;

/**
 * 账单列表适配器
 */
public class BalanceAdapter extends SimpleListAdapter<BalanceModel> {

    /**
     * Built once in the constructor from R.color.yellow1 and attached to a new SpannableString on
     * each bind.
     */
    private ForegroundColorSpan highlightSpan;


    public BalanceAdapter(Context context, int layoutId, List<BalanceModel> mData) {
        super(context, layoutId, mData);
        highlightSpan = new ForegroundColorSpan(this.context.getResources().getColor(R.color.yellow1));
    }

    @Override
    protected void convert(ViewHolder holder, BalanceModel item) {
        String title = item.getTitle();
        // An empty or null title skips setText, so the view keeps what it showed before.
        if (!TextUtils.isEmpty(title)) {
            SpannableString spannableString = new SpannableString(title);
            if (title.contains("(") || title.contains("（")) {
                // The ASCII "(" is searched first and the full-width "（" only if there is none;
                // for "Refund(fee)" the span covers indices 6 to 11, the whole parenthesized part.
                int start = title.indexOf("(");
                if (start == -1) {
                    start = title.indexOf("（");
                }
                spannableString.setSpan(highlightSpan, start, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.setText(R.id.title, spannableString);
        }
        holder.setText(R.id.time, DateUtil.formatDateTime(item.getCreateTime()));
        TextView priceView = holder.findView(R.id.price);
        // Zero counts as income; a negative amount gets a "-￥" prefix before its absolute value,
        // so the minus sign is never doubled.
        if (item.getPrice() >= 0) {
            priceView.setText("+￥" + item.getPrice());
            priceView.setTextColor(Color.parseColor("#cee4a7"));
        } else {
            priceView.setText("-￥" + Math.abs(item.getPrice()));
            priceView.setTextColor(Color.parseColor("#f57b6c"));
        }
    }
}
