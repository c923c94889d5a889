// Stands in for ShareSDK's QQ zone platform (cn.sharesdk.tencent.qzone.QZone): its name, as OnekeyShare takes it.
package cn.sharesdk.tencent.qzone;

public class QZone {

    public static final String NAME = "QZone";
}
