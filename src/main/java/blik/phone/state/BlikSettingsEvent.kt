/*
 * The closed set of one-off events the BLIK settings screen can emit: errors, toggle results,
 * phone-number registration steps and navigation requests. Because the interface is sealed, a
 * `when` over it can be exhaustive without an else branch.
 */
package blik.phone.state

import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel

internal sealed interface BlikSettingsEvent {

    data object GenericError : BlikSettingsEvent

    data object RootedDeviceError : BlikSettingsEvent

    data object SettingToggleSuccess : BlikSettingsEvent

    /**
     * Carries the isEnabled value of the failed toggle attempt, so a handler can react to the
     * direction that failed.
     */
    data class ContactlessToggleError(
        val isEnabled: Boolean,
    ) : BlikSettingsEvent

    data class ContactlessToggleSuccess(
        val isEnabled: Boolean,
    ) : BlikSettingsEvent

    data object NavigateToPhoneNumberRegistrationPage : BlikSettingsEvent

    data object PhoneNumberUnregistered : BlikSettingsEvent

    data object RegisterPhoneNumberInitialize : BlikSettingsEvent

    /**
     * The flag tells the handler whether to show the unregister bottom sheet after the failure.
     */
    data class PhoneNumberUnregisterFailed(val showUnregisterBottomSheet: Boolean) : BlikSettingsEvent

    data class UnregisterPhoneNumberInitialize(val accountNumber: String) : BlikSettingsEvent

    data class UnrecoverableError(val type: GlobalErrorType) : BlikSettingsEvent

    data class NavigateToSca(val scaModel: PolandPelmeVoModel) : BlikSettingsEvent

    data object ActivateBlikContactless : BlikSettingsEvent
}
