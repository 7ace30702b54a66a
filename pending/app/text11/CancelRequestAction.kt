/*
 * A deferred action: when invoked, it resolves a DeviceState from the held CardWalletListener and
 * passes the stored credentials info to onCardAdded.
 */
package app.text11

import payment.instrument.InstrumentCredentialsInfo

public class CancelRequestAction(
    private val cardService: CardWalletListener,
    private val request: InstrumentCredentialsInfo,
) : Function0<Unit> {
    override operator fun invoke() {
        val deviceState: DeviceState = CardWalletListener.resolveFallbackProvider(cardService)
        deviceState.onCardAdded(request)
    }
}
