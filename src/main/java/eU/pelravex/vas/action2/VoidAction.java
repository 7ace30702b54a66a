/*
 * TransformingExecutor with Void types whose process always returns null. Its Factory builds a new
 * VoidAction around the given listener for each call and ignores requestCode.
 */
package eu.pelravex.vas.action2;

import operation.binding.ResultErrorListener;

import com.dorrebex.android.base.interfaces.ValueAction;

public class VoidAction extends TransformingExecutor<Void, Void, Void> {

    @Override
    protected Void process(Void element) {
        return null;
    }

    public static class Factory implements WindowActionCreator<Void, Void, Void> {
        @Override
        public ValueAction<? super Void> createAction(ResultErrorListener<? super Void, ? super Void> listener,
                int requestCode) {
            // requestCode is unused; each call yields a fresh instance bound to the listener.
            return new VoidAction(listener);
        }
    }

    public VoidAction(ResultErrorListener<? super Void, ? super Void> action) {
        super(action);
    }
}
