/*
 * Creates a PinValidator from the container's RolloverController and EventListener, plus the
 * Mobile DC facade's developer service; params are ignored.
 */
package app.text11

import pl.tallatia.module.mdc.facade.MobileDcFacade

class PinValidatorFactory(
    private val mdcFacade: MobileDcFacade
) : Function2<Container, ArgumentBundle, PinValidator> {
    override fun invoke(container: Container, params: ArgumentBundle): PinValidator {
        return PinValidator(
            container.get<RolloverController>(),
            mdcFacade.developerService,
            container.get<EventListener>()
        )
    }
}
