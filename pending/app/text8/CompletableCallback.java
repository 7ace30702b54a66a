/*
 * Adapts an error callback to an RxJava CompletableEmitter: a non-null exception goes to onError,
 * and a null one signals onComplete, so each call ends the emitter one way only.
 */
package app.text8;

import io.reactivex.CompletableEmitter;

public final class CompletableCallback implements ErrorListener {
    final CompletableEmitter emitter;

    CompletableCallback(CompletableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onError(Exception exception) {
        Annotations.Unit result;
        if (exception == null) {
            result = null;
        } else {
            emitter.onError(exception);
            result = Annotations.Unit.INSTANCE;
        }
        if (result == null) {
            emitter.onComplete();
        }
    }
}
