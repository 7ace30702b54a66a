/*
 * Builds the action against the child with viewId inside the given view when that lookup finds
 * one. Otherwise it uses a view taken from the supplier, which is invoked only in that fallback
 * case.
 */
package app.view2;

import android.view.View;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.util.ViewUtils;

import kotlin.jvm.functions.Function0;

public class TaggedViewActionCreator<T, V> implements ViewActionCreator<T, View> {

    private ViewActionCreator<? super T, ? super V> creator;
    private int viewId;
    private Function0<? extends V> supplier;

    public TaggedViewActionCreator(int viewId, Function0<? extends V> supplier, ViewActionCreator<? super T, ? super V> creator) {
        this.viewId = viewId;
        this.supplier = supplier;
        this.creator = creator;
    }

    @Override
    public ValueAction<? super T> createViewAction(View view) {
        V foundView = ViewUtils.findView(view, viewId);
        // A null lookup result, meaning no such child was found, selects the supplier.
        if (foundView != null)
            return creator.createViewAction(foundView);
        else
            return creator.createViewAction(supplier.invoke());
    }

}
