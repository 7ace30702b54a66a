package app.text11;

import app.payment.card.NfcPaymentHandler;
import kotlin.Unit;
import trace.TraceLogger;

import android.os.Bundle;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;

/**
 * Routes each incoming APDU by the type of the current session entry. TOKEN entries are answered
 * here, and PAYMENT entries are passed to the processor.
 */
public final class ApduHandler2 implements SecureMessenger {
    private final NfcPaymentHandler processor;
    private final EmptyMarkerOne gate;
    private final ScopeWrapper sessionStore;
    private final Callback errorHandler;
    private boolean activated;

    public ApduHandler2(NfcPaymentHandler processor, EmptyMarkerOne gate, ScopeWrapper sessionStore, Callback errorHandler) {
        this.processor = processor;
        this.gate = gate;
        this.sessionStore = sessionStore;
        this.errorHandler = errorHandler;
    }

    /**
     * Returns null when there is no session entry or when any step throws. In both cases no
     * response bytes are produced.
     */
    @Override
    public byte[] processMessage(byte[] apdu, Bundle extras) {
        TraceLogger.post(0x840);
        CacheHandle entry = sessionStore.snapshot();
        if (entry == null) {
            // The failure callback fires before returning, so a missing session is reported and
            // not only shown as a null response.
            errorHandler.onFailure();
            return null;
        }

        try {
            return switch (entry.getType()) {
                case TOKEN -> {
                    String token = new String(entry.getKeyChars());
                    // The flag is set before the check, so the activation branch runs at most once
                    // until reportStatus clears it. A later APDU skips it even if this check
                    // failed.
                    if (!activated) {
                        activated = true;
                        if (!Single.just(Boolean.FALSE).blockingGet()) {
                            errorHandler.onFailure();
                            yield null;
                        }
                        Completable.complete().blockingGet();
                    }
                    // After activation the TOKEN branch always answers with an empty array, never
                    // with null.
                    yield Single.just(new byte[0]).blockingGet();
                }
                case PAYMENT -> processor.processApduCommand(apdu, extras);
                // Any other entry type throws here. The catch below turns that into a null
                // response.
                default -> throw new NoWhenBranchMatchedException();
            };
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Clears the activation flag first, so the next session runs activation again even if later
     * steps throw.
     */
    @Override
    public void reportStatus(int status) {
        TraceLogger.post(0x841);
        activated = false;

        CacheHandle entry = sessionStore.snapshot();
        // With no entry the method returns here, and the store is not cleared.
        if (entry == null) return;

        try {
            switch (entry.getType()) {
                case TOKEN -> Completable.complete().blockingGet();
                case PAYMENT -> processor.onDeactivate(status);
            }
        } catch (Exception ex) {
            // ignore
        } finally {
            // This runs in finally, so the store is cleared even when onDeactivate throws. A
            // Throwable from clear is caught and wrapped, not rethrown.
            try {
                Result.a_2 companion = Result.a;
                sessionStore.clear();
                Result.b(Unit.INSTANCE);
            } catch (Throwable e) {
                Result.a_2 companion = Result.a;
                Result.b(kotlin.f_2.a(e));
            }
        }
    }
}
