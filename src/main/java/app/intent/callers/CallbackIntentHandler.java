/*
 * Adapts BaseIntentHandler callbacks to a ResultErrorListener: a cancel passes its data Intent to
 * onError, and a result passes it to onResult.
 */
package app.intent.callers;

import android.content.Intent;

import com.dorrebex.android.toolkit.intents.BaseIntentHandler;

import operation.binding.ResultErrorListener;

public class CallbackIntentHandler extends BaseIntentHandler {
    /**
     * Set only in the constructor; a null listener would throw on the first callback.
     */
    private ResultErrorListener<? super Intent, ? super Intent> callback;

    public CallbackIntentHandler(ResultErrorListener<? super Intent, ? super Intent> callback) {
        this.callback = callback;
    }

    @Override
    protected void onCancel(Intent data) {
        callback.onError(data);
    }

    @Override
    protected void onResult(Intent data) {
        callback.onResult(data);
    }

}
