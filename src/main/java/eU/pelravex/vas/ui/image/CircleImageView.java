/*
 * Circular image view whose background is an oval ShapeDrawable colored at construction. On
 * LOLLIPOP and later the shadow comes from elevation. On earlier versions the view draws the
 * shadow itself through ShadowShape and a paint shadow layer, pads its content and enlarges its
 * measured size by the shadow radius on each side. Layout can be pinned to a vertical offset while
 * staying horizontally centered in the parent, and measure results and animation start and end are
 * forwarded to optional listeners.
 */
package eu.pelravex.vas.ui.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import viewcallback.ViewCallback;

/**
 * Extended version of standard {@link ImageView}. Main features are:
 * <ul>
 * <li>simple setup of background color for {@link ShapeDrawable} of oval shape (color is set by
 * {@link #setBackgroundColor(int)} method which delegates to {@link Paint}</li>
 * <li>emulation of shadow for pre-LOLLIPOP devices</li>
 * </ul>
 */
public class CircleImageView extends ImageView {

    private static final int SHADOW_COLOR = 0x1E000000;

    private static final int GRADIENT_CENTER_COLOR = 0x3D000000;

    private static final float SHADOW_X_OFFSET = 0f;

    /**
     * Offsets and radius are in dp and are multiplied by the display density in the constructor.
     */
    private static final float SHADOW_Y_OFFSET = 1.75f;

    private static final float SHADOW_RADIUS = 3.5f;

    /**
     * Elevation in dp, used only where elevation is supported.
     */
    private static final int ELEVATION = 4;

    /**
     * Shadow radius in pixels. It is set in the constructor, set again by ShadowShape, and used in
     * onMeasure to enlarge the view.
     */
    private int shadowRadius;

    private Animation.AnimationListener animationListener;

    /**
     * Null keeps the default layout; once set, layout centers the view horizontally at this top
     * offset.
     */
    private Integer currentTargetOffsetTop;

    public void setCurrentTargetOffsetTop(int currentTargetOffsetTop) {
        this.currentTargetOffsetTop = currentTargetOffsetTop;
    }

    private ViewCallback measureListener;

    public void setMeasureListener(ViewCallback measureListener) {
        this.measureListener = measureListener;
    }

    private static boolean supportsElevation() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Example: parent width 400, own size 100 by 100 and offset 20 give left 150, top 20, right
     * 250 and bottom 120. Halving rounds down, so an odd width of 101 still spans 100 pixels.
     */
    @Override
    public void layout(int l, int t, int r, int b) {
        if (currentTargetOffsetTop == null) {
            super.layout(l, t, r, b);
        } else {
            // Despite the name, this is the parent's full measured width; it is halved below.
            int centerX = ((View)getParent()).getMeasuredWidth();
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            super.layout(centerX / 2 - measuredWidth / 2, currentTargetOffsetTop, centerX / 2 + measuredWidth / 2,
                    currentTargetOffsetTop + measuredHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!supportsElevation()) {
            // Example: a shadow radius of 7 px adds 14 px to each dimension, which matches the
            // padding set in the constructor. The listener below receives this final size.
            setMeasuredDimension(getMeasuredWidth() + shadowRadius * 2, getMeasuredHeight() + shadowRadius * 2);
        }
        if(measureListener != null) {
            measureListener.onViewLayout(this, getMeasuredWidth(), getMeasuredHeight());
        }
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        animationListener = listener;
    }

    @Override
    public void onAnimationStart() {
        // The listener is told only after the superclass has handled the event.
        super.onAnimationStart();
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    /**
     * Sets the background color from a color resource.
     *
     * @param colorRes color resource id
     */
    public void setBackgroundColorRes(int colorRes) {
        setBackgroundColor(getContext().getResources().getColor(colorRes));
    }

    @Override
    public void setBackgroundColor(int color) {
        // Unlike View's version, this never replaces the background. With any other background
        // type the call has no effect.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }

    /**
     * Draws a radial-gradient disc of radius diameter/2 plus shadowRadius, then the circle itself
     * with the drawable's paint on top. Both are centered on the view.
     */
    class ShadowShape extends OvalShape {

        private RadialGradient gradient;

        private Paint paint = new Paint();

        private int diameter;

        public ShadowShape(int shadowRadius, int diameter) {
            // Writes the enclosing view's field, not a field of the shape.
            CircleImageView.this.shadowRadius = shadowRadius;
            this.diameter = diameter;

            // The gradient fades from GRADIENT_CENTER_COLOR to transparent over shadowRadius
            // pixels from its center. CLAMP keeps it transparent beyond that distance.
            gradient = new RadialGradient(this.diameter / 2, this.diameter / 2, CircleImageView.this.shadowRadius, new int[] {
                    GRADIENT_CENTER_COLOR, Color.TRANSPARENT }, null, Shader.TileMode.CLAMP);

            paint.setShader(gradient);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            final int viewWidth = CircleImageView.this.getWidth();
            final int viewHeight = CircleImageView.this.getHeight();
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, (diameter / 2 + shadowRadius), this.paint);
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, (diameter / 2), paint);
        }
    }

    /**
     * radius is in dp. Example: radius 20 at density 2 gives a diameter of 80 px and a shadow
     * radius of 7 px.
     */
    public CircleImageView(Context context, int color, float radius) {
        super(context);
        float density = this.getContext().getResources().getDisplayMetrics().density;
        final int diameter = (int) (radius * density * 2);
        final int offset = (int) (SHADOW_Y_OFFSET * density);
        final int xOffset = (int) (SHADOW_X_OFFSET * density);

        shadowRadius = (int) (SHADOW_RADIUS * density);

        ShapeDrawable circle;
        if (supportsElevation()) {
            circle = new ShapeDrawable(new OvalShape());
            ViewCompat.setElevation(this, ELEVATION * density);
        } else {
            OvalShape oval = new ShadowShape(shadowRadius, diameter);
            circle = new ShapeDrawable(oval);
            // Software rendering is set on the view because paint shadow layers on shapes are not
            // drawn with hardware acceleration on these older versions.
            ViewCompat.setLayerType(this, ViewCompat.LAYER_TYPE_SOFTWARE, circle.getPaint());
            circle.getPaint().setShadowLayer(shadowRadius, xOffset, offset, SHADOW_COLOR);

            // The padding equals the extra size added on each side in onMeasure, so the image
            // stays inside the circle.
            final int padding = shadowRadius;
            // set padding so the inner image sits correctly within the shadow.
            setPadding(padding, padding, padding, padding);
        }
        // Applies in both branches, so the color is set whichever shadow method is in use.
        circle.getPaint().setColor(color);
        ViewCompat.setBackground(this, circle);
    }
}
