package com.lordanex.volume.eq;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Parameter equalization view: supports dragging and displaying EQ points, detailed curve information
 */
public class ParamEqualizerView extends View {
    /**
     * Not used for logging: setFilters logs under the literal tag "ParamEqualizerView".
     */
    private static final String TAG = "EqualizerView";
    /**
     * Number of log-spaced frequencies sampled per curve; each sample of each point evaluates one
     * filter response, so redraw cost grows with SAMPLE_POINTS times the point count.
     */
    private static final int SAMPLE_POINTS = 500;

    /**
     * The MIN/MAX curve bounds set the plot axes; the *_VALID twins are the public limits for
     * callers and currently hold the same values.
     */
    private static final double MAX_FREQ = 20000; // Maximum curve frequency

    public static final double MAX_FREQ_VALID = 20000; // Maximum frequency

    private static final double MIN_FREQ = 20; // Minimum curve frequency

    public static final double MIN_FREQ_VALID = 20; // Minimum frequency

    private static final double MAX_GAIN = 12; // maximum curve gain

    public static final double MAX_GAIN_VALID = 12; // Maximum gain

    /**
     * The gain axis is asymmetric, 36 dB in total, so 0 dB sits two thirds of the way down from
     * the top.
     */
    private static final double MIN_GAIN = -24; // Minimum curve gain

    public static final double MIN_GAIN_VALID = -24; // Minimum gain

    public static final double DEFAULT_Q = 0.75;

    private double totalGain = 0;

    private Paint gridPaint; // grid paint

    private Paint curvePaint; // curve paint

    private Paint pointPaint; // point paint

    private Paint pointTitlePaint; // point title paint

    private Paint fillPaint; // total gain area paint

    private Paint dashPaint; // dashed line painter

    private TextPaint textPaint; // Text paint

    /**
     * Entries in eqPoints, individualPaths and fillPaths correspond by index; setFilters rebuilds
     * all three together, and the draw loop depends on that.
     */
    private List<EQPoint> eqPoints = new ArrayList<>(); // EQ point list

    private EQPoint selectedPoint; // Selected EQ point

    private int width, height; // view dimensions

    private RectF graphRect; // graphics area

    private Path totalResponsePath; // total response total curve

    private List<Path> individualPaths; // single point frequency response individual curve

    private List<Path> fillPaths; // Single point frequency response filling area

    private OnEQPointChangeListener onEQPointDataChanged;

    /**
     * Palette indexed by filter position in setFilters, so it must hold at least as many entries
     * as filters passed there. Only the RGB part is used because setFilters replaces the alpha.
     */
    int[] colors = {
            Color.argb(100, 255, 0, 0),
            Color.argb(100, 0, 0, 255),
            Color.argb(100, 0, 255, 0),
            Color.argb(100, 255, 0, 255),
            Color.argb(100, 0, 255, 255),
            Color.argb(100, 0, 150, 136),
            Color.argb(100, 255, 193, 7),
            Color.argb(100, 108, 58, 183),
            Color.argb(100, 128, 0, 128)
    }; // filter display color

    public ParamEqualizerView(Context context) {
        super(context);
        init(null);
    }

    public ParamEqualizerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ParamEqualizerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    // Add frequency and amplification value labels at the design place
    private List<Integer> freqLabels = Arrays.asList(20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000);
    /**
     * Tick values must lie within MIN_GAIN..MAX_GAIN, or the lines fall outside the grid.
     */
    private List<Integer> gainLabels = Arrays.asList(-24, -22, -18, -14, -10, -6, -4, 0, 4, 6, 10, 12);

    // Initialize the view
    private void init(@Nullable AttributeSet attrs) {
        // Grid paint
        gridPaint = new Paint();
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(1);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);


        // Curve paint
        curvePaint = new Paint();
        curvePaint.setStrokeWidth(3);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setAntiAlias(true);

        // Point painter
        pointPaint = new Paint();
        pointPaint.setStrokeWidth(5);
        pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pointPaint.setAntiAlias(true);

