/*
 * Adapts a creator for a nested view so it accepts the main view. Each createViewAction call
 * converts the main view with mapper and lets the wrapped creator build the returned action.
 */
package app.view2;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

public class MappedViewActionCreator<T, MainView, NestedView> implements ViewActionCreator<T, MainView> {

    private final ViewActionCreator<? super T, ? super NestedView> creator;
    private final Converter<? super MainView, ? extends NestedView> mapper;

    public MappedViewActionCreator(ViewActionCreator<? super T, ? super NestedView> creator, Converter<? super MainView, ? extends NestedView> mapper) {
        this.creator = creator;
        this.mapper = mapper;
    }

    @Override
    public ValueAction<? super T> createViewAction(MainView param) {
        return creator.createViewAction(mapper.convert(param));
    }
}
