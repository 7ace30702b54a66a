/*
 * Implements the accounts repository by building each endpoint URL with the banking gateway,
 * creating the matching Retrofit call from the accounts service, and running it through the
 * network request executor. Every method follows that order and maps a successful response to its
 * optData value. Only the top-up and receipt methods also remap the error; the others return the
 * executor's error unchanged. The class is a singleton bound to the repository interface through
 * Anvil, so all callers share the three injected dependencies.
 */
package accounts3

import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.accounts.dto.PolandAccountDetailDTO
import com.calnono.one.pl.data.remote.accounts.dto.PolandAccountHistorySearchListDTO
import com.calnono.one.pl.data.remote.accounts.dto.request.AccountHistorySearchRequest
import com.calnono.one.pl.data.remote.sendmoney.dto.SendMoneyAccountDTO
import com.calnono.one.pl.data.remote.topup.dto.TopupBluemediaAccountDto
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@ContributesBinding(Singleton::class)
class AccountsRepositoryImpl @Inject constructor(
    private val sanServices: NetworkRequestExecutor,
    private val accountsService: AccountsService,
    private val urlProvider: BankingGateway
) : AccountsRepository {

    /**
     * The URL comes from the numeric account type before the GET call is built, and the returned
     * list is taken from optData.
     */
    override fun getTopupAccounts(accountType: Int): app.core.result.Result<List<TopupBluemediaAccountDto>, PolandError> {
        return sanServices.execute(
            accountsService.fetchTopupAccounts(urlProvider.getAccountTypeDetail(accountType))
        ).map { it.optData }
            // rebuilds the error as a fresh instance with the same values
            .mapError { PolandError(it.code, it.message, it.status) }
    }

    override fun getSendMoneyAccounts(type: String): app.core.result.Result<List<SendMoneyAccountDTO>, PolandError> {
        return sanServices.execute(
            accountsService.fetchSendMoneyAccounts(urlProvider.getTypeContent(type))
        ).map { it.optData }
    }

    /**
     * A null context is passed straight through to the service, and Retrofit leaves a null query
     * value out of the request.
     */
    override fun getAccountsForDebit(
        context: String?
    ): app.core.result.Result<List<SendMoneyAccountDTO>, PolandError> {
        return sanServices.execute(
            accountsService.fetchSendMoneyAccountsByContext(urlProvider.getTransferHistory(), context)
        ).map { it.optData }
    }

    override fun getReceiptPdf(
        receiptId: String,
        language: String
    ): app.core.result.Result<ByteArray, PolandError> {
        // The language travels as the Accept-Language header, and bytes() reads the whole PDF body
        // into memory as one array.
        return sanServices.execute(
            accountsService.fetchReceiptPdf(urlProvider.getReceiptDetail(receiptId), language)
        ).map { it.optData.bytes() }
            // rebuilds the error as a fresh instance with the same values
            .mapError { PolandError(it.code, it.message, it.status) }
    }

    /**
     * Posts the search request as the body to the gateway-built URL; any failure comes back as the
     * executor produced it.
     */
    override fun searchAccountHistory(
        accountHistorySearchRequest: AccountHistorySearchRequest
    ): app.core.result.Result<PolandAccountHistorySearchListDTO, PolandError> {
        return sanServices.execute(
            accountsService.postAccountHistorySearchAlternate(urlProvider.getZoneLimits(), accountHistorySearchRequest)
        ).map { it.optData }
    }

    override fun searchAccountHistoryAlternate(
        accountHistorySearchRequest: AccountHistorySearchRequest
    ): app.core.result.Result<PolandAccountHistorySearchListDTO, PolandError> {
        return sanServices.execute(
            accountsService.postAccountHistorySearch(urlProvider.getDepositRates(), accountHistorySearchRequest)
        ).map { it.optData }
    }

    override fun getAccountDetails(
        accountNo: String,
        sysId: String
    ): app.core.result.Result<PolandAccountDetailDTO, PolandError> {
        // The two trailing arguments to the URL builder are both the literal string "true".
        return sanServices.execute(
            accountsService.fetchAccountDetails(
                urlProvider.getOrderAccountDetails(accountNo, sysId, true.toString(), true.toString())
            )
        ).map { it.optData }
    }
}
