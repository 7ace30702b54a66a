/*
 * A deferred action: when invoked, it resolves a DeviceState from the held CardWalletListener and
 * passes the stored InstrumentFailure to onInstrumentFailure.
 */
package app.text11

import payment.instrument.InstrumentFailure

public class CardCommandAction(
    private val cardService: CardWalletListener,
    private val command: InstrumentFailure,
) : Function0<Unit> {
    override operator fun invoke() {
        val deviceState: DeviceState = CardWalletListener.resolveFallbackProvider(cardService)
        deviceState.onInstrumentFailure(command)
    }
}
