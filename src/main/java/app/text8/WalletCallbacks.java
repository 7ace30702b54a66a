/*
 * Extends PinChange with subscribe, taking a Kotlin function of ByteSupplier, and process,
 * receiving ByteSupplier data.
 */
package app.text8;

import app.payment.crypto.PinChange;
import app.payment.model.ByteSupplier;
import kotlin.jvm.functions.Function1;

public interface WalletCallbacks extends PinChange {
    void subscribe(Function1<? super ByteSupplier, kotlin.Unit> callback);
    void process(ByteSupplier data);
}
