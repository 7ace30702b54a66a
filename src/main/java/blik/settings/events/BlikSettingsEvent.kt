/*
 * Closed set of BLIK settings events, so a when over them can be exhaustive. It covers retry and
 * refresh, navigation to Zenredex with a customer category, a global error, sharing transfer data
 * with a currency and full name, and the activate or deactivate choices.
 */
package blik.settings.events

import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.blik.domain.model.BlikCustomerCategoryModel

sealed class BlikSettingsEvent {
    object Retry : BlikSettingsEvent()
    object Refresh : BlikSettingsEvent()
    data class NavigateToZenredex(val customerCategory: BlikCustomerCategoryModel) : BlikSettingsEvent()
    data class Error(val errorType: GlobalErrorType) : BlikSettingsEvent()
    data class ShareTransferDataForRecipient(val currency: CurrencyModel, val customerFullName: String) : BlikSettingsEvent()
    object ActivateSelected: BlikSettingsEvent()
    object DeactivateSelected: BlikSettingsEvent()
}
