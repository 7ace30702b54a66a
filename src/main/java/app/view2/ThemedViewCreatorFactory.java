/*
 * Makes view creators for a style id by wrapping the base creator in a ThemedViewCreator.
 */
package app.view2;

import app.collect.Factory;

import com.dorrebex.android.toolkit.view.ViewCreator;

public class ThemedViewCreatorFactory<V> implements Factory<ViewCreator<V>, Integer> {
    private final ViewCreator<V> baseCreator;

    public ThemedViewCreatorFactory(ViewCreator<V> creator) {
        baseCreator = creator;
    }

    @Override
    public ViewCreator<V> create(Integer styleResId) {
        // A null style id returns the base creator itself, with no theme applied.
        if (styleResId == null) {
            return baseCreator;
        }
        return new ThemedViewCreator<>(baseCreator, styleResId);
    }
}
