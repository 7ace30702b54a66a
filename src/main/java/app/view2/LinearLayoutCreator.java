package app.view2;

import android.content.Context;
import android.widget.LinearLayout;

import com.dorrebex.android.toolkit.view.ViewCreator;

/**
 * View creator that wraps a creation of {@link LinearLayout} instance.
 */
public final class LinearLayoutCreator implements ViewCreator<LinearLayout> {
    private int orientation;

    /**
     * Creates a creator for {@link android.widget.LinearLayout} object with given orientation.
     */
    private LinearLayoutCreator(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Creates a creator with vertical orientation
     */
    public static LinearLayoutCreator createVertical() {
        return new LinearLayoutCreator(LinearLayout.VERTICAL);
    }

    /**
     * @see com.dorrebex.android.toolkit.view.ViewCreator#createView(android.content.Context)
     */
    @Override
    public LinearLayout createView(Context context) {
        // Each call builds a new layout, and no instance is shared between calls.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        return layout;
    }
}
