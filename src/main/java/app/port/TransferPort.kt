/*
 * Declares split-payment transfer operations: account and recent-transaction loads, fee
 * calculation, payee and owner lookups, an availability check, and an authorize/submit pair taking
 * the same input model. Every member returns Result2. The loads and checks use either
 * ValidationState or SplitPaymentError as second type.
 */
package app.port

import kotlin.Unit as u_2
import app.core.result.Result2
import poland.transfer.FinalFeeModel
import app.sendmoney.models.CheckAvailabilityModel
import app.sendmoney.models.PolishPayeeModel
import app.sendmoney.models.SendMoneyAccount
import app.sendmoney.models.SplitMobileAuthorizationDataModel
import app.sendmoney.models.SplitPaymentBankAccountModel
import app.sendmoney.models.SplitPaymentError
import app.sendmoney.models.SplitPaymentEvent
import app.sendmoney.models.SplitPaymentInternalBankAccountOwnerModel
import app.sendmoney.models.SplitPaymentState
import app.sendmoney.models.ValidationState
import app.transfers2.RecentTransactionModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.sca.ScaScenarioModel

interface TransferPort {

    fun loadAccounts(): Result2<List<SplitPaymentBankAccountModel>, ValidationState>

    fun loadRecentTransaction(
        accountNumber: String
    ): Result2<RecentTransactionModel, SplitPaymentError>

    /**
     * All five inputs are Strings, including operationAmount, so callers pass amount and currency
     * as text; checkAvailability instead takes an AmountModel.
     */
    fun calculateFee(
        accountNo: String,
        serviceIds: String,
        channelId: String,
        operationAmount: String,
        operationCurrency: String,
    ): Result2<FinalFeeModel, ValidationState>

    fun loadSendMoneyAccounts(
        accountNumber: String,
        accountType: String,
    ): Result2<List<SendMoneyAccount>, SplitPaymentError>

    fun loadInternalOwner(accountNo: String): Result2<SplitPaymentInternalBankAccountOwnerModel, SplitPaymentError>

    fun loadPolishPayees(): Result2<List<PolishPayeeModel>, SplitPaymentError>

    fun loadBankAccount(
        accountNr: String,
        sysId: String,
    ): Result2<SplitPaymentBankAccountModel, ValidationState>

    fun checkAvailability(
        receiverAccount: String,
        amount: AmountModel,
    ): Result2<CheckAvailabilityModel, ValidationState>

    /**
     * Its first type is Unit and its second is SplitPaymentEvent, while authorizeSplitPayment
     * returns ScaScenarioModel with SplitPaymentState for the same input type.
     */
    fun submitSplitPayment(
        input: SplitMobileAuthorizationDataModel
    ): Result2<u_2, SplitPaymentEvent>

    fun authorizeSplitPayment(
        input: SplitMobileAuthorizationDataModel
    ): Result2<ScaScenarioModel, SplitPaymentState>

}
