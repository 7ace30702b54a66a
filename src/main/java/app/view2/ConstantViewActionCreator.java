/*
 * Hands out one fixed action for any view it is asked to bind, so the same action runs for every
 * view.
 */
package app.view2;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

public class ConstantViewActionCreator<Data> implements ViewActionCreator<Data, Object> {
    private final ValueAction<? super Data> action;

    public ConstantViewActionCreator(ValueAction<? super Data> provider) {
        action = provider;
    }

    public static <Data> ViewActionCreator<Data, Object> of(ValueAction<? super Data> action) {
        return new ConstantViewActionCreator<>(action);
    }

    @Override
    public ValueAction<? super Data> createViewAction(Object view) {
        return action;
    }
}
