// Stands in for the XG push SDK's result callback com.tencent.android.tpush.XGIOperateCallback.
package com.tencent.android.tpush;

public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
