/*
 * Routes clicks on controls inside order list rows to a screen, a dialog or a presenter request.
 * The choice depends on the clicked view's id, on whether the session user type is 0 and on the
 * row's type string. Screens receive the order number taken from orderList at the clicked
 * position, except the rob button, which reads nearOrderList. Requests and dialogs go back to
 * OrderListPresenter, whose callbacks update the list afterwards.
 */
package com.welvatia.base.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.activity.Order_DpActivity;
import com.welvatia.base.activity.Order_detailActivity;
import com.welvatia.base.activity.Order_payActivity;
import com.welvatia.base.activity.ShopOwnerRobActivity;
import com.welvatia.base.adapter.OnChildClickListener;
import com.welvatia.base.model.OrderBuyModel;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.util.DialogUtil;
import com.welvatia.base.util.ToastUtil;
import com.jalvarex.base.activity.grabsingle.WaitGrabSingleActivity;

class OrderListItemClickListener implements OnChildClickListener {

	final OrderListPresenter owner;

	OrderListItemClickListener(OrderListPresenter orderListPresenter) {
		owner = orderListPresenter;
	}

	@Override
	public void onChildClick(View v, int position, String type) {
		Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.goods_container:
                // The button is disabled only while startActivity runs and is re-enabled right
                // after it returns.
                v.setEnabled(false);
                // type must not be null here, since equals is called on it. Type "1" opens
                // WaitGrabSingleActivity with the row's lat and lng and a buy model that carries
                // only the order number; any other type opens order details.
                if(type.equals("1")){
                    intent.setClass(owner.context, WaitGrabSingleActivity.class);
                    OrderBuyModel orderBuyModel = new OrderBuyModel();
                    orderBuyModel.setOrderNo(owner.orderList.get(
							position).getOrderNo());
                    intent.putExtra("lat", owner.orderList.get(
							position).getLat());
	                intent.putExtra("lng", owner.orderList.get(
							position).getLng());
                    intent.putExtra("buyModel", orderBuyModel);
                } else {
                    intent.setClass(owner.context, Order_detailActivity.class);
                    intent.putExtra("order_no", owner.orderList.get(
							position).getOrderNo());
                }
                owner.startActivity(intent);
                v.setEnabled(true);
                break;
            case R.id.btn_operation0:
                // For user type 0, type "5" opens Order_DpActivity with isLook set to true, and
                // every other type opens the cancel-reason dialog; other user types react only to
                // "5".
                if(UserSession.getUserType() == 0) {
					if ("5".equals(type)) {
						v.setEnabled(false);
						intent.setClass(owner.context, Order_DpActivity.class);
						intent.putExtra("isLook", true);
						intent.putExtra("order_no", owner.orderList.get(position).getOrderNo());
						owner.startActivity(intent);
						v.setEnabled(true);
					} else {
						owner.showCancelDialog(position, owner.orderList.get(position).getOrderNo(), v);
					}
                } else {
                    // type == 5 时查看评论
                    if (type.equals("5")) {
                        v.setEnabled(false);
                        intent.setClass(owner.context, Order_DpActivity.class);
                        intent.putExtra("isLook", true);
                        intent.putExtra("order_no", owner.orderList.get(position).getOrderNo());
                        owner.startActivity(intent);
                        v.setEnabled(true);
                    }
                }
                break;
            case R.id.btn_operation1:
                // For user type 0, "2" opens payment, "4" asks for receipt confirmation through
                // OrderListConfirmCallback and "7" opens Order_DpActivity without isLook; any
                // other type does nothing.
                if(UserSession.getUserType() == 0){
                    if(type.equals("2")){
                        //普通用户 下单success type == 2 显示待支付 点击去支付
                        v.setEnabled(false);
                        intent.setClass(owner.context, Order_payActivity.class);
                        intent.putExtra("order_no", owner.orderList.get(position).getOrderNo());
                        owner.startActivity(intent);
                        v.setEnabled(true);
                    }else if(type.equals("4")){
                        //显示 待配送 点击确认收货dialog 代表操作
                        DialogUtil.showMessageDialog(owner.context, owner.context.getString(R.string.label_receive),
								new OrderListConfirmCallback(this, position, v));
                    }else if(type.equals("7")){
                        //显示 已完成 点击进行评价
                        v.setEnabled(false);
                        intent.setClass(owner.context, Order_DpActivity.class);
                        intent.putExtra("order_no", owner.orderList.get(position).getOrderNo());
                        owner.startActivity(intent);
                        v.setEnabled(true);
                    }
                } else {
                    //商家或员工
                    if (type.equals("7")) {
                        // type == 7 已完成 点击进行评价
                        v.setEnabled(false);
                        intent.setClass(owner.context, Order_DpActivity.class);
                        intent.putExtra("order_no", owner.orderList.get(position).getOrderNo());
                        owner.startActivity(intent);
                        v.setEnabled(true);
                    } else if (type.equals("3")) {
                        //待配送的订单，点击配送
                        owner.deliverOrder(position, owner.orderList.get(position).getOrderNo(), v);
                    } else if(TextUtils.isEmpty(type)) {
                        //确认提货码
                        TextView codeView = (TextView) v.getTag();
                        // The button's tag must hold the row's code TextView, or the cast or the
                        // text read throws; an empty code only shows a toast.
                        if(TextUtils.isEmpty(codeView.getText())){
                            ToastUtil.showToast(owner.context, R.string.input_verification_code);
                        } else {
                            // On success DeleteOrderCallback removes the row at this position, so
                            // the list must not change while the request is pending.
                            owner.verifyOrder(position, codeView.getText().toString(), owner.orderList.get(position).getOrderNo(), v);
                        }
                    }
                }
                break;
            case R.id.btn_operation2:
                // User type 0 sees a toast when the row has no mobile number; otherwise the
                // confirm dialog's action goes to copyCallback, which copies a string to the
                // clipboard.
                if(UserSession.getUserType() == 0){
                    //联系我们
                    v.setEnabled(false);
                    if (TextUtils.isEmpty(owner.orderList.get(position).getMobile())) {
                        ToastUtil.showToast(owner.context, R.string.no_contact_info);
                    } else {
                        DialogUtil.showConfirmDialog(owner.context, owner.copyCallback, owner.context.getString(R.string.message_customerContact1, owner.orderList.get(position).getMobile()));
                    }
                    v.setEnabled(true);
                } else {
                    // Other user types pass -100 as labelId; cancelOrder then sends only the order
                    // number to the stockout endpoint and hands the label to OrderActionCallback.
                    owner.cancelOrder(position, owner.orderList.get(position).getOrderNo(), -100, v);
                }
                break;
            case R.id.btn_order_rob:
                v.setEnabled(false);
                intent.setClass(owner.context, ShopOwnerRobActivity.class);
                // Rob buttons belong to the nearby list, so the order comes from nearOrderList,
                // which exists only when status is 20.
                intent.putExtra("order_no", owner.nearOrderList.get(position).getOrderNo());
                //跳转到抢单界面
                owner.startActivity(intent);
                v.setEnabled(true);
                break;
            default:
                break;
        }

	}

}
