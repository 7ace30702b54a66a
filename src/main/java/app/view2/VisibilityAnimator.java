package app.view2;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Shows one view of a group and hides the others, optionally animating the change.
 */
public class VisibilityAnimator {
    private static final View[] NO_VIEWS = new View[0];

    /**
     * Default animation when showing a view.
     *
     * @see #setAnimations
     * @see #loadAnimations
     */
    private Animation showAnimation;
    /**
     * Default animation when hiding a view.
     */
    private Animation hideAnimation;

    /**
     * Visibility to use when a view is hidden.
     * <p>
     * (View.VISIBLE, View.INVISIBLE or View.GONE).
     */
    private int hiddenVisibility = View.GONE;

    /**
     * Time of the latest visibility update.
     */
    private long lastToggleTime;

    /**
     * Sets visibility of a view.
     */
    private void applyToView(final View activeView, final boolean animated, final View view) {
        // This uses equals, so a null activeView hides every view.
        if (view.equals(activeView)) {
            showView(animated, view);
        } else {
            hideView(animated, view);
        }
    }

    /**
     * Hides a visible view, starting the hiding animation.
     */
    private void hideView(final boolean animated, final View view) {
        // Views that are already hidden are left alone, so the hide animation does not replay.
        if (view.getVisibility() == View.VISIBLE) {
            setViewVisibility(animated, view, hiddenVisibility, hideAnimation);
        }
    }

    private void setViewVisibility(final boolean animated, final View view, final int visibility, final Animation animation) {
        // The animation starts before the visibility changes. Without animation, a running one is
        // cleared so the view does not keep fading.
        runAnimation(animated, view, animation);
        view.setVisibility(visibility);
    }

    private void runAnimation(final boolean animated, final View view, final Animation animation) {
        if (animated) {
            // Animations must first be set with loadAnimations or setAnimations.
            view.startAnimation(animation);
        } else {
            view.clearAnimation();
        }
    }

    /**
     * Sets the view visible, and starts showing animation.
     *
     * @param animated false will prevent from using animations
     * @param view     affected view
     */
    private void showView(final boolean animated, final View view) {
        if (view.getVisibility() != View.VISIBLE) {
            setViewVisibility(animated, view, View.VISIBLE, showAnimation);
        }
    }

    private boolean shouldSkipAnimation() {
        // Returns true when more than 600 ms have passed since the last update. Toggles closer
        // together than that run unanimated.
        return System.currentTimeMillis() - lastToggleTime > 600;
    }

    /**
     * Allows to set specific visibility of hidden views.
     *
     * @param hiddenVisibility (View.VISIBLE, View.INVISIBLE or View.GONE)
     */
    public void setHiddenVisibility(int hiddenVisibility) {
        // Only later hides use this. Views already hidden keep their current visibility.
        this.hiddenVisibility = hiddenVisibility;
    }

    /**
     * Initializes showAnimation and hideAnimation.
     * @param context Context used for loading animations
     */
    public void loadAnimations(Context context) {
        setAnimations(AnimationUtils.loadAnimation(context, android.R.anim.fade_in),
                AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    /**
     * Sets animations used for showing and hiding.
     *
     * @param show showAnimation to use upon showing
     * @param hide hideAnimation to use upon hiding
     */
    public void setAnimations(Animation show, Animation hide) {
        showAnimation = show;
        hideAnimation = hide;
    }

    /**
     * Update visibility for given collection of views.
     * Animations are applied only if requested and more than 600 ms passed since the previous update.
     * @param visible true if animations should be applied, false if visibility should get updated immediately
     * @param views collection of views to be modified
     * @param activeView the view that should be visible, all others get hidden
     */
    public void updateVisibility(boolean visible, Iterable<View> views, View activeView) {
        // Example: updates at 0 ms and 400 ms, both requesting animation. The second runs
        // unanimated. One at 1100 ms animates, because 700 ms have passed since 400 ms.
        boolean applyAnimations = visible && shouldSkipAnimation();
        // The timestamp is updated on every call, unanimated ones included.
        lastToggleTime = System.currentTimeMillis();
        // A null collection and null elements are skipped.
        if (views != null) {
            for (final View view : views) {
                if (view != null) {
                    applyToView(activeView, applyAnimations, view);
                }
            }
        }
    }

}
