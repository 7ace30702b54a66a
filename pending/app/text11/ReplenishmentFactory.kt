/*
 * Builds a FacadeHolder that pairs the stored facade with a SubscriptionRepository resolved from
 * the Container on each call.
 */
package app.text11

import kotlin.jvm.functions.Function2
import pl.tallatia.module.mdc.facade.MobileDcFacade as p_2

internal class ReplenishmentFactory(
    private val facade: p_2,
) : Function2<Container, ArgumentBundle, FacadeHolder> {
    override fun invoke(p1: Container, p2: ArgumentBundle): FacadeHolder =
        FacadeHolder(
            facade = facade,
            repository = p1.resolve(null, SubscriptionRepository::class, null),
        )
}
