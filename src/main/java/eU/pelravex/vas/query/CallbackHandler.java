/*
 * Turns either a plain event or a query event into a back action: both entry points ignore their
 * arguments and call notifyCallback, which calls handleBack on the BackHandler given at
 * construction.
 */
package eu.pelravex.vas.query;

import eu.pelravex.vas.navigation.BackHandler;
import com.dorrebex.android.logic.event.EventListener;
import operation.binding.OperationHandle;
import eu.pelravex.operations.event.QueryEventHandler;

public class CallbackHandler<E> implements EventListener<E>, QueryEventHandler<E, Object> {

    private BackHandler callback;


    public CallbackHandler(BackHandler callback) {
        this.callback = callback;
    }

    @Override
    public void handle(E event, OperationHandle operation, Object context) {
        notifyCallback();
    }


    protected void notifyCallback() {
        callback.handleBack();
    }

    @Override
    public void onEvent(E event) {
        notifyCallback();
    }
}
