/*
 * Wraps a list adapter so that each row's content view can be expanded or collapsed with an
 * animation when its header is tapped. getView delegates to the wrapped adapter and then binds the
 * row. Binding measures the content height once per position before the first draw, applies
 * visibility from expandedIds and sets a click listener on the header. Clicks go through toggleRow
 * into expand or collapseRow. These update expandedIds, expandedPosition and expandingView, start
 * the animation and notify the optional ExpandListener.
 */
package app.listview;

import expandable.ExpandableAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.ListAdapter;

import com.dynatrace.android.callback.Callback;

import java.util.HashSet;
import java.util.Set;

import adapter2.DelegatingListAdapter;
import animations.CollapseAnimation;
import animations.ExpandAnimation;
import expandable.ExpandListener;

public abstract class AnimatedAdapterWrapper extends DelegatingListAdapter implements ExpandableAdapter
{
    /**
     * Positions whose content shows when bound; updateVisibility reads it, while expand and
     * collapseRow change it.
     */
    private final Set<Integer> expandedIds = new HashSet<Integer>(3);
    /**
     * Measured content height per position, used as a negative bottom margin for collapsed
     * content.
     */
    private final SparseIntArray heights = new SparseIntArray(10);
    /**
     * Content view of the most recently expanded row, collapsed when another row expands; null
     * once its view is reused for another position.
     */
    private View expandingView = null;
    /**
     * Position of the most recently expanded row, or -1 when there is none.
     */
    private int expandedPosition = -1;

    private ExpandListener listener;

    public AnimatedAdapterWrapper(ListAdapter wrappedAdapter) {
        super(wrappedAdapter);
    }

    /**
     * Identifies the header view of the row at the given position
     *
     * @param rowView  the root view of the row
     * @param position the row position
     * @return the corresponding header view
     */
    public abstract View findHeaderView(View rowView, int position);

    /**
     * Identifies the content view of the row at the given position
     *
     * @param rowView  the root view of the row
     * @param position the row position
     * @return the corresponding content view
     */
    public abstract View findContentView(View rowView, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = getWrappedAdapter().getView(position, convertView, parent);
        bindExpandable(view, position);
        return view;
    }

    /**
     * Rows without a content view get no click listener here.
     */
    private void bindExpandable(final View rootView, final int position) {
        final View headerView = findHeaderView(rootView, position);
        final View contentView = findContentView(rootView, position);

        if (contentView != null) {
            attachListeners(headerView, contentView, rootView, position);
        }
    }

    private void handleClick(View contentView, View rootView, int position, View headerView) {
        toggleRow(headerView, contentView, rootView, position);
    }

    private void attachListeners(
            final View headerView,
            final View contentView,
            final View rootView,
            final int position) {

        /*
            Forget the last expanded view if it has been recycled
         */
        if (contentView.equals(expandingView) && position != expandedPosition) {
            expandingView = null;
        }

        /*
            Use the current contentView as the last expanded view if the recently expanded row
            has just been recycled
        */
        if (position == expandedPosition) {
            expandingView = contentView;
        }

        /*
            Register a pre-draw listener in order to determine the content view's final height
            before applying its visibility.
         */
        if (heights.get(position, NO_VALUE) == NO_VALUE) {
            contentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing itself first makes the measurement run once per registration.
                    contentView.getViewTreeObserver().removeOnPreDrawListener(this);
                    
                    // The height is read before updateVisibility can hide the content.
                    heights.put(position, contentView.getHeight());
                    updateVisibility(contentView, position);
                    // Returning false cancels this draw pass, so the row is redrawn with the
                    // visibility just applied.
                    return false;
                }
            });
        } else {
            updateVisibility(contentView, position);
        }

        AnimatedAdapterWrapper adapter = this;
        // Each bind sets a fresh listener that captures this position and these views, replacing
        // whatever a reused header held.
        headerView.setOnClickListener(v -> onHeaderClick(adapter, contentView, rootView, position, v));
    }

    private void animateView(final View expandingView, final Animation animation) {
        // The duration is read for every animation, so an override applies to each expand and
        // collapse.
        animation.setDuration(getAnimationDuration());
        expandingView.startAnimation(animation);
    }

    private void collapseRow(final int position, final View contentView, final View rootView) {
        // Only visible content is collapsed and unregistered, but the listener hears of the
        // collapse either way.
        if (contentView.getVisibility() == View.VISIBLE) {
            expandedIds.remove(position);

            if(expandedPosition == position) {
                expandedPosition = -1;
            }
            
            animateView(contentView, new CollapseAnimation(contentView));
        }

        if (listener != null) {
            listener.onItemCollapsed(rootView, position);
        }
    }

    private void toggleRow(View headerView, View contentView, View rootView, int position) {
        // Any animation left on the header is cleared before toggling.
        headerView.setAnimation(null);
        // The choice follows the content view's current visibility, not expandedIds.
        if (contentView.getVisibility() != View.VISIBLE) {
            expand(position, contentView, rootView);
        } else {
            collapseRow(position, contentView, rootView);
        }
    }

    // Click handler wrapped in the monitoring callbacks
    private static void onHeaderClick(AnimatedAdapterWrapper adapter, View contentView, View rootView, int position, View clickedView) {
        Callback.onClick_ENTER(clickedView);
        try {
            adapter.handleClick(contentView, rootView, position, clickedView);
        } finally {
            // The finally block pairs every ENTER with an EXIT, even when the click handling
            // throws.
            Callback.onClick_EXIT();
        }
    }

    @Override
    public void expand(int position, View contentView, View rootView) {
        // When the same position is expanded again, the removal below is skipped, so it stays
        // registered.
        markExpanded(position);

        // Expanding a row collapses the previously expanded one, animating its view only while
        // that view is still tracked.
        if (expandedPosition != -1 && expandedPosition != position) {
            if (expandingView != null) {
                animateView(expandingView, new CollapseAnimation(expandingView));
            }

            expandedIds.remove(expandedPosition);
        }

        expandingView = contentView;
        expandedPosition = position;
        animateView(contentView, new ExpandAnimation(contentView));

        if (listener != null) {
            listener.onItemExpanded(rootView, position);
        }
    }

    private void markExpanded(int position) {
        expandedIds.add(position);
    }

    private void updateVisibility(View contentView, int position) {
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();

        if (expandedIds.contains(position)) {
            // Row is expanded
            contentView.setVisibility(View.VISIBLE);
            layoutParams.bottomMargin = 0;
        } else {
            contentView.setVisibility(View.GONE);
            // A stored height of 120 gives bottomMargin -120; expanded rows reset it to 0.
            layoutParams.bottomMargin = 0 - heights.get(position);
        }
    }

    public void setListener(ExpandListener listener) {
        this.listener = listener;
    }

    /**
     * Sentinel for an unmeasured position; measured heights are never negative.
     */
    private static final int NO_VALUE = -1;

    protected int getAnimationDuration() {
        // Default duration in milliseconds; subclasses override it to change it.
        return 330;
    }
}
