/*
 * Wraps another creator so that the view it makes is built with a theme applied.
 */
package app.view2;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.dorrebex.android.toolkit.view.ViewCreator;

public class ThemedViewCreator<V> implements ViewCreator<V> {
    private ViewCreator<? extends V> creator;
    private int themeResId;

    public ThemedViewCreator(ViewCreator<? extends V> creator, int themeResId) {
        this.creator = creator;
        this.themeResId = themeResId;
    }

    @Override
    public V createView(Context context) {
        // A new ContextThemeWrapper is made per call, layering themeResId over the given context
        // for this view only.
        return creator.createView(new ContextThemeWrapper(context, themeResId));
    }
}
