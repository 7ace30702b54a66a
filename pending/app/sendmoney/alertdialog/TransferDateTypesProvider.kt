/*
 * Chooses which send-date types a transfer form offers, and takes the place of the default
 * send-option provider in the app scope. The SEPA type of the transfer selects one of three
 * configuration blocks. Whether the destination country's currency matches the transfer currency
 * then selects the same-currency or other-currency list within that block. Only the national
 * same-currency list is trimmed further, by a settings flag and by the origin account validator.
 */
package app.sendmoney.alertdialog

import injection.config.AppScope
import app.config.SettingsStore
import app.qrcode.validation.SendMoneyAccountValidator
import app.resources5.ResourceIds2
import app.transfer.sendoption.TransferSendOptionProvider
import app.transfer.sendoption.TransferSendOptionProvider.TransferSendOptionProviderImpl
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import com.squareup.anvil.annotations.ContributesBinding
import transferconfig.TransferFormConfig

@AppScope
@ContributesBinding(
    scope = AppScope::class,
    replaces = [TransferSendOptionProviderImpl::class]
)
class TransferDateTypesProvider(
    override val sendMoneyConfig: TransferFormConfig,
    private val staticAppConfig: SettingsStore,
    private val originAccountRegularTransferValidator: SendMoneyAccountValidator,
) : TransferSendOptionProvider {
    override fun getOptionCount(): Int? = ResourceIds2.transferOptionResource

    override fun getSendDateTypes(infoWrapper: TransferOperativeModel): List<TransferSendDateType> =
        with(infoWrapper) {
            // If countryDetail is null, the left side is null, so the currencies count as matching
            // only when the transfer currency code is also null.
            val isSameCurrency = countryDetail?.currencyCode == currencyInfo.currencyCode
            when (currentSepaType) {
                TransferSepaTypeModel.INTERNATIONAL_NO_SEPA_TRANSFER -> {
                    if (!isSameCurrency) {
                        sendMoneyConfig.noSepaConfiguration.otherCurrencyDateTypes
                    } else {
                        sendMoneyConfig.noSepaConfiguration.sameCurrencyDateTypes
                    }
                }
                TransferSepaTypeModel.INTERNATIONAL_SEPA_TRANSFER -> {
                    if (!isSameCurrency) {
                        sendMoneyConfig.internationalSepaConfiguration.otherCurrencyDateTypes
                    } else {
                        sendMoneyConfig.internationalSepaConfiguration.sameCurrencyDateTypes
                    }
                }
                TransferSepaTypeModel.NATIONAL_TRANSFER -> {
                    if (!isSameCurrency) {
                        sendMoneyConfig.domesticConfiguration.otherCurrencyDateTypes
                    } else {
                        val dateTypes = sendMoneyConfig.domesticConfiguration.sameCurrencyDateTypes
                        val types =
                            if (staticAppConfig.getBoolean("enabledStandingOrdersV2")) {
                                dateTypes
                            } else {
                                // When the enabledStandingOrdersV2 flag is off, REGULAR is
                                // removed. List minus element drops only the first occurrence of
                                // that element.
                                dateTypes - TransferSendDateType.REGULAR
                            }
                        // REGULAR is also dropped when the validator rejects countryDetail, so it
                        // stays only if the flag is on and validation passes. For example, with
                        // the flag on and the validator returning false, the list comes back
                        // without REGULAR.
                        if (!originAccountRegularTransferValidator.validate(countryDetail)) {
                            types - TransferSendDateType.REGULAR
                        } else {
                            types
                        }
                    }
                }
            }
        }
}
