package app.text11

import pl.tallatia.module.security.api.SecurityApiFacade

/** Builds a [IntPreferenceStore] backed by the security API facade. */
private class StatusFactory(private val module: SecurityApiFacade) :
    Function2<Container, ArgumentBundle, IntPreferenceStore> {
    /**
     * Only the facade's device resource provider is taken; the container is never consulted.
     */
    override fun invoke(
        container: Container,
        bundle: ArgumentBundle,
    ): IntPreferenceStore = IntPreferenceStore(
        deviceResourceProvider = module.deviceResourceProvider,
    )
}
