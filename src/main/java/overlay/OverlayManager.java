/*
 * Blocks touches on part of an activity's window. It adds a transparent, clickable view to the
 * decor view that starts at an anchor's top edge and fills the rest, and it removes that view
 * again by its fixed id. The class is a singleton with no state of its own.
 */
package overlay;

import app.android.resource.WidgetIds;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class OverlayManager {
    public static final OverlayManager instance = new OverlayManager();
    /**
     * add and remove find the overlay by this one id; if the overlay is added twice, each
     * removeOverlay call finds and removes only one view.
     */
    private static final int overlayId = WidgetIds.touchBlockerOverlay;

    private OverlayManager() {
    }

    public final void removeOverlay(final Activity activity) {
        // When no overlay is present, findViewById returns null and nothing is removed.
        final View overlay = activity.findViewById(overlayId);
        if (overlay != null) {
            final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.removeView(overlay);
        }
    }

    // Covers the window below the anchor's top edge with a transparent view that swallows touches
    public final void addOverlay(final Activity activity, final View anchor) {
        final View overlay = new LinearLayout(activity);
        overlay.setId(overlayId);
        final int[] position = new int[2];
        anchor.getLocationOnScreen(position);

        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // The top margin is the anchor's screen y. For example, an anchor at y=300 gives an
        // overlay that starts 300 pixels down, and everything above it stays touchable.
        params.topMargin = position[1];
        overlay.setLayoutParams(params);
        overlay.setBackgroundColor(Color.TRANSPARENT);
        // Being clickable and focusable makes the overlay consume touches instead of letting them
        // reach the views beneath.
        overlay.setClickable(true);
        overlay.setFocusable(true);
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

        decorView.addView(overlay);
    }
}
