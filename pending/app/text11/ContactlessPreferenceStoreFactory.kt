package app.text11

import pl.tallatia.module.security.api.SecurityApiFacade

/**
 * Builds a ContactlessPreferenceStore over the security facade's preferences without touching the
 * container. CoreServicesModule registers this factory under the PaymentCallbacks class.
 */
public class ContactlessPreferenceStoreFactory(
    private val security: SecurityApiFacade,
) : Function2<Container, ArgumentBundle, ContactlessPreferenceStore> {
    override operator fun invoke(
        container: Container,
        argumentBundle: ArgumentBundle,
    ): ContactlessPreferenceStore = ContactlessPreferenceStore(
        localStorageMarker = security.preferences,
    )
}
