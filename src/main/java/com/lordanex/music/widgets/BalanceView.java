/*
 * A horizontal balance slider that draws a track, a round thumb and a row of 21 tick marks, with
 * progress running from -max to +max around the midpoint in center mode or from 0 to max from the
 * left edge otherwise. The thumb's x coordinate, mMoveX, and mProgress are kept in step in both
 * directions: touch events set mMoveX and derive mProgress through calculationProgress or
 * calculationProgressLeft, while setProgress derives mMoveX from a progress value. A progress set
 * before the view has a width is held back and applied in onSizeChanged. The listener hears start
 * on press, changes on drag and release, and stop on release.
 */
package com.lordanex.music.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lordanex.volume.R;

/**
 * 自定义进度条和音量条
 */
public class BalanceView extends View {
    private final String TAG = "MyProgressView";
    // 最大进度
    private int maxProgress = 100;
    // 当前进度
    private int mProgress = 0;
    // 背景颜色
    private int mBgColor;
    // 进度条颜色
    private int mProgressColor;
    // 滑块颜色
    private int mThumbColor;
    // 滑块选中颜色
    private int mThumbSelectColor;
    // 进度条的粗细
    private int mSeekBarSize = 3;
    // 进度条的左右内边距(用于显示整圆)
    private int mPaddingSize = 10;
    /**
     * Default radius for both thumb sizes, 5dp converted to pixels in the constructor.
     */
    private int mSize;
    /**
     * Zero until onSizeChanged or onDraw records the real width; setProgress treats zero as "not
     * laid out yet".
     */
    private int mViewWidth = 0;
    // 第一次设置的进度
    private boolean isInitSetProgress = true;
    /**
     * True until the first onSizeChanged gives mMoveX a starting value.
     */
    private boolean isInit = true;
    // 滑块图片的宽高
    private int mBitmapWidth;
    private int mBitmapHeight;

    private Paint mBgPaint;
    private Paint mProgressPaint;
    private Paint mThumbPaint;
    private Paint mNormalBarPaint;
    private Paint mSelectBarPaint;

    // 正常的滑块半径
    private int mThumbSize;
    // 触摸时滑块的半径
    private int mThumbTouchSize;
    /**
     * True from press until release; while true the thumb is drawn with the larger touch radius.
     */
    private boolean isTouch = false;
    // 控件按下时的坐标
    private float mDownX, mDownY;
    // 控件移动时的坐标
    private float mMoveX;
    // 判断移动的距离是否大于这个值
    private int mTouchSlop;
    // 居中模式
    private boolean isCenter = true;
    private ISeekBarProgressClickListener mListener;

    public BalanceView(Context context) {
        this(context, null);
    }

    public BalanceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BalanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 允许执行onDraw绘制
        setWillNotDraw(false);

