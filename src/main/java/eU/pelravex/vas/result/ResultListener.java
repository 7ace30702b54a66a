/*
 * Receives intents sent by ResultBroadcaster and routes them by stage. SUCCESS is converted by the
 * mapper and passed to the handler's onResult, and ERROR passes the stored NetworkResult to
 * onError. EVENT goes to the event listener, and START and END are ignored.
 */
package eu.pelravex.vas.result;

import android.content.Intent;

import app.collect.Converter;

import com.dorrebex.android.logic.event.EventListener;

import eu.pelravex.operations.network.NetworkResult;

import operation.binding.ResultErrorListener;

public class ResultListener<Result> implements EventListener<Intent> {

    private final Converter<? super Intent, ? extends Result> resultMapper;
    private final EventListener<? super Intent> eventListener;
    private final ResultErrorListener<? super Result, ? super NetworkResult> resultHandler;

    public ResultListener(ResultErrorListener<? super Result, ? super NetworkResult> resultHandler,
                          Converter<? super Intent, ? extends Result> resultMapper,
                          EventListener<? super Intent> eventListener) {
        this.resultMapper = resultMapper;
        this.eventListener = eventListener;
        this.resultHandler = resultHandler;
    }

    @Override
    public void onEvent(Intent intent) {
        final ResultBroadcaster.Stage stage = ResultBroadcaster.getStage(intent);
        // A null stage, as from an intent without the stage extra, makes this switch throw
        // NullPointerException.
        switch (stage) {
            case SUCCESS:
                // The mapper reads the data that the IntentWriter added to the SUCCESS intent.
                resultHandler.onResult(resultMapper.convert(intent));
                break;
            case ERROR:
                resultHandler.onError(ResultBroadcaster.getException(intent));
                break;
            case EVENT:
                eventListener.onEvent(intent);
                break;
            default:
                break;
        }
    }
}
