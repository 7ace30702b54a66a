/*
 * Routes Rx Completable and Single work through one ErrorMapper, created by WrappedValueLambda the
 * first time any method reads the lazy value. Every later call reuses that same mapper, so an
 * error handler set through configure applies to all work passed through afterwards.
 */
package app.core4;

import kotlin.Lazy;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.LazyKt;

import mdc.exception.callback.UnknownExceptionHandler;

public final class ServiceGateway {
    private final TokenDecoder config;
    private final Lazy service;

    public ServiceGateway(TokenDecoder config) {
        this.config = config;
        this.service = LazyKt.lazy(new WrappedValueLambda(this));
    }

    public final Completable schedule(Completable action, char[] topic) {
        return ((ErrorMapper) this.service.getValue()).resumeCompletable(action, topic);
    }

    public final Completable execute(char[] key) {
        return ((ErrorMapper) this.service.getValue()).executeCompletable(key);
    }

    public final void configure(UnknownExceptionHandler config) {
        ((ErrorMapper) this.service.getValue()).setErrorHandler(config);
    }

    public static Single applySingle(ServiceGateway gateway, Single source) {
        // Passes null as the topic, unlike schedule, which forwards the caller's char array.
        return ((ErrorMapper) gateway.service.getValue()).resumeSingle(source, null);
    }

    public static final TokenDecoder getConfig(ServiceGateway gateway) {
        return gateway.config;
    }
}
