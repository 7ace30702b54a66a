/*
 * Closed set of navigation targets for the login flow: two payload-free singletons and two data
 * classes carrying the values their targets need. Because the set is closed, a when over
 * LoginNavigationEvent can be exhaustive without an else branch.
 */
package com.calnono.one.pl.login.domain.usecase

import com.calnono.one.pl.login.domain.model.DeprecatedAppUpdateType
import com.calnono.one.pl.login.domain.model.DeviceInfoBeforeLoginModel
import com.calnono.one.pl.login.domain.model.StaticPropertiesModel

sealed interface LoginNavigationEvent {
    data object NavigateToSystemNotSupported : LoginNavigationEvent
    data object OnBoarding : LoginNavigationEvent
    data class AppVersionDeprecated(
        val updateType: DeprecatedAppUpdateType,
        val deviceInfoBeforeLoginModel: DeviceInfoBeforeLoginModel,
        val canAuthWithBiometrics: Boolean
    ) : LoginNavigationEvent

    /**
     * staticProperties may be null, so receivers must handle its absence.
     */
    data class DeprecatedVersionUntrusted(
        val staticProperties: StaticPropertiesModel?,
        val deprecatedAppUpdateType: DeprecatedAppUpdateType
    ) : LoginNavigationEvent
}
