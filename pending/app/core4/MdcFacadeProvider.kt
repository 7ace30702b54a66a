/*
 * Returns the eventService of MobileDcFacade.instance, read anew on each call rather than stored
 * here.
 */
package app.core4

import pl.tallatia.module.mdc.facade.MobileDcFacade

internal class MdcFacadeProvider : Function0<Any> {
    override fun invoke(): Any = MobileDcFacade.instance.eventService

    companion object {
        internal val INSTANCE: MdcFacadeProvider = MdcFacadeProvider()
    }
}
