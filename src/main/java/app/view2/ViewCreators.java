package app.view2;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.InflatingViewCreator;
import com.dorrebex.android.toolkit.view.ViewCreator;
import com.dorrebex.android.toolkit.view.ViewCreatorWithSetup;

/**
 * Holds utility methods that allow to create commonly used {@link com.dorrebex.android.toolkit.view.ViewCreator}.
 */
public final class ViewCreators {
    /**
     * {@link ViewCreator} creating views from {@code layoutId}
     * and setting them up with specified {@link ValueAction}.
     *
     * @param layoutId ID of layout that is supposed to be inflated
     * @param setup    {@link ValueAction} run on the created view
     * @return {@link com.dorrebex.android.toolkit.view.ViewCreator} from layout
     */
    public static <V> ViewCreator<V> forLayout(final int layoutId, final ValueAction<? super V> setup) {
        // Each inflated view is passed to setup before it is returned.
        return withSetup(setup, InflatingViewCreator.inflate(layoutId));
    }

    /**
     * Wrapper around {@link ViewCreatorWithSetup#ViewCreatorWithSetup}.
     *
     * @param setup   {@link ValueAction} run on the created view
     * @param creator {@link com.dorrebex.android.toolkit.view.ViewCreator} creating the view
     * @return {@link com.dorrebex.android.toolkit.view.ViewCreator} running the setup
     */
    public static <V> ViewCreator<V> withSetup(ValueAction<? super V> setup, ViewCreator<? extends V> creator) {
        // Setup comes first, matching the ViewCreatorWithSetup constructor.
        return new ViewCreatorWithSetup<V>((ValueAction<V>) setup, (ViewCreator<V>) creator);
    }
}
