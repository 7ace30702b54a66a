/*
 * Fixes an int argument onto a WindowActionCreator so that it can serve as a
 * ResultSubscriberFactory. Each subscribe call builds a fresh action from the creator, the stored
 * argument and the listener.
 */
package eu.pelravex.vas.fragment;

import com.dorrebex.android.base.interfaces.ValueAction;

import operation.binding.ResultListener;

import eu.pelravex.vas.action2.MappedResultCallback;
import eu.pelravex.vas.action2.WindowActionCreator;
import eu.pelravex.vas.query.ResultSubscriberFactory;

public class BoundFunction<Param,Result> implements ResultSubscriberFactory<Param,Result> {

    private WindowActionCreator<? super Param,? extends Result,Void> function;

    private int argument;

    public BoundFunction(WindowActionCreator<? super Param, ? extends Result,Void> function, int argument) {
        this.function = function;
        this.argument = argument;
    }

    @Override
    public ValueAction<? super Param> subscribe(ResultListener<? super Result> listener) {
        // The listener goes through MappedResultCallback.ofResult first, so the creator receives
        // that wrapper rather than the raw listener.
        return function.createAction(MappedResultCallback.ofResult(listener),argument);
    }
}
