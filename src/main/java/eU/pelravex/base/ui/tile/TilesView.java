package eu.pelravex.base.ui.tile;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import pl.britero.libs.R;

import unnamed.TileScale;
import unnamed.TileSizer;

/**
 * Contains tiles.
 */
public class TilesView extends ViewGroup {

    /**
     * Ratios passed to setRatio are percentages: setRatio(150) gives a height of 1.5 per unit of
     * width.
     */
    private static final float RATIO_SCALE = 100;
    private static final int FIT_WIDTH = 1;
    private static final int FIT_HEIGHT = 2;

    private float ratio;
    /**
     * Pixels per tile unit on each axis; set during onMeasure, so it is 0 until the first measure.
     */
    private TileScale scale = new TileScale(0, 0);
    private int columnUnits;
    private int rowUnits;
    private int horizontalSpacing;
    private int verticalSpacing;

    /**
     * Creates tiles view.
     * @param context current context
     */
    public TilesView(Context context) {
        super(context);
    }

    public TilesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public TilesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray atts = context.obtainStyledAttributes(attrs, R.styleable.TilesViewBanking, 0, 0);
        // 0 when the attribute is absent, meaning the ratio is unset and content decides one axis.
        ratio = atts.getInteger(R.styleable.TilesViewBanking_ratio_b, 0);
        horizontalSpacing = atts.getDimensionPixelSize(R.styleable.TilesViewBanking_horizontal_spacing_b, 0);
        verticalSpacing = atts.getDimensionPixelSize(R.styleable.TilesViewBanking_vertical_spacing_b, 0);
        atts.recycle();
    }

    /**
     * Sets the tile ratio.
     * @param ratio percentile ratio value.
     */
    public void setRatio(int ratio) {
        setRatioInternal(ratio);
    }

    private void setRatioInternal(int ratio) {
        this.ratio = ratio / RATIO_SCALE;
    }

    /**
     * Sets spacing between tiles.
     * The spacing is the space used for separation of tiles counting from one tile bound to another,
     * @param horizontal horizontal spacing size in pixels
     * @param vertical vertical spacing size in pixels
     */
    public void setSpacing(int horizontal, int vertical) {
        this.horizontalSpacing = horizontal;
        this.verticalSpacing = vertical;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // r and b become the inner edges; children are clamped to them below.
        r -= getPaddingRight();
        b -= getPaddingBottom();

        for (int i = 0, m = getChildCount(); i < m; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();

            // Example: padding 8, xFrom 2, scale.x 100, leftMargin 4 gives left = 8 + 204 = 212.
            int left = getPaddingLeft() + Math.round(lp.xFrom * scale.getX() + lp.leftMargin);
            int top = getPaddingTop() + Math.round(lp.yFrom * scale.getY() + lp.topMargin);

            int width = childWidth(lp);
            int height = childHeight(lp);

            int right = left + width;
            int bottom = top + height;
            if (right > r) {
                right = r;
            }
            if (bottom > b) {
                bottom = b;
            }
            child.layout(left, top, right, bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Each unit then carries one spacing. Example: 300 px, spacing 10, 3 units gives 103.3 px
        // per unit and tiles 93.3 px wide ending exactly at 300.
        width += horizontalSpacing; // Before removing from width, spacing is added to make layout simpler
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        height += verticalSpacing; // Added as above

        // Reset because computeUnitCounts only raises these with Math.max.
        columnUnits = 0;
        rowUnits = 0;
        computeUnitCounts();

        int layoutDimension = -1;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            layoutDimension = FIT_WIDTH;
        } else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            layoutDimension = FIT_HEIGHT;
        }

        // With no children, unit counts stay 0, so this block also prevents dividing by zero.
        if (getChildCount() > 0) {
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                // Width is basis for scaling, because height is unspecified
                scale.setX(width / (float) columnUnits);
                // The ratio is height per unit of width.
                scale.setY(scale.getX() * ratio);
                layoutDimension = FIT_WIDTH;
            } else {
                // Height is given, so it is basis for scaling
                scale.setY(height / (float) rowUnits);
                if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                    // Width is unspecified, so it follows from height and ratio
                    scale.setX(scale.getY() * ratio);
                    layoutDimension = FIT_HEIGHT;
                } else {
                    // Otherwise width is also given, then it is basis for calculating right side
                    scale.setX(width / (float) columnUnits);
                }
            }
        }

        // computeScale reads the scale just computed, through childWidth and childHeight, so it
        // must come after the block above.
        if (isRatioUnset() && layoutDimension > 0) {
            scale = computeScale(layoutDimension);
        }

        // Must follow the final scale, since children are measured exactly from it.
        remeasureChildren();

        // Removes the spacing added at the start, e.g. 3 × 103.3 - 10 = 300.
        width = Math.round(columnUnits * scale.getX() + getPaddingLeft() + getPaddingRight() - horizontalSpacing);
        height = Math.round(rowUnits * scale.getY() + getPaddingTop() + getPaddingBottom() - verticalSpacing);

        setMeasuredDimension(
                resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * The grid size is the furthest right and bottom edge of any tile; with no children both stay
     * 0.
     */
    private void computeUnitCounts() {
        for (int i = 0, m = getChildCount(); i < m; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();

            columnUnits = Math.max(columnUnits, lp.xFrom + lp.width);
            rowUnits = Math.max(rowUnits, lp.yFrom + lp.height);
        }
    }

    /**
     * Measures each child with one side unconstrained and derives pixels per unit from its size
     * plus margins. Example: a 2-unit-high tile measuring 180 px with 20 px of margins and spacing
     * gives 100.
     */
    private TileScale computeScale(int layoutDimension) {
        TileScale scale = new TileScale(0, 0);

        for (int i = 0, m = getChildCount(); i < m; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();

            int width = childWidth(lp);
            int height = childHeight(lp);

            int specWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            int specHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

            if (layoutDimension == FIT_HEIGHT) {
                specWidth = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else if (layoutDimension == FIT_WIDTH) {
                specHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }

            child.measure(specWidth, specHeight);
            width = child.getMeasuredWidth() + horizontalMargins(lp);
            height = child.getMeasuredHeight() + verticalMargins(lp);

            // Tiles must span at least one unit on each axis, or the float division yields
            // infinity or NaN.
            TileScale current = new TileScale(
                    (float) width / lp.width,
                    (float) height / lp.height);

            if (layoutDimension == FIT_HEIGHT) {
                scale = scale.combineX(current);
            } else if (layoutDimension == FIT_WIDTH) {
                scale = scale.combineY(current);
            }
        }
        return scale;
    }

    private void remeasureChildren() {
        for (int i = 0, m = getChildCount(); i < m; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();

            int width = Math.round(lp.width * scale.getX() - horizontalMargins(lp));
            int height = Math.round(lp.height * scale.getY() - verticalMargins(lp));

            int specWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            int specHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

            child.measure(specWidth, specHeight);

            // The sizer receives the same inner size the child was just measured with.
            if (lp.sizer != null) {
                lp.sizer.applySize(child, width, height);
            }
        }
    }

    private boolean isRatioUnset() {
        // 0 is both the XML default and the result of setRatio(0).
        return ratio == 0;
    }

    private int childHeight(LayoutParams lp) {
        return Math.round(lp.height * scale.getY() - verticalMargins(lp));
    }

    private int childWidth(LayoutParams lp) {
        return Math.round(lp.width * scale.getX() - horizontalMargins(lp));
    }

    private int horizontalMargins(LayoutParams lp) {
        // Spacing counts as margin, so each tile's content shrinks by one spacing.
        return lp.leftMargin + lp.rightMargin + horizontalSpacing;
    }

    private int verticalMargins(LayoutParams lp) {
        return lp.topMargin + lp.bottomMargin + verticalSpacing;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Contains layout parameters for a child of <code>TilesView</code>
     */
    public static class LayoutParams extends MarginLayoutParams {

        private int xFrom;
        private int yFrom;
        private TileSizer sizer;

        /**
         * Creates layout params.
         * @param width tile width
         * @param height tile height
         * @param x left tile bound
         * @param y top tile bound
         */
        public LayoutParams(int width, int height, int x, int y) {
            // width and height are spans in tile units, not pixels.
            super(width, height);
            this.xFrom = x;
            this.yFrom = y;
        }

        /**
         * Retrieves the x of tile bound.
         * @return the x
         */
        public int getXFrom() {
            return xFrom;
        }

        /**
         * Retrieves the y of tile bound.
         * @return the y
         */
        public int getYFrom() {
            return yFrom;
        }

        /**
         * Creates layout params.
         * @param bounds tile bounds
         */
        public LayoutParams(LayoutBounds bounds) {
            this(bounds.getWidth(), bounds.getHeight(),
                    bounds.getX(), bounds.getY());
        }

        /**
         * Construct the layout parameters.
         * This constructor is used to support the view definition within an XML file. The attributes
         * that should be set are layout_xFrom, layout_yFrom, layout_xTo and layout_yTo. They are translated
         * into xFrom, yFrom, width and height.
         * @param context current execution context
         * @param attrs resource attributes
         */
        public LayoutParams(Context context, AttributeSet attrs) {
            // The width and height read by super are overwritten below with unit spans. Example:
            // xFrom 1, xTo 3 gives xFrom 1 and width 2.
            super(context, attrs);
            TypedArray atts = context.obtainStyledAttributes(attrs, R.styleable.TilesViewBanking_LayoutParams, 0, 0);
            int left = atts.getInteger(R.styleable.TilesViewBanking_LayoutParams_layout_xFrom_b, 0);
            int top = atts.getInteger(R.styleable.TilesViewBanking_LayoutParams_layout_yFrom_b, 0);
            // The defaults make a tile with no attributes one unit square at (0, 0).
            int right = atts.getInteger(R.styleable.TilesViewBanking_LayoutParams_layout_xTo_b, 1);
            int bottom = atts.getInteger(R.styleable.TilesViewBanking_LayoutParams_layout_yTo_b, 1);
            xFrom = left;
            yFrom = top;
            width = right - left;
            height = bottom - top;
            atts.recycle();
        }

        public void setSizer(TileSizer sizer) {
            this.sizer = sizer;
        }
    }

    /**
     * Represents bounds of layout.
     */
    public interface LayoutBounds {

        /**
         * Retrieves tile width.
         * @return width in units
         */
        int getWidth();

        /**
         * Retrieves tile height.
         * @return height in units
         */
        int getHeight();

        /**
         * Retrieves tile left bound
         * @return x
         */
        int getX();

        /**
         * Retrieves tile top bound
         * @return y
         */
        int getY();
    }
}
