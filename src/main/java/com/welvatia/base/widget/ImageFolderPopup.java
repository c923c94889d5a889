/*
 * Popup that lists image folders. initViews runs from the base constructor; it finds lv_floder
 * under the anchor view, attaches FolderItemClickListener, and fills the list through
 * FolderAdapter over the shared items list. Callers set a FolderSelectListener to learn which
 * folder was chosen, and call notifyDataChanged after changing that list.
 */
package com.welvatia.base.widget;

import android.view.View;
import android.widget.ListView;

import com.welvatia.base.adapter.SimpleListAdapter;
import com.welvatia.base.model.ImageFolder;
import com.welvatia.base.R;

import java.util.List;

public class ImageFolderPopup extends BasePopupWindow<ImageFolder> {

	/**显示文件夹列表*/
	private ListView listView;

	private SimpleListAdapter<ImageFolder> adapter;

	FolderSelectListener listener;

	public ImageFolderPopup(int w, int h, List<ImageFolder> items, View anchorView) {
		super(anchorView, w, h, true, items);
	}

	@Override
	public void initViews() {
		listView = (ListView) findView(R.id.lv_floder);
		listView.setOnItemClickListener(new FolderItemClickListener(this));
		adapter = new FolderAdapter(this, context, R.layout.list_item_image_floder, items);
		listView.setAdapter(adapter);
	}
	
	/**
	 * Can be set at any time after construction, because each click reads the field when it
	 * happens.
	 */
	public void setFolderSelectListener(FolderSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void initData() {
	}

	@Override
	protected void applyOptions(Object... args) {

	}

	public void notifyDataChanged() {
		adapter.notifyDataSetChanged();
	}

}
