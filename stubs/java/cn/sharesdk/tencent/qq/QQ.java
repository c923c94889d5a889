// Stands in for ShareSDK's QQ platform (cn.sharesdk.tencent.qq.QQ): its name, as OnekeyShare takes it.
package cn.sharesdk.tencent.qq;

public class QQ {

    public static final String NAME = "QQ";
}
