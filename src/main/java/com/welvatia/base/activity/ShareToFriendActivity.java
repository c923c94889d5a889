/*
 * Shows the invite screen: a banner image, the invite code, a description and four share buttons.
 * initViews wires the buttons and asks the presenter for data, and onReload repeats that request.
 * The result arrives in onObject, which fills the views, keeps the first share entry and sets
 * loaded. Until that happens, and whenever there is no entry, button clicks do nothing. A click
 * builds a share map from the stored entry and hands it to ShareUtil with the platform name that
 * matches the button.
 */
package com.welvatia.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.welvatia.base.R;
import com.welvatia.base.app.AppConfig;
import com.welvatia.base.model.ShareToFriendModel;
import com.welvatia.base.presenter.ShareFriendPresenter;
import com.welvatia.base.util.KeyboardUtils;
import com.welvatia.base.util.ShareUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请码
 */
public class ShareToFriendActivity extends BaseActivity<ShareFriendPresenter>
		implements View.OnClickListener {
	private ImageView inviteImage, wechatButton, qqButton, momentsButton, qzoneButton;
	private TextView codeText, descText;
	/**
	 * Holds the first map of the model's share list. It stays null before any result arrives or
	 * when the list is null or empty.
	 */
	private Map<String, String> shareParams;
	/**
	 * Set true by the first result and never reset here.
	 */
	private boolean loaded = false;

	public void onObject(Object item) {
		super.onObject(item);
		// The cast assumes the presenter delivers a ShareToFriendModel; any other type throws
		// ClassCastException.
		ShareToFriendModel model = (ShareToFriendModel) item;
		Glide.with(ShareToFriendActivity.this)
				.load(model.getRecomImg())
				.placeholder(R.drawable.ic_default)
				.a().into(inviteImage);
		codeText.setText(model.getCode());
		descText.setText(model.getRecomText());
		List<Map<String, String>> shareList = model.getShareList();
		// Only the first share entry is used. A missing or empty list leaves no entry, so share
		// clicks do nothing.
		shareParams = shareList == null || shareList.isEmpty() ? null : shareList.get(0);
		// TextView.setTextSize(float) takes scaled pixels, so the code is drawn at 24 sp.
		codeText.setTextSize(24f);
		loaded = true;
	}

	@Override
	public Object getContent() {
		return R.layout.activity_sharetofriend;
	}

	@Override
	protected void initViews() {
		setTitleRes(R.string.share_to_friend_title);
		inviteImage = findView(R.id.invite_code_pic);
		descText = findView(R.id.tv_hongbao_money);
		// The multiplication runs before the division, so integer math does not truncate 20/27 to
		// zero. For example, a screen width of 1080 gives a height of 1080 * 20 / 27 = 800.
		inviteImage.getLayoutParams().height = AppConfig.screenWidth * 20 / 27;
		codeText = findView(R.id.invite_code);
		wechatButton = findView(R.id.invite_code_bottom_wechat);
		qqButton = findView(R.id.invite_code_bottom_qq);
		momentsButton = findView(R.id.invite_code_bottom_wechat_timeline);
		qzoneButton = findView(R.id.invite_code_bottom_qzone);
		wechatButton.setOnClickListener(this);
		qqButton.setOnClickListener(this);
		momentsButton.setOnClickListener(this);
		qzoneButton.setOnClickListener(this);

		// The request starts in initViews and is repeated by onReload.
		presenter.shareToFriend();
	}

	protected void initData() {

	}

	@Override
	protected Class<ShareFriendPresenter> getPresenterClass() {
		return ShareFriendPresenter.class;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// shareParams is only non-null after onObject has run, so taps before the data arrives, or
		// with no entry, are ignored.
		if (null != shareParams && loaded) {
			// A new map is built on every click. The entry's "url" fills both "titleUrl" and
			// "url", "img" fills "imageUrl", and "imagePath" is left empty.
			Map<String, String> content = new HashMap<String, String>();
			content.put("title", shareParams.get("title"));
			content.put("address", shareParams.get(""));
			content.put("titleUrl", shareParams.get("url"));// 标题链接 ,
			content.put("text", shareParams.get("text"));
			content.put("imagePath", "");
			content.put("url", shareParams.get("url"));
			content.put("imageUrl", shareParams.get("img"));
			// Each case differs only in the platform name passed to ShareUtil; clicks on any other
			// view fall through to default and share nothing.
			switch (v.getId()) {
			case R.id.invite_code_bottom_wechat:
				ShareUtil.share(ShareToFriendActivity.this, false, Wechat.NAME,
						false, content, 0);
				break;
			case R.id.invite_code_bottom_qq:
				ShareUtil.share(ShareToFriendActivity.this, false, QQ.NAME,
						false, content, 0);
				break;
			case R.id.invite_code_bottom_wechat_timeline:
				ShareUtil.share(ShareToFriendActivity.this, false,
						WechatMoments.NAME, false, content, 0);
				break;
			case R.id.invite_code_bottom_qzone:
				ShareUtil.share(ShareToFriendActivity.this, false, QZone.NAME,
						false, content, 0);
				break;
			default:
				break;
			}
		}
	}

	protected void onResume() {
		super.onResume();
		// 强制隐藏键盘
		KeyboardUtils.hideKeyboard(this);
	}

	@Override
	public void onReload() {
		super.onReload();
		// Repeats the same presenter request that initViews started.
		presenter.shareToFriend();
	}
}
