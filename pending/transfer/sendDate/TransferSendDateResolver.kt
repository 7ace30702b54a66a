/*
 * Decides which send-date types a transfer form offers, and replaces the default calculator
 * binding in the app scope. It starts from the domestic configuration's list and removes REGULAR
 * when the standing-order setting is off, when the caller disallows regular switches, or when
 * either account fails the validator.
 */
package transfer.sendDate

import app.config.SettingsStore
import app.qrcode.validation.SendMoneyAccountValidator
import app.transfer.options.TransferSendDateCalculator
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.SendMoneyAccountModel
import transferconfig.TransferFormConfig

@ContributesBinding(
    scope = AppScope::class,
    replaces = [
        TransferSendDateCalculator.Impl::class
    ]
)
class TransferSendDateResolver @Inject constructor(
    private val staticAppConfig: SettingsStore,
    private val originAccountRegularTransferValidator: SendMoneyAccountValidator,
    val sendMoneyConfig: TransferFormConfig
) : TransferSendDateCalculator {

    override fun getAvailableSendDateTypes(
        origin: SendMoneyAccountModel,
        destination: SendMoneyAccountModel,
        currencyInfoModel: CurrencyInfoModel,
        restrictedTransferSendDateType: TransferSendDateType?,
        allowRegularSwitches: Boolean
    ): List<TransferSendDateType> {
        // A restricted type short-circuits every other check, so the result is exactly that one
        // type even if configuration or accounts would exclude it.
        restrictedTransferSendDateType?.let { restricted -> return listOf(restricted) }

        var configuredSendDateTypes = sendMoneyConfig.getDomesticConfiguration().getSendDateTypes()

        val isCspSoEnabled = staticAppConfig.getBoolean("enabledStandingOrdersV2")
        if (!isCspSoEnabled) configuredSendDateTypes = configuredSendDateTypes - TransferSendDateType.REGULAR
        if(!allowRegularSwitches) configuredSendDateTypes = configuredSendDateTypes - TransferSendDateType.REGULAR

        // Regular transfers are dropped as soon as one of the accounts does not allow them
        listOf(origin, destination).any { !originAccountRegularTransferValidator.validate(it) }
            .let {
                // List minus drops only the first REGULAR and leaves a list without it unchanged,
                // so the earlier removals do no harm here.
                if (it) return configuredSendDateTypes - TransferSendDateType.REGULAR
            }

        return configuredSendDateTypes
    }
}
