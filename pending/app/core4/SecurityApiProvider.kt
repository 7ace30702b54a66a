/*
 * Returns SecurityApiFacade.instance on each call, so the facade is shared and never created here.
 */
package app.core4

import pl.tallatia.module.security.api.SecurityApiFacade

internal class SecurityApiProvider : Function0<Any> {
    override fun invoke(): Any = SecurityApiFacade.instance

    companion object {
        internal val INSTANCE: SecurityApiProvider = SecurityApiProvider()
    }
}
