/*
 * Adapts a SuccessErrorCallback to the ResultErrorListener interface, forwarding each method one
 * for one.
 */
package valsarex.hello;

import operation.binding.ResultErrorListener;

public class ResultCallbackAdapter<R, Err> implements ResultErrorListener<R, Err> {
    private SuccessErrorCallback<? super R, ? super Err> callback;

    public ResultCallbackAdapter(SuccessErrorCallback<? super R, ? super Err> callback) {
        this.callback = callback;
    }


    @Override
    public void onError(Err error) {
        callback.onError(error);
    }

    /**
     * Maps the listener's onResult to the callback's onSuccess.
     */
    @Override
    public void onResult(R result) {
        callback.onSuccess(result);
    }

}
