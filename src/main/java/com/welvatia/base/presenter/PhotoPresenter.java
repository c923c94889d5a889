/*
 * Lets the user choose an image from the album or take one with the camera, then uploads that
 * single image as Base64 text to member/upload. UploadCallback stores the returned URL.
 * openPhotoSelect and takePhoto start activities with request codes 1010 and 1011. syncImages
 * reads the album selection from PhotoGridAdapter.selectedPaths, and onPhotoTaken reads the
 * photoFile that takePhoto set.
 */
package com.welvatia.base.presenter;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import com.welvatia.base.adapter.PhotoGridAdapter;
import com.welvatia.base.adapter.PhotoGridCallback;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.beans.basic.UploadSingleBean;
import com.welvatia.base.model.response.UploadSingleRespModel;
import com.welvatia.base.net.RequestManager;
import com.welvatia.base.photo.PhotoSelectActivity;
import com.welvatia.base.util.FileUtils;
import com.welvatia.base.util.ToastUtil;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhotoPresenter extends BasePresenter {
    /**
     * Hands grid actions back to this presenter through PhotoAdapterListener.
     */
    PhotoGridCallback gridCallback = new PhotoAdapterListener(this);
    public List<String> images;
    /**
     * Set by takePhoto before the camera starts and read by onPhotoTaken afterwards.
     */
    protected File photoFile;
    protected int photoCount;

    /**
     * Reads the file in chunks and appends each chunk's Base64 text to one builder. 8190 is
     * divisible by 3 (2730 groups), so a full chunk encodes without padding and the pieces join in
     * order.
     */
    private void uploadImage(String filePath) {
        StringBuilder builder = new StringBuilder();
        try {
            DataInputStream stream = new DataInputStream(new FileInputStream(new File(filePath)));
            byte[] buffer = new byte[8190];
            int count;
            while ((count = stream.read(buffer)) != -1) {
                builder.append(Base64.encodeToString(buffer, 0, count, Base64.DEFAULT));
            }
            UploadSingleBean singleBean = new UploadSingleBean();
            singleBean.setFile(builder.toString());
            singleBean.setFileName(FileUtils.getFileName(filePath));
            RequestBean bean = new RequestBean(this.context);
            bean.setDynamicUrl(this.context, "member/upload");
            bean.setBsrqBean(singleBean);
            RequestManager.getInstance().sendRequest((Activity) this.context,
                    bean, true, false, new UploadCallback(this), UploadSingleRespModel.class);
            // The stream is closed only after the request has been handed to RequestManager.
            stream.close();
        } catch (Exception e) {
            // Any failure while reading or sending shows an upload-failed toast, and no request is
            // sent.
            ToastUtil.showToast(this.context, "图片上传失败");
        }
        // The grid's selection is cleared whether or not the upload started.
        PhotoGridAdapter.clearSelected();
    }

    @Override
    public void init() {
        this.photoCount = 0;
        this.images = new ArrayList<String>();
        // images starts with the single entry img_add until syncImages replaces it.
        this.images.add("img_add");
    }

    public void openPhotoSelect(int maxCount) {
        Intent photoIntent = new Intent(this.context, PhotoSelectActivity.class);
        photoIntent.putExtra("photo_max", maxCount);
        // Single selection; the maximum count is passed through unchanged.
        photoIntent.putExtra("is_multi_check", false);
        startActivityForResult(photoIntent, 1010);
    }

    /**
     * With no external storage path, the camera is not started and a toast asks the user to check
     * the SD card.
     */
    public void takePhoto() {
        String storePath = FileUtils.getExternalStoragePath();
        if (storePath != null) {
            File pathFile = new File(storePath);
            // The name is appended to storePath as it stands, so the file lands in that directory
            // only when storePath ends with a separator, e.g. photo_123.png.
            this.photoFile = new File(storePath + "photo_" + String.valueOf(System.currentTimeMillis()) + ".png");
            // The directory is created before the camera starts, so the camera has somewhere to
            // write.
            if (!pathFile.exists()) {
                pathFile.mkdirs();
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes the picture to photoFile through a file Uri, so onPhotoTaken finds
            // it there.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(this.photoFile));
            intent.putExtra("orientation", 0);
            startActivityForResult(intent, 1011);
            return;
        }
        ToastUtil.showToast(this.context, "请确认已经插入SD卡");
    }

    /**
     * Needs at least one selected path, since only images.get(0) is uploaded and an empty list
     * throws IndexOutOfBoundsException.
     */
    public void syncImages() {
        int len = PhotoGridAdapter.selectedPaths.size();
        this.images.clear();
        this.images.addAll(Arrays.asList(PhotoGridAdapter.selectedPaths.toArray(new String[len])));
        uploadImage(this.images.get(0));
    }

    public void onPhotoTaken() {
        if (this.photoFile == null || !this.photoFile.exists()) {
            ToastUtil.showToast(this.context, "");
            return;
        }
        String path = this.photoFile.getAbsolutePath();
        // Asks the media scanner to index the new file before it is uploaded.
        MediaScannerConnection.scanFile(this.context, new String[]{path}, null, null);
        uploadImage(path);
    }
}
