/*
 * Clears the image loader's disk cache, then sends an empty message to the fragment's handler so
 * HeaderRefreshCallback reloads the avatar.
 */
package com.welvatia.base.fragment;

import com.image.loader.ImageLoader;

class CacheClearRunnable implements Runnable {

    final MineFragment fragment;

    CacheClearRunnable(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ImageLoader.get(this.fragment.getActivity()).clearDiskCache();
        fragment.handler.sendEmptyMessage(0);
    }
}
