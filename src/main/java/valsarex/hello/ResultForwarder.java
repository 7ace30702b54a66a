/*
 * Adapts a ResultErrorListener to the SuccessErrorCallback interface, the reverse of
 * ResultCallbackAdapter.
 */
package valsarex.hello;

import operation.binding.ResultErrorListener;

public class ResultForwarder<Result, Err> implements SuccessErrorCallback<Result, Err> {

    private ResultErrorListener<? super Result, ? super Err> forwarder;

    public ResultForwarder(ResultErrorListener<? super Result, ? super Err> forwarder) {
        this.forwarder = forwarder;
    }

    @Override
    public void onError(Err error) {
        forwarder.onError(error);
    }

    /**
     * Maps the callback's onSuccess to the listener's onResult.
     */
    @Override
    public void onSuccess(Result result) {
        forwarder.onResult(result);
    }
}
