// Stands in for ShareSDK's Sina Weibo platform (cn.sharesdk.sina.weibo.SinaWeibo): its name, as OnekeyShare takes it.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

    public static final String NAME = "SinaWeibo";
}
