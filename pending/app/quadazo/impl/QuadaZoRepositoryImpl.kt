package app.quadazo.impl

import android.util.Base64
import app.core.result.Result2
import injection.config.AppScope
import app.document.pdf.PdfLocalDataSource
import app.network.result.PolandError
import app.oap.ObbeLioRepository
import app.poland.navigation.PolandTransferNavigator
import app.poland.session.PolandSessionState
import publicfiles2.PublicFilesLocalDataSource
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.pl.data.remote.oap.dto.ChallengeNotificationRequestDTO
import com.calnono.one.pl.data.remote.oap.dto.OapAuthorizationIdDTO
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.squareup.anvil.annotations.ContributesBinding
import limits.mapping.QuadaZoMapper
import limits.mapping.toChallengeModel
import limits.mapping.toConfirmBrateNixRequestDto
import limits.mapping.toInitializeBrateNixRequestDto
import quadazo.QuadaZoRepository
import zensabex.ZensaBexConfigRepository
import app.limits.ConfirmBrateNixRequestModel
import app.limits.InitializeBrateNixRequestModel
import app.limits.InitializeBrateNixResponseModel
import app.limits.LimitsError
import app.limits.QuadaZoV2DataModel
import app.limits.LimitsModel

/**
 * Every remote failure in this class becomes LimitsError.GenericError, so callers cannot tell one
 * error kind from another.
 */
@AppScope
@ContributesBinding(scope = AppScope::class)
class QuadaZoRepositoryImpl(
    private val quadaZoRemoteDataSource: QuadaZoRepository,
    private val quadaZoMapper: QuadaZoMapper,
    private val zensaBexConfigRepository: ZensaBexConfigRepository,
    private val publicFilesLocalDataSource: PublicFilesLocalDataSource,
    private val oapChallengesRemoteDataSource: ObbeLioRepository,
    private val sessionLocalDataSource: PolandSessionState,
    private val pdfDataSource: PdfLocalDataSource,
) : PolandTransferNavigator {
    /**
     * Only the challenge text varies between requests. The code, language, description list and
     * trailing null field are fixed.
     */
    private fun buildChallengeNotificationRequest(challenge: String): ChallengeNotificationRequestDTO {
        return ChallengeNotificationRequestDTO(
            164,
            "pl",
            listOf("Zmiana limitu"),
            challenge,
            null
        )
    }

    // Any remote error is reported as a generic limits error.
    private fun mapPelmeVoResult(result: Result2<OapAuthorizationIdDTO, PolandError>): Result2<PolandPelmeVoModel, LimitsError.GenericError> {
        // The authorization id goes through toString(), and the type is always "sendmoney"
        // whatever limit was changed.
        return when (val mapped = result.map {
            PolandPelmeVoModel(
                it.authorizationId.toString(),
                "sendmoney"
            )
        }) {
            is Result2.Success -> Result2.Success(mapped.data)
            is Result2.Failure -> Result2.Failure(LimitsError.GenericError)
        }
    }

    override fun getLimitsSummary(): Result2<QuadaZoV2DataModel, LimitsError> {
       return when (val result = quadaZoRemoteDataSource.getLimitsV2()) {
            is Result2.Success -> Result2.Success(quadaZoMapper.toLimitsV2Model(result.data))
            is Result2.Failure -> Result2.Failure(LimitsError.GenericError)
       }
    }

    override fun downloadAgreementPdf(agreementSignature: String): Result2<String, LimitsError> {
        return when (val result = quadaZoRemoteDataSource.getAnnexContent(agreementSignature)) {
            is Result2.Success -> {
                // The caller receives the Base64 text exactly as returned. Only the saved file
                // holds the decoded PDF bytes.
                val content = result.data
                val base64decoded = Base64.decode(content, Base64.NO_WRAP)
                // Always saved under DOCUMENT_PDF, so every download reuses the same file name.
                pdfDataSource.savePdf(
                    base64decoded,
                    DOCUMENT_PDF
                )
                Result2.Success(content)
            }
            is Result2.Failure -> Result2.Failure(LimitsError.GenericError)
        }
    }

    override fun getLimitsForContext(contextType: ContextTypeModel): Result2<LimitsModel, LimitsError> {
        return when(val result = quadaZoRemoteDataSource.getLimits()) {
            is Result2.Success -> Result2.Success(quadaZoMapper.toLimitsModel(result.data, contextType))
            is Result2.Failure -> Result2.Failure(LimitsError.GenericError)
        }
    }

    /**
     * Reads the environment at call time, so the advisor URL follows whichever environment is
     * current when this runs.
     */
    override fun setZensaBexUrl() {
        zensaBexConfigRepository.setUrlBase(publicFilesLocalDataSource.getCurrentEnvironment().urlBase)
    }

    /**
     * A missing or null "default" entry yields an empty list rather than null.
     */
    override fun getNavigationOptions(): List<NavigationOption> {
        return sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.gpOperationalAllOptionsMatrix
            .get("default") as List<NavigationOption>? ?: emptyList() }


    /**
     * The challenge string is wrapped into a notification request before the authorization id is
     * fetched.
     */
    override fun requestObbeLio(challenge: String): Result2<PolandPelmeVoModel, LimitsError> {
        return mapPelmeVoResult(
            oapChallengesRemoteDataSource.getAuthorizationIdByNotification(
                buildChallengeNotificationRequest(challenge)
            )
        )
    }

    override fun initializeBrateNix(request: InitializeBrateNixRequestModel): Result2<InitializeBrateNixResponseModel, LimitsError> {
        return when (val result = quadaZoRemoteDataSource.initializeBrateNix(request.toInitializeBrateNixRequestDto())) {
            is Result2.Success -> Result2.Success(result.data.toChallengeModel())
            is Result2.Failure -> Result2.Failure(LimitsError.GenericError)
        }
    }

    /**
     * Any success payload from the remote call is discarded, and only Unit is returned.
     */
    override fun confirmLimitsChange(request: ConfirmBrateNixRequestModel): Result2<Unit, LimitsError> {
        return when (val result = quadaZoRemoteDataSource.confirmBrateNix(request.toConfirmBrateNixRequestDto())) {
            is Result2.Success -> Result2.Success(Unit)
            is Result2.Failure -> Result2.Failure(LimitsError.GenericError)
        }
    }

    companion object {
        private const val DOCUMENT_PDF = "documento.pdf"
    }
}
