/*
 * Implements the repository by pairing each LimitsService call with a URL taken from the
 * BankingGateway. It runs that call through the NetworkRequestExecutor and maps the wrapped
 * response to its data field. All three fields are read-only, so no state carries over between
 * methods and they can be called in any order.
 */
package quadazo

import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.quadazo.dto.ConfirmBrateNixRequestDto
import com.calnono.one.pl.data.remote.quadazo.dto.InitializeBrateNixRequestDto
import com.calnono.one.pl.data.remote.quadazo.dto.InitializeBrateNixResponseDto
import com.calnono.one.pl.data.remote.quadazo.dto.QuadaZoResponseDto
import com.calnono.one.pl.data.remote.quadazo.dto.QuadaZoResponseV2Dto
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
/**
 * A single instance per AppScope, bound through Anvil as the QuadaZoRepository
 * implementation.
 */
@AppScope
@ContributesBinding(AppScope::class)
class QuadaZoRepositoryImpl(
    private val sanServices: NetworkRequestExecutor,
    private val service: LimitsService,
    private val urlProvider: BankingGateway
) : QuadaZoRepository {

    /**
     * Version two of the limits is fetched from the gateway's getOfferEligibility URL.
     */
    override fun getLimitsV2(): Result2<QuadaZoResponseV2Dto, PolandError> {
        return sanServices.execute(service.getLimitsV2(urlProvider.getOfferEligibility()))
            .map { it.optData!! }
    }

    /**
     * Only docContent is kept from the annex response, so callers receive a plain String rather
     * than the DTO.
     */
    override fun getAnnexContent(agreementSignature: String): Result2<String, PolandError> {
        return sanServices.execute(service.getAnnexContent(urlProvider.getCheckHistory(), agreementSignature))
            .map { it.optData!!.docContent }
    }

    override fun initializeBrateNix(request: InitializeBrateNixRequestDto): Result2<InitializeBrateNixResponseDto, PolandError> {
        return sanServices.execute(
            service.initializeBrateNix(
                urlProvider.getZipDetail(),
                request
            )
        ).map { it.optData!! }
    }

    /**
     * Version one of the limits uses the getSavingsList URL, which is separate from the version
     * two endpoint.
     */
    override fun getLimits(): Result2<QuadaZoResponseDto, PolandError> {
        return sanServices.execute(service.getLimits(urlProvider.getSavingsList())).map {
            it.optData!!
        }
    }

    override fun confirmBrateNix(request: ConfirmBrateNixRequestDto): Result2<Unit, PolandError> {
        return sanServices.execute(
            service.confirmBrateNix(
                urlProvider.getVirtualCardHistory(),
                request
            )
        ).map {
            // Unlike the other methods, the data field is passed through without a non-null
            // assertion, which matches the Unit body of the confirm call.
            it.optData
        }
    }
}
