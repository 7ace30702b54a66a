/*
 * Ignores the view parameter and builds the action against whatever the supplier returns at that
 * moment. The supplier is therefore invoked once on every createViewAction call.
 */
package app.view2;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import kotlin.jvm.functions.Function0;

public class LazyViewActionCreator<T, V> implements ViewActionCreator<T, Object> {

    private ViewActionCreator<? super T, ? super V> creator;
    private Function0<? extends V> supplier;

    public LazyViewActionCreator(ViewActionCreator<? super T, ? super V> creator, Function0<? extends V> supplier) {
        this.creator = creator;
        this.supplier = supplier;
    }

    @Override
    public ValueAction<? super T> createViewAction(Object param) {
        return creator.createViewAction(supplier.invoke());
    }
}
