/*
 * Extends the AndroidX ViewPager with a flag that, when false, makes it ignore touch, so swipes no
 * longer change the page while setCurrentItem still does.
 */
package com.lordanex.music.widgets.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * AndroidX's ViewPager whose swiping can be turned off; pages then change only through
 * setCurrentItem (the tabs).
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {
    private boolean scrollEnabled = true;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableScroll(boolean enable) {
        scrollEnabled = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here also leaves touches to the child pages.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // An unconsumed touch passes back to the parent views.
        return scrollEnabled && super.onTouchEvent(ev);
    }
}
