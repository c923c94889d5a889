// Stands in for ShareSDK's WeChat moments platform (cn.sharesdk.wechat.moments.WechatMoments): its name, as OnekeyShare takes it.
package cn.sharesdk.wechat.moments;

public class WechatMoments {

    public static final String NAME = "WechatMoments";
}
