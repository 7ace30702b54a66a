/*
 * Bridges an ErrorListener callback to an RxJava CompletableEmitter, so each call ends the
 * Completable with either an error or completion.
 */
package app.text8;

import io.reactivex.CompletableEmitter;

public final class CompletableCallback2 implements ErrorListener {
    final CompletableEmitter emitter;

    CompletableCallback2(CompletableEmitter completableEmitter) {
        this.emitter = completableEmitter;
    }

    // Completes the emitter, or signals the error when one is given.
    @Override
    public final void onError(Exception exception) {
        kotlin.Unit unit;
        // A null exception means success: unit stays null and onComplete runs. Otherwise onError
        // runs, and the non-null unit skips completion.
        if (exception == null) {
            unit = null;
        } else {
            this.emitter.onError(exception);
            unit = kotlin.Unit.INSTANCE;
        }
        if (unit == null) {
            this.emitter.onComplete();
        }
    }
}
