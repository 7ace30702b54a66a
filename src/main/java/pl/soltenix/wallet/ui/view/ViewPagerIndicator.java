/*
 * Draws a centred row of round page indicators for a ViewPager, filling the current page with the
 * active colour and the rest with the inactive one. setViewPager makes the view the pager's page
 * listener, and page changes update currentPage and trigger a redraw and re-measure. Any outside
 * listener set through setOnPageChangeListener is forwarded every event. onMeasure and onDraw
 * share calculateWidth, and currentPage is kept across configuration changes through SavedState.
 */
package pl.soltenix.wallet.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.View;

import pl.soltenix.wallet.ui.R;

import unnamed.SavedStateCreator;

public class ViewPagerIndicator extends View implements
		OnPageChangeListener {

	@SuppressWarnings("unused")
	private static final String TAG = ViewPagerIndicator.class.getSimpleName();

	private Paint paint;
	private ViewPager viewPager;
	private int currentPage = 0;

	private float indicatorSize;
	private int activeColor;
	private int inactiveColor;
	/**
	 * Gap between indicators in pixels; fixed, not read from attributes.
	 */
	private int indicatorSpacing = 15;

	private OnPageChangeListener pageChangeListener;

	public ViewPagerIndicator(Context context) {
		super(context);
		init(null, 0);
	}

	public ViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}

	private void init(AttributeSet attrs, int defStyle) {

		this.paint = new Paint();
		this.paint.setAntiAlias(true);
		final TypedArray a = super
				.getContext()
				.getTheme()
				.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator,
						0, 0);

		try {
			// Defaults when the attributes are absent: 25 pixels for the size and the app's button
			// and text colours; recycle in finally releases the TypedArray even if a lookup
			// throws.
			this.indicatorSize = a.getDimension(
					R.styleable.ViewPagerIndicator_indicatorSize, 25);
			this.activeColor = a.getColor(
					R.styleable.ViewPagerIndicator_activeColor, getResources()
							.getColor(R.color.britero_button_action));
			this.inactiveColor = a.getColor(
					R.styleable.ViewPagerIndicator_inactiveColor,
					getResources().getColor(R.color.britero_text_color));
		} finally {
			a.recycle();
		}

	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		// This replaces any listener already on the pager, so other code should register through
		// setOnPageChangeListener on this view instead.
		viewPager.setOnPageChangeListener(this);
	}

	public void setOnPageChangeListener(OnPageChangeListener listener) {
		this.pageChangeListener = listener;
	}

	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int colorAll = 3;

		if (this.viewPager != null)
			colorAll = this.viewPager.getAdapter().getCount();

		// Centres the row: with 3 indicators of size 25, spacing 15 and no padding the row is 105
		// wide, so in a 305-wide view the circles start at x 100, 140 and 180.
		int xPos = (this.getWidth() - calculateWidth(colorAll)) / 2;
		int yPos = this.getPaddingTop();

		RectF r;

		for (int i = 0; i < colorAll; i++) {

			if (i == this.currentPage)
				this.paint.setColor(this.activeColor);
			else
				this.paint.setColor(this.inactiveColor);

			r = new RectF(xPos, yPos, xPos + this.indicatorSize, yPos
					+ this.indicatorSize);
			canvas.drawOval(r, paint);

			xPos += this.indicatorSize + this.indicatorSpacing;

		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int colorAll;

		// Three indicators are assumed in the layout editor or before a pager is attached, so the
		// preview has a visible size.
		if (super.isInEditMode() || this.viewPager == null)
			colorAll = 3;
		else
			colorAll = this.viewPager.getAdapter().getCount();

		int width = calculateWidth(colorAll);
		int height = calculateHeight();

		int measuredWidth = resolveSizeAndState(width, widthMeasureSpec, 1);
		int measuredHeight = resolveSizeAndState(height, heightMeasureSpec, 1);
		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	protected int calculateHeight() {
		return this.getPaddingTop() + this.getPaddingBottom()
				+ (int) this.indicatorSize;
	}

	private int calculateWidth(int colorAll) {
		// Sum of all circle widths, the gaps between them and horizontal padding; for 4 indicators
		// of 25 with spacing 15 that is 100 + 45 = 145 plus padding.
		return (int) (colorAll * this.indicatorSize)
				+ (colorAll - 1) * this.indicatorSpacing + getPaddingRight()
				+ getPaddingLeft();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		if (this.pageChangeListener != null)
			this.pageChangeListener.onPageScrolled(position, positionOffset,
					positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		if (this.pageChangeListener != null)
			this.pageChangeListener.onPageSelected(position);

		// The listener is told first, then the highlight moves; requestLayout also re-measures in
		// case the adapter count changed.
		this.currentPage = position;
		this.invalidate();
		this.requestLayout();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (this.pageChangeListener != null)
			this.pageChangeListener.onPageScrollStateChanged(state);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		SavedState ss = new SavedState(superState);

		ss.currentPage = this.currentPage;

		return ss;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());

		this.currentPage = ss.currentPage;

		this.requestLayout();
	}

	public static class SavedState extends BaseSavedState {
		int currentPage;

		public SavedState(Parcelable superState) {
			super(superState);
		}

		public SavedState(Parcel in) {
			super(in);
			// Reads the page after the superclass state, in the same order writeToParcel writes
			// it; the two must stay in step.
			this.currentPage = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(this.currentPage);
		}

		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
	}

}
