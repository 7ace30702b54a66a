/*
 * Calls the alias endpoints and turns each network result into a Result2 that carries a mapped
 * BlikBtsError. Every method takes the same path: it fetches one URL from BankingGateway and
 * builds a Retrofit call on OcPaymentsService, or on OcPaymentsBeforeLoginService for registration
 * before login. It then runs the call through NetworkRequestExecutor and translates the outcome.
 * Read methods return the response data, while write methods return Unit on success. Each Failure
 * error goes through BlikBtsErrorMapper, and no state is kept between calls.
 */
package app.blik.ocaliases

import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import blik4.BlikBtsError
import blik4.BlikBtsErrorMapper
import com.calnono.one.pl.data.remote.blik.BlikBtsPagedData
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.OcAliasExpirationRequestDto
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.OcAliasHistoryEntryDto
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.OcAliasHistoryRequestDto
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.OcAliasLabelRequestDto
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.OcAliasesActiveDto
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.RegisterOcAliasRequestDto
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.UnregisterOcAliasRequestDto

class OcAliasRepository(
    private val webServicesUrlProvider: BankingGateway,
    private val sanServices: NetworkRequestExecutor,
    private val ocPaymentsService: OcPaymentsService,
    private val ocPaymentsBeforeLoginService: OcPaymentsBeforeLoginService,
    private val blikBtsErrorMapper: BlikBtsErrorMapper
) {

    /**
     * optData is asserted with !!, so a success that carries no data throws NullPointerException
     * instead of becoming a Failure.
     */
    fun getActiveAliases(): Result2<List<OcAliasesActiveDto>, BlikBtsError> {
        val url = webServicesUrlProvider.getWidgetHistory()
        return when (val result = sanServices.execute(ocPaymentsService.getActiveAliases(url))) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> Result2.Failure(blikBtsErrorMapper.map(result.error))
        }
    }

    /**
     * page is passed through unchanged, while the size is always PAGE_SIZE; page 3 is sent as
     * page=3 and size=20. The same !! assertion applies to the returned data.
     */
    fun getAliasHistory(
        request: OcAliasHistoryRequestDto,
        page: Int
    ): Result2<BlikBtsPagedData<OcAliasHistoryEntryDto>, BlikBtsError> {
        val url = webServicesUrlProvider.getUpdateDetail()

        return when (
            val result =
                sanServices.execute(
                    ocPaymentsService.getAliasHistory(url, request, page, PAGE_SIZE)
                )
        ) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> Result2.Failure(blikBtsErrorMapper.map(result.error))
        }
    }

    /**
     * Uses OcPaymentsService; registerOcAliasBeforeLogin sends the same request type through a
     * different service and URL.
     */
    fun registerOcAlias(dto: RegisterOcAliasRequestDto): Result2<Unit, BlikBtsError> {
        val url = webServicesUrlProvider.getWalletList()

        return when (val result = sanServices.execute(ocPaymentsService.registerOcAlias(url, dto))) {
            is Result2.Success -> Result2.Success(Unit)
            is Result2.Failure -> Result2.Failure(blikBtsErrorMapper.map(result.error))
        }
    }

    /**
     * Same body type and result mapping as registerOcAlias, but built on
     * OcPaymentsBeforeLoginService with its own URL.
     */
    fun registerOcAliasBeforeLogin(dto: RegisterOcAliasRequestDto): Result2<Unit, BlikBtsError> {
        val url = webServicesUrlProvider.getClientHistory()

        return when (
            val result = sanServices.execute(ocPaymentsBeforeLoginService.registerOcAliasBeforeLogin(url, dto))
        ) {
            is Result2.Success -> Result2.Success(Unit)
            is Result2.Failure -> Result2.Failure(blikBtsErrorMapper.map(result.error))
        }
    }

    /**
     * Sent as a PUT; on success, Unit is returned in place of any response data.
     */
    fun updateAliasExpiration(body: OcAliasExpirationRequestDto): Result2<Unit, BlikBtsError> {
        val url = webServicesUrlProvider.getHolderHistory()

        return when (
            val result = sanServices.execute(ocPaymentsService.updateAliasExpiration(url, body))
        ) {
            is Result2.Success -> {
                result.data.optData
                Result2.Success(Unit)
            }
            is Result2.Failure -> Result2.Failure(blikBtsErrorMapper.map(result.error))
        }
    }

    /**
     * Same shape as updateAliasExpiration, but with a label request and a different URL.
     */
    fun updateAliasLabel(body: OcAliasLabelRequestDto): Result2<Unit, BlikBtsError> {
        val url = webServicesUrlProvider.getWidgetList()

        return when (
            val result = sanServices.execute(ocPaymentsService.updateAliasLabel(url, body))
        ) {
            is Result2.Success -> {
                result.data.optData
                Result2.Success(Unit)
            }
            is Result2.Failure -> Result2.Failure(blikBtsErrorMapper.map(result.error))
        }
    }

    /**
     * Removal is sent as a POST with its own request type; on success, only Unit is returned.
     */
    fun unregisterOcAlias(dto: UnregisterOcAliasRequestDto): Result2<Unit, BlikBtsError> {
        val url = webServicesUrlProvider.getStandingOrderFees()

        return when (
            val result = sanServices.execute(ocPaymentsService.unregisterOcAlias(url, dto))
        ) {
            is Result2.Success -> Result2.Success(Unit)
            is Result2.Failure -> Result2.Failure(blikBtsErrorMapper.map(result.error))
        }
    }

    companion object {
        /**
         * Fixed page size, sent as the size query of every history request.
         */
        private const val PAGE_SIZE = 20
    }
}
