package com.welvatia.base.presenter;

import com.welvatia.base.adapter.PhotoGridCallback;

class PhotoAdapterListener implements PhotoGridCallback {
    final PhotoPresenter presenter;

    PhotoAdapterListener(PhotoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRemoveClick(int id) {
        this.presenter.openPhotoSelect(id);
    }

    @Override
    public void onAddClick() {
        this.presenter.takePhoto();
    }
}
