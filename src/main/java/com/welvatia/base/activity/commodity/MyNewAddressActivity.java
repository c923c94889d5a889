/*
 * Creates or edits a delivery address. initData reads the "type", "item" and "pos" extras; type 1
 * adds a new address, and other types fill the form from the passed item. Tapping the address
 * field opens a place search for request 4009, whose result sets the coordinates. Submit passes
 * the form to the presenter, and its reply arrives in onObject, which returns the full list after
 * a create, or the updated item and its position after an edit.
 */
package com.welvatia.base.activity.commodity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvatia.base.activity.BaseActivity;
import com.welvatia.base.beans.MyNewAddressBean;
import com.welvatia.base.model.MyAddressItemModel;
import com.welvatia.base.model.MyAddressModel;
import com.welvatia.base.presenter.AddressSavePresenter;
import com.welvatia.base.util.AppHelper;
import com.welvatia.base.util.ToastUtil;
import com.jalvarex.base.R;
import com.jalvarex.base.activity.grabsingle.PoiKeywordSearchActivity;

import java.util.ArrayList;

/**
 * 新建地址
 */
public class MyNewAddressActivity extends BaseActivity<AddressSavePresenter>
        implements View.OnClickListener {

    private TextView measureView;
    private TextView labelView;
    private TextView addressText;
    private TextView submitButton;
    private EditText detailEdit;
    private EditText userEdit;
    private EditText telEdit;
    private int type;
    private MyAddressItemModel item;
    private int position;
    /**
     * Coordinates stay 0 until an edited item or a place-search result sets them, and both are
     * sent on submit.
     */
    private float lat, lng;
    private String address;


    /**
     * Measures measureView at its natural size and sets that width on labelView, so the label
     * matches the measured text width.
     */
    private void adjustLabelWidth() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) labelView.getLayoutParams();
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measureView.measure(width, height);
        params.width = measureView.getMeasuredWidth();
        labelView.setLayoutParams(params);
    }

    @Override
    public void onObject(Object response) {
        super.onObject(response);
        Intent intent = new Intent();
        if (type == 1) {
            ToastUtil.showToast(this, getString(R.string.new_address_msg_new_suc));
            intent.putParcelableArrayListExtra("address_list",
                    (ArrayList<? extends Parcelable>)
                            ((MyAddressModel) response).getAddressList());
        } else {
            ToastUtil.showToast(this, getString(R.string.new_address_msg_update_suc));
            MyNewAddressBean newAddressBean = (MyNewAddressBean) response;
            // Copies the saved fields into the passed item, which goes back with its original
            // "pos" (-1 when absent), so the caller can replace that row.
            if (item != null) {
                item.setAddress(newAddressBean.getAddress());
                item.setAddressDetail(newAddressBean.getAddressDetail());
                item.setAddressTel(newAddressBean.getAddressTel());
                item.setAddressUser(newAddressBean.getAddressUser());
                item.setLat(newAddressBean.getLat());
                item.setLng(newAddressBean.getLng());
            }
            intent.putExtra("pos", position);
            intent.putExtra("address_item", item);
        }
        setResult(Activity.RESULT_OK, intent);
        finishWithAnim();
    }

    @Override
    protected Class<AddressSavePresenter> getPresenterClass() {
        return AddressSavePresenter.class;
    }

    @Override
    protected void initViews() {
        // Set before any view lookup.
        stubEnabled = false;
        detailEdit = findView(R.id.input_detailed_address);
        userEdit = findView(R.id.input_name);
        telEdit = findView(R.id.input_tel);
        addressText = findView(R.id.input_address);
        submitButton = findView(R.id.btn_submit);
        measureView = findView(R.id.measure_size);
        labelView = findView(R.id.address_label);
        // setFilters replaces any filters set on these fields, leaving only the emoji filter.
        detailEdit.setFilters(new InputFilter[]{AppHelper.createEmojiInputFilter()});
        userEdit.setFilters(new InputFilter[]{AppHelper.createEmojiInputFilter()});
        // Phone input is capped at 11 characters, on top of the digit input filter.
        telEdit.setFilters(new InputFilter[]{AppHelper.createDigitInputFilter(),
                new InputFilter.LengthFilter(11)});
        submitButton.setOnClickListener(this);
        addressText.setOnClickListener(this);
        adjustLabelWidth();
    }

    @Override
    protected void initData() {
        // A missing "type" extra means a new address.
        type = getIntent().getIntExtra("type", 1);
        item = getIntent().getParcelableExtra("item");
        position = getIntent().getIntExtra("pos", -1);
        if (type == 1) {
            this.showMessage(getString(R.string.address_title_add_new_address));
        } else {
            this.showMessage(getString(R.string.address_title_update_address));
            // Without an item the edit form stays empty and the coordinates remain 0.
            if (item != null) {
                addressText.setText(item.getAddress());
                detailEdit.setText(item.getAddressDetail());
                userEdit.setText(item.getAddressUser());
                telEdit.setText(item.getAddressTel());
                lat = item.getLat();
                lng = item.getLng();
                address = item.getAddress();
            }
        }
    }


    @Override
    public Object getContent() {
        return R.layout.activity_my_new_address;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // "lbs" must be "lat,lng": "30.5,114.3" sets lat 30.5 and lng 114.3, while a value
            // without exactly one comma shows the failure toast. A null intent or extra, or a
            // non-numeric part, throws and is caught, showing the exception toast instead.
            case 4009:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        String lbs = data.getStringExtra("lbs");
                        String[] latLng = lbs.split(",");
                        if (latLng.length != 2) {
                            ToastUtil.showToast(this, getString(R.string.err_get_addres_failed));
                            return;
                        }
                        lat = Float.parseFloat(latLng[0]);
                        lng = Float.parseFloat(latLng[1]);
                        // Only the visible text changes here; the address field read on the next
                        // place search keeps its earlier value.
                        addressText.setText(data.getStringExtra("address"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showToast(this, getString(R.string.err_get_address_exception));
                    }
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.input_address:
                v.setEnabled(false);
                // Sends the current coordinates and address so the search screen can start from
                // them.
                Intent intent = new Intent(this, PoiKeywordSearchActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("address", address);
                startActivityForResultAnim(intent, 4009);
                v.setEnabled(true);
                break;
            case R.id.btn_submit:
                // A new address is sent with id -1 and not default; type 2 takes the id and
                // default flag from the passed item, so it needs an item.
                int id = -1, isDefault = 0;
                if (type == 2) {
                    id = item.getId();
                    isDefault = item.getIfDefault();
                }
                // The address text is sent untrimmed while the other fields are trimmed, and the
                // tapped view is passed along with them.
                presenter.saveAddress(type, id, lng, lat,
                        addressText.getText().toString(),
                        detailEdit.getText().toString().trim(),
                        userEdit.getText().toString().trim(),
                        telEdit.getText().toString().trim(),
                        isDefault, v);
                break;
        }
    }

}
