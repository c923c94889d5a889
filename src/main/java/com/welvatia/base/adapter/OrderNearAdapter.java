/*
 * Binds nearby orders: the amounts in the tip and subsidy line are highlighted, and a flow layout
 * is rebuilt with a delivery-time tag colored by urgency and a gray distance tag. Each tag is a
 * new TextView with a mutated copy of the bg_teg background stroked in its color. Tapping the rob
 * button opens the grab screen for that order.
 */
package com.welvatia.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.model.OrderNearModel;
import com.welvatia.base.util.StringUtils;
import com.welvatia.liulayout.FilterFlowLayout;

import java.util.List;

/**
 * 附近订单列表适配器
 *
 */
public class OrderNearAdapter extends SimpleListAdapter<OrderNearModel> {

    private ViewGroup.LayoutParams textParams;
    /**
     * One params object is shared by every tag view in every row; the constructor gives it 5-pixel
     * margins on each side.
     */
    private FilterFlowLayout.LayoutParams tagParams = new FilterFlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    int firstLabelLength;
    int secondLabelLength;

    private ForegroundColorSpan highlightSpan;

    public OrderNearAdapter(Context context, int layoutId, List<OrderNearModel> data, int num) {
        super(context, layoutId, data);
        tagParams.leftMargin = 5;
        tagParams.rightMargin = 5;
        tagParams.topMargin = 5;
        tagParams.bottomMargin = 5;
        textParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        highlightSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.yellow));
        // The label lengths are read once so that each bind can find where the tip amount starts
        // inside the formatted text.
        firstLabelLength = context.getString(R.string.tip_label).length();
        secondLabelLength = context.getString(R.string.subsidy_label).length();
    }

    @Override
    protected void convert(ViewHolder holder, OrderNearModel order) {

        holder.setText(R.id.order_no, context.getString(R.string.order_num, order.getOrderNo()));
        holder.setText(R.id.order_prices, context.getString(R.string.order_price, order.getTotalPrice()));

        // 设置小费补贴
        String tipText = context.getString(R.string.order_tip, order.getTip() + "");
        String subsidyText = context.getString(R.string.order_subsidy, order.getSubsidy() + "");
        String tipSubsidyText = tipText + "  " + subsidyText;
        SpannableString spannableString = new SpannableString(tipSubsidyText);
        // Covers the last characters of the line, one for "￥" plus the rendered subsidy, so a
        // subsidy rendered as "2" colors the final two characters. A copy of highlightSpan is used
        // because setting the same span object twice on one text moves it instead of adding a
        // second one.
        spannableString.setSpan(new ForegroundColorSpan(highlightSpan.getForegroundColor()), tipSubsidyText.length() - ("￥" + order.getSubsidy()).length(), tipSubsidyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Starts at the tip label's length and runs for "￥" plus the rendered tip; a tip rendered
        // as "5" with a 3-character label colors indices 3 and 4.
        spannableString.setSpan(highlightSpan, firstLabelLength, firstLabelLength + ("￥" + order.getTip()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.setText(R.id.tip_subsidy, spannableString == null ? "" : spannableString);
        holder.setText(R.id.create_time, order.getOrderTime() + "");

        FilterFlowLayout tagFlowLayout = holder.findView(R.id.tag_flow_layout);
        // Tags from the item previously bound to this recycled row are cleared before new ones are
        // added.
        tagFlowLayout.removeAllViews();

        String deliverTime = order.getDeliveryTime();
        if (!TextUtils.isEmpty(deliverTime)) {
            int color = 0;
            if (deliverTime.contains(context.getString(R.string.time_urgent))) {
                color = Color.parseColor("#E25350");
            } else {
                color = Color.parseColor("#8CC11A");
            }
            View timeTag = createTagView(deliverTime, color);
            tagFlowLayout.addView(timeTag, tagParams);
        }

        String distanceStr = "";
        double distanceKm = order.getDistance() / 1000f;
        // The distance is divided by 1000 to get kilometers; 500 or less shows "<0.5km", and
        // anything larger is rounded up, so 1200 becomes "<2.0km" because Math.ceil returns a
        // double.
        if (distanceKm <= 0.5) {
            distanceStr = "<0.5km";
        } else {
            distanceStr = "<" + (Math.ceil(distanceKm)) + "km";
        }
        if (!TextUtils.isEmpty(distanceStr)) {
            View distanceTag = createTagView(distanceStr, Color.GRAY);
            tagFlowLayout.addView(distanceTag, tagParams);
        }

        holder.setText(R.id.destination, context.getString(R.string.destination, order.getAddress()));
        holder.setOnClickListener(R.id.rob_order, new OrderNearRobListener(this, order));
    }

    private View createTagView(String text, int color) {
        TextView tagView = new TextView(context);
        tagView.setText(StringUtils.formatText(text));
        tagView.setTextColor(color);
        tagView.setLayoutParams(textParams);
        tagView.setPadding(15, 7, 15, 7);
        // mutate gives this tag its own drawable state, so the stroke color does not leak into
        // other drawables loaded from bg_teg.
        GradientDrawable drawable = (GradientDrawable) context.getResources().getDrawable(R.drawable.bg_teg).mutate();
        drawable.setStroke(1, color);
        tagView.setBackgroundDrawable(drawable);
        return tagView;
    }
}
