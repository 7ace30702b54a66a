/*
 * Gives RxJava Completable and Single sources one retry after an authentication error. The two
 * public methods attach onErrorResumeNext handlers that hand each error to a static helper. Errors
 * other than an ApiErrorException with a second error code pass through unchanged. If retryPolicy
 * refuses a retry, the error becomes the one from BaseRegistrationService.createError. Otherwise
 * the Completable from fallbackSupplier runs before the original source is subscribed again, so
 * fallbackSupplier has to be set before such an error arrives.
 */
package app.core4;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

public final class AuthRetryHandler {
    public kotlin.jvm.functions.Function0<? extends Completable> fallbackSupplier;
    private CartStore retryPolicy;

    private static final CompletableSource resumeOnAuthError(AuthRetryHandler handler,
                                                             Completable completable, Throwable e) {
        if (!(e instanceof ApiErrorException exception) || !exception.hasSecondErrorCode()) {
            return Completable.error(e);
        }
        if (!handler.retryPolicy.canRetry()) {
            int defaultCode = ApiErrorException.defaultCode;
            // The original ApiErrorException is dropped here, and subscribers see only the newly
            // created error.
            return Completable.error(BaseRegistrationService.createError());
        }
        kotlin.jvm.functions.Function0 fallback = handler.fallbackSupplier;
        // The retry resubscribes the unwrapped source, so a second failure is not checked again
        // and reaches the subscriber unchanged.
        return ((Completable) (fallback == null ? null : fallback).invoke())
                .andThen(completable);
    }

    private static final SingleSource resumeSingleOnAuthError(AuthRetryHandler handler,
                                                              Single single, Throwable e) {
        if (!(e instanceof ApiErrorException exception) || !exception.hasSecondErrorCode()) {
            return Single.error(e);
        }
        if (!handler.retryPolicy.canRetry()) {
            int defaultCode = ApiErrorException.defaultCode;
            return Single.error(BaseRegistrationService.createError());
        }
        kotlin.jvm.functions.Function0 fallback = handler.fallbackSupplier;
        return ((Completable) (fallback == null ? null : fallback).invoke())
                .andThen(single);
    }

    public final Completable retryOnAuthError(Completable completable) {
        AuthRetryHandler handler = this;
        return completable.onErrorResumeNext(e -> resumeOnAuthError(handler, completable, e));
    }

    public final <T> Single<T> retrySingleOnAuthError(Single<T> single) {
        AuthRetryHandler handler = this;
        return single.onErrorResumeNext(e -> resumeSingleOnAuthError(handler, single, e));
    }
}
