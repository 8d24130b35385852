/*
 * Draws a gradient-filled circle whose radius grows with the current progress, with the progress
 * number centred on it, and turns vertical drags into signed progress steps. Drag distance is
 * divided by a pixel size per step, which is recomputed from the view width and the maximum. Each
 * change in the step count is added to the shown value and passed to OnProgressChangedListener.
 * The plus and minus methods only notify the listener, and a redraw of the number comes through
 * setProgressValue.
 */
package com.lordanex.music.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.lordanex.volume.R;

public class VolumeGradientView extends View {
    private Paint mGradientPaint = null;
    private Shader mRadialGradient = null;
    private Paint mCenterPaint = null;
    private Paint mTextPaint = null;
    /**
     * -1 marks that no value has been set yet; the first draw shows it in a different colour and
     * then replaces it with 0.
     */
    private int mProgressValue = -1;
    private int mTextSize = 160;
    private int mMaxProgress = 150;
    /**
     * Pixels of drag per progress step: the width divided by the maximum with integer truncation,
     * e.g. 600 / 150 = 4.
     */
    private int mUnitCellValue;
    private int mIncreaseVolume;
    private float mPositionY;
    private int mHeigth;
    private int mWidth;
    private OnProgressChangedListener mOnProgressChangedListener;


    public VolumeGradientView(Context context) {
        this(context, null);
    }

    public VolumeGradientView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    // 初始化画笔
    private void initPaint(Context context) {
        // The dimension resource replaces the 160 default, and setTextSize can override it later.
        mTextSize =
                getResources().getDimensionPixelSize(R.dimen.sp_38);
        mGradientPaint = new Paint();
        mGradientPaint.setAntiAlias(true);
        mGradientPaint.setDither(true);

        mCenterPaint = new Paint();
        mCenterPaint.setColor(Color.parseColor("#DFB678"));
        mCenterPaint.setAntiAlias(true);
        mCenterPaint.setDither(true);

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.parseColor("#ffffff"));
        mTextPaint.setAntiAlias(true);
        mTextPaint.setDither(true);
    }

    /**
     * Called from onSizeChanged and setMaxProgress. Before the first layout getWidth() is 0, so
     * the step size stays 0 until the view is sized.
     */
    private void updateUnitCellValue() {
        mUnitCellValue = getWidth() / mMaxProgress;
        Log.i("Touch", "mUnitCellValue:" + mUnitCellValue);
    }

    //音量+
    public void addProgressValue() {
        // Only reports a step of +1 to the listener; mProgressValue and the drawing stay
        // unchanged.
        if(mOnProgressChangedListener!=null){
            mOnProgressChangedListener.progressChanged(1);
        }
    }

    //音量-
    public void subtractProgressValue() {
        // Reports -1 the same way, without touching the shown value.
        if(mOnProgressChangedListener!=null){
            mOnProgressChangedListener.progressChanged(-1);
        }
    }

    //渐变圆
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A new gradient is built on every draw so it follows the current width, with half the
        // width as its radius.
        mRadialGradient = new RadialGradient(getWidth() / 2 , getWidth() / 2,   //xy为圆心
                getWidth() / 2,     //渐变半径
                new int[] {  0x99231815, 0xe6079cac },
                new float[]{0, 1},
                Shader.TileMode.REPEAT);


        mGradientPaint.setShader(mRadialGradient);
        // The radius runs from 150 px at progress 0 to half the width at the maximum. For example,
        // width 600, maximum 150 and progress 75 give (300 - 150) * 0.5 + 150 = 225.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2,
                ((getWidth() / 2 - 150) * (mProgressValue / (float) mMaxProgress) + 150f),
                mGradientPaint);

        Rect rect = new Rect();
        mTextPaint.setTextSize(mTextSize);
        // The -1 sentinel is used up here, so the alternate colour appears only on the first draw
        // after construction or after setProgressValue(-1).
        if (mProgressValue == -1) {
            mTextPaint.setColor(Color.parseColor("#ee0000"));
            mProgressValue = 0;
        } else {
            mTextPaint.setColor(Color.parseColor("#ffffff"));
        }
        final String text = "" + mProgressValue;
        mTextPaint.getTextBounds(text, 0, text.length(), rect);
        float x = mTextPaint.measureText(text);
        // x centres the measured text width. The baseline sits half the text bounds height below
        // the middle, using integer division, so the digits appear vertically centred.
        canvas.drawText(text, (getWidth() - x) / 2.0f,
                (getHeight() + rect.height()) / 2, mTextPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateUnitCellValue();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mPositionY = event.getY();
                // Sentinel meaning no MOVE has been seen yet in this gesture.
                mIncreaseVolume = Integer.MIN_VALUE;
                Log.i("Touch", "positionY:" + mPositionY);
                // Returning true claims the gesture so the following MOVE events reach this view.
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                float positionY = event.getY();
                // Steps from the touch-down point, truncated toward zero. Moving down gives a
                // positive count, e.g. 10 px down with 4 px steps gives 2.
                int increase = (int) ((positionY - mPositionY) / mUnitCellValue);
                // The first MOVE only sets the baseline, so no change is reported for the distance
                // covered before it.
                if(mIncreaseVolume==Integer.MIN_VALUE) {       //第一次
                    mIncreaseVolume = increase;
                } else {                        //第一次后
                    // Previous count minus current count, so dragging up raises the value and
                    // dragging down lowers it. For example, going from 2 steps down back to 0
                    // gives diff 2.
                    int diff = mIncreaseVolume - increase;
                    Log.i("Touch", "lastPositionY:" + positionY + " positionY:" + mPositionY + " move:" + (positionY - mPositionY)
                            + " diff:" + diff + " increase:" + increase + " mIncreaseVolume:" + mIncreaseVolume);
                    mIncreaseVolume = increase;
                    // The value changes without calling invalidate(), so the number on screen
                    // updates on the next redraw, for example one triggered by setProgressValue.
                    mProgressValue += diff;
                    // A MOVE that stays within the same step gives diff 0 and is not reported.
                    if(diff!=0) {
                        if(mOnProgressChangedListener!=null){
                            mOnProgressChangedListener.progressChanged(diff);
                        }
                    }
                }
            }
        }
        // MOVE falls through to here, as do UP and every other action.
        return super.onTouchEvent(event);
    }

    /**
     * 设置进度改变监听
     */
    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        mOnProgressChangedListener = listener;
    }

    /**
     * The value is stored as given; -1 brings back the unset colour on the next draw.
     */
    public void setProgressValue(int value) {
        mProgressValue = value;
        invalidate();
    }

    /**
     * Recomputes the step size without redrawing; the circle radius picks up the new maximum on
     * the next draw.
     */
    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        updateUnitCellValue();
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
        invalidate();
    }

    public interface OnProgressChangedListener {
        /**
         * 进度改变后回调
         *
         * @param diff     进度差
         */
        void progressChanged(int diff);
    }
}