        mSize = dip2px(context, 5);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BalanceView, defStyleAttr, 0);
        // The thumbProgress attribute is read as a dimension and truncated to int; it becomes the
        // starting progress that onSizeChanged applies once the width is known.
        mProgress = (int) a.getDimension(R.styleable.BalanceView_thumbProgress, 0);
        mSeekBarSize = a.getDimensionPixelSize(R.styleable.BalanceView_seekBarSize, 3);
        mBgColor = a.getColor(R.styleable.BalanceView_bgColor, context.getResources().getColor(R.color.while_fifteen));
        mProgressColor = a.getColor(R.styleable.BalanceView_progressColor, Color.WHITE);
        mThumbSize = a.getDimensionPixelSize(R.styleable.BalanceView_thumbSize, mSize);
        // The touched thumb's radius is 3px more than its attribute gives.
        mThumbTouchSize = a.getDimensionPixelSize(R.styleable.BalanceView_thumbTouchSize, mSize) + 3;
        mThumbColor = a.getColor(R.styleable.BalanceView_thumbColor, Color.WHITE);
        mThumbSelectColor = a.getColor(R.styleable.BalanceView_thumbSelectColor, Color.BLUE);
        // The default max of 10 matches the 21 ticks drawn in onDraw, one tick per progress step
        // on each side of the middle one.
        maxProgress = a.getInteger(R.styleable.BalanceView_android_max, 10);

        a.recycle();
        init(context);
    }

    private void init(Context context) {
        // The side padding keeps a full thumb circle inside the view at either end of the track.
        mPaddingSize = context.getResources().getDimensionPixelSize(R.dimen.simpleEditor_text_progress_padding_size);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        mProgressPaint = new Paint();
        mProgressPaint.setColor(mProgressColor);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStrokeJoin(Paint.Join.ROUND);
        mProgressPaint.setStrokeWidth(mSeekBarSize);
        mProgressPaint.setAntiAlias(true);

        mBgPaint = new Paint();
        mBgPaint.setColor(mBgColor);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeCap(Paint.Cap.ROUND);
        mBgPaint.setStrokeJoin(Paint.Join.ROUND);
        mBgPaint.setStrokeWidth(mSeekBarSize);
        mBgPaint.setAntiAlias(true);

        mThumbPaint = new Paint();
        mThumbPaint.setColor(mThumbColor);
        mThumbPaint.setStyle(Paint.Style.FILL);
        mThumbPaint.setStrokeCap(Paint.Cap.ROUND);
        mThumbPaint.setStrokeJoin(Paint.Join.ROUND);
        mThumbPaint.setStrokeWidth(mSeekBarSize);
        mThumbPaint.setAntiAlias(true);

        mNormalBarPaint = new Paint();
        mNormalBarPaint.setColor(Color.WHITE);
        mNormalBarPaint.setStyle(Paint.Style.FILL);

        mSelectBarPaint = new Paint();
        mSelectBarPaint.setColor(mThumbSelectColor);
        mSelectBarPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 根据手机分辨率从 dp转为px
     */
    public int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel, e.g. 5dp at density 2.0 gives 5 * 2 + 0.5 = 10.5, truncated
        // to 10.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            // Asking the parent not to intercept keeps a scrolling parent from taking over a
            // horizontal drag; any exception, such as when there is no parent, is ignored.
            getParent().requestDisallowInterceptTouchEvent(true);
        } catch (Exception e) {
        }
        return super.dispatchTouchEvent(event);
    }

    public int getThumbColor() {
        return mThumbColor;
    }

    /**
     * 设置背景颜色
     */
    public void setBgColor(int bgColor) {
        this.mBgColor = bgColor;
        mBgPaint.setColor(bgColor);
        invalidate();
    }

    public int getBgColor() {
        return mBgColor;
    }


    /**
     * Only redraws: mMoveX keeps its old position until the next setProgress or touch.
     */
    public void setMax(int max) {
        this.maxProgress = max;
        invalidate();
    }


    public int getMax() {
        return maxProgress;
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        this.mProgress = progress;

        // Before layout the thumb position can't be computed, so the flag makes onSizeChanged call
        // setProgress again with the stored value.
        if (mViewWidth != 0) {
            if (!isCenter) {
                // 重新计算进度条坐标(左侧)
                mMoveX = ((mViewWidth - mPaddingSize - getPaddingLeft()) - mPaddingSize) * progress / maxProgress + mPaddingSize;
            } else {
                // 重新计算进度条坐标(中间)
                int toLeft = mViewWidth/2;
                int toRight = mViewWidth - mPaddingSize - getPaddingLeft();
                if (mProgress >= 0) {
                    // Integer arithmetic, truncated: width 400, padding 20, max 10, progress 5
                    // gives toLeft 200, toRight 380, and 5 * 180 / 10 + 200 = 290.
                    mMoveX = progress * (toRight - toLeft) / maxProgress + toLeft;
                } else {
                    // Negative progress maps onto the left half: progress -5 gives temp -0.5 * 180
                    // = -90, so mMoveX = -90 + 180 + 20 = 110.
                    float temp = (progress * 1.0f / maxProgress) * (toLeft - mPaddingSize);
                    mMoveX = temp + (toLeft - mPaddingSize) + mPaddingSize;
                }
            }
            isInitSetProgress = false;

        } else {
            isInitSetProgress = true;
        }
        invalidate();
    }

    /**
     * 设置滑块颜色
     */
    public void setThumbColor(int thumbColor) {
        mThumbColor = thumbColor;
        mThumbPaint.setColor(thumbColor);
        invalidate();
    }


    public void setProgressColor(int progressColor) {
        this.mProgressColor = progressColor;
        mProgressPaint.setColor(progressColor);
        invalidate();
    }

    public int getProgressColor() {
        return mProgressColor;
    }


    public int getSeekBarSize() {
        return mSeekBarSize;
    }

    public void setSeekBarSize(int seekBarSize) {
        this.mSeekBarSize = seekBarSize;
        mProgressPaint.setStrokeWidth(seekBarSize);
        mBgPaint.setStrokeWidth(seekBarSize);
        mThumbPaint.setStrokeWidth(seekBarSize);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The track and thumb sit 6px below the vertical center, under the ticks, which span y -
        // 50 to y - 20.
        int rectY = getHeight() / 2 + 6;
        int rectLeft = getPaddingLeft() + mPaddingSize;
        int rectTop = getPaddingTop();
        // Despite its name this is the track width: full width minus padding and mPaddingSize on
        // both sides.
        int rectRight = getWidth() - rectLeft - (getPaddingRight() + mPaddingSize);
        int rectBottom = getHeight() - getPaddingBottom();
        int width = rectRight;

        // Twenty gaps give 21 ticks from index 0 to 20, so tick 10 falls at the track's middle.
        float space = width / 20.0f;

        float startX = rectLeft;
        int y = getHeight() / 2;
        int barStart = y - 40;
        mViewWidth = getWidth();

        canvas.save();
        canvas.drawLine(startX, rectY, startX + width, rectY, mBgPaint);

        if (!isCenter) {
            canvas.drawLine(startX, rectY, mMoveX, rectY, mProgressPaint);
            if (isTouch) {
                canvas.drawCircle(mMoveX, rectY, mThumbTouchSize, mThumbPaint);
            } else {
                canvas.drawCircle(mMoveX, rectY, mThumbSize, mThumbPaint);
            }
        } else {
            // The filled part runs from the view's center to the thumb, extending right for
            // positive progress and left for negative.
            canvas.drawLine(mViewWidth/2, rectY, mMoveX, rectY, mProgressPaint);
            if (isTouch) {
                canvas.drawCircle(mMoveX, rectY-mBitmapHeight/2, mThumbTouchSize, mThumbPaint);
            } else {
                canvas.drawCircle(mMoveX, rectY-mBitmapHeight/2, mThumbSize, mThumbPaint);
            }
        }
        canvas.restore();

        for (int i = 0; i < 21; i++) {
            mNormalBarPaint.setStrokeWidth(6);
            canvas.drawRect(startX + (i * space) - 2, barStart, startX + (i * space) + 2, y - 20, mNormalBarPaint);
        }
        int selectBarStart = y - 50;
        // Highlighted ticks run from the center tick toward the progress, e.g. progress 3 lights
        // ticks 10 to 13 and progress -2 lights ticks 8 to 10; they start 10px higher than the
        // plain ticks, so they stand taller.
        if (mProgress >= 0) {
            for (int i = 10; i <= mProgress + 10; i++) {
                canvas.drawRect(startX + (i * space) - 2, selectBarStart, startX + (i * space) + 2, y - 20, mSelectBarPaint);
            }
        } else {
            for (int i = 10 + mProgress; i <= 10; i++) {
                canvas.drawRect(startX + (i * space) - 2, selectBarStart, startX + (i * space) + 2, y - 20, mSelectBarPaint);
            }
        }

    }




    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
        mViewWidth = w;
        // The first size change gives mMoveX a starting value; the setProgress call below
        // overwrites it while a progress is still pending.
        if (isInit) {
            isInit = false;
            if (isCenter) {
                mMoveX = 0;
            } else {
                mMoveX = w / 2;
            }
        }

        // isInitSetProgress starts true, so the first layout with a nonzero width positions the
        // thumb from the stored progress.
        if (isInitSetProgress) {
            setProgress(mProgress);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                isTouch = true;
                mDownX = event.getX();
                mDownY = event.getY();
                // The thumb jumps straight to the finger on press rather than waiting for a drag.
                mMoveX = event.getX();

                if (!isCenter) {
                    calculationProgressLeft();
                } else {
                    calculationProgress();
                }
                if (mListener != null) {
                    mListener.onSeekBarStart(this, mProgress);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                isTouch = true;
                float xd = event.getX() - mDownX;
                float yd = event.getY() - mDownY;
                // Movement is measured from the press point, so small jitter within the system
                // touch slop neither moves the thumb nor fires onSeekBarChanged.
                if (Math.abs(xd) > mTouchSlop
                        || Math.abs(yd) > mTouchSlop) {
                    mMoveX = event.getX();
                    if (!isCenter) {
                        calculationProgressLeft();
                    } else {
                        calculationProgress();
                    }
                    if (mListener != null) {
                        mListener.onSeekBarChanged(this, mProgress);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                isTouch = false;
                mMoveX = event.getX();
                if (!isCenter) {
                    calculationProgressLeft();
                } else {
                    calculationProgress();
                }
                if (mListener != null) {
                    mListener.onSeekBarChanged(this, mProgress);
                    mListener.onSeekBarStop(this, mProgress);
                }
                // The progress was truncated to an int, so this snaps the thumb from the raw
                // finger position to the exact spot of that whole value.
                setProgress(mProgress);
                break;
            default:
                break;
        }

        invalidate();

        // Consuming every event, including the initial press, keeps the rest of the gesture coming
        // to this view.
        return true;
    }

    /**
     * <p> 计算进度(左侧)</p>
     */
    private void calculationProgressLeft() {
        // Clamps the thumb to the track, then scales linearly: width 400, padding 20, x 200 gives
        // (180 / 360) * 10 = 5.
        int dxRight = getWidth() - mPaddingSize - getPaddingLeft();
        if (mMoveX >= dxRight) {
            mMoveX = dxRight;
        }
        if (mMoveX <= mPaddingSize) {
            mMoveX = mPaddingSize;
        }
        // Float division then a cast truncates toward zero, so the thumb must reach a step's exact
        // position to report it.
        mProgress = (int) ((mMoveX - mPaddingSize) / ((dxRight - mPaddingSize)) * maxProgress);
    }

    /**
     * <p> 计算进度(中间)</p>
     */
    private void calculationProgress() {
        int dxCenter = getWidth() / 2;
        int dxRight = getWidth() - mPaddingSize - getPaddingLeft();
        if (mMoveX > dxRight) {
            mMoveX = dxRight;
        }
        if (mMoveX < mPaddingSize) {
            mMoveX = mPaddingSize;
        }
        if (mMoveX >= dxCenter) {
            // Right half maps center..dxRight to 0..max: x 290 with center 200 and dxRight 380
            // gives 10 * 90 / 180 = 5.
            mProgress = (int) (maxProgress * ((mMoveX - dxCenter) / (dxRight - dxCenter)));
        } else {
            // Left half maps mPaddingSize..center to -max..0, simplifying to max * (x - center) /
            // (center - padding): x 110 gives 10 * -90 / 180 = -5, and x 105 gives -5.27,
            // truncated to -5.
            mProgress = (int) (maxProgress * ((mMoveX - mPaddingSize - (dxCenter - mPaddingSize)) / (dxCenter - mPaddingSize)));
        }
        // Keeps the result within -max..max in case the clamped position still scales past the
        // ends.
        if (mProgress > maxProgress) {
            mProgress = maxProgress;
        }
        if (mProgress < -maxProgress) {
            mProgress = -maxProgress;
        }
    }

    public boolean isCenter() {
        return isCenter;
    }

    public void setCenter(boolean isCenter) {
        // Only stores the mode; the thumb and progress are not recalculated or redrawn until the
        // next setProgress or touch.
        this.isCenter = isCenter;
    }

    public void setSeekBarProgressClickListener(ISeekBarProgressClickListener listener) {
        mListener = listener;
    }

    /**
     * Callbacks arrive in gesture order: onSeekBarStart on press, onSeekBarChanged on each drag
     * beyond the slop and on release, then onSeekBarStop on release.
     */
    public interface ISeekBarProgressClickListener {
        void onSeekBarChanged(BalanceView progressView, int dwProgress);

        void onSeekBarStart(BalanceView progressView, int dwProgress);

        void onSeekBarStop(BalanceView progressView, int dwProgress);
    }

}
