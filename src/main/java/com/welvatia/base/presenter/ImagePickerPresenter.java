/*
 * Presenter for an image picker grid. scanImages runs ImageScanTask on a new thread, which fills
 * folders, totalCount, largestDirCount and currentDir. The task then posts to handler, so
 * ImageScanHandler refreshes the grid on the thread that created the presenter. imagePaths is the
 * list shared with PhotoGridAdapter, so it is cleared and refilled in place rather than replaced.
 * init must run before a scan, since it creates the collections and the filter that the scan
 * writes into.
 */
package com.welvatia.base.presenter;

import android.os.Handler;

import com.welvatia.base.R;
import com.welvatia.base.adapter.PhotoGridAdapter;
import com.welvatia.base.callback.ActionCallback;
import com.welvatia.base.model.ImageFolder;
import com.welvatia.base.util.FileUtils;
import com.welvatia.base.util.ToastUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class ImagePickerPresenter extends BasePresenter {

	/**
	 * Directories already turned into folders during a scan; ImageScanTask clears it and sets it
	 * to null once the scan ends.
	 */
	HashSet<String> scannedDirs;
	public List<String> imagePaths;
	List<ImageFolder> folders;// 图片目录
	private PhotoGridAdapter adapter;
	protected int totalCount = 0;
	protected FilenameFilter imageFilter;
	/**
	 * Image count of the biggest folder found so far; the grid opens on that folder after a scan.
	 */
	int largestDirCount;
	File currentDir;
	Handler handler = new Handler(new ImageScanHandler(this));
	
	/**
	 * Creates the adapter on the first call only; later calls return the same adapter and ignore
	 * maxCount and isShowCamera.
	 */
	public PhotoGridAdapter getAdapter(int maxCount, boolean isShowCamera) {
		if (adapter == null) {
			adapter = new PhotoGridAdapter(context, R.layout.item_grid_picture,
					imagePaths, maxCount, isShowCamera);
		} 
		return adapter;
	}
	
	@Override
	public void init() {
		scannedDirs = new HashSet<String>();
		imagePaths = new ArrayList<String>();
		folders = new ArrayList<ImageFolder>();
		imageFilter = new ImageFileFilter(this);
	}
	
	public void scanImages(ActionCallback callback) {
		if (!FileUtils.isExternalStorageMounted()) {
			ToastUtil.showToast(context, R.string.no_sdcard);
			// Without external storage, onStart is still called so the caller can leave its
			// waiting state.
			callback.onStart();
		} else {
			new Thread(new ImageScanTask(this, callback)).start();
		}
	}
	
	public void loadFolder(ImageFolder folder) {
		currentDir = new File(folder.getDir());
		imagePaths.clear();
		// The adapter holds imagePaths, so the names are copied into that same list; File.list
		// gives bare file names, and setDirPath supplies the directory they belong to.
		imagePaths.addAll(Arrays.asList(currentDir.list(imageFilter)));
		adapter.setDirPath(currentDir.getAbsolutePath());
		adapter.notifyDataSetChanged();
	}
	
	protected void refreshImages() {
		if (currentDir == null) {
			ToastUtil.showToast(context, R.string.no_image_folder);
		} else {
			imagePaths.clear();
			imagePaths.addAll(Arrays.asList(currentDir.list(imageFilter)));
			adapter.setDirPath(currentDir.getAbsolutePath());
			adapter.notifyDataSetChanged();
		}
	}
	
	public List<ImageFolder> getFolders() {
		return folders;
	}
	
	/**
	 * Reads the adapter's static selectedPaths, so the result covers selections made through any
	 * PhotoGridAdapter instance; a null set counts as no images.
	 */
	public boolean hasImages() {
		return PhotoGridAdapter.selectedPaths != null && 
				PhotoGridAdapter.selectedPaths.size() > 0 ;
	}
}
