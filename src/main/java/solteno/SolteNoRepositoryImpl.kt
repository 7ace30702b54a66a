/*
 * Fetches banking data over the network for the SolteNoRepository contract, and is bound to it in
 * the app scope. Each method asks a BankingGateway for a URL, builds a request through
 * SolteNoService or SendMoneyApi2, runs it with sanServices.execute, and then uses the block
 * passed to withoutError to turn the response data into the returned value. Only
 * acceptSplitRequest uses webServicesUrlProvider, and only it maps failures through
 * polandErrorMapper into ApiError. Every other method returns the executor's PolandError as it is.
 */
package solteno

import app.common.kotlin.Unit
import app.core.result.Result2
import app.errors4.ApiError
import app.errors4.PolandErrorMapper
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.network.result.PolandError
import app.sendmoney.api.SendMoneyApi2
import com.calnono.one.pl.data.remote.sendmoney.dto.FinalFeeDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.InternalBankAccountOwnerDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.RecentTransactionDTO
import com.calnono.one.pl.data.remote.solteno.dto.PolishPayeeListDTO
import com.calnono.one.pl.data.remote.solteno.dto.SplitAcceptRequestDto
import com.calnono.one.pl.data.remote.solteno.dto.SplitPaymentAccountDto
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@AppScope
@ContributesBinding(scope = AppScope::class)
class SolteNoRepositoryImpl(
    private val sanServices: NetworkRequestExecutor,
    private val solteNoService: SolteNoService,
    private val sendMoneyService: SendMoneyApi2,
    private val urlProvider: BankingGateway,
    private val webServicesUrlProvider: BankingGateway,
    private val polandErrorMapper: PolandErrorMapper
) : SolteNoRepository {
    /**
     * The URL comes from getExchangeOrders on the web-services gateway, not from urlProvider, and
     * the remaining arguments go straight into the request.
     */
    override fun acceptSplitRequest(
        parameters: String,
        deviceTime: String,
        appId: String,
        requestDto: SplitAcceptRequestDto
    ): Result2<Unit, ApiError> =
        sanServices.execute(
            sendMoneyService.acceptSplitPayment(
                url = webServicesUrlProvider.getExchangeOrders(),
                parameters = parameters,
                deviceTime = deviceTime,
                appId = appId,
                transactionRequest = requestDto
            )
        ).withoutError {
            // the response body is read, the caller only gets Unit
            data
            // The Unit returned here is the one imported from app.common.kotlin, which matches the
            // repository's declared result type.
            Unit
        }.mapError(polandErrorMapper::map)


    /**
     * The account number goes into the URL itself through getTransferByAccount, and the request
     * carries no other parameters.
     */
    override fun getRecentTransaction(accountNo: String): Result2<RecentTransactionDTO, PolandError> =
        sanServices.execute(
            sendMoneyService.fetchRecentTransaction(
                url = urlProvider.getTransferByAccount(accountNo)
            )
        ).withoutError { data }

    /**
     * The account number picks the URL through getRecurringByAccount. The service ids, channel,
     * amount and currency are passed as plain strings, with no formatting or checks done here.
     */
    override fun getFinalFee(
        accountNo: String,
        serviceIds: String,
        channelId: String,
        operationAmount: String,
        operationCurrency: String
    ): Result2<FinalFeeDTO, PolandError> =
        sanServices.execute(
            sendMoneyService.fetchFinalFee(
                url = urlProvider.getRecurringByAccount(accountNo),
                serviceIds = serviceIds,
                channelId = channelId,
                operationAmount = operationAmount,
                operationCurrency = operationCurrency
            )
        ).withoutError { data }

    /**
     * The account number and type both go into the URL, and the returned list is passed on
     * unchanged, so an empty list stays empty.
     */
    override fun getSplitPaymentAccounts(
        accountNo: String,
        accountType: String
    ): Result2<List<SplitPaymentAccountDto>, PolandError> =
        sanServices.execute(
            solteNoService.fetchSplitPaymentAccounts(
                url = urlProvider.getAccountFundDetail(accountNo = accountNo, accountType = accountType)
            )
        ).withoutError { data }

    override fun getPolishPayeeList(): Result2<PolishPayeeListDTO, PolandError> =
        sanServices.execute(
            solteNoService.fetchPolishPayees(
                url = urlProvider.getBillPaymentStatus()
            )
        ).withoutError {
            // The service returns a bare list of payees, which is wrapped here in
            // PolishPayeeListDTO to match the repository's result type.
            PolishPayeeListDTO(payeeList = data)
        }


    /**
     * The account number is placed in the URL by getAccountHolders, and the owner DTO is returned
     * as it comes.
     */
    override fun getInternalBankAccountOwner(accountNo: String): Result2<InternalBankAccountOwnerDTO, PolandError> =
        sanServices.execute(
            sendMoneyService.fetchInternalBankAccount(
                url = urlProvider.getAccountHolders(accountNo)
            )
        ).withoutError { data }

}
