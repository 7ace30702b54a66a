/*
 * Declares how to get a list of TransferSendDateType for a transfer from its origin and
 * destination accounts, its currency info, a restricted type and a switch flag. Impl is the
 * binding Anvil contributes in AppScope, with one instance per scope.
 */
package app.transfer.options

import injection.config.AppScope
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.squareup.anvil.annotations.ContributesBinding
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.SendMoneyAccountModel

interface TransferSendDateCalculator {

    fun calculate(
            origin: SendMoneyAccountModel,
            destination: SendMoneyAccountModel,
            currencyInfoModel: CurrencyInfoModel,
            restrictedTransferSendDateType: TransferSendDateType,
            allowRegularSwitches: Boolean
    ): List<TransferSendDateType>

    @AppScope
    @ContributesBinding(AppScope::class)
    class Impl : TransferSendDateCalculator {

        override fun calculate(origin: SendMoneyAccountModel, destination: SendMoneyAccountModel, currencyInfoModel: CurrencyInfoModel, restrictedTransferSendDateType: TransferSendDateType, allowRegularSwitches: Boolean): List<TransferSendDateType> {
            TODO("Not yet implemented")
        }

    }
}
