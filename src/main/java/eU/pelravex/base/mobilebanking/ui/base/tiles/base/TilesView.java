/*
 * Lays children out on a grid of cells whose positions and spans come from each child's
 * LayoutParams. A per-axis TileScale converts cells to pixels. onMeasure first finds the grid size
 * from the children and the optional bounds. It then derives the scale from the constrained
 * measure spec, swaps it for a fitted one when ratio is zero, and measures each child exactly.
 * onLayout reuses that stored scale to place children, so it depends on a prior measure.
 */
package eu.pelravex.base.mobilebanking.ui.base.tiles.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.mobilebanking.R;

import unnamed.TileLayoutListener;
import unnamed.TileScale;

/**
 * A layout that arranges its children in a grid. The position and size of
 * each child in cells is set by its layout params.
 * The number of rows and columns is determined at runtime.
 */
public class TilesView extends ViewGroup {
    /**
     * Marks an axis that has no minimum cell count.
     */
    private static final int NO_BOUND = -1;
    private static final int MODE_WIDTH_FIRST = 1;
    private static final int MODE_HEIGHT_FIRST = 2;
    /**
     * setRatio takes hundredths, so 100 means 1.0.
     */
    private static final float RATIO_SCALE = 100.0f;

    /**
     * Cell height as a multiple of cell width; zero selects the automatic scale in onMeasure.
     */
    private float ratio;
    private int horizontalSpacing;
    private int verticalSpacing;

    private int gridHeight;
    private int gridWidth;
    /**
     * Pixels per cell on each axis, written by onMeasure and read by onLayout.
     */
    private TileScale scale = new TileScale(0, 0);
    /**
     * Minimum columns and rows: the grid never shrinks below a bound but grows past it when
     * children reach further.
     */
    private int xBound = NO_BOUND;
    private int yBound = NO_BOUND;


    public TilesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * Reads no attributes, so ratio and spacing stay zero until they are set in code.
     */
    public TilesView(Context context) {
        super(context);
    }

