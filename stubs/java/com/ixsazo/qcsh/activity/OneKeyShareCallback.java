// Stands in for ShareSDK's sample share callback as the app keeps it in its own package
// (com.ixsazo.qcsh.activity.OneKeyShareCallback, the base of util/ShareListener): does nothing on
// any outcome; subclasses add their reaction.
package com.ixsazo.qcsh.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class OneKeyShareCallback implements PlatformActionListener {

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }
}
