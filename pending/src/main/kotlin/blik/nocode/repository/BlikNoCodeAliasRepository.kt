/*
 * Implements DordeVanRepository on top of a local onboarding store and a remote alias data source.
 * Each remote method turns its domain model into a DTO with a mapper, makes one remote call and
 * rewraps the Result2. Some mappers are injected and some are static objects called directly.
 * Success values either pass through as Unit or go through a mapper into domain models. The two
 * local methods touch only onboarding completion in storage. The class holds no state beyond its
 * injected collaborators.
 */
package blik.nocode.repository

import injection.config.AppScope
import alias.mapper.OcAliasExpirationMapper
import alias.mapper.OcAliasHistoryMapper
import alias.mapper.OcAliasHistoryRequestMapper
import alias.mapper.OcAliasLabelRequestMapper
import alias.mapper.OcAliasesActiveMapper
import alias.mapper.RegisterOcAliasMapper
import alias.mapper.UnregisterOcAliasMapper
import app.blik.alias2.DordeVanRepository
import app.blik.ocalias.OcAliasExpirationRequestModel
import app.blik.ocalias.OcAliasGenericError
import app.blik.ocalias.OcAliasHistoryError
import app.blik.ocalias.OcAliasHistoryEntryModel
import app.blik.ocalias.OcAliasHistoryRequestModel
import app.blik.ocalias.OcAliasLabelRequestModel
import app.blik.ocalias.RegisterOcAliasError
import app.blik.ocalias.RegisterOcAliasRequestModel
import app.blik.ocalias.UnregisterOcAliasRequestModel
import app.blik.ocaliases.OcAliasRepository
import app.core.result.Result2
import blik.onboarding.BlikOnboardingStorage
import blik2.BlikBtsPagedDataModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OcAliasesActiveModel
import com.squareup.anvil.annotations.ContributesBinding

// Remote failures are not inspected; each call maps them to a fixed domain error.
@ContributesBinding(AppScope::class)
class BlikNoCodeAliasRepository(
    private val noCodePaymentsLocalDataSource: BlikOnboardingStorage,
    private val ocPaymentsRemoteDataSource: OcAliasRepository,
    private val ocAliasesActiveMapper: OcAliasesActiveMapper,
    private val blikRegisterOcAliasRequestMapper: RegisterOcAliasMapper,
    private val ocAliasHistoryEntryModelMapper: OcAliasHistoryMapper,
    private val ocAliasExpirationRequestDtoMapper: OcAliasExpirationMapper,
) : DordeVanRepository {
    /**
     * Reads only the local onboarding-completion flag and never queries the remote data source.
     */
    override fun isAliasActive(): Boolean =
        noCodePaymentsLocalDataSource.isOnboardingCompleted()

    /**
     * Records onboarding completion in local storage, and makes no remote call.
     */
    override fun clearAliases() {
        noCodePaymentsLocalDataSource.markOnboardingCompleted()
    }

    /**
     * Sends the model as an unregister request built by the static UnregisterOcAliasMapper. The
     * Unit success value is rewrapped, which lets the error type widen to Any.
     */
    override fun registerAlias(model: UnregisterOcAliasRequestModel): Result2<Unit, Any> =
        when (val result = ocPaymentsRemoteDataSource.unregisterOcAlias(UnregisterOcAliasMapper.toDto(model))) {
            is Result2.Success -> Result2.Success(result.value)
            is Result2.Failure -> Result2.Failure(OcAliasGenericError)
        }

    /**
     * Calls the before-login register endpoint, passing loginId to the two-argument mapper
     * overload; fetchAliasStatus uses the one-argument overload and the post-login call. Any
     * failure becomes RegisterOcAliasError.GenericError, so callers never see other variants from
     * here.
     */
    override fun fetchAliasDetails(model: RegisterOcAliasRequestModel, loginId: String): Result2<Unit, RegisterOcAliasError> =
        when (val result = ocPaymentsRemoteDataSource
            .registerOcAliasBeforeLogin(blikRegisterOcAliasRequestMapper.toDto(model, loginId))) {
            is Result2.Success -> Result2.Success(result.value)
            is Result2.Failure ->  Result2.Failure(RegisterOcAliasError.GenericError)
        }


    /**
     * Sends a label update whose DTO comes from the static OcAliasLabelRequestMapper, not an
     * injected mapper.
     */
    override fun deleteAlias(alias: OcAliasLabelRequestModel): Result2<Unit, Any> =
        when (val result = ocPaymentsRemoteDataSource.updateAliasLabel(OcAliasLabelRequestMapper.toDto(alias))) {
            is Result2.Success -> Result2.Success(result.value)
            is Result2.Failure -> Result2.Failure(OcAliasGenericError)
        }

    /**
     * Sends an expiration update, with the DTO built by the injected expiration mapper.
     */
    override fun updateAlias(alias: OcAliasExpirationRequestModel): Result2<Unit, Any> =
        when (val result = ocPaymentsRemoteDataSource.updateAliasExpiration(ocAliasExpirationRequestDtoMapper.toDto(alias))) {
            is Result2.Success -> Result2.Success(result.value)
            is Result2.Failure -> Result2.Failure(OcAliasGenericError)
        }

    /**
     * Fetches one page of alias history. pageNumber is read from the model and passed next to the
     * DTO, so the remote call gets it as a separate argument. The raw page goes through toPage.
     * Failure yields OcAliasHistoryError, not the generic error the other calls use.
     */
    override fun verifyAlias(
        model: OcAliasHistoryRequestModel,
    ): Result2<BlikBtsPagedDataModel<OcAliasHistoryEntryModel>, Any> =
        when (val result = ocPaymentsRemoteDataSource
            .getAliasHistory(
                OcAliasHistoryRequestMapper.toDto(model),
                model.pageNumber
            )) {
            is Result2.Success -> Result2.Success(ocAliasHistoryEntryModelMapper.toPage(result.value))
            is Result2.Failure -> Result2.Failure(OcAliasHistoryError)
        }

    /**
     * Takes no input; the remote active-alias payload is converted into a list of
     * OcAliasesActiveModel.
     */
    override fun getActiveAliases(): Result2<List<OcAliasesActiveModel>, Any> =
        when (val result = ocPaymentsRemoteDataSource.getActiveAliases()) {
            is Result2.Success -> Result2.Success(ocAliasesActiveMapper.toModels(result.value))
            is Result2.Failure -> Result2.Failure(OcAliasGenericError)
        }

    /**
     * Registers through the post-login registerOcAlias call, which needs no loginId, and collapses
     * failure to GenericError.
     */
    override fun fetchAliasStatus(model: RegisterOcAliasRequestModel):
            Result2<Unit, RegisterOcAliasError> =
        when(val result = ocPaymentsRemoteDataSource
            .registerOcAlias(blikRegisterOcAliasRequestMapper.toDto(model))) {
            is Result2.Success -> Result2.Success(result.value)
            is Result2.Failure -> Result2.Failure(RegisterOcAliasError.GenericError)
        }

}
