/*
 * Keeps the marquee effect running, which a text view shows only while focused, by always
 * reporting this view as focused and ignoring window focus changes.
 */
package com.lordanex.music.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 滚动的TextView
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        //在获取到焦点后才能跑马灯效果
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {

        //忽略窗体焦点变化，保持跑马灯效果

    }

    /**
     * Returns null even if a listener was registered, so callers reading it back see none.
     */
    @Override
    public View.OnFocusChangeListener getOnFocusChangeListener() {

        //不返回焦点改变监听器

        return null;

    }
}
