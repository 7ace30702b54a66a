/*
 * Builds a SecureCipherService from the security facade's cipher and key store, ignoring the
 * container and argument bundle passed in.
 */
package app.text11

import pl.tallatia.module.security.api.SecurityApiFacade

internal class SecureCipherServiceFactory(private val security: SecurityApiFacade) : (Container, ArgumentBundle) -> SecureCipherService {
    override fun invoke(module: Container, bundle: ArgumentBundle): SecureCipherService = SecureCipherService(
        cipher = security.cipher,
        keyService = security.keyStore
    )
}
