/*
 * EditText with the same self-managed clear icon. The icon sits in the right compound slot and
 * shows while the field is focused and non-empty. A tap on it clears the text, and setText("")
 * then fires onTextChanged, which hides the icon again.
 */
package com.welvatia.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.welvatia.base.R;

public class CommunityEditText extends EditText 
   implements TextWatcher, View.OnFocusChangeListener {
    
    private Drawable clearDrawable;
    
    public CommunityEditText(Context context) { this(context, null); }
    public CommunityEditText(Context context,AttributeSet attrs) { this(context, attrs, android.R.attr.editTextStyle); }
    public CommunityEditText(Context context,AttributeSet attrs,int defStyle) {
        super(context,attrs,defStyle);

        initClearIcon();
    }
    
    private void initClearIcon(){
        // A drawableRight from XML is used if present, else the default icon. Bounds must be set
        // because setCompoundDrawables does not compute them.
        clearDrawable= getCompoundDrawables()[2];
        if (null==clearDrawable) clearDrawable= getResources().getDrawable(R.drawable.input_clear_icon);
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearVisible(false);
        // The view listens to itself, so a later outside call to setOnFocusChangeListener replaces
        // this handler, and the icon stops reacting to focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }
    
    protected void setClearVisible(boolean visible) {
        Drawable right=visible?clearDrawable:null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) setClearVisible(getText().length()>0);
        else          setClearVisible(false);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setClearVisible(s.length()>0);
    }
    
	@Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lift counts, and only while the icon is shown. The event still goes to
        // super afterwards, so normal cursor handling runs.
        if (getCompoundDrawables()[2]==null || event.getAction()!=MotionEvent.ACTION_UP) return super.onTouchEvent(event);
        boolean touchable=event.getX()>(getWidth()-getPaddingRight()-clearDrawable.getIntrinsicWidth())
                && (event.getX() < ((getWidth() - getPaddingRight())));
        if (touchable) setText("");
        
        return super.onTouchEvent(event);
    }
}
