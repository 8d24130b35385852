package com.lordanex.music.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.lordanex.volume.R;

/**
 * 平衡条：一排小方块，选中部分从中点向当前进度填充。
 */
public class BalanceView2 extends View {
    /**
     * Only the text paint uses this color; the bars are drawn with the fixed white and blue
     * paints.
     */
    private int mExampleColor = Color.RED;
    private float mExampleDimension = 0;
    private Drawable mExampleDrawable;

    private Paint mNormalBarPaint;
    private Paint mSelectBarPaint;
    private TextPaint mTextPaint;
    private float mTextWidth;
    private float mTextHeight;
    private int maxProgress;
    private String mExampleString;

    private int progress = 10;

    public BalanceView2(Context context) {
        super(context);
        init(null, 0);
    }

    public BalanceView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public BalanceView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.BalanceView2, defStyle, 0);

        mExampleString = a.getString(R.styleable.BalanceView2_exampleString);
        mExampleColor = a.getColor(R.styleable.BalanceView2_exampleColor, mExampleColor);
        // Fixed at 21 blocks, indices 0 to 20, whatever the attributes say. The middle block is
        // index 10.
        maxProgress = 21;
        mExampleDimension = a.getDimension(R.styleable.BalanceView2_exampleDimension, mExampleDimension);

        if (a.hasValue(R.styleable.BalanceView2_exampleDrawable)) {
            mExampleDrawable = a.getDrawable(
                    R.styleable.BalanceView2_exampleDrawable);
            // Lets the drawable ask this view to redraw when its own state changes.
            mExampleDrawable.setCallback(this);
        }

        // The TypedArray must not be read after this call.
        a.recycle();

        // Set up a default TextPaint object
        mTextPaint = new TextPaint();
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.LEFT);


        mNormalBarPaint = new Paint();
        mNormalBarPaint.setColor(Color.WHITE);      //正常bar颜色
        mNormalBarPaint.setStyle(Paint.Style.FILL);

        mSelectBarPaint = new Paint();
        mSelectBarPaint.setColor(Color.BLUE);       //选中bar颜色
        mSelectBarPaint.setStyle(Paint.Style.FILL);

        // Update TextPaint and text measurements from attributes
        invalidateTextPaintAndMeasurements();
    }

    private void invalidateTextPaintAndMeasurements() {
        mTextPaint.setTextSize(mExampleDimension);
        mTextPaint.setColor(mExampleColor);
        mTextWidth = mExampleString == null ? 0 : mTextPaint.measureText(mExampleString);

        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        mTextHeight = fontMetrics.bottom;
    }

    /**
     * Gets the example string attribute value.
     *
     * @return The example string attribute value.
     */
    public String getExampleString() {
        return mExampleString;
    }

    /**
     * Sets the view's example string attribute value and updates the text measurements.
     *
     * @param exampleString The example string attribute value to use.
     */
    public void setExampleString(String exampleString) {
        mExampleString = exampleString;
        invalidateTextPaintAndMeasurements();
    }

    /**
     * Gets the example color attribute value.
     *
     * @return The example color attribute value.
     */
    public int getExampleColor() {
        return mExampleColor;
    }

    /**
     * Sets the view's example color attribute value, used as the text paint color.
     *
     * @param exampleColor The example color attribute value to use.
     */
    public void setExampleColor(int exampleColor) {
        mExampleColor = exampleColor;
        invalidateTextPaintAndMeasurements();
    }

    /**
     * Gets the example dimension attribute value.
     *
     * @return The example dimension attribute value.
     */
    public float getExampleDimension() {
        return mExampleDimension;
    }

    /**
     * Sets the view's example dimension attribute value, used as the text size.
     *
     * @param exampleDimension The example dimension attribute value to use.
     */
    public void setExampleDimension(float exampleDimension) {
        mExampleDimension = exampleDimension;
        invalidateTextPaintAndMeasurements();
    }

    /**
     * Gets the example drawable attribute value.
     *
     * @return The example drawable attribute value.
     */
    public Drawable getExampleDrawable() {
        return mExampleDrawable;
    }

    /**
     * Sets the view's example drawable attribute value.
     *
     * @param exampleDrawable The example drawable attribute value to use.
     */
    public void setExampleDrawable(Drawable exampleDrawable) {
        mExampleDrawable = exampleDrawable;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        int contentWidth = getWidth() - paddingLeft - paddingRight;
        int contentHeight = getHeight() - paddingTop - paddingBottom;

        float barHeight = 6f;
        float left = paddingLeft;

        // The 6 px line is centred 20 px below the view's middle. For a 200 px tall view it spans
        // y 117 to 123.
        float top = (getHeight() - barHeight) / 2f + 20;
        float right = paddingLeft + contentWidth;
        float bottom = (getHeight() + barHeight) / 2f + 20;

        //画横线
        canvas.drawRect(left, top, right, bottom, mNormalBarPaint);

        //画小方块
        float halfBarWidth  = 5;
        // Spacing between block centres, so block 0 sits on the left content edge and block 20 on
        // the right one. For a 400 px content width that is 400 / 20 = 20 px per step.
        float barSpace = (float)(contentWidth / (maxProgress - 1.0));

        // Normal blocks span middle-40 to middle-20, which is 60 to 80 for a 200 px view. They sit
        // above the line without touching it.
        int startY = getHeight() / 2 - 40;
        int endY = getHeight() / 2 - 20;

        for (int i = 0; i < maxProgress; i++) {
            // Each block is 10 px wide, centred on its position, so the first and last blocks
            // reach 5 px into the padding.
            canvas.drawRect(left + i * barSpace - halfBarWidth, startY,
                            left + i * barSpace + halfBarWidth, endY, mNormalBarPaint);
        }

        //画选中的bar
        int middleIndex = maxProgress / 2;
        // Selected blocks end at the same y as normal blocks but start 10 px higher, so they stand
        // out above the row.
        int selectStartY = getHeight() / 2 - 50;
        int selectEndY = getHeight() / 2 - 20;

        // When progress equals 10 only the middle block is drawn. Progress 7 fills blocks 7 to 10,
        // both ends included.
        if (progress <= middleIndex) {      //从进度填充到中点
            for (int i = progress; i <= middleIndex; i++) {
                canvas.drawRect(left + i * barSpace - halfBarWidth, selectStartY,
                        left + i * barSpace + halfBarWidth, selectEndY, mSelectBarPaint);
            }
        } else {        //从中点填充到进度
            // The progress block itself is not filled here. Progress 13 fills blocks 10, 11 and
            // 12.
            for (int i = middleIndex; i < progress; i++) {
                canvas.drawRect(left + i * barSpace - halfBarWidth, selectStartY,
                        left + i * barSpace + halfBarWidth, selectEndY, mSelectBarPaint);
            }
        }

        // Only the bounds of the example drawable are updated; it is not drawn.
        if (mExampleDrawable != null) {
            mExampleDrawable.setBounds(paddingLeft, paddingTop,
                    paddingLeft + contentWidth, paddingTop + contentHeight);
        }
    }
}
