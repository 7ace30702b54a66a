package app.view2;

import android.view.View;
import android.widget.TextView;

import accessibility.Accessibility;
import app.android.resource.WidgetIds;
import app.lifecycle5.Lifecycle2;
import eu.pelravex.vas.util.ViewUtils;

/**
 * Controller switching visibility between the primary and the secondary view
 * of the layout it is attached to.
 */
public class PanelController extends VisibilityAnimator implements Lifecycle2 {

    /**
     * Default id of the secondary view.
     */
    private int defaultSecondaryId = ViewHolder2.getDefaultSecondaryId();

    /**
     * Default id of the primary view.
     */
    private int defaultPrimaryId = ViewHolder2.defaultId;

    /**
     * Object with references to the views.
     **/
    private ViewHolder2 holder;

    /**
     * View which focus has to be restored correctly.
     */
    private View lastFocus;
    /**
     * This is the view with id WidgetIds.panelFocusTarget inside the secondary view. It is looked
     * up on each attach.
     */
    private View focusTarget;

    /**
     * Determines if the controller animates view changes.
     */
    private boolean animated;

    /**
     * Restores the view's focus. Focus should not be lost after restoring components
     * of a view which is associated with the controller.
     */
    private void restoreFocus() {
        // A focus remembered by setVisibleWithFocus makes the next call only clear it. Otherwise
        // focusTarget gets focus when the secondary view holds focus.
        if (lastFocus != null) {
            lastFocus = null;
        } else if (focusTarget != null && getHolder().getSecondaryView().findFocus() != null) {
            focusTarget.requestFocus();
        }
    }

    @Override
    public void onResume() {
        // Animation happens here only if setAnimated(true) was called.
        setVisibleWithFocus(animated);
    }

    @Override
    public void onShow() {
        // This always requests animation. It still runs unanimated within 600 ms of the previous
        // update.
        setVisible(true);
    }

    public void attachToView(View view) {
        attachWithId(view, defaultSecondaryId);
    }

    public void attachWithId(View view, int secondaryViewId) {
        attachWithIds(view, secondaryViewId, defaultPrimaryId);
    }

    public void attachWithIds(View view, int secondaryViewId, int primaryViewId) {
        // Animations are loaded before binding so that any later visibility change has them.
        loadAnimations(view.getContext());

        holder = createHolder(secondaryViewId);
        holder.setPrimaryId(primaryViewId);
        // This throws IllegalStateException if the primary or secondary view is not in the given
        // view.
        holder.bind(view);

        // The lookup comes after bind so that the secondary view is available.
        focusTarget = ViewUtils.findView(getHolder().getSecondaryView(), WidgetIds.panelFocusTarget);
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    /**
     * Override this to supply a ViewHolder2 subclass, for example one that collects more views.
     */
    protected ViewHolder2 createHolder(final int secondaryViewId) {
        return new ViewHolder2(secondaryViewId);
    }

    /**
     * Shows the secondary view and hides the others.
     *
     * @param visible Indicates if visibility changes should be animated.
     */
    public void setVisible(boolean visible) {
        applyVisibility(visible, getHolder().getSecondaryView());
        restoreFocus();
    }

    /**
     * @return object of the {@link ViewHolder2} associated with the controller
     */
    public ViewHolder2 getHolder() {
        return holder;
    }

    /**
     * Only later attachToView calls use the new id.
     */
    public void setDefaultSecondaryId(final int defaultSecondaryId) {
        this.defaultSecondaryId = defaultSecondaryId;
    }

    /**
     * Hides the held views, showing the primary view only if accessibility is enabled.
     * Remembers the focus of the secondary view.
     *
     * @param visible Indicates if visibility changes should be animated.
     */
    public void setVisibleWithFocus(boolean visible) {
        // The focused child is captured before visibility changes, for restoreFocus to use.
        lastFocus = getHolder().getSecondaryView().findFocus();

        // With a null active view, every held view is hidden.
        View focusReceiver = Accessibility.isEnabled() ?
                getHolder().getPrimaryView() : null;

        applyVisibility(visible, focusReceiver);
    }

    protected void applyVisibility(boolean visible, View focusReceiver) {
        // This requires a prior attach, because holder is null until then.
        updateVisibility(visible, holder.getViews(), focusReceiver);
    }

    public int getDefaultSecondaryId2() {
        return defaultSecondaryId;
    }


    public TextView getEmptyView2() {
        return holder.getEmptyView();
    }

    public boolean isPrimaryVisible() {
        return getHolder().getPrimaryView().getVisibility() == View.VISIBLE;
    }
}
