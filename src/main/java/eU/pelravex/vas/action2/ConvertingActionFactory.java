/*
 * Adapts a creator that works on NestedParam into one that works on MainParam. The delegate builds
 * the action with the same listener and flags, and ActionCallbacks.mapped wraps that action with
 * the converter.
 */
package eu.pelravex.vas.action2;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAction;

import operation.binding.ResultErrorListener;

public class ConvertingActionFactory<MainParam, NestedParam, Result, Error> implements WindowActionCreator<MainParam, Result, Error> {

    private WindowActionCreator<? super NestedParam, ? extends Result, ? extends Error> delegate;
    private Converter<? super MainParam, ? extends NestedParam> converter;

    public ConvertingActionFactory(WindowActionCreator<? super NestedParam, ? extends Result, ? extends Error> delegate, Converter<? super MainParam, ? extends NestedParam> converter) {
        this.delegate = delegate;
        this.converter = converter;
    }

    @Override
    public ValueAction<? super MainParam> createAction(ResultErrorListener<? super Result, ? super Error> listener, int flags) {
        return ActionCallbacks.mapped(delegate.createAction(listener, flags), converter);
    }
}
