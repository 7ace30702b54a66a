/*
 * Produces a PaymentSessionHolder2 as a CardRepositoryImpl built from the facade's card service,
 * cardMapper's session holder, and objects resolved by class from the Container p1.
 */
package app.text11

import kotlin.jvm.functions.Function2
import pl.tallatia.sdk.mdes.mc.facade.McFacade as h_2

internal class PaymentSessionFactory(
    private val facade: h_2,
    private val cardMapper: ServiceLocator,
    private val isEnabled: Boolean,
    private val isReady: Boolean,
) : Function2<Container, ArgumentBundle, PaymentSessionHolder2> {
    override fun invoke(p1: Container, p2: ArgumentBundle): PaymentSessionHolder2 =
        CardRepositoryImpl(
            cardService = facade.cardService,
            cardHolder = cardMapper.sessionHolder,
            dataSyncManager =
                if (!isEnabled) {
                    // DataSyncManager is resolved only when isEnabled is false and isReady is
                    // true; for example, isEnabled=true gives null whatever isReady is.
                    if (isReady) {
                        p1.resolve(null, DataSyncManager::class, null)
                    } else {
                        null
                    }
                } else {
                    null
                },
            cardBook = p1.resolve(null, CardIndex::class, null),
        )
}
