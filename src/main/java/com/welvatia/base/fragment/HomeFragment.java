/*
 * Home tab: a gallery of goods types above a swipeable stack of goods cards, plus either a cart
 * summary or an empty-cart icon. initViews looks up the views and wires the card stack to the
 * presenter's goods adapter through GoodsSwipeListener and SwipeListener. It then attaches itself
 * to the presenter as PagerCallback, so the presenter can bind and resize the gallery adapter and
 * move its selection. Selecting a gallery item passes the new position to the presenter. The cart
 * area is redrawn from UserSession in onStart and when the int value 3004 arrives, and clicks on
 * it and login results are routed by user state.
 */
package com.welvatia.base.fragment;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.activity.CartActivity;
import com.welvatia.base.activity.LoginActivity;
import com.welvatia.base.adapter.HomeTypeAdapter;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.callback.PagerCallback;
import com.welvatia.base.model.handle.HandleAddCart;
import com.welvatia.base.presenter.HomePresenter;
import com.welvatia.base.util.StringUtils;
import com.welvatia.base.util.ToastUtil;
import com.welvatia.base.widget.AnimateGallery;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

public class HomeFragment extends BaseFragment<HomePresenter> implements View.OnClickListener, AdapterView.OnItemSelectedListener, PagerCallback {
    private AnimateGallery gallery;
    private SwipeFlingAdapterView swipeView;
    private ImageView emptyView;
    private TextView cartText;

    /**
     * Must run after cartText has been found, since it sets that view's click listener.
     */
    private void initSwipeView() {
        swipeView = findContentView(R.id.swipe_view);
        cartText.setOnClickListener(this);
        swipeView.setAdapter(presenter.getGoodsAdapter());
        swipeView.setFlingListener(new GoodsSwipeListener(this));
        swipeView.setOnItemClickListener(new SwipeListener(this));
    }

    /**
     * Only user state 0 can show the cart summary; every other state shows the empty icon and
     * hides the text.
     */
    private void refreshCartState() {
        if (UserSession.getUserState() == 0) {
            // A count that StringUtils judges empty, or a count of "0", shows the empty icon.
            if (StringUtils.isEmpty(StringUtils.normalize(
                    UserSession.getCartCount())) || UserSession.getCartCount().equals("0")) {
                emptyView.setVisibility(View.VISIBLE);
                cartText.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                cartText.setVisibility(View.VISIBLE);
                // For a total price of 12.5 and a count of 3, the first line reads "￥12.5   3件";
                // the cart detail, when present, is added on a second line.
                String price = "￥" + UserSession.getTotalPrice() + "   "
                        + UserSession.getCartCount() + "件";
                String title = "\n" + UserSession.getCartDetail();
                SpannableStringBuilder builder = new SpannableStringBuilder(price);
                if (!StringUtils.isEmpty(UserSession.getCartDetail())) {
                    builder.append(title);
                    // The span starts at price.length(), so only the detail line takes the detail
                    // colour; EXCLUSIVE_INCLUSIVE extends the colour to text later appended at its
                    // end.
                    builder.setSpan(new ForegroundColorSpan(getResources().getColor(
                            R.color.detail_text_color)), price.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                cartText.setBackgroundResource(R.drawable.cart_shape_not_empty);
                cartText.setText(builder);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            cartText.setVisibility(View.GONE);
        }
    }

    @Override
    protected Class<HomePresenter> getPresenterClass() {
        return HomePresenter.class;
    }

    @Override
    public void onPageChanged(int page) {
        // Called by the presenter to move the gallery selection to page.
        gallery.setSelection(page);
    }

    @Override
    public void bindAdapter(HomeTypeAdapter adapter, int count) {
        // The gallery is resized before the adapter is attached.
        refreshAdapter(adapter, count);
        gallery.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_view;
    }

    @Override
    public void onIntValue(int i) {
        switch (i) {
            case 3004:
                refreshCartState();
                break;
        }
    }

    @Override
    public void refreshAdapter(HomeTypeAdapter adapter, int count) {
        // With a count of zero the gallery keeps its current size and the presenter's
        // galleryHeight is left unchanged.
        if (count != 0) {
            ViewGroup.LayoutParams layoutParams = gallery.getLayoutParams();
            // The height is the item's total width times the gallery scale, plus 30 for the 10 top
            // and 20 bottom padding set below. For example, a width of 200 at scale 1.2 gives 240
            // + 30 = 270.
            layoutParams.height = (int) (adapter.getItemTotalWidth() * gallery.getScale()) + 30;
            layoutParams.width = layoutParams.width;
            gallery.setScaleSpacing(adapter.getItemTotalWidth());
            gallery.setPadding(0, 10, 0, 20);
            gallery.setLayoutParams(layoutParams);
            presenter.galleryHeight = layoutParams.height;
        }
    }

    @Override
    protected void initViews() {
        // Order matters: cartText must be found before initSwipeView sets its listener, and
        // attachPager comes last so the presenter's callbacks find every view in place.
        emptyView = findContentView(R.id.tab_icon);
        emptyView.setOnClickListener(this);
        gallery = findContentView(R.id.gallery);
        cartText = findContentView(R.id.cart_text);
        gallery.setOnItemSelectedListener(this);
        initSwipeView();
        presenter.attachPager(this);
    }

    @Override
    public void onReload() {
        super.onReload();
        // Attaches this fragment to the presenter again, as initViews does.
        presenter.attachPager(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 8888 is handled; other results are not passed on to super either.
        if (resultCode == 8888) {
            switch (UserSession.getUserState()) {
                case 0:
                    // A missing add_cartId reads as 0 and adds nothing. data must be non-null for
                    // this result code.
                    if (data.getIntExtra("add_cartId", 0) > 0) {
                        HandleAddCart cartModel = new HandleAddCart();
                        cartModel.setType(3000);
                        cartModel.setGoodsId(data.getIntExtra("add_cartId", 0));
                        cartModel.setNumber(1);
                        callback.onHandle(cartModel);
                    }
                    break;
                case 1:
                    ToastUtil.showToast(getActivity(), getString(R.string.login_tip2));
                    break;
                case 2:
                    ToastUtil.showToast(getActivity(), getString(R.string.login_tip));
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        // The empty icon and the cart text lead to the same action.
        switch (view.getId()) {
            case R.id.tab_icon:
            case R.id.cart_text:
                switch (UserSession.getUserState()) {
                    // -1 opens login, 0 opens the cart, and 1 or 2 shows a tip.
                    case -1:
                        jumpTo(new Intent(getActivity(), LoginActivity.class), false);
                        break;
                    case 0:
                        jumpTo(new Intent(getActivity(), CartActivity.class), false);
                        break;
                    case 1:
                        ToastUtil.showToast(getActivity(), getString(R.string.login_tip2));
                        break;
                    case 2:
                        ToastUtil.showToast(getActivity(), getString(R.string.login_tip));
                        break;
                }
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        swipeView.c = true;
        swipeView.d = true;
        // Tells the presenter which gallery position is now selected.
        presenter.setCurrentPosition(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The cart area is redrawn and the presenter checks for a reload every time the fragment
        // starts.
        refreshCartState();
        presenter.reloadIfNeeded();
    }
}
