/*
 * Vertical layout that opens and closes a content child with an animation whenever a handle child
 * is clicked. The constructor reads the required handle and content ids plus the duration and
 * collapsed height from XML attributes; onFinishInflate resolves both children, hides the content
 * and wires the click toggle; onMeasure keeps the collapsed height no larger than the content's
 * full height. The expanded flag flips only when an animation ends, and an optional listener is
 * told before each animation starts.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import eu.pelravex.vas.R;

import unnamed.CollapseAnimation;
import unnamed.ExpandAnimation;

public class ExpandableLayout extends LinearLayout {

	private static final int DEFAULT_ANIMATION_DURATION = 500;

	private int animationDuration = DEFAULT_ANIMATION_DURATION;
	private boolean expanded;
	private OnExpandListener expandListener;
	private int collapsedHeight;
	private int collapsedHeightAttr;
	private View handleView;
	private final int handleId;
	private View contentView;
	private final int contentId;

	public interface OnExpandListener {

		public void onExpand(View handle, View content);

		public void onCollapse(View handle, View content);
	}

	public ExpandableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout, 0, 0);

		// Duration falls back to DEFAULT_ANIMATION_DURATION when the attribute is absent; a
		// missing collapsedHeight gives 0.
		animationDuration = a.getInteger(R.styleable.ExpandableLayout_animationDuration, DEFAULT_ANIMATION_DURATION);
		collapsedHeightAttr = a.getDimensionPixelSize(R.styleable.ExpandableLayout_collapsedHeight, 0);
		collapsedHeight = collapsedHeightAttr;
		handleId = a.getResourceId(R.styleable.ExpandableLayout_handle, 0);
		// A zero resource id means the attribute was not given; both ids are mandatory and
		// inflation fails without them.
		if (handleId == 0) {
			throw new IllegalArgumentException("The handle attribute is required and must refer " + "to a valid child.");
		}
		contentId = a.getResourceId(R.styleable.ExpandableLayout_content, 0);
		if (contentId == 0) {
			throw new IllegalArgumentException("The content attribute is required and must refer " + "to a valid child.");
		}

		a.recycle();
	}

	public void setOnExpandListener(OnExpandListener onExpandListener) {
		expandListener = onExpandListener;
	}

	public void setAnimationDuration(int duration) {
		animationDuration = duration;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		setOrientation(LinearLayout.VERTICAL);

		handleView = findViewById(handleId);
		if (handleView == null) {
			throw new IllegalArgumentException("The handle attribute is must refer to an"
					+ " existing child.");
		}
		contentView = findViewById(contentId);
		if (contentView == null) {
			throw new IllegalArgumentException("The content attribute must refer to an"
					+ " existing child.");
		}

		// Content starts hidden, matching the initial expanded value of false.
		contentView.setVisibility(View.GONE);

		handleView.setOnClickListener(new ToggleListener());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Content is measured with an unbounded height to learn its full height; e.g. a
		// collapsedHeight attribute of 200 px with content measuring 150 px gives a collapsed
		// height of 150.
		contentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int maxHeight = contentView.getMeasuredHeight();
		if (collapsedHeightAttr > maxHeight) {
			collapsedHeight = maxHeight;
		} else {
			collapsedHeight = collapsedHeightAttr;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	class ToggleListener implements OnClickListener, Animation.AnimationListener {

		private ToggleListener() {
		}

		@Override
		public void onClick(View view) {
			Animation a;
			// expanded still holds the state from before this click because it flips in
			// onAnimationEnd, so a click during a running animation picks the same direction
			// again.
			if (expanded) {
				contentView.setVisibility(View.INVISIBLE);
				a = new CollapseAnimation(contentView, collapsedHeight);

				if (expandListener != null) {
					expandListener.onCollapse(handleView, contentView);
				}
			} else {
				ExpandableLayout.this.invalidate();
				a = new ExpandAnimation(contentView, collapsedHeight);

				if (expandListener != null) {
					expandListener.onExpand(handleView, contentView);
				}
			}
			a.setDuration(animationDuration);
			a.setAnimationListener(this);
			contentView.startAnimation(a);
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			expanded = !expanded;
			// After an expand finishes the content is made visible; after a collapse it stays
			// invisible as set in onClick.
			if (expanded) {
				contentView.setVisibility(View.VISIBLE);
			}
		}

	}
}
