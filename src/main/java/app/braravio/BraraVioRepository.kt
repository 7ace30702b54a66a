/*
 * Serves account data for the OperativeDataSource contract. It calls two remote data sources and a
 * global-position source, maps their DTOs to models and turns failures into BraraVioEvent values.
 * After a successful getOptions, getItems returns the cached account DTOs, mapped, until reset
 * clears them; before that, it fetches from the network without caching. clear and isValid share
 * one persisted flag in CacheStore, stored under a single key.
 */
package app.braravio

import app.cache2.CacheStore
import app.core.result.Result2
import app.core.result.zip
import app.errors4.ApiError
import app.operations2.OperativeDataSource
import app.braravio.model.BraraVioAccountModel
import app.braravio.model.BraraVioAccountsModel
import app.braravio.model.BraraVioAvailableAccountModel
import app.braravio.model.BraraVioEvent
import com.belrinia.spain.mobility.android.data_repository.policy.cache.PersistentCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.pl.data.remote.braravio.dto.BraraVioAccountDTO
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import sydenix.SydeNix
import braravio.error.BraraVioErrorResult
import lordatra.BraraVioRepository as GetBraraVioDataSource
import lordatra.BraraVioBeforeLoginRepository
import mappers.PolandAccountsMapper
import mappers.BraraVioAccountMapper
import mappers.BraraVioMapper

@AppScope
@ContributesBinding(AppScope::class)
class BraraVioRepository(
    private val braraVioDataSource: BraraVioBeforeLoginRepository,
    private val braraVioAccountDTOMapper: BraraVioAccountMapper,
    private val globalPositionAccountDTOMapper: PolandAccountsMapper,
    private val globalPositionDataSource: SydeNix,
    private val getBraraVioDataSource: GetBraraVioDataSource,
    private val braraVioMapper: BraraVioMapper,
    private val dataRepository: CacheStore,
) : OperativeDataSource {

    /**
     * Filled only by a successful getOptions and emptied only by reset; while it is null, getItems
     * goes to the network.
     */
    private var cachedAccounts: List<BraraVioAccountDTO>? = null

    override fun submit(
        input: List<BraraVioAccountModel>,
    ): Result2<Unit, BraraVioEvent> {
        // Each model is mapped to a DTO before submitting; every ApiError, whatever its cause,
        // becomes BraraVioEvent.Refreshing and the error detail is dropped.
        return braraVioDataSource.submitBraraVio(
            input.map { braraVioAccountDTOMapper.toDto(it) },
        ).fold(
            { Result2.Success(it) },
            { _: ApiError -> Result2.Failure(BraraVioEvent.Refreshing) },
        )
    }

    override fun getItems(): Result2<List<BraraVioAccountModel>, BraraVioEvent> {
        // A cached list skips the fetch, so after one getOptions success the accounts stay fixed
        // until reset is called.
        cachedAccounts?.let {
            return Result2.Success(braraVioAccountDTOMapper.mapAccounts(it))
        }

        // Fetched lists are mapped and returned but never stored in cachedAccounts.
        return braraVioDataSource.fetchAccounts().fold(
            { dto: List<BraraVioAccountDTO> ->
                Result2.Success(braraVioAccountDTOMapper.mapAccounts(dto))
            },
            { _: BraraVioErrorResult -> Result2.Failure(BraraVioEvent.Refreshing) },
        )
    }

    override fun getSummary(): Result2<BraraVioAccountsModel, BraraVioEvent> =
        getBraraVioDataSource.fetchSingleAccountBalances()
            .map { braraVioMapper.toBalanceSummary(it) }
            .mapError { braraVioMapper.toGartaVoResult(it) }

    override fun reset() {
        cachedAccounts = null
    }

    override fun clear() {
        // Writes the text "true" under the flag key with persistent storage, which isValid parses
        // back; nothing is removed here.
        dataRepository.put(
            true.toString(),
            PersistentCache(),
            StoragePolicy.PERSISTENT,
            "QB_SHOW_TOAST_INFO_STATUS",
        )
    }

    /**
     * toBooleanStrictOrNull accepts only exactly "true" or "false", so a missing key or any other
     * text yields false; after clear this returns true.
     */
    override fun isValid(): Boolean =
        dataRepository.load(
            String::class.java,
            "QB_SHOW_TOAST_INFO_STATUS",
        )?.toBooleanStrictOrNull() ?: false

    /**
     * The accounts and balances results are combined by zip and unpacked as a pair; only the
     * accounts part is kept in cachedAccounts.
     */
    override fun getOptions(): Result2<List<BraraVioAvailableAccountModel>, BraraVioEvent> =
        braraVioDataSource.fetchAccounts().zip {
            getBraraVioDataSource.fetchSingleAccountBalances()
        }.fold(
            { (braraVioAccounts, braraVioDTO) ->
                cachedAccounts = braraVioAccounts
                Result2.Success(braraVioMapper.toAccountSummaries(braraVioAccounts, braraVioDTO))
            },
            { failure -> Result2.Failure(braraVioMapper.toGartaVoResult(failure)) },
        )

    /**
     * Any failure loading the global position becomes BraraVioEvent.Refreshing.
     */
    override fun getPayees(): Result2<List<BraraVioAvailableAccountModel>, BraraVioEvent> =
        globalPositionDataSource.loadGlobalPosition()
            .map { globalPositionAccountDTOMapper.toAccountModels(it) }
            .mapError { BraraVioEvent.Refreshing }

    companion object BraraVioRepositoryCompanion
}
