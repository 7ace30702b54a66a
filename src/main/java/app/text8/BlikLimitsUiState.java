package app.text8;

import app.payment.model.ByteSupplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * CdCvmHandler's subscription on its WalletCallbacks: each CDCVM verification result the callbacks
 * deliver is handed to the handler as the result its cancel() then confirms.
 */
final class BlikLimitsUiState implements Function1<ByteSupplier, Unit> {
    private final CdCvmHandler handler;

    BlikLimitsUiState(CdCvmHandler handler) {
        this.handler = handler;
    }

    @Override
    public Unit invoke(ByteSupplier result) {
        handler.handleResult(result);
        return Unit.INSTANCE;
    }
}
