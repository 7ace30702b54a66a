/*
 * Builds a PinReader by wiring a PinAuthenticator from the stored context, the facade's token
 * service and cardMapper's card holder; the Container and ArgumentBundle are not read.
 */
package app.text11

import android.content.Context
import kotlin.jvm.functions.Function2
import pl.tallatia.sdk.mdes.mc.facade.McFacade as h_2

/**
 * All dependencies are fixed at construction, so every PinReader from one instance shares the same
 * context, facade and flag.
 */
internal class DeviceSessionFactory(
    private val context: Context,
    private val facade: h_2,
    private val cardMapper: ServiceLocator,
    private val isEnabled: Boolean,
) : Function2<Container, ArgumentBundle, PinReader> {
    /**
     * Builds a new PinAuthenticator per call; isCustomProcessActive mirrors isEnabled, and
     * tokenService comes from facade.tokenService.
     */
    override fun invoke(p1: Container, p2: ArgumentBundle): PinReader =
        PinAuthenticator(
            context = context,
            tokenService = facade.tokenService,
            paymentCardHolder = cardMapper.cardHolder,
            isCustomProcessActive = isEnabled,
        )
}
