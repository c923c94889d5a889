/*
 * Opens the share dialog with the title, link, text and image taken from the content map, and
 * sends errors to ShareListener, whose handler shows a toast when WeChat is missing.
 */
package com.welvatia.base.util;

import android.content.Context;
import android.os.Handler;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import java.util.Map;

public class ShareUtil {

	public static void share(Context context, boolean silent, String platforms, boolean disableQQ, Map<String, String> content, int mode) {
		System.out.println("分享内容--->" + content.toString());
		OnekeyShare oks = new OnekeyShare();
		// A missing map key becomes the text "null", since null is concatenated with "".
		oks.setTitle(content.get("title") + "");
		oks.setTitleUrl(content.get("titleUrl") + "");
		oks.setText(content.get("text") + "");
		oks.setImagePath("file:///android_asset/app_logo.png");
		oks.setImageUrl(content.get("imageUrl") + "");
		// An empty url falls back to a fixed default address.
		if (StringUtils.isEmpty(content.get("url"))) {
			oks.setUrl("http://share.example/");
		} else {
			oks.setUrl(content.get("url"));
		}
		oks.setSilent(false);
		oks.setShareFromQQAuthSupport(false);
		if (null != platforms) {
			oks.setPlatform(platforms);
		}
		oks.setDialogMode();
		oks.disableSSOWhenAuthorize();
		Handler dialogHandler = new Handler(new ToastHandler(context));
		oks.setCallback(new ShareListener(dialogHandler));
		// Mode 999 also hides QQ and QZone; Sina Weibo is hidden in every mode.
		if (mode == 999)
		{
			oks.addHiddenPlatform(QQ.NAME);
			oks.addHiddenPlatform(QZone.NAME);
		}
		oks.addHiddenPlatform(SinaWeibo.NAME);
		oks.show(context);
	}

}
