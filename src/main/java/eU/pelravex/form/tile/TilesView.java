/*
 * Lays children out on a grid of equal tiles. Each child's LayoutParams give a starting column and
 * row, and their width and height are read as spans in tiles. onMeasure finds the grid size in
 * tiles, turns the available space into pixels per tile in tileRatio, may size one axis from the
 * children's content, then measures each child exactly. onLayout then places children using that
 * same tileRatio.
 */
package eu.pelravex.form.tile;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import ui.view.StyleableIds;
import viewcallback.ViewCallback;

public class TilesView extends ViewGroup {

	public static class LayoutParams extends MarginLayoutParams {
		private int column;
		private int row;

		private ViewCallback callback;

		/**
		 * Width and height passed here are taken as column and row spans in tiles, since the
		 * parent multiplies them by the per-tile pixel size.
		 */
		public LayoutParams(int width, int height, int column, int row) {
			super(width, height);
			this.column = column;
			this.row = row;
		}

		/**
		 * Reads tile edges from XML, with left and top as start indices and right and bottom as
		 * exclusive ends. Left 1 and right 3 give column 1 spanning 2, and missing attributes give
		 * one tile at 0,0.
		 */
		public LayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
			TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableIds.tilesViewLayout, 0, 0);

			int left = attributes.getInteger(StyleableIds.tilesViewLayoutLeft, 0);
			int right = attributes.getInteger(StyleableIds.tilesViewLayoutRight, 1);
			int top = attributes.getInteger(StyleableIds.tilesViewLayoutTop, 0);
			int bottom = attributes.getInteger(StyleableIds.tilesViewLayoutBottom, 1);
			this.column = left;
			this.row = top;
			this.width = right - left;
			this.height = bottom - top;
			attributes.recycle();
		}
	}

	// computeRatio modes: children are measured with free height or free width
	private static final int FREE_HEIGHT = 1;
	private static final int FREE_WIDTH = 2;
	private static final int NO_FREE_MEASURE = -1;

	// tile ratio
	private TileRatio tileRatio = new TileRatio(0, 0);
	private int horizontalSpacing;
	private int verticalSpacing;
	/**
	 * -1 means no fixed bound; a fixed bound can widen the grid beyond the children's extent but
	 * never narrow it.
	 */
	private int fixedXBound = -1;
	private int fixedYBound = -1;
	// calculated bounds
	private int xBound;
	private int yBound;

	/**
	 * Height-to-width tile ratio as a fraction; 0 means unset, and then the free axis is sized
	 * from the children.
	 */
	private float ratio;

	public TilesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	/**
	 * Raises xBound and yBound to the largest column plus span and row plus span of any child. A
	 * fixed bound wins only if it is not smaller: children ending at tile 3 with fixedXBound 5
	 * give 5, and with fixedXBound 2 give 3.
	 */
	private void updateContentBounds() {
		for (int i = 0, count = getChildCount(); i < count; i++) {
			View view = getChildAt(i);
			LayoutParams params = (LayoutParams) view.getLayoutParams();
			xBound = Math.max(xBound, params.column + params.width);
			yBound = Math.max(yBound, params.row + params.height);
		}
		if (fixedXBound != -1 && fixedXBound >= xBound) {
			xBound = fixedXBound;
		}
		if (fixedYBound != -1 && fixedYBound >= yBound) {
			yBound = fixedYBound;
		}
	}

	/**
	 * Compute tile ratio by measuring children with free height or free width
	 */
	private TileRatio computeRatio(int mode) {
		TileRatio bestRatio = new TileRatio(0, 0);
		for (int i = 0, count = getChildCount(); i < count; i++) {
			View child = getChildAt(i);
			LayoutParams params = (LayoutParams) child.getLayoutParams();
			int desiredChildWidth = childWidth(params);
			int desiredChildHeight = childHeight(params);
			int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(desiredChildWidth, MeasureSpec.EXACTLY);
			int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(desiredChildHeight, MeasureSpec.EXACTLY);
			if (mode == FREE_WIDTH) {
				childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			} else if (mode == FREE_HEIGHT) {
				childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			}
			child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
			// Margins and spacing are added back to get the full footprint, then divided by the
			// span: width 190 plus spacing 10 over 2 columns gives 100 per tile.
			int measuredWidth = child.getMeasuredWidth() + horizontalSpace(params);
			int measuredHeight = child.getMeasuredHeight() + verticalSpace(params);
			TileRatio ratio = new TileRatio((float) measuredWidth / params.width, (float) measuredHeight / params.height);
			// The whole TileRatio of the child with the largest free-axis value is kept, so its
			// other component is that child's own fixed-axis value.
			if (mode == FREE_WIDTH) {
				bestRatio = bestRatio.pickLargerWidth(ratio);
			} else if (mode == FREE_HEIGHT) {
				bestRatio = bestRatio.pickLargerHeight(ratio);
			}
		}
		return bestRatio;
	}

	private int childHeight(LayoutParams params) {
		return Math.round(params.height * tileRatio.getHeightRatio() - verticalSpace(params));
	}

	/**
	 * Tile area minus margins and spacing: span 2 at 105 per tile, with spacing 10 and no margins,
	 * gives 200.
	 */
	private int childWidth(LayoutParams params) {
		return Math.round(params.width * tileRatio.getWidthRatio() - horizontalSpace(params));
	}

	private int horizontalSpace(LayoutParams params) {
		return params.leftMargin + params.rightMargin + horizontalSpacing;
	}

	private int verticalSpace(LayoutParams params) {
		return params.topMargin + params.bottomMargin + verticalSpacing;
	}

	private boolean isRatioUnset() {
		return ratio == 0;
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableIds.tilesView, 0, 0);
		setRatioInternal(attributes.getInteger(StyleableIds.tilesViewRatio, 0));
		this.horizontalSpacing = attributes.getDimensionPixelSize(StyleableIds.tilesViewHorizontalSpacing, 0);
		this.verticalSpacing = attributes.getDimensionPixelSize(StyleableIds.tilesViewVerticalSpacing, 0);
		this.fixedXBound = attributes.getInt(StyleableIds.tilesViewXBound, -1);
		this.fixedYBound = attributes.getInt(StyleableIds.tilesViewYBound, -1);
		attributes.recycle();
	}

	/**
	 * Uses the same formulas as childWidth and childHeight with the final tileRatio; an attached
	 * callback receives the child and those pixel sizes.
	 */
	private void measureChildren() {
		for (int i = 0, count = getChildCount(); i < count; i++) {
			View child = getChildAt(i);
			LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
			int childLayoutWidth = Math.round(layoutParams.width * tileRatio.getWidthRatio() - horizontalSpace(layoutParams));
			int childLayoutHeight = Math.round(layoutParams.height * tileRatio.getHeightRatio() - verticalSpace(layoutParams));
			int measureSpecWidth = MeasureSpec.makeMeasureSpec(childLayoutWidth, MeasureSpec.EXACTLY);
			int measureSpecHeight = MeasureSpec.makeMeasureSpec(childLayoutHeight, MeasureSpec.EXACTLY);
			child.measure(measureSpecWidth, measureSpecHeight);
			if (layoutParams.callback != null) {
				layoutParams.callback.onViewLayout(child, childLayoutWidth, childLayoutHeight);
			}
		}
	}

	private void setRatioInternal(int ratio) {
		this.ratio = ratio / 100f;
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	public int getRatio() {
		return (int) (ratio * 100);
	}

	public int getSetXBound() {
		return fixedXBound;
	}

	public int getSetYBound() {
		return fixedYBound;
	}

	public int getXBound() {
		return xBound;
	}

	public int getYBound() {
		return yBound;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int maxX = r - getPaddingRight();
		int maxY = b - getPaddingBottom();
		for (int i = 0, count = getChildCount(); i < count; i++) {
			View child = getChildAt(i);
			LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
			int left = getPaddingLeft() + Math.round(layoutParams.column * tileRatio.getWidthRatio() + layoutParams.leftMargin);
			int top = getPaddingTop() + Math.round(layoutParams.row * tileRatio.getHeightRatio() + layoutParams.topMargin);
			int right = left + childWidth(layoutParams);
			int bottom = top + childHeight(layoutParams);
			right = right < maxX ? right : maxX;
			bottom = bottom < maxY ? bottom : maxY;
			// place view
			child.layout(left, top, right, bottom);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Spacing is added because every tile counts a trailing gap that the last tile does not
		// draw. For 410 px, no padding, spacing 10 and 4 columns this gives 420, so 105 per tile,
		// and 95 px tiles at 0, 105, 210 and 315 end at 410.
		int expectedXBound = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight() + horizontalSpacing;
		int expectedYBound = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom() + verticalSpacing;
		xBound = 0;
		yBound = 0;

		updateContentBounds();
		int measureMode = FREE_WIDTH;
		int mixedMeasure = NO_FREE_MEASURE;
		// Picks the content-sized axis for when both per-tile sizes come from the spec: an AT_MOST
		// height first, otherwise an AT_MOST width.
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
			mixedMeasure = FREE_HEIGHT;
		} else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
			mixedMeasure = FREE_WIDTH;
		}
		if (getChildCount() > 0) {
			// Unbounded height: width per tile comes from the spec and height is ratio times
			// width, so 105 and 1.5 give 157.5.
			if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
				tileRatio.setWidthRatio((float) expectedXBound / xBound);
				tileRatio.setHeightRatio(ratio * tileRatio.getWidthRatio());
				measureMode = FREE_HEIGHT;
			} else {
				tileRatio.setHeightRatio((float) expectedYBound / yBound);
				// An unbounded width follows from height through ratio; the mode stays FREE_WIDTH
				// for the unset-ratio case.
				if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
					tileRatio.setWidthRatio(ratio * tileRatio.getHeightRatio());
				} else {
					tileRatio.setWidthRatio((float) expectedXBound / xBound);
					measureMode = mixedMeasure;
				}
			}
		} else {
			measureMode = mixedMeasure;
		}
		// compute ratio if needed
		if (isRatioUnset() && measureMode > 0) {
			tileRatio = computeRatio(measureMode);
		}
		measureChildren();
		// Bounds times per-tile size plus padding, minus the single trailing gap: 4 times 105
		// minus 10 is 410. resolveSize then fits this to the spec.
		int usedHeight = Math.round(yBound * tileRatio.getHeightRatio() + getPaddingTop() + getPaddingBottom() - verticalSpacing);
		int usedWidth = Math.round(xBound * tileRatio.getWidthRatio() + getPaddingLeft() + getPaddingRight() - horizontalSpacing);
		setMeasuredDimension(resolveSize(usedWidth, widthMeasureSpec), resolveSize(usedHeight, heightMeasureSpec));
	}

	public void setHorizontalSpacing(int horizontalSpacing) {
		this.horizontalSpacing = horizontalSpacing;
	}

	public void setRatio(int ratio) {
		setRatioInternal(ratio);
	}

	public void setVerticalSpacing(int verticalSpacing) {
		this.verticalSpacing = verticalSpacing;
	}

	public void setXBound(int xBound) {
		this.fixedXBound = xBound;
	}

	public void setYBound(int yBound) {
		this.fixedYBound = yBound;
	}
}
