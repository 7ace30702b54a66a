/*
 * Adapts the UnknownExceptionHandler callback by passing each UnknownException unchanged to the
 * ErrorReporter given at construction.
 */
package app.text11;

import mdc.exception.callback.UnknownExceptionHandler;
import pl.tallatia.module.mdc.api.exception.UnknownException;

public final class ErrorCallback implements UnknownExceptionHandler {

    final ErrorReporter handler;

    ErrorCallback(ErrorReporter handler) {
        this.handler = handler;
    }

    @Override
    public final void onUnknownException(UnknownException error) {
        handler.reportUnknownError(error);
    }
}
