/*
 * Turns a seek bar into a three-position switch. The bar is its own change listener: it remembers
 * the latest progress while the user drags, and on release snaps to 0, 50 or 100 and tells an
 * optional SeekTouchListener which position was reached. setStatus moves it through the same three
 * values in code, and the listener is not called then, because only a finished touch fires the
 * callbacks.
 */
package com.lordanex.music.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class ThirdSwitchBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {

    public int FLAG_HIGH = 2;
    public int FLAG_MIDDLE = 1;
    public int FLAG_LOW = 0;

    /**
     * Last progress reported by onProgressChanged; onStopTrackingTouch reads it to pick the snap
     * position.
     */
    private int newProgress = 100;
    private SeekTouchListener touchListener;

    public interface SeekTouchListener{
        void touchEnd(SeekBar seekBar);
        void touchTop(SeekBar seekBar);
        void touchMiddle(SeekBar seekBar);
    }

    public ThirdSwitchBar(Context context) {
        super(context);
        this.setOnSeekBarChangeListener(this);
        this.setProgress(100);
    }

    public ThirdSwitchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnSeekBarChangeListener(this);
        this.setProgress(100);
    }

    public ThirdSwitchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnSeekBarChangeListener(this);
        this.setProgress(0);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        newProgress = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    /**
     * The release thresholds are uneven. Below 30 snaps to 0 and fires touchTop, and 70 or more
     * snaps to 100 and fires touchEnd. Anything from 30 to 69 snaps to 50 and fires touchMiddle,
     * so letting go at 68 lands on 50.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Snap to one of three positions: 0, 50 or 100
        if(newProgress < 30) {
            newProgress = 0;
            this.setProgress( 0 );
            if(touchListener!=null){
                touchListener.touchTop(seekBar);
            }
        } else if(newProgress >= 70) {
            newProgress = 100;
            this.setProgress( 100 );
            if(touchListener!=null){
                touchListener.touchEnd(seekBar);
            }
        } else {
            newProgress = 50;
            this.setProgress( 50 );
            if(touchListener!=null){
                touchListener.touchMiddle(seekBar);
            }
        }
    }

    public void setSeekTouchListener(SeekTouchListener listener){
        this.touchListener = listener;
    }

    /**
     * Any flag other than FLAG_HIGH or FLAG_MIDDLE, including values outside the three flags,
     * leaves the bar at 0.
     */
    public void setStatus(int flag){
        if(flag == FLAG_HIGH) {
            this.setProgress( 100 );
        } else if(flag == FLAG_MIDDLE) {
            this.setProgress( 50 );
        } else if(flag == FLAG_LOW) {
            this.setProgress( 0 );
        } else {
            this.setProgress( 0 );
        }
    }
}
