// Stands in for ShareSDK's one-key share (cn.sharesdk.onekeyshare.OnekeyShare): keeps the share
// content and, on show, sends nothing but reports to the callback on the main thread: done when a
// platform is chosen and not hidden, cancelled otherwise (no chooser is shown).
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OnekeyShare {

    /** The action code handed to the callback: a share. */
    static final int ACTION_SHARE = 9;

    final HashMap<String, Object> params = new HashMap<String, Object>();
    private final List<String> hiddenPlatforms = new ArrayList<String>();
    private String platform;
    private PlatformActionListener callback;

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setSilent(boolean silent) {
        params.put("silent", silent);
    }

    public void setShareFromQQAuthSupport(boolean support) {
        params.put("shareFromQQAuthSupport", support);
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setDialogMode() {
        params.put("dialogMode", true);
    }

    public void disableSSOWhenAuthorize() {
        params.put("disableSSO", true);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void addHiddenPlatform(String platform) {
        hiddenPlatforms.add(platform);
    }

    public void show(Context context) {
        final PlatformActionListener listener = callback;
        // Without a callback nothing happens here, while the SDK still shows its share dialog.
        if (listener == null) {
            return;
        }
        final Platform chosen = new Platform(platform);
        final boolean done = platform != null && !hiddenPlatforms.contains(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (done) {
                    listener.onComplete(chosen, ACTION_SHARE, new HashMap<String, Object>());
                } else {
                    listener.onCancel(chosen, ACTION_SHARE);
                }
            }
        });
    }
}
