/*
 * Supplies view actions that ignore the bound value. When one runs, it makes a text view report
 * its text spelled out with no length limit. Views that are not TextViews are left unchanged.
 */
package eu.pelravex.vas.accessibility;

import android.view.View;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

public final class DefaultActionCreator<T, V extends View>
        implements ViewActionCreator<T, V> {

    private static final void applyDefault(View view, Object it) {
        ViewActions.INSTANCE.textAction((Number)null).perform(
                view);
    }

    @Override
    public ValueAction<? super T> createViewAction(
            V element) {
        return (ValueAction)(new ValueAction<T>() {
            public void execute(T it) {
                DefaultActionCreator.applyDefault(element,
                        it);
            }
        });
    }
}
