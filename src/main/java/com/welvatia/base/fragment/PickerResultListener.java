/*
 * Passes the photo dialog's answer to the fragment's presenter: confirm takes a photo, and cancel
 * opens photo selection with argument 1.
 */
package com.welvatia.base.fragment;

class PickerResultListener implements com.welvatia.base.widget.DialogCallback {

    final MineFragment fragment;

    PickerResultListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        //回调执行图像拍摄任务
        this.fragment.presenter.takePhoto();
    }

    @Override
    public void onCancel() {
        //选取图像
        this.fragment.presenter.openPhotoSelect(1);
    }
}
