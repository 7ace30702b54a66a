/*
 * Base for creators that need an Android Context. createAction hands the callback, the context
 * stored at construction and the call type to the subclass's createInternal, which builds the
 * actual action. The same context is reused for every action this creator makes.
 */
package eu.pelravex.vas.action2;

import operation.binding.ResultErrorListener;

import android.content.Context;

import com.dorrebex.android.base.interfaces.ValueAction;

public abstract class ContextActionCreator<P, T, E> implements WindowActionCreator<P, T, E> {
    private Context context;

    public ContextActionCreator(Context context) {
        this.context = context;
    }

    @Override
    public ValueAction<? super P> createAction(ResultErrorListener<? super T, ? super E> callback, int type) {
        return this.createInternal(callback, this.context, type);
    }

    protected abstract ValueAction<? super P> createInternal(ResultErrorListener<? super T, ? super E> callback, Context context, int type);
}
