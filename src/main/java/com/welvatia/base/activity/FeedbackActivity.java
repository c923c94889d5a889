/*
 * Feedback form with one text field and a submit menu item; the screen loads nothing, so all of
 * its work happens on the menu tap.
 */
package com.welvatia.base.activity;

import android.view.MenuItem;
import android.widget.EditText;

import com.welvatia.base.R;
import com.welvatia.base.presenter.FeedbackPresenter;

/**
 * 描述：意见反馈。The menu's submit sends the text; on success the presenter toasts and closes
 * the screen.
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> {

    private EditText opinionEdit;

    @Override
    public Object getContent() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        setTitleRes(R.string.title_feedback);
        stubEnabled = false;
        opinionEdit = findView(R.id.activity_feedback_edit);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Class<FeedbackPresenter> getPresenterClass() {
        return FeedbackPresenter.class;
    }

    @Override
    public int getMenuResId() {
        return R.menu.feedback;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.menu_feedback) {
            // The text is trimmed first, so input made only of spaces reaches the presenter as an
            // empty string.
            presenter.submitFeedback(opinionEdit.getText().toString().trim());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
