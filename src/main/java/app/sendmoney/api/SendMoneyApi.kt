/*
 * Declares the remote operations for sending money: account and bank lookups, payees, transaction
 * history, fees, exchange rates, availability and trust checks, and creating or cancelling
 * transfers. No method is a suspend function, so each returns its result directly. Each returns a
 * Result2 that pairs a DTO payload with one of two error types: ServiceError (the imported
 * ApiError) or PolandError. Callers therefore match the error type method by method.
 */
package app.sendmoney.api

import app.core.result.Result2
import app.errors4.ApiError as ServiceError
import app.network.result.PolandError
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.ServiceException
import com.calnono.one.domain.error.exception.ServiceNoImplementedException
import com.calnono.one.pl.data.remote.common.dto.CreateDomesticAcceptedTransactionRequest
import com.calnono.one.pl.data.remote.common.dto.CreateDomesticAcceptedTransactionResponseDTO
import com.calnono.one.pl.data.remote.payees.dto.AccountInfoDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.BankDetailsListDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.BankDetailsPostRequestDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.CheckAvailabilityDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.DefinedPayerDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.ExchangeRateListDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.FeeProductDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.FeeProductListRequestDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.FinalFeeDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.InternalBankAccountOwnerDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.PayeeListDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.PayeeTaxDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.StandingOrdersAccountDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.StandingOrdersTransferDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.TransactionListRequestDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.TransactionsDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.TrustCheckRequestDto
import com.calnono.one.pl.data.remote.sendmoney.dto.TrustCheckResponseDto
import com.calnono.one.pl.data.remote.transaction.CancelScheduledTransactionRequestDTO
import kotlin.Throws

interface SendMoneyApi {

    /**
     * The payload is nullable, so a successful result can still carry no owner.
     */
    fun getInternalBankAccountOwner(
        accountNo: String,
        branchId: String
    ): Result2<InternalBankAccountOwnerDTO?, ServiceError>

    fun getBankDetails(accountNo: String): Result2<BankDetailsListDTO, PolandError>

    /**
     * Both accountNo and the returned list are nullable, so a call may omit the account and a
     * success may hold no list.
     */
    fun getStandingOrdersTransfers(accountNo: String?): Result2<List<StandingOrdersTransferDTO>?, ServiceError>

    fun getAccountInfoList(accountNo: String): Result2<List<AccountInfoDTO>, ServiceError>

    fun getTransaction(date: String, id: Long): Result2<TransactionsDTO, PolandError>

    fun getPayeeTaxes(): Result2<List<PayeeTaxDTO>, PolandError>

    /**
     * Both the list and its elements are nullable, so consumers must handle a missing list and
     * filter out null entries. getLastTransactions, getPendingTransactions and
     * getTransactionsHistory return the same shape.
     */
    fun getTransactionList(request: TransactionListRequestDTO): Result2<List<TransactionsDTO?>?, ServiceError>

    fun postBankDetails(request: BankDetailsPostRequestDTO): Result2<BankDetailsListDTO, PolandError>

    fun getExchangeRates(): Result2<ExchangeRateListDTO, PolandError>

    fun createDomesticAcceptedTransaction(
        parameters: String,
        deviceTime: String,
        appId: String,
        request: CreateDomesticAcceptedTransactionRequest,
    ): Result2<CreateDomesticAcceptedTransactionResponseDTO, ServiceError>

    /**
     * It has the same parameters and result types as createDomesticAcceptedTransaction, so the
     * signature alone does not tell the two apart.
     */
    fun createDomesticAcceptedTransactionWithAuth(
        parameters: String,
        deviceTime: String,
        appId: String,
        request: CreateDomesticAcceptedTransactionRequest,
    ): Result2<CreateDomesticAcceptedTransactionResponseDTO, ServiceError>

    fun getLastTransactions(recCount: String): Result2<List<TransactionsDTO?>?, ServiceError>

    fun getStandingOrdersAccounts(): Result2<List<StandingOrdersAccountDTO>, ServiceError>

    fun getDefinedPayers(forceRefresh: Boolean): Result2<List<DefinedPayerDTO>, PolandError>

    fun checkTrust(request: TrustCheckRequestDto): Result2<TrustCheckResponseDto, ServiceError>

    /**
     * Defaults declared on an interface method apply to every implementation, and overrides cannot
     * redeclare them. A call with no argument passes types as null.
     */
    fun getAccountPayeesAll(types: String? = null): Result2<PayeeListDTO, PolandError>

    fun getPendingTransactions(recCount: String): Result2<List<TransactionsDTO?>?, ServiceError>

    /**
     * It returns an Array rather than a List, so the result is mutable and compares by identity,
     * not by content.
     */
    fun getFeeProducts(request: FeeProductListRequestDTO): Result2<Array<FeeProductDTO>, PolandError>

    /**
     * This is the only method that declares exceptions, so a caller may receive a PolandError
     * result or one of these thrown. The listed IllegalStateException is the domain class, not
     * Kotlin's own.
     */
    @Throws(
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        NetworkException::class,
        ServiceException::class,
        ServiceNoImplementedException::class
    )
    fun getFinalFee(
        accountNo: String,
        serviceIds: String,
        channelId: String,
        operationAmount: String,
        operationCurrency: String
    ): Result2<FinalFeeDTO, PolandError>

    /**
     * Success carries Unit, so the result only tells whether cancellation succeeded or which
     * ServiceError occurred.
     */
    fun cancelScheduledTransaction(request: CancelScheduledTransactionRequestDTO): Result2<Unit, ServiceError>

    fun getTransactionsHistory(recCount: String): Result2<List<TransactionsDTO?>?, ServiceError>

    /**
     * Amounts here and in getFinalFee are Strings, so no numeric type or range is enforced.
     */
    fun checkTransactionAvailability(
        iban: String,
        amount: String,
        hasSplitPayment: Boolean = false
    ): Result2<CheckAvailabilityDTO, PolandError>

}
