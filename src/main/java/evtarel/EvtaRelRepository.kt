/*
 * Gives callers Result2 values typed with BlikBtsError instead of Retrofit Calls. Each method
 * takes the same three steps: it asks BankingGateway for the endpoint, builds the Call and hands
 * it to NetworkRequestExecutor.execute, then either unwraps optData on success or translates the
 * error on failure. The class keeps no state between calls, so the methods can be called in any
 * order.
 */
package evtarel

import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import blik4.BlikBtsError
import blik4.BlikBtsErrorMapper
import com.calnono.one.pl.data.remote.blik.codev2.dto.BlikBtsCodeDto
import com.calnono.one.pl.data.remote.blik.codev2.dto.BtsMobileAccountDto
import com.calnono.one.pl.data.remote.blik.codev2.dto.TransactionCommonDto
import com.calnono.one.pl.data.remote.blik.codev2.dto.TransactionCommonRequestDto
import com.calnono.one.pl.data.remote.blik.codev2.dto.TransactionsPendingDto

/**
 * Runs each EvtaRelApi call through the executor with a URL from the gateway, and maps every
 * failure through blikBtsErrorMapper.
 */
class EvtaRelRepository(
    private val webServicesUrlProvider: BankingGateway,
    private val sanServices: NetworkRequestExecutor,
    private val evtaRelService: EvtaRelApi,
    private val blikBtsErrorMapper: BlikBtsErrorMapper
) {
    /**
     * Endpoint comes from getAlertList. A Success whose optData is null throws
     * NullPointerException at the !! instead of becoming a Failure, and this holds for every
     * method in this class.
     */
    fun fetchBlikBtsCode(): Result2<BlikBtsCodeDto, BlikBtsError> {
        val requestUrl = webServicesUrlProvider.getAlertList()
        // Building the Call sends nothing; the request only goes out when execute runs it.
        return when (val result = sanServices.execute(evtaRelService.getBlikBtsCode(requestUrl))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> Result2.Failure(blikBtsErrorMapper.map(result.error))
        }
    }

    /**
     * Endpoint comes from getExtraDetail; an empty account list is still returned as Success.
     */
    fun fetchMobileAccounts(): Result2<List<BtsMobileAccountDto>, BlikBtsError> {
        val requestUrl = webServicesUrlProvider.getExtraDetail()
        return when (val result = sanServices.execute(evtaRelService.getMobileAccounts(requestUrl))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> Result2.Failure(blikBtsErrorMapper.map(result.error))
        }
    }

    /**
     * Endpoint comes from getSecurityList.
     */
    fun fetchPendingTransactions(): Result2<TransactionsPendingDto, BlikBtsError> {
        val requestUrl = webServicesUrlProvider.getSecurityList()
        return when (val result = sanServices.execute(evtaRelService.getPendingTransactions(requestUrl))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> Result2.Failure(blikBtsErrorMapper.map(result.error))
        }
    }

    /**
     * Uses the same request and response types as postCommonTransaction; only the endpoint
     * differs, taken here from getZipStatus.
     */
    fun postBlikTransaction(request: TransactionCommonRequestDto): Result2<TransactionCommonDto, BlikBtsError> {
        val requestUrl = webServicesUrlProvider.getZipStatus()
        return when (val result = sanServices.execute(evtaRelService.postBlikTransaction(requestUrl, request))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> Result2.Failure(blikBtsErrorMapper.map(result.error))
        }
    }

    /**
     * Endpoint comes from getTransactionStatus.
     */
    fun postCommonTransaction(request: TransactionCommonRequestDto): Result2<TransactionCommonDto, BlikBtsError> {
        val requestUrl = webServicesUrlProvider.getTransactionStatus()
        return when (val result = sanServices.execute(evtaRelService.postCommonTransaction(requestUrl, request))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> Result2.Failure(blikBtsErrorMapper.map(result.error))
        }
    }

    /**
     * params, deviceTime and appId go out as request headers, not in the body; EvtaRelApi shows
     * the header names.
     */
    fun postTrustedDeviceTransaction(
        params: String?,
        deviceTime: String?,
        appId: String?,
        request: TransactionCommonRequestDto
    ): Result2<TransactionCommonDto, BlikBtsError> {
        // Endpoint comes from getTaxList. The three header arguments pass to EvtaRelApi unchanged,
        // including nulls.
        val requestUrl = webServicesUrlProvider.getTaxList()
        return when (
            val result = sanServices.execute(
                evtaRelService.postTrustedDeviceTransaction(requestUrl, params, deviceTime, appId, request)
            )
        ) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> Result2.Failure(blikBtsErrorMapper.map(result.error))
        }
    }
}
