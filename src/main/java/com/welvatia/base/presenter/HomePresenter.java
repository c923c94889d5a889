/*
 * Drives the home screen: a pager that loops over the label list, and a goods list that shows the
 * goods of the current label. attachPager stores the pager callback and requests home info.
 * HomeInfoCallback fills types, then calls refreshPager and updateLabelFlags. setCurrentPosition
 * maps a pager position to a label and copies its goods into goodsList. loadMoreGoods then pages
 * in further goods, or moves the pager on once the label has ended. init must run before any of
 * this, and getGoodsAdapter before refreshPager or setCurrentPosition, since both use
 * goodsAdapter.
 */
package com.welvatia.base.presenter;

import android.app.Activity;
import android.util.SparseArray;

import com.welvatia.base.adapter.HomeGoodsAdapter;
import com.welvatia.base.adapter.HomeTypeAdapter;
import com.welvatia.base.beans.LabelGoodsBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.callback.PagerCallback;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.model.HomeTypeGoodsModel;
import com.welvatia.base.model.HomeTypeModel;
import com.welvatia.base.model.LabelGoodsFlagModel;
import com.welvatia.base.model.response.HomeInfoRespModel;
import com.welvatia.base.model.response.HomeLabelGoodsModel;
import com.welvatia.base.net.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenter {
    /**
     * Paging state for each label id: whether more pages exist and the last page loaded.
     * updateLabelFlags rebuilds it after each home-info reply.
     */
    SparseArray<LabelGoodsFlagModel> labelFlags;
    /**
     * Id of the label at currentPosition; it stays -1 until setCurrentPosition runs.
     */
    int labelId;
    HomeGoodsAdapter goodsAdapter;
    public List<HomeTypeGoodsModel> goodsList;
    /**
     * Raw pager position, which can be far above the label count; taking it modulo types.size()
     * gives the label index.
     */
    public int currentPosition;
    public int currentPage;
    public int galleryHeight;
    /**
     * Labels from the last home-info reply. It is replaced in place so the type adapter and the
     * callbacks keep the same list.
     */
    ArrayList<HomeTypeModel> types;
    /**
     * Set by HomeInfoCallback on an int result and cleared after a result object; reloadIfNeeded
     * resends only while it is set.
     */
    boolean loading;
    RequestCallback homeInfoCallback;
    RequestCallback labelGoodsCallback;
    private HomeTypeAdapter typeAdapter;
    private PagerCallback pagerCallback;

    private void requestHomeInfo() {
        RequestBean bean = new RequestBean(this.context);
        bean.setDynamicUrl(this.context, "goods/getHomeInfo");
        RequestManager.getInstance().sendRequest((Activity) this.context, bean, true,
                false, this.homeInfoCallback, HomeInfoRespModel.class);
    }

    /**
     * Labels that are null or have a null goods list get no entry. Each entry starts at page 1 and
     * is ended when home info brought fewer than 20 goods, e.g. 12 goods end it and 20 leave more
     * to load.
     */
    final void updateLabelFlags() {
        this.labelFlags.clear();
        LabelGoodsFlagModel seedModel = new LabelGoodsFlagModel();
        for (HomeTypeModel model : this.types) {
            if (!(model == null || model.getGoodsList() == null)) {
                // Each entry is a clone of one seed model, with a fresh model used whenever clone
                // returns null.
                LabelGoodsFlagModel clone = seedModel.clone();
                if (clone == null) {
                    clone = new LabelGoodsFlagModel();
                }
                clone.setEnd(model.getGoodsList().size() < 20);
                clone.setPageNum(1);
                this.labelFlags.put(model.getId(), clone);
            }
        }
    }

    public HomePresenter() {
        this.labelId = -1;
        this.currentPosition = -1;
        this.loading = false;
        this.homeInfoCallback = new HomeInfoCallback(this);
        this.labelGoodsCallback = new HomeLabelGoodsCallback(this);
    }

    @Override
    public void init() {
        this.types = new ArrayList<HomeTypeModel>();
        this.labelFlags = new SparseArray<LabelGoodsFlagModel>();
        this.goodsList = new ArrayList<HomeTypeGoodsModel>();
    }

    /**
     * Example with 3 labels: position 1073741823 gives index 1073741823 % 3 = 0, so the first
     * label's id and goods are used. An empty types list makes the modulo throw
     * ArithmeticException.
     */
    public void setCurrentPosition(int position) {
        this.currentPosition = position;
        this.labelId = this.types.get(position % this.types.size()).getId();
        this.goodsList.clear();
        this.goodsAdapter.notifyDataSetChanged();
        this.goodsList.addAll(this.types.get(position % this.types.size()).getGoodsList());
        this.goodsAdapter.notifyDataSetChanged();
    }

    /**
     * Only the first callback passed in is kept, but every call sends a new home-info request.
     */
    public void attachPager(PagerCallback callback) {
        if (this.pagerCallback == null) {
            this.pagerCallback = callback;
        }
        requestHomeInfo();
    }

    /**
     * The first call creates the type adapter and binds it. Later calls hand the same adapter back
     * with the new size and invalidate it, so the pager redraws the replaced labels.
     */
    public void refreshPager() {
        if (this.typeAdapter == null) {
            this.typeAdapter = new HomeTypeAdapter(this.context, this.types);
            this.pagerCallback.bindAdapter(this.typeAdapter, this.types.size());
        } else {
            this.pagerCallback.refreshAdapter(this.typeAdapter, this.types.size());
            this.typeAdapter.notifyDataSetInvalidated();
        }
        if (!this.types.isEmpty()) {
            // Starts the pager at the largest multiple of the label count not above 1073741823,
            // about half of Integer.MAX_VALUE, so positions remain on both sides and the start
            // shows label 0. For example, 3 labels give 1073741823, and 4 labels give 1073741823 -
            // 3 = 1073741820.
            this.pagerCallback.onPageChanged(1073741823 - 1073741823 % this.types.size());
        }
        // Uses galleryHeight and currentPage as the caller set them, since neither is written in
        // this class.
        this.goodsAdapter.setHeaderOffset(this.galleryHeight,
                this.currentPage);
    }

    /**
     * Created on first call over goodsList, which setCurrentPosition and HomeLabelGoodsCallback
     * fill.
     */
    public HomeGoodsAdapter getGoodsAdapter() {
        if (this.goodsAdapter == null) {
            this.goodsAdapter = new HomeGoodsAdapter(this.context, this.goodsList);
        }
        return this.goodsAdapter;
    }

    public void reloadIfNeeded() {
        if (this.loading) {
            requestHomeInfo();
        }
    }

    /**
     * Needs labelFlags to hold an entry for labelId, which means setCurrentPosition has picked a
     * label that updateLabelFlags recorded.
     */
    public void loadMoreGoods() {
        if (this.labelFlags.get(this.labelId).isEnd()) {
            // An ended label moves the pager one position on instead of requesting, which through
            // the modulo reaches the next label and wraps after the last one.
            this.pagerCallback.onPageChanged(this.currentPosition + 1);
            return;
        }
        RequestBean bean = new RequestBean(this.context);
        bean.setDynamicUrl(this.context, "goods/getLabelGoods");
        LabelGoodsBean bsrqBean = new LabelGoodsBean();
        bsrqBean.setLabelId(this.labelId);
        // Asks for the page after the last one loaded, e.g. page 2 right after home info.
        // HomeLabelGoodsCallback raises pageNum only when the page arrives.
        bsrqBean.setPageNum(this.labelFlags.get(this.labelId).getPageNum() + 1);
        bean.setBsrqBean(bsrqBean);
        RequestManager.getInstance().sendRequest((Activity) this.context,
                bean, true, false, this.labelGoodsCallback, HomeLabelGoodsModel.class);
    }
}
