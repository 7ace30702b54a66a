/*
 * The wheel asks for a 48 dp square and centres a circle inside its padding. On each draw it
 * paints the full rim circle and then a 270° arc whose start angle comes from the uptime clock.
 * After drawing, a visible wheel posts the next animation frame, so the frames chain into a loop.
 * The colour setters only change a Paint and invalidate; the next draw picks them up.
 */
package com.zennotor.vcc.android.activities.initializing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Indeterminate progress: an arc of the bar colour that turns while the view is shown.
 */
public class ProgressWheel extends View {
    /**
     * Density-scaled in onMeasure: 48 dp at density 2.0 is 96 px. resolveSize then lets an EXACTLY
     * or smaller AT_MOST spec from the parent win.
     */
    private static final int WHEEL_SIZE_DP = 48;
    private static final int BAR_WIDTH_DP = 4;
    /**
     * The start angle is derived from the clock, not a frame counter, so dropped frames do not
     * slow the spin; one lap always takes this long.
     */
    private static final long TURN_MILLIS = 1200L;
    private static final float SWEEP_DEGREES = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The width is fixed in dp at construction; density 3.0 gives 12 px. This line and the
        // style and cap calls must come before rimPaint.set, which copies them, so the rim shares
        // the stroke.
        paint.setStrokeWidth(BAR_WIDTH_DP * getResources().getDisplayMetrics().density);
        paint.setColor(Color.GRAY);
        rimPaint.set(paint);
        rimPaint.setColor(Color.TRANSPARENT);
    }

    public int getBarColor() {
        return paint.getColor();
    }

    public void setBarColor(int barColor) {
        paint.setColor(barColor);
        invalidate();
    }

    /** Colour of the full circle drawn under the turning arc (transparent until set). */
    public void setRimColor(int rimColor) {
        rimPaint.setColor(rimColor);
        invalidate();
    }

    /** Starts the turning; it goes on while the view is shown (onDraw asks for the next frame). */
    public void spin() {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (WHEEL_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The stroke is centred on the path, so subtracting its width keeps the whole stroke
        // inside: a 96 px square with no padding and an 8 px stroke gives an 88 px diameter.
        float diameter = Math.min(innerWidth, innerHeight) - paint.getStrokeWidth();
        if (diameter <= 0) {
            // Returning here also skips the frame request below, so a wheel too small for its
            // stroke stops animating until something invalidates it again.
            return;
        }
        float left = getPaddingLeft() + (innerWidth - diameter) / 2f;
        float top = getPaddingTop() + (innerHeight - diameter) / 2f;
        arcBounds.set(left, top, left + diameter, top + diameter);
        // Worked example: at uptime 12,300 ms, 12300 % 1200 = 300, and 300 × 360 / 1200 = 90, so
        // the arc starts at 90°, measured clockwise from three o'clock.
        float start = (SystemClock.uptimeMillis() % TURN_MILLIS) * 360f / TURN_MILLIS;
        // Drawn before the bar so the bar paints over the rim.
        canvas.drawArc(arcBounds, 0f, 360f, false, rimPaint);
        canvas.drawArc(arcBounds, start, SWEEP_DEGREES, false, paint);
        // Only the view's own visibility is checked. Once it is INVISIBLE or GONE, the loop ends
        // after this frame, and spin() or another invalidate starts it again.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
