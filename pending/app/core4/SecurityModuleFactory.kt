/*
 * Creates a DeviceHashProvider from the security facade's hash service and device identity each
 * time it is invoked. It takes nothing from the scope.
 */
package app.core4

import pl.tallatia.module.security.api.SecurityApiFacade

internal class SecurityModuleFactory(private val securityModule: SecurityApiFacade) : (Config, Builder) -> Any? {

    override fun invoke(scope: Config, builder: Builder): Any? =
        DeviceHashProvider(securityModule.getHashService(), securityModule.getDeviceIdentity())
}
