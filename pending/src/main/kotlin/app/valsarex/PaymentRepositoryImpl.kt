/*
 * Implements PaymentRepository over several remote services. Each method asks BankingGateway for
 * an endpoint address, builds the request on the matching service and runs it through
 * NetworkRequestExecutor. It then reshapes the Result2: the raw error goes through ErrorParser,
 * and the success payload is narrowed to what the interface promises. The class holds no state
 * beyond its injected collaborators, so the methods can be called in any order.
 */
package app.valsarex

import account.tax.remote.TransactionAccountsService
import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.oap.OapAuthorizationIdService
import app.oap.OapService
import com.calnono.one.pl.data.remote.valsarex.dto.CreatePaymentDTO
import com.calnono.one.pl.data.remote.valsarex.dto.MicroPaymentAllowedDTO
import com.calnono.one.pl.data.remote.valsarex.dto.ShopInfoResponseDTO
import com.calnono.one.pl.data.remote.valsarex.dto.ValidateShopRequestDTO
import com.calnono.one.pl.data.remote.oap.dto.OapAuthorizationIdDTO
import com.calnono.one.pl.data.remote.oap.dto.OapRequestAuthorizationIdDTO
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.DomesticTransactionResponseDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.SignedDomesticTransactionDTO
import com.squareup.anvil.annotations.ContributesBinding
import error.mapping.ErrorParser
import error.mapping.ServiceError
import javax.inject.Singleton
import transfer.domestic.DomesticTransactionApi

/**
 * Every method follows one pattern: take a URL from webServicesUrlProvider, execute the call
 * through sanServices, map failures with valsarexErrorMapper, and unwrap optData on success.
 * Changing one branch does not affect the others.
 */
@Singleton
@ContributesBinding(scope = Singleton::class)
class PaymentRepositoryImpl(
    private val sanServices: NetworkRequestExecutor,
    private val webServicesUrlProvider: BankingGateway,
    private val valsarexService: ValsarexService,
    private val transactionAccountsService: TransactionAccountsService,
    private val domesticTransactionService: DomesticTransactionApi,
    private val oapService: OapService,
    private val oapServiceBeforeLogin: OapAuthorizationIdService,
    private val valsarexErrorMapper: ErrorParser,
) : PaymentRepository {

    /**
     * Builds the request with oapServiceBeforeLogin against the getPaymentList address. The
     * BeforeLogin variant below uses oapService and getVoucherList instead, so the two methods
     * differ only in which service and which address they use.
     */
    override fun getOapAuthorizationId(
        oapRequestAuthorizationIdDTO: OapRequestAuthorizationIdDTO,
    ): Result2<OapAuthorizationIdDTO, ServiceError> {
        // The address is fetched from the gateway on every call rather than kept in a field.
        val url = webServicesUrlProvider.getPaymentList()
        return when (val result = sanServices.execute(
            oapServiceBeforeLogin.postAuthorizationId(url, oapRequestAuthorizationIdDTO),
        )) {
            is Result2.Failure -> Result2.Failure(valsarexErrorMapper.parse(result.error))
            is Result2.Success -> Result2.Success(result.data.optData)
        }
    }

    override fun getOapAuthorizationIdBeforeLogin(
        oapRequestAuthorizationIdDTO: OapRequestAuthorizationIdDTO,
    ): Result2<OapAuthorizationIdDTO, ServiceError> {
        // Same flow as getOapAuthorizationId, but with oapService building the call.
        val url = webServicesUrlProvider.getVoucherList()
        return when (val result = sanServices.execute(
            oapService.postAuthorizationId(url, oapRequestAuthorizationIdDTO),
        )) {
            is Result2.Failure -> Result2.Failure(valsarexErrorMapper.parse(result.error))
            is Result2.Success -> Result2.Success(result.data.optData)
        }
    }

    override fun validateShop(
        shopId: String,
        validateRequest: ValidateShopRequestDTO,
    ): Result2<ShopInfoResponseDTO, ServiceError> {
        // shopId only feeds the URL built by getHistoryById; the body sent is validateRequest.
        val url = webServicesUrlProvider.getHistoryById(shopId)
        return when (val result = sanServices.execute(valsarexService.validateShop(url, validateRequest))) {
            is Result2.Failure -> Result2.Failure(valsarexErrorMapper.parse(result.error))
            is Result2.Success -> Result2.Success(result.data.optData)
        }
    }

    override fun getPolandTransactionAccounts(
        transactionType: Int,
    ): Result2<List<PolandForTransactionAccountDTO>, ServiceError> {
        // transactionType reaches the server only through the URL from getTransactionTypeDetail.
        // The list in optData is passed on as it is, empty or not.
        val url = webServicesUrlProvider.getTransactionTypeDetail(transactionType)
        return when (val result = sanServices.execute(
            transactionAccountsService.getTransactionAccountsByType(url),
        )) {
            is Result2.Failure -> Result2.Failure(valsarexErrorMapper.parse(result.error))
            is Result2.Success -> Result2.Success(result.data.optData)
        }
    }

    override fun isMicroPaymentAllowed(
        request: MicroPaymentAllowedDTO,
    ): Result2<Boolean, ServiceError> {
        val url = webServicesUrlProvider.getMobileList()
        // Only the microPaymentAllowed flag of the payload is returned; the rest of the response
        // is dropped.
        return when (val result = sanServices.execute(valsarexService.microPaymentAllowed(url, request))) {
            is Result2.Failure -> Result2.Failure(valsarexErrorMapper.parse(result.error))
            is Result2.Success -> Result2.Success(result.data.optData.microPaymentAllowed)
        }
    }

    override fun executeDomesticTransaction(
        parameters: String,
        deviceTime: String,
        appId: String,
        transactionData: SignedDomesticTransactionDTO,
    ): Result2<DomesticTransactionResponseDTO, ServiceError> {
        // postDomesticTransaction takes url, parameters, deviceTime, appId and transactionData in
        // that order. Three of them are Strings, so swapping them still compiles; keep the order
        // in step with DomesticTransactionApi.
        val url = webServicesUrlProvider.getExchangeOrders()
        return when (val result = sanServices.execute(
            domesticTransactionService.postDomesticTransaction(url, parameters, deviceTime, appId, transactionData),
        )) {
            is Result2.Failure -> Result2.Failure(valsarexErrorMapper.parse(result.error))
            is Result2.Success -> Result2.Success(result.data.optData)
        }
    }

    override fun createPayment(
        request: CreatePaymentDTO,
        parameters: String,
        appId: String,
        time: String,
    ): Result2<Unit, ServiceError> {
        val url = webServicesUrlProvider.getCheckList()
        // Here the strings follow request in the order parameters, appId, time, which differs from
        // executeDomesticTransaction. All are Strings, so a mix-up compiles. Any response body is
        // ignored and success becomes Unit.
        return when (val result = sanServices.execute(
            valsarexService.createPayment(url, request, parameters, appId, time),
        )) {
            is Result2.Failure -> Result2.Failure(valsarexErrorMapper.parse(result.error))
            is Result2.Success -> Result2.Success(Unit)
        }
    }
}
