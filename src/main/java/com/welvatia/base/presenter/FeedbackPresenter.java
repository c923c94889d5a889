/*
 * Sends the user's feedback text to the server after checking that it is not empty; the reply is
 * parsed as EpeaRespModel and handled by FeedbackCallback.
 */
package com.welvatia.base.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.welvatia.base.R;
import com.welvatia.base.beans.FeedBackBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.model.response.EpeaRespModel;
import com.welvatia.base.net.RequestManager;
import com.welvatia.base.util.ToastUtil;

public class FeedbackPresenter extends BasePresenter {

	@Override
	public void init() {
	}

	public void submitFeedback(String opinion) {
		// Empty or null text gets a toast and no request.
		if (TextUtils.isEmpty(opinion)) {
			ToastUtil.showToast(context, R.string.feedback_empty);
		} else {
			FeedBackBean bsrq = new FeedBackBean();
			bsrq.setOpinion(opinion);
			RequestBean requestBean = new RequestBean(context);
			requestBean.setDynamicUrl(context, "setting/opin");
			requestBean.setBsrqBean(bsrq);
			// A new callback is made for each submit, so nothing is shared between submits.
			RequestManager.getInstance().sendRequest((Activity) context,
					requestBean, true, false, new FeedbackCallback(this),
					EpeaRespModel.class);
		}
	}
}
