// Stands in for ShareSDK's WeChat friends platform (cn.sharesdk.wechat.friends.Wechat): its name, as OnekeyShare takes it.
package cn.sharesdk.wechat.friends;

public class Wechat {

    public static final String NAME = "Wechat";
}
