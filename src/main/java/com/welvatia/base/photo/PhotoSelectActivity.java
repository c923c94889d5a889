/*
 * Lets the user pick photos from a grid, browsing one image folder at a time through a popup
 * opened from the bottom bar. The presenter scans the device and owns the folders, the grid
 * adapter and the selection; PhotoSelectCallback receives scan results, fills the bottom-bar
 * labels and hides the loading dialog. The listeners and the callback share this activity's
 * package-private views and popup. The photo menu is used only in multi-choice mode, and its done
 * item returns RESULT_OK when the presenter reports chosen images.
 */
package com.welvatia.base.photo;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.activity.BaseActivity;
import com.welvatia.base.callback.ActionCallback;
import com.welvatia.base.model.ImageFolder;
import com.welvatia.base.presenter.ImagePickerPresenter;
import com.welvatia.base.util.ToastUtil;
import com.welvatia.base.widget.FolderSelectListener;

public class PhotoSelectActivity extends BaseActivity<ImagePickerPresenter> implements FolderSelectListener {

    TextView folderNameText;

    TextView countText;

    RelativeLayout bottomBar;

    com.welvatia.base.widget.ImageFolderPopup folderPopup;

    private GridView gridView;

    ActionCallback selectCallback = new PhotoSelectCallback(this);

    // 最多可选择的照片数量
    private int maxCount;

    private boolean multiChoice;

    // 加载器对话框
    AlertDialog loadingDialog = null;

    /**
     * Dims or restores the whole activity window: 0.3 while the folder popup is open, 1 once it
     * closes.
     */
    void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @SuppressLint("InflateParams")
    private void initFolderPopup() {
        // Built once; the popup is handed the presenter's folder list, which the scan callback
        // later tells it to refresh.
        if (folderPopup == null) {
            // The height is 70% of the screen height, so 1920 px gives 1344. The width is MATCH_PARENT.
            int height = (int) (com.welvatia.base.app.AppConfig.screenHeight * 0.7);
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            folderPopup = new com.welvatia.base.widget.ImageFolderPopup(width, height, presenter.getFolders(), getLayoutInflater().inflate(R.layout.popup_folder_show, null));
            folderPopup.setOnDismissListener(new FolderDismissListener(this));
            folderPopup.setFolderSelectListener(this);
        }
    }

    @Override
    public void onFolderSelected(ImageFolder folder) {

        presenter.loadFolder(folder);
        // Fills the count label from the chosen folder, as the scan callback does for the first
        // result.
        countText.setText(getString(R.string.photo_select_count, folder.getCount()));
        folderNameText.setText(folder.getName());
        folderPopup.dismiss();
    }

    @Override
    public Object getContent() {
        return R.layout.activity_photo_select;
    }

    @Override
    protected void initViews() {
        setTitleRes(R.string.all_images);
        // Without extras the picker allows up to 5 photos and multi-choice is on.
        maxCount = getIntent().getIntExtra("photo_max", 5);
        multiChoice = getIntent().getBooleanExtra("is_multi_check", true);

        gridView = findViewById(R.id.id_gridView);
        folderNameText = findViewById(R.id.id_photo_folder_name);
        countText = findViewById(R.id.id_photo_count);
        bottomBar = findViewById(R.id.id_bottom_bar);
        // The bar stays unclickable until the scan callback enables it, keeping the popup shut
        // during the first scan.
        bottomBar.setClickable(false);
        gridView.setAdapter(presenter.getAdapter(maxCount, multiChoice));
        if (!multiChoice) {
            // Asks for the menu to be rebuilt, so it is created through getMenuResId with
            // multiChoice already set.
            invalidateOptionsMenu();
        }
    }

    @Override
    protected void initData() {
        // The popup must exist before the bar's click listener or the scan callback uses it.
        initFolderPopup();
        bottomBar.setOnClickListener(new OpenFolderListener(this));
        // Shown before the scan starts; the callback hides it in onStart or onRequest.
        showLoadingDialog();
        presenter.scanImages(selectCallback);
    }

    @Override
    protected Class<ImagePickerPresenter> getPresenterClass() {
        return ImagePickerPresenter.class;
    }

    public void showLoadingDialog() {
        // Created and styled once, with a transparent background and the loading layout, then
        // reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = new AlertDialog.Builder(this).create();
            loadingDialog.show();
            loadingDialog.setCancelable(true);
            loadingDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            loadingDialog.getWindow().setContentView(R.layout.layout_loading_dialog);
        }
        loadingDialog.show();
    }

    @Override
    public int getMenuResId() {
        return multiChoice ? R.menu.photo_select_menu : super.getMenuResId();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean beConsumed;
        int menuId = item.getItemId();
        if (menuId == R.id.id_menu_action_done) {
            // Without chosen images the screen stays open and a tip is shown; the item counts as
            // handled either way.
            if (presenter.hasImages()) {
                setResult(RESULT_OK);
                finishWithAnim();
            } else {
                ToastUtil.showToast(this, R.string.photo_select_tips_notchoice);
            }
            beConsumed = true;
        } else {
            beConsumed = super.onOptionsItemSelected(item);
        }
        return beConsumed;
    }

}
