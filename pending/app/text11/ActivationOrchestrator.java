/*
 * Sends a payment payload only after a PIN check. sendEncryptedPayload posts an event and logs an
 * error report. It then chains PIN validation, the push-data call and an authentication wrapper,
 * and the check and the wrapper come from the same session gate. The three collaborators are
 * Kotlin lazies built by providers that receive this, so each one is created on its first
 * getValue.
 */
package app.text11;

import kotlin.Lazy;
import app.events2.EventBus;
import hce.PaymentPayloadSender;

import io.reactivex.Completable;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ActivationOrchestrator extends BaseComponent implements PaymentPayloadSender {

    private final Lazy tokenService;
    private final Lazy eventLogger;
    private final Lazy sessionGate;

    public ActivationOrchestrator() {
        // NONE mode takes no lock around first creation, and Kotlin leaves concurrent first access
        // undefined, so nothing here guards these fields across threads.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.tokenService = LazyKt.lazy(mode, new TokenServiceProvider(this));
        this.eventLogger = LazyKt.lazy(mode, new EventLoggerProvider(this));
        this.sessionGate = LazyKt.lazy(mode, new SessionGateProvider(this));
    }

    private static Completable wrapWithGate(ActivationOrchestrator self, Completable completable) {
        return PinValidator.withAuthentication((PinValidator) self.sessionGate.getValue(), completable);
    }

    @Override
    public final Completable sendEncryptedPayload(String payload) {
        EventBus.post(2095);
        ((EventListener) this.eventLogger.getValue()).onEvent(new ErrorReport(
                (String) MessageRegistry.getMessageTwo().getValue(),
                (String) MessageRegistry.getMessageEighteen().getValue(),
                true, null, null, null, 120));
        // sendPushData(payload) is called while the chain is being built, before the PIN check
        // runs. Only the subscription to its Completable waits for validatePin to complete.
        return ((PinValidator) this.sessionGate.getValue())
                .validatePin(null)
                .andThen(((PushNotificationHandler) this.tokenService.getValue()).sendPushData(payload))
                .to(it -> wrapWithGate(this, it));
    }
}
