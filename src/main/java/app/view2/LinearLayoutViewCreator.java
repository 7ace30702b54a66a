package app.view2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrebex.android.toolkit.view.ViewCreator;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

/**
 * Creates a vertical {@link android.widget.LinearLayout} and lets subclasses populate it.
 */
public abstract class LinearLayoutViewCreator<T> implements ViewCreatorAndFiller<T> {
    private ViewCreator<? extends LinearLayout> layoutCreator;
    /**
     * This holds the last layout created. getLayout returns null before createView.
     */
    private LinearLayout layout;

    /**
     * @param layoutCreator creator of the {@link android.widget.LinearLayout} to populate
     */
    protected LinearLayoutViewCreator(ViewCreator<? extends LinearLayout> layoutCreator) {
        this.layoutCreator = layoutCreator;
    }

    /**
     * Creates the layout, makes it vertical and populates it.
     */
    @Override
    public View createView(Context context) {
        layout = layoutCreator.createView(context);
        // Vertical orientation is forced here, overriding whatever the creator set.
        layout.setOrientation(LinearLayout.VERTICAL);
        // The layout field is assigned before populate, so getLayout already works inside
        // populate.
        populate(layout, context);
        return layout;
    }

    protected abstract void populate(ViewGroup layout, Context context);

    protected ViewGroup getLayout() {
        return layout;
    }
}