    public TilesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TilesViewBanking, 0, 0);
        // The XML value is stored as is, unlike setRatio, which divides by 100; an XML value of 1
        // therefore means 1.0.
        ratio = a.getInteger(R.styleable.TilesViewBanking_ratio_b, 0);
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.TilesViewBanking_horizontal_spacing_b,
                0);
        verticalSpacing = a.getDimensionPixelSize(R.styleable.TilesViewBanking_vertical_spacing_b, 0);
        a.recycle();
    }

    public void setRatio(int ratio) {
        setRatioInternal(ratio);
    }

    /**
     * Example: setRatio(150) gives 1.5, making cells 1.5 times as tall as they are wide.
     */
    private void setRatioInternal(int ratio) {
        this.ratio = ratio / RATIO_SCALE;
    }

    public void setSpacing(int spacingH, int spacingV) {
        this.horizontalSpacing = spacingH;
        this.verticalSpacing = spacingV;
    }


    public void setXBound(int x) {
        this.xBound = x;
    }

    public void setYBound(int y) {
        this.yBound = y;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right and bottom edges are clipped to the padded bounds, so a tile reaching past them is
        // cut short.
        final int maxRight = r - getPaddingRight();
        final int maxBottom = b - getPaddingBottom();

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            final LayoutParams params = (LayoutParams) child.getLayoutParams();

            // Example: gridX 2 with a scale of 100 px and no padding or margin puts the left edge
            // at 200.
            int left = getPaddingLeft()
                    + Math.round(params.gridX * scale.getX() + params.leftMargin);
            int top = getPaddingTop()
                    + Math.round(params.gridY * scale.getY() + params.topMargin);

            int right = left + getChildWidth(params);
            int bottom = top + getChildHeight(params);

            if (right > maxRight) right = maxRight;
            if (bottom > maxBottom) bottom = maxBottom;

            child.layout(left, top, right, bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        final int widthActual = MeasureSpec.getSize(widthMeasureSpec)
                - getPaddingLeft() - getPaddingRight();
        // Adding one spacing lets n cells, each losing one spacing, fill the width exactly.
        // Example: width 300, spacing 10 and 3 columns give a target of 310 and 103.3 px per cell.
        // Each child is then 93 px wide, and the reported width is 310 - 10 = 300.
        final int widthTarget = widthActual + horizontalSpacing;
        final int heightActual = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop()
                - getPaddingBottom();
        final int heightTarget = heightActual + verticalSpacing;

        gridWidth = 0;
        gridHeight = 0;
        int mode = 0;

        // computeGridSize only takes maxima, so it relies on both sizes having been zeroed just
        // above.
        computeGridSize();

        // Define the possible mode
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            // An AT_MOST height makes width lead; otherwise an AT_MOST width makes height lead.
            // Any other pair leaves mode negative, so the fitted scale is skipped.
            mode = MODE_WIDTH_FIRST;
        } else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            mode = MODE_HEIGHT_FIRST;
        } else {
            mode = -1;
        }

        // With no children the previous scale is kept unchanged.
        if (getChildCount() > 0) {
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                // Unbounded height: the width sets X and the ratio derives Y; ratio 1 with 103.3
                // px per column gives 103.3 px rows.
                scale.setX(((float) widthTarget) / gridWidth);
                scale.setY(scale.getX() * ratio);
                mode = MODE_WIDTH_FIRST;
            } else {
                // Otherwise the height sets Y, and X comes from the ratio only when the width is
                // unbounded; else X comes from the width alone.
                scale.setY(((float) heightTarget) / gridHeight);
                if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                    scale.setX(scale.getY() * ratio);
                    mode = MODE_HEIGHT_FIRST;
                } else {
                    scale.setX(((float) widthTarget) / gridWidth);
                }
            }
        }

        // The scale just computed is replaced by computeScale's result.
        if (isRatioAuto() && mode > 0) {
            scale = computeScale(mode);
        }

        // Children are measured exactly at their spans only after the final scale is chosen, so
        // their sizes match where onLayout puts them.
        applyChildSizes();

        // The extra spacing added to the target is taken off again, so the reported size covers
        // the cells and the gaps between them.
        final int height = Math.round(getPaddingTop() + getPaddingBottom()
                + gridHeight * scale.getY() - verticalSpacing);

        final int width = Math.round(getPaddingLeft() + getPaddingRight()
                + gridWidth * scale.getX() - horizontalSpacing);

        // An EXACTLY spec overrides the computed size, and an AT_MOST spec caps it.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }


    private void computeGridSize() {

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            final LayoutParams params = (LayoutParams) child.getLayoutParams();
            // Each child extends the grid to its far edge; gridX 2 with width 2 needs 4 columns.
            gridWidth = Math.max(gridWidth, params.gridX + params.width);
            gridHeight = Math.max(gridHeight, params.gridY + params.height);
        }

        // A bound can only enlarge the grid; a grid that is already larger keeps its size.
        if (xBound != NO_BOUND && xBound >= gridWidth) {
            gridWidth = xBound;
        }

        if (yBound != NO_BOUND && yBound >= gridHeight) {
            gridHeight = yBound;
        }
    }

    /**
     * Returns the maximal scale that can be computed for the grid.
     *
     * @param mode Which dimension of the children is measured freely.
     * @return maximal scale for the grid.
     */
    private TileScale computeScale(int mode) {
        // Each child is measured with its free axis UNSPECIFIED and the other axis fixed at its
        // current pixel size, then converted to pixels per cell.
        TileScale max = new TileScale(0, 0);
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            final LayoutParams params = (LayoutParams) child.getLayoutParams();
            final int childWidth = getChildWidth(params);
            final int childHeight = getChildHeight(params);
            int targetWidth = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
            int targetHeight = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);

            if (mode == MODE_HEIGHT_FIRST) {
                targetWidth = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else if (mode == MODE_WIDTH_FIRST) {
                targetHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(targetWidth, targetHeight);

            // Margins and spacing are added back so the value per cell includes the gap. Example:
            // 180 measured plus 20 of margins over a span of 2 gives 100 per cell.
            final int measuredWidth = child.getMeasuredWidth() + getHorizontalMargins(params);
            final int measuredHeight = child.getMeasuredHeight() + getVerticalMargins(params);

            TileScale childMax = new TileScale(measuredWidth / ((float) params.width),
                    measuredHeight / ((float) params.height));

            // The free axis decides which TileScale comparison merges this child into the running
            // result.
            if (mode == MODE_HEIGHT_FIRST) {
                max = max.maxX(childMax);
            } else if (mode == MODE_WIDTH_FIRST) {
                max = max.maxY(childMax);
            }
        }
        return max;
    }

    private void applyChildSizes() {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            final LayoutParams params = (LayoutParams) child.getLayoutParams();

            final int width = Math.round(params.width * scale.getX() - getHorizontalMargins(params));
            final int height = Math.round(params.height * scale.getY() - getVerticalMargins(params));
            final int w = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            final int h = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            child.measure(w, h);
            // The listener receives the final pixel size of its child, after that child is
            // measured.
            if (params.callback != null) {
                params.callback.onSizeChanged(child, width, height);
            }
        }
    }

    private boolean isRatioAuto() {
        // Exact float comparison: only a ratio of exactly zero, the XML default or setRatio(0),
        // means automatic.
        return ratio == 0;
    }

    private int getChildHeight(LayoutParams params) {
        return Math.round(params.height * scale.getY() - getVerticalMargins(params));
    }

    private int getChildWidth(LayoutParams params) {
        return Math.round(params.width * scale.getX() - getHorizontalMargins(params));
    }

    /**
     * Spacing counts as a margin, so it is taken out of every child's span.
     */
    private int getHorizontalMargins(LayoutParams params) {
        return params.leftMargin + params.rightMargin + horizontalSpacing;
    }

    private int getVerticalMargins(LayoutParams params) {
        return params.topMargin + params.bottomMargin + verticalSpacing;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Lets children declared in XML carry their grid origin and span.
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Source of a span (width, height) and grid origin (x, y) for building LayoutParams.
     */
    public interface LayoutBounds {
        int getWidth();

        int getHeight();

        int getX();

        int getY();
    }

    /**
     * Describes how large a tile should be and where its position on the
     * grid should be.
     */
    public static class LayoutParams extends MarginLayoutParams {
        private int gridX;
        private int gridY;
        private TileLayoutListener callback;

        /**
         * width and height here are spans in cells, kept in the inherited fields rather than as
         * pixels.
         */
        public LayoutParams(int w, int h, int x, int y) {
            super(w, h);
            this.gridX = x;
            this.gridY = y;
        }

        public LayoutParams(LayoutBounds bounds) {
            this(bounds.getWidth(), bounds.getHeight(), bounds.getX(), bounds.getY());
        }

        /**
         * The attributes give start and end cells, and the span is end minus start. Example: xFrom
         * 1 and xTo 3 give gridX 1 and width 2. With no attributes the tile is one cell at the
         * origin.
         */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray typedArray = c.obtainStyledAttributes(attrs, R.styleable.TilesViewBanking_LayoutParams, 0, 0);
            gridX = typedArray.getInteger(R.styleable.TilesViewBanking_LayoutParams_layout_xFrom_b, 0);
            gridY = typedArray.getInteger(R.styleable.TilesViewBanking_LayoutParams_layout_yFrom_b, 0);
            int xTo = typedArray.getInteger(R.styleable.TilesViewBanking_LayoutParams_layout_xTo_b, 1);
            int yTo = typedArray.getInteger(R.styleable.TilesViewBanking_LayoutParams_layout_yTo_b, 1);
            // The layout width and height read by super are overwritten here with the cell spans.
            height = yTo - gridY;
            width = xTo - gridX;
            typedArray.recycle();
        }

        /**
         * Returns X position on the grid.
         */
        public int getGridX() {
            return gridX;
        }

        /**
         * Returns Y position on the grid.
         */
        public int getGridY() {
            return gridY;
        }

        /**
         * Set a callback called after the view related to given params is measured.
         */
        public void setCallback(TileLayoutListener callback) {
            this.callback = callback;
        }

    }

}
