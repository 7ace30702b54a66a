/*
 * Adapts an ErrorListener callback to a CompletableEmitter, so that one listener call ends the
 * Completable.
 */
package app.text8;

import io.reactivex.CompletableEmitter;
import kotlin.Unit;

public final class CompletableCallback3 implements ErrorListener {
    final CompletableEmitter emitter;

    @Override
    public final void onError(Exception exc) {
        Object obj;
        // A null error means success and leads to onComplete, while a non-null error goes to
        // onError. Either way, exactly one terminal signal is emitted per call.
        if (exc != null) {
            this.emitter.onError(exc);
            obj = Unit.INSTANCE;
        } else {
            obj = null;
        }
        if (obj == null) {
            this.emitter.onComplete();
        }
    }

    CompletableCallback3(CompletableEmitter completableEmitter) {
        this.emitter = completableEmitter;
    }
}
