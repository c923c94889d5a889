/*
 * Appends one page of goods for the current label, both to that label's own goods list and to the
 * presenter's visible goods list. A page of fewer than 20 items marks the label as ended, e.g. 19
 * items end it and 20 keep loading open. Each non-null page moves pageNum on by one, while a null
 * list only marks the label ended.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.model.HomeTypeGoodsModel;
import com.welvatia.base.model.LabelGoodsFlagModel;
import com.welvatia.base.model.response.HomeLabelGoodsModel;

import java.util.List;

class HomeLabelGoodsCallback implements RequestCallback {
    final HomePresenter presenter;

    HomeLabelGoodsCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onIntResult(int result) {
    }

    @Override
    public void onObjectResult(Object obj) {
        List<HomeTypeGoodsModel> goodsList = ((HomeLabelGoodsModel) obj).getGoodsList();
        // The flag is looked up by the presenter's labelId when the reply arrives, so a label
        // change before then applies the page to the new label.
        LabelGoodsFlagModel flagModel = this.presenter.labelFlags.get(this.presenter.labelId);
        if (goodsList != null) {
            flagModel.setEnd(goodsList.size() >= 20 ? false : true);
            flagModel.setPageNum(flagModel.getPageNum() + 1);
            // The label is picked by currentPosition modulo the label count, the same mapping
            // setCurrentPosition uses, e.g. position 1073741824 with 3 labels gives index 1.
            this.presenter.types.get(this.presenter.currentPosition % this.presenter.types.size()).getGoodsList().addAll(goodsList);
            this.presenter.goodsList.addAll(goodsList);
            this.presenter.goodsAdapter.notifyDataSetChanged();
            return;
        }
        flagModel.setEnd(true);
    }
}
