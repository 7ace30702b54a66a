package app.core3;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.play.core.integrity.IntegrityServiceException;

import app.security2.RetryWhenKt;
import app.security2.SecureCharsKt;

import attestation.AttestationProvider;
import attestation.AttestationResult;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

import pl.tallatia.module.security.api.attestation.AttestationException;

/**
 * Wraps a token request with retries and timing. Every outcome carries the milliseconds since the
 * last markStart on this instance.
 */
public final class AttestationRequestHandler implements AttestationProvider {
    private final IntegrityTokenRequester client;
    private long startTimeMillis;
    public AttestationRequestHandler(IntegrityTokenRequester client) {
        this.client = client;
    }
    private static final AttestationResult buildResult(AttestationRequestHandler handler, String token) {
        long elapsed = System.currentTimeMillis() - handler.startTimeMillis;
        return new AttestationResult(token, elapsed);
    }
    private static final SingleSource mapError(AttestationRequestHandler handler, Throwable error) {
        long elapsed = System.currentTimeMillis() - handler.startTimeMillis;
        AttestationException attestationError;
        // IntegrityServiceException extends ApiException, so it must be tested first. Otherwise it
        // would be reported as a plain ApiException with the status code instead of its error
        // code.
        if (error instanceof IntegrityServiceException) {
            String base = StringCodec.xorDecode(StringCodec.decodeEscapes(new ReadmeText().toString()));
            IntegrityServiceException integrityError = (IntegrityServiceException) error;
            String message = base + integrityError.getStatusCode() + " " + handler.statusMessageOf(integrityError.getStatus());
            attestationError = new AttestationException(message, elapsed, integrityError.getErrorCode());
        } else if (error instanceof ApiException) {
            String base = StringCodec.xorDecode(StringCodec.decodeEscapes(new DetailText().toString()));
            ApiException apiError = (ApiException) error;
            String message = base + apiError.getStatusCode() + " " + handler.statusMessageOf(apiError.getStatus());
            attestationError = new AttestationException(message, elapsed, apiError.getStatusCode());
        } else {
            // Any other error is reported as class name, suffix and message. The error code is
            // null.
            String safeMessage;
            String message;
            try {
                String className = error.getClass().getName();
                String suffix = StringCodec.xorDecode(StringCodec.decodeEscapes(new ClassSuffixText().toString()));
                StringBuilder builder = new StringBuilder().append(className).append(suffix);
                try {
                    safeMessage = error.getMessage();
                    if (safeMessage != null) {
                        // A null result from substringSafe or a thrown exception both fall back to
                        // an empty message, so the class name is still reported.
                        safeMessage = SecureCharsKt.substringSafe(safeMessage, 0, 200);
                        if (safeMessage == null) {
                            safeMessage = "";
                        }
                    } else {
                        safeMessage = "";
                    }
                } catch (Exception e) {
                    safeMessage = "";
                }
                message = builder.append(safeMessage).toString();
            } catch (Exception e) {
                message = StringCodec.xorDecode(StringCodec.decodeEscapes(new StringLiteralSeven().toString()));
            }
            attestationError = new AttestationException(message, elapsed, null);
        }
        return Single.error(attestationError);
    }
    /**
     * Never returns null: a null status, a null or rejected message, or any exception all give "".
     */
    private final String statusMessageOf(Status status) {
        try {
            if (status != null) {
                String msg = status.getStatusMessage();
                if (msg != null && (msg = SecureCharsKt.substringSafe(msg, 0, 200)) != null) {

                    return msg;
                }
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }
    private static final void markStart(AttestationRequestHandler handler) {
        handler.startTimeMillis = System.currentTimeMillis();
    }
    @Override
    public final Single<AttestationResult> requestAttestation(String nonce, long cloudProjectNumber, List<Long> overallTimeoutSec, List<Long> retryDelaysSec) {
        AttestationRequestHandler handler = this;
        return Completable.fromAction(() -> markStart(handler)).andThen(RetryWhenKt.retryWithDelays(client.createTokenSingle(nonce, cloudProjectNumber), retryDelaysSec, new ButtonSpec(this, overallTimeoutSec)).map(s -> buildResult(handler, s)).onErrorResumeNext(e -> mapError(handler, e)));
    }
}
