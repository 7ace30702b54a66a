/*
 * Builds a TokenRepository from the cipher and key services of the security facade held by this
 * factory, and the PaymentCallbacks resolved from the container.
 */
package app.text11

import pl.tallatia.module.security.api.SecurityApiFacade

internal class SecureSessionFactory(private val securityApi: SecurityApiFacade) : (HolderC<*>, HolderB?) -> Any {

    override fun invoke(
        container: HolderC<*>,
        argumentBundle: HolderB?
    ): Any = TokenRepository(
        securityApi.cipherService(),
        securityApi.keyService(),
        container.resolve(null, PaymentCallbacks::class, null) as PaymentCallbacks
    )
}