        // Point title painter
        pointTitlePaint = new Paint();
        pointTitlePaint.setColor(Color.WHITE);
        pointTitlePaint.setTextSize(24f);
        pointTitlePaint.setTextAlign(Paint.Align.CENTER);
        pointTitlePaint.setAntiAlias(true);

        // Area to be filled with the frequency response of a single point
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAlpha(100);
        fillPaint.setAntiAlias(true);

        // Dashed line painter
        dashPaint = new Paint(gridPaint);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));

        // text painter
        textPaint = new TextPaint();
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(30f);
        textPaint.setAntiAlias(true);

        // Initialize the path
        totalResponsePath = new Path();
        individualPaths = new ArrayList<>();
        fillPaths = new ArrayList<>();
    }

    // Update the coordinates of all points when the view size changes
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;

        // Calculate chart area (with margins)
        float margin = 80;
        // With margin 80 the plot spans left 120, top 40, right w-40, bottom h-40; the wider left
        // margin leaves room for the "-24 dB" labels.
        graphRect = new RectF(
                margin * 1.5f, margin * 0.5f,
                width - margin / 2, height - margin * 0.5f
        );

        // Force update all point coordinates
        updateAllPointsCoordinates();
    }

    // Format frequency display
    private String formatFrequency(int freq) {
        // Integer division truncates, so 1500 would show as "1k"; the shown labels above 1000 are
        // all whole thousands.
        if (freq >= 1000) {
            return (freq / 1000) + "k";
        }
        return String.valueOf(freq);
    }

    // Frequency to X coordinate (logarithmic scale)
    private float freqToX(float freq) {
        // Log scale across three decades: 632 Hz, the geometric mean of 20 and 20000, lands at the
        // horizontal centre. Frequencies of 0 or less give a non-finite log.
        double logMin = Math.log10(MIN_FREQ);
        double logMax = Math.log10(MAX_FREQ);
        double logFreq = Math.log10(freq);
        double ratio = (logFreq - logMin) / (logMax - logMin);
        return (float) (graphRect.left + ratio * graphRect.width());
    }

    // X coordinate to frequency (logarithmic scale)
    private int xToFreq(float x) {
        double ratio = (x - graphRect.left) / graphRect.width();
        double logMin = Math.log10(MIN_FREQ);
        double logMax = Math.log10(MAX_FREQ);
        double logFreq = logMin + ratio * (logMax - logMin);
        // Truncates toward zero, so a computed 19999.9 Hz becomes 19999.
        return (int) Math.pow(10, logFreq);
    }

    // Gain to Y coordinate (linear scale)
    private float gainToY(float gain) {
        // Example: gain 0 gives ratio 24/36, so y = top + height/3. Higher gain means smaller y.
        double ratio = (gain - MIN_GAIN) / (MAX_GAIN - MIN_GAIN);
        return (float) (graphRect.top + (1 - ratio) * graphRect.height());
    }

    // Y coordinates converted to gain
    private double yToGain(float y) {
        float ratio = (y - graphRect.top) / graphRect.height();
        return MIN_GAIN + (MAX_GAIN - MIN_GAIN) * (1 - ratio);
    }

    // Update the coordinates of all points
    private void updateAllPointsCoordinates() {
        // Points can be set before the first layout; their coordinates are filled in once
        // onSizeChanged runs.
        if (graphRect == null) return;

        for (EQPoint point : eqPoints) {
            point.drawPoint.x = freqToX(point.getFrequency());
            point.drawPoint.y = gainToY((float) point.getGain());
        }
    }

    // Drawing logic
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor("#EBEBEB"));
        // Paint order matters: grid first, then curves, then control points on top.
        drawGrid(canvas); // Draw grid background
        calculateAndDrawCurves(canvas); // Calculate and draw curves
        drawEQPoints(canvas); // Draw control points
    }

    // Draw grid background
    private void drawGrid(Canvas canvas) {
        // Draw graphic area
        canvas.drawRect(graphRect, gridPaint);

        // Draw gain values (Y-axis)
        float zeroY = gainToY(0);
        for (int gain : gainLabels) {
            float y = gainToY(gain);
            // The 0 dB line is solid and every other gain line is dashed.
            Paint paint = (gain == 0) ? gridPaint : dashPaint;
            canvas.drawLine(graphRect.left, y, graphRect.right, y, paint);

            // text label
            String label = gain + " dB";
            float textWidth = textPaint.measureText(label);
            // Labels are right-aligned 10 px left of the plot; the +10 shifts the baseline down so
            // the text sits roughly on its line.
            canvas.drawText(label, graphRect.left - textWidth - 10, y + 10, textPaint);
        }

        // Draw frequency values (X-axis)
        for (int freq : freqLabels) {
            float x = freqToX(freq);
            canvas.drawLine(x, graphRect.top, x, graphRect.bottom, dashPaint);
            // textual tags
            String label = formatFrequency(freq);
            float textWidth = textPaint.measureText(label);
            canvas.drawText(label, x - textWidth / 2, graphRect.bottom + 40, textPaint);
        }
    }

    /**
     * Gives the filter's magnitude in dB at one frequency. Coefficients are recomputed on every
     * call.
     */
    private double calculateFilterResponse(FilterSetting filterSetting, double frequency) {
        // Get filter coefficients
        FilterCoefficients coeffs = EQProcessor.calculateCoefficients(filterSetting);

        // Calculate angular frequency
        double w = 2 * Math.PI * frequency / EQProcessor.SAMPLE_RATE;

        // Calculate filter response
        double magnitude = ComplexUtils.evaluateFrequencyResponse(coeffs.b, coeffs.a, w).abs();

        // Convert to decibels
        return 20 * Math.log10(magnitude);
    }

    /**
     * Calculate the total response curve and the response curve of each point
     */
    private void calculateAndDrawCurves(Canvas canvas) {
        totalResponsePath.reset();
        for (Path p : individualPaths) p.reset();
        for (Path p : fillPaths) p.reset();

        // Clear the cumulative value
        double[] sum = new double[SAMPLE_POINTS];
        Arrays.fill(sum, 0);

        double[] freqs = new double[SAMPLE_POINTS];
        for (int i = 0; i < SAMPLE_POINTS; i++) {
            // Sample i sits at a fraction i/499 of the log range: i=0 is 20 Hz and i=499 is 20000
            // Hz.
            double logFreq = Math.log10(MIN_FREQ) +
                    (double) i / (SAMPLE_POINTS - 1) *
                            (Math.log10(MAX_FREQ) - Math.log10(MIN_FREQ));
            freqs[i] = Math.pow(10, logFreq);
        }

        // Set the clipping area (only in the chart area)
        int saveCount = canvas.save();
        // Clips vertically to the gain range over the full width, so response peaks beyond +12 or
        // -24 dB are cut off at the plot edge.
        RectF clipRect = new RectF(
                0, gainToY((float) MAX_GAIN),
                canvas.getWidth(),
                gainToY((float) MIN_GAIN)
        );
        canvas.clipRect(clipRect);

        // Traverse all points
        for (int idx = 0; idx < eqPoints.size(); idx++) {
            EQPoint point = eqPoints.get(idx);
            // get(idx) requires the path lists to be at least as long as eqPoints.
            Path curvePath = individualPaths.get(idx);
            Path fillPath = fillPaths.get(idx);

            // Calculate the response curve for each point
            float x = freqToX((float) freqs[0]);
            float y = gainToY(0);
            // The fill polygon starts and ends on the 0 dB line, so boosts fill below the curve
            // and cuts fill above it.
            fillPath.moveTo(x, y); // Start from the line of gain 0 to fill the area

            for (int i = 0; i < SAMPLE_POINTS; i++) {
                double freq = freqs[i];
                double filterDB = calculateFilterResponse(point.data, freq);
                // The total adds the dB values. Cascaded filters multiply magnitudes, and
                // multiplying magnitudes is the same as adding their logarithms.
                sum[i] += filterDB;

                float x2 = freqToX((float) freq);
                float y2 = gainToY((float) filterDB);

                if (i == 0) {
                    curvePath.moveTo(x2, y2);
                } else {
                    curvePath.lineTo(x2, y2);
                }
                fillPath.lineTo(x2, y2);
            }
            // Close to the gain 0 line to fill the area
            x = freqToX((float) freqs[SAMPLE_POINTS - 1]);
            y = gainToY(0);
            fillPath.lineTo(x, y);
            fillPath.close();
            // Draw individual point curves and fill areas
            curvePaint.setColor(point.color);
            canvas.drawPath(curvePath, curvePaint);

            fillPaint.setColor(point.color);
            canvas.drawPath(fillPath, fillPaint);
        }
        for (int i = 0; i < SAMPLE_POINTS; i++) {
            float x = freqToX((float) freqs[i]);
            // total gain = totalGain + sum(filterDB)
            double totalDB = totalGain + sum[i];
            float y = gainToY((float) totalDB);

            if (i == 0) {
                totalResponsePath.moveTo(x, y);
            } else {
                totalResponsePath.lineTo(x, y);
            }
        }

        // Draw total response curve
        curvePaint.setColor(Color.BLACK);
        curvePaint.setStrokeWidth(3.5f);
        canvas.drawPath(totalResponsePath, curvePaint);

        // The point curves of later draws use this thinner stroke, not the 3 set in init
        curvePaint.setStrokeWidth(2.5f);

        // Restore the clipping area
        canvas.restoreToCount(saveCount);
    }

    // Draw control points
    private void drawEQPoints(Canvas canvas) {
        for (EQPoint point : eqPoints) {
            // Draw points
            pointPaint.setColor(point.color | 0xFF000000); // Opaque colour
            canvas.drawCircle(point.drawPoint.x, point.drawPoint.y, 15f, pointPaint);
            Paint.FontMetrics fontMetrics = pointTitlePaint.getFontMetrics();
            // ascent is negative, so subtracting half of ascent+descent centres the label
            // vertically on the marker.
            float baseLine = (fontMetrics.ascent + fontMetrics.descent) / 2;
            // Labels are 1-based, while filter indices are 0-based.
            canvas.drawText(String.valueOf(point.getId() + 1), point.drawPoint.x, point.drawPoint.y - baseLine, pointTitlePaint);

            // Selected point highlight border
            if (point == selectedPoint) {
                Paint highlightPaint = new Paint(pointPaint);
                highlightPaint.setStyle(Paint.Style.STROKE);
                highlightPaint.setColor(Color.BLACK);
                highlightPaint.setStrokeWidth(5);
                canvas.drawCircle(point.drawPoint.x, point.drawPoint.y, 20f, highlightPaint);

                // Enhance information display
                NumberFormat df = new DecimalFormat("#0.0#");
                String info = df.format(point.getFrequency())
                        + "Hz, " + df.format(point.getGain())
                        + "dB, Q=" + df.format(point.getQ());
                float textWidth = textPaint.measureText(info);
                // Shifts the info text left when it would run past the right edge.
                float infoX = Math.min(point.drawPoint.x, width - textWidth - 10);
                canvas.drawText(info, infoX, point.drawPoint.y - 20, textPaint);
            }
        }
    }

    // Touch event handling
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();

        // getAction() includes no pointer index, so secondary-finger events match none of these
        // cases.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Find the point closest to touch
                selectedPoint = findNearestPoint(touchX, touchY);
                break;

            case MotionEvent.ACTION_MOVE:
                if (selectedPoint != null) {
                    // Limit coordinates within the chart area
                    touchX = Math.max(freqToX((float) MIN_FREQ), Math.min(touchX, freqToX((float) MAX_FREQ)));
                    touchY = Math.max(gainToY((float) MAX_GAIN), Math.min(touchY, gainToY((float) MIN_GAIN)));

                    // Update point data
                    selectedPoint.setFrequency(xToFreq(touchX));
                    selectedPoint.setGain(yToGain(touchY));
                    selectedPoint.drawPoint.x = touchX;
                    selectedPoint.drawPoint.y = touchY;
                    invalidate();
                    if (onEQPointDataChanged != null) {
                        onEQPointDataChanged.onEQPointChanged(selectedPoint);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                selectedPoint = null; // Release selection
                break;
        }

        // Always consuming the event is what makes this view keep receiving the MOVE and UP events
        // of a gesture.
        return true;
    }

    // Clicking on the point closest to it (tolerance 50 pixels)
    private EQPoint findNearestPoint(float x, float y) {
        EQPoint nearest = null;
        float minDist = Float.MAX_VALUE;

        for (EQPoint point : eqPoints) {
            float dx = point.drawPoint.x - x;
            float dy = point.drawPoint.y - y;
            float dist = (float) Math.sqrt(dx * dx + dy * dy);
            // Only points within 50 px count; on equal distances the earlier point in the list
            // wins.
            if (dist < 50 && dist < minDist) { // 50 pixels of tolerance
                nearest = point;
                minDist = dist;
            }
        }
        return nearest;
    }

    /******** EQ point related methods *******/
    public List<EQPoint> getEQPoints() {
        // New list, but the EQPoint objects are shared, and changes to them reach the drawn state.
        return new ArrayList<>(eqPoints);
    }

    public void setColors(int[] colors) {
        if (colors != null) {
            this.colors = colors;
        }
    }

    // Update filters externally
    public void setFilters(List<FilterSetting> filters) {
        this.eqPoints = new ArrayList<>();
        individualPaths.clear();
        fillPaths.clear();
        for (int i = 0; i < filters.size(); i++) {
            // & binds tighter than |, so the palette entry's RGB is kept and its alpha becomes
            // 0x5A.
            eqPoints.add(new EQPoint(filters.get(i), colors[i] & 0x00FFFFFF | 0x5A000000));
            individualPaths.add(new Path());
            fillPaths.add(new Path());
        }
        updateAllPointsCoordinates();
        invalidate();
        Log.i("ParamEqualizerView", "setFilters: " + filters.toString() + " eqPoints: " + eqPoints.toString() + " individualPaths: " + individualPaths.size() + " fillPaths: " + fillPaths.size() + " eqPoints.size(): " + eqPoints.size());
    }

    public void setFilterType(int filterId, int filterType) {
        for (EQPoint point : eqPoints) {
            if (point.getId() == filterId) {
                point.setFilterType(filterType);
                invalidate();
                break;
            }
        }
    }

    public void setPointEnabled(int filterId, boolean enabled) {
        for (EQPoint point : eqPoints) {
            if (point.getId() == filterId) {
                invalidate();
                break;
            }
        }
    }

    public void setTotalGain(double gain) {
        // Clamps to -24..12 dB; redraws only when the stored value actually changes.
        double clamped = Math.max(MIN_GAIN, Math.min(MAX_GAIN, gain));
        if (this.totalGain != clamped) {
            this.totalGain = clamped;
            invalidate();
        }
    }

    public double getTotalGain() {
        return totalGain;
    }

    public void setQ(int filterId, double q) {
        for (EQPoint p : eqPoints) {
            if (p.getId() == filterId) {
                p.setQ(q);
                invalidate();
                break;
            }
        }
    }

    public interface OnEQPointChangeListener {
        void onEQPointChanged(EQPoint point);
    }

    public void setOnEQPointChangeListener(OnEQPointChangeListener onEQPointChanged) {
        this.onEQPointDataChanged = onEQPointChanged;
    }

    public static class EQPoint {
        public FilterSetting data;
        public int color;
        public PointF drawPoint; // Pixel coordinates

        public EQPoint(FilterSetting data, int color) {
            this.data = data;
            this.color = color;
            this.drawPoint = new PointF(); // Initialize the drawing point
        }

        public int getId() {
            return data.getFilterIndex();
        }

        public int getFrequency() {
            return data.getFrequency();
        }

        public double getGain() {
            // Keep two decimal places
            return Math.round(data.getGain() * 100) / 100.0;
        }

        public double getQ() {
            // Keep two decimal places
            return Math.round(data.getFactor() * 100) / 100.0;
        }

        public void setFrequency(int frequency) {
            data.setFrequency(frequency);
        }

        public void setGain(double gain) {
            data.setGain(gain);
        }

        public void setQ(double q) {
            data.setFactor(q);
        }

        public int getFilterType() {
            return data.getFilterType();
        }

        public void setFilterType(int filterType) {
            data.setFilterType(filterType);
        }
    }
}
