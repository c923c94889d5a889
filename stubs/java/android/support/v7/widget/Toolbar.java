// Stands in for the support library's android.support.v7.widget.Toolbar: the platform Toolbar with
// the short names the app calls: a(CharSequence) setTitle, b(Drawable) and c(int) setNavigationIcon.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** setTitle */
    public void a(CharSequence title) {
        setTitle(title);
    }

    /** setNavigationIcon */
    public void b(Drawable icon) {
        setNavigationIcon(icon);
    }

    /** setNavigationIcon */
    public void c(int resId) {
        setNavigationIcon(resId);
    }
}
