/*
 * Forwards photo grid actions to a PhotoPresenter: an album pick opens the selector with the
 * grid's maximum count, and a photo request starts the camera.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.adapter.PhotoGridCallback;

class PhotoAdapterListener implements PhotoGridCallback {
    final PhotoPresenter presenter;

    PhotoAdapterListener(PhotoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPickFromAlbum(int maxCount) {
        this.presenter.openPhotoSelect(maxCount);
    }

    @Override
    public void onTakePhoto() {
        this.presenter.takePhoto();
    }
}
