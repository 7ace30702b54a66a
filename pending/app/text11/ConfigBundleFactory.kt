/*
 * Builds a SecureStorage from the security facade's key store, cipher and hash service; the
 * container and the argument bundle are not used.
 */
package app.text11

import pl.tallatia.module.security.api.SecurityApiFacade

class ConfigBundleFactory(
    private val securityApi: SecurityApiFacade
) : Function2<Container, ArgumentBundle, SecureStorage> {
    override fun invoke(container: Container, params: ArgumentBundle): SecureStorage {
        return SecureStorage(
            securityApi.keyStore,
            securityApi.cipher,
            securityApi.hashService
        )
    }
}
