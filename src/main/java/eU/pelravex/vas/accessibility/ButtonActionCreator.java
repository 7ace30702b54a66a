/*
 * Supplies view actions that ignore the bound value. Each time one runs, it gives the element a
 * button role for accessibility by installing a new role delegate through ViewActions.
 */
package eu.pelravex.vas.accessibility;

import android.view.View;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

public final class ButtonActionCreator<T, V extends View> implements ViewActionCreator<T, V> {
    private static final void applyButtonRole(View view, Object o) {
        ViewActions.INSTANCE.roleAction(RoleAction.Role.BUTTON).perform(view);
    }

    @Override
    public ValueAction<? super T> createViewAction(V element) {
        return (ValueAction)(new ValueAction<T>() {
            public void execute(T obj) {
                ButtonActionCreator.applyButtonRole(element, obj);
            }
        });
    }
}
