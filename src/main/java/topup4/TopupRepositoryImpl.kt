/*
 * Runs each top-up request through a shared network executor and turns the outcome into a Result2
 * of a typed DTO or an ApiError. Each method first asks the BankingGateway for an address and
 * builds a Retrofit Call from TopupApi with it. It then executes that call, waits for the result
 * and casts the payload's optData to the expected DTO. Failures go through PolandErrorMapper,
 * except in reload and accept, where a 504 status skips the mapper. Nothing is kept between calls
 * beyond the injected collaborators.
 */
package topup4

import app.core.result.Result2
import app.errors4.ApiError
import app.errors4.PolandErrorMapper
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import com.calnono.one.pl.data.remote.topup.dto.GsmOperatorDto
import com.calnono.one.pl.data.remote.topup.dto.TopupCheckPhoneRequestDto
import com.calnono.one.pl.data.remote.topup.dto.TopupCheckPhoneResponseDto
import com.calnono.one.pl.data.remote.topup.dto.TopupOperatorDto
import com.calnono.one.pl.data.remote.topup.dto.TopupSantanderContactDto
import com.calnono.one.pl.data.remote.topup.dto.accept.TopupAcceptRequestDto
import com.calnono.one.pl.data.remote.topup.dto.accept.TopupAcceptResponseDto
import com.calnono.one.pl.data.remote.topup.dto.reload.TopupReloadRequestDto
import com.calnono.one.pl.data.remote.topup.dto.reload.TopupReloadResponseDto
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

@ContributesBinding(Singleton::class)
@Singleton
internal class TopupRepositoryImpl @Inject constructor(
    private val sanServices: NetworkRequestExecutor,
    private val webServicesUrlProvider: BankingGateway,
    private val topupService: TopupApi,
    private val errorMapper: PolandErrorMapper
) : TopupRepository {

    override fun fetchOperators(): Result2<List<TopupOperatorDto>, ApiError> {

        // The gateway's return value is used as the full request URL for this endpoint.
        val data = webServicesUrlProvider.getLoanList()

        // optData is cast to the list type; generic element types are erased, so only the List
        // part of the cast is checked at run time.
        return when (val result = sanServices.execute(topupService.fetchOperators(data))) {
            is Result2.Success -> Result2.Success(result.data.optData as List<TopupOperatorDto>)
            is Result2.Failure -> Result2.Failure(errorMapper.map(result.error))
        }

    }

    override fun fetchGsmOperators(): Result2<List<GsmOperatorDto>, ApiError> {

        val data = webServicesUrlProvider.getExchangeLimits()

        return when (val result = sanServices.execute(topupService.fetchGsmOperators(data))) {
            is Result2.Success -> Result2.Success(result.data.optData as List<GsmOperatorDto>)
            is Result2.Failure -> Result2.Failure(errorMapper.map(result.error))
        }
    }

    override fun fetchContacts(): Result2<List<TopupSantanderContactDto>, ApiError> {

        val data = webServicesUrlProvider.getPensionDetail()


        return when (val result = sanServices.execute(topupService.fetchContacts(data))) {
            is Result2.Success -> Result2.Success(result.data.optData as List<TopupSantanderContactDto>)
            is Result2.Failure -> Result2.Failure(errorMapper.map(result.error))
        }
    }


    override fun checkPhone(requestDto: TopupCheckPhoneRequestDto): Result2<TopupCheckPhoneResponseDto, ApiError> {

        val data = webServicesUrlProvider.getTransferFees()

        // The caller's request DTO is posted as the body unchanged; no validation happens here.
        return when (val result = sanServices.execute(topupService.checkPhone(data, requestDto))) {
            is Result2.Success -> Result2.Success(result.data.optData as TopupCheckPhoneResponseDto)
            is Result2.Failure -> Result2.Failure(errorMapper.map(result.error))
        }
    }

    override fun reload(requestDto: TopupReloadRequestDto): Result2<TopupReloadResponseDto, ApiError> {

        val data = webServicesUrlProvider.getYearHistory()

        return when (val result = sanServices.execute(topupService.reload(data, requestDto))) {
            is Result2.Success -> Result2.Success(result.data.optData as TopupReloadResponseDto)
            is Result2.Failure -> {
                // a gateway timeout is reported as is, without the error mapper
                if (result.error.statusCode == 504) return Result2.Failure(ApiError.Generic(result.error.statusCode, ""))
                // Every other failure status, for example 500 or 401, goes through the mapper; a
                // 504 never reaches here, because the branch above returns from the whole
                // function.
                Result2.Failure(errorMapper.map(result.error))
            }
        }
    }

    /**
     * Handles errors the same way as reload: for example, a 504 failure yields
     * ApiError.Generic(504, "") and any other status is mapped.
     */
    override fun accept(
        parameters: String?,
        deviceTime: String?,
        appId: String?,
        requestDto: TopupAcceptRequestDto
    ): Result2<TopupAcceptResponseDto, ApiError> {

        val data = webServicesUrlProvider.getExchangeOrders()

        return when (
            val result = sanServices.execute(
                topupService.accept(
                    data, parameters, deviceTime, appId, requestDto
                )
            )
        ) {
            is Result2.Success -> Result2.Success(result.data.optData as TopupAcceptResponseDto)
            is Result2.Failure -> {
                // a gateway timeout is reported as is, without the error mapper
                if (result.error.statusCode == 504) return Result2.Failure(
                    ApiError.Generic(
                        result.error.statusCode,
                        ""
                    )
                )
                Result2.Failure(errorMapper.map(result.error))
            }
        }
    }

}
