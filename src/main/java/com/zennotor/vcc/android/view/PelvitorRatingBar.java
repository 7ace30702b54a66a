/*
 * The rating field is the only state shared by drawing, touch and code. applyRating is the one
 * place that stores a new value: it clamps the value, redraws and notifies the listener. onMeasure
 * asks for a row of 40dp squares. At draw and touch time, starSize fits the stars into the actual
 * laid-out size and rowStart centres the row, so taps map to the same squares that are drawn.
 * buildStar rebuilds the one shared Path for each square before it is filled and outlined.
 */
package com.zennotor.vcc.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of stars for the survey's rating questions. A tap picks the star under the finger (whole
 * stars only); setRating sets it from code. Each change is reported to the listener, with fromUser
 * telling the two apart. Stars up to the rating are filled with the fill colour, every star is
 * outlined with the border colour.
 */
public class PelvitorRatingBar extends View {

    public interface OnRatingBarChangeListener {
        void onRatingChanged(PelvitorRatingBar ratingBar, float rating, boolean fromUser);
    }

    private int numberOfStars = 5;
    /**
     * Stays within 0..numberOfStars. Taps only ever give whole values, while setRating may leave a
     * fraction.
     */
    private float rating = 0f;
    private OnRatingBarChangeListener onRatingBarChangeListener;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One Path is reused for every star and every frame, so onDraw allocates no paths.
     */
    private final Path starPath = new Path();

    public PelvitorRatingBar(Context context) {
        this(context, null);
    }

    public PelvitorRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PelvitorRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.DKGRAY);
        borderPaint.setStyle(Paint.Style.STROKE);
        // This 2dp stroke also serves as the inset in buildStar, which keeps the outline inside
        // each star's square.
        borderPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.DKGRAY);
    }

    public void setNumberOfStars(int numberOfStars) {
        // At least one star is kept, so starSize never divides by zero. A rating trimmed here does
        // not reach the listener.
        this.numberOfStars = Math.max(1, numberOfStars);
        if (rating > this.numberOfStars) {
            rating = this.numberOfStars;
        }
        // The desired width from onMeasure depends on the star count, so a new layout is needed as
        // well as a redraw.
        requestLayout();
        invalidate();
    }

    public int getNumberOfStars() {
        return numberOfStars;
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        applyRating(rating, false);
    }

    public OnRatingBarChangeListener getOnRatingBarChangeListener() {
        return onRatingBarChangeListener;
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.onRatingBarChangeListener = listener;
    }

    private void applyRating(float newRating, boolean fromUser) {
        // For example, with 5 stars setRating(7) stores 5 and setRating(-1) stores 0. The listener
        // is called even when the value did not change.
        rating = Math.max(0f, Math.min(numberOfStars, newRating));
        invalidate();
        if (onRatingBarChangeListener != null) {
            onRatingBarChangeListener.onRatingChanged(this, rating, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, at density 2 each star wants 80px, so 5 stars with no padding ask for
        // 400x80. resolveSize lets the parent's specs cap or override that.
        int starSize = (int) (40 * getResources().getDisplayMetrics().density);
        int width = resolveSize(starSize * numberOfStars + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float starSize() {
        // For example, with a width of 300, no padding and 5 stars this gives 60. With a height of
        // 80 the size is then 60, so the stars stay square.
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) numberOfStars;
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // This is 0 when the padding takes all the space. onDraw and onTouchEvent then do nothing.
        return Math.max(0f, Math.min(byWidth, byHeight));
    }

    private float rowStart(float size) {
        // The row is centred horizontally inside the padding.
        float free = getWidth() - getPaddingLeft() - getPaddingRight() - size * numberOfStars;
        return getPaddingLeft() + free / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        if (size <= 0f) {
            return;
        }
        float left = rowStart(size);
        float top = getPaddingTop();
        for (int i = 0; i < numberOfStars; i++) {
            buildStar(left + i * size, top, size);
            // For example, with rating 2.5: stars 0 and 1 pass this test. Star 2 fails it (3 >
            // 2.5) but has 2 < 2.5, so it is clipped at left + 2.5*size and drawn half filled.
            if (i + 1 <= rating) {
                canvas.drawPath(starPath, fillPaint);
            } else if (i < rating) {
                // A fractional rating set from code fills the star partly, from the left.
                canvas.save();
                canvas.clipRect(left + i * size, top, left + rating * size, top + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
            canvas.drawPath(starPath, borderPaint);
        }
    }

    private void buildStar(float x, float y, float size) {
        float inset = borderPaint.getStrokeWidth();
        float cx = x + size / 2f;
        float cy = y + size / 2f;
        float outer = size / 2f - inset;
        // The inner corners lie at 0.4 of the outer radius, which sets how deep the points are
        // cut.
        float inner = outer * 0.4f;
        starPath.reset();
        for (int point = 0; point < 10; point++) {
            // Ten corners 36 degrees apart, alternating between the outer and inner radius.
            // Starting at -90 degrees puts the first point straight up, because screen y grows
            // downward.
            double angle = Math.PI / 5 * point - Math.PI / 2;
            float radius = point % 2 == 0 ? outer : inner;
            float px = cx + (float) (radius * Math.cos(angle));
            float py = cy + (float) (radius * Math.sin(angle));
            if (point == 0) {
                starPath.moveTo(px, py);
            } else {
                starPath.lineTo(px, py);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false, so the touch is left to other views.
        if (!isEnabled()) {
            return false;
        }
        // Only the finger lifting picks a star. Returning true for every event, ACTION_DOWN
        // included, keeps the rest of the gesture coming here.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float size = starSize();
            if (size > 0f) {
                // For example, with size 60 and the row starting at 0, a tap at x=130 gives
                // ceil(2.17) = 3, the third star. Taps left of the row give 0 or less and become
                // 1; taps right of it become numberOfStars.
                int star = (int) Math.ceil((event.getX() - rowStart(size)) / size);
                applyRating(Math.max(1, Math.min(numberOfStars, star)), true);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
