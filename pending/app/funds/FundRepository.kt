/*
 * Serves the selected investment fund's details and paged transaction history. It reads a local
 * store first and falls back to a remote source, whose results are written back to that store.
 * getTransactionSummary, getPaginatedTransactions and getCurrentFilter find the current fund
 * through getSelectedFundInvestments, which looks the fund up in the local store by the id from
 * the selection repository. Transaction queries can be narrowed by the filter from
 * VelbeRiaStorage. Each filter's cached list grows page by page as remote pages are merged onto
 * it.
 */
package app.funds

import account.transactions.TransactionRepository
import app.access2.AccessTypeStore
import app.core.result.Result2
import injection.config.AppScope
import app.fund.error.FundError
import app.velberia.VelbeRiaStorage
import app.fundselection.SelectedFundRepository
import app.funds.remote.FundsRemoteDataSource
import app.investments.extensions.toAccountId
import app.locale2.LanguageStore
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.pl.data.remote.funds.dto.PolandFundsTransactionListDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandInvestmentFundsDTO
import com.squareup.anvil.annotations.ContributesBinding
import fund.FundDetailsModel
import fund.FundModel
import fund.FundTransactionFilterModel
import fund.FundTransactionModel
import funds.mapping.toFundDetails
import funds.mapping.toFundModel
import funds.mapping.toFundTransactionList
import funds.mapping.toInvestmentFund
import pg.funds.PgFundsRepository

/**
 * Anvil binds this class as the TransactionRepository in AppScope, replacing the binding of
 * TransactionRepositoryImpl.
 */
@AppScope
@ContributesBinding(replaces = [TransactionRepository.TransactionRepositoryImpl::class], scope = AppScope::class)
class FundRepository(
    private val velbeRiaDataSource: VelbeRiaStorage,
    private val fundLocalDataSource: PgFundsRepository,
    private val fundsRemoteDataSource: FundsRemoteDataSource,
    private val selectedFundDataSource: SelectedFundRepository,
    private val accessTypeRepository: AccessTypeStore,
    private val languageRepository: LanguageStore,
    private val timeManager: TimeManager,
) : TransactionRepository {

    /**
     * Appends the new page after the cached entries, so cached order comes first, and takes the
     * more flag from the response alone. Example: 50 cached entries and 25 received give 75. A
     * null cache or a null page list counts as empty.
     */
    private fun mergeTransactions(
        cachedTransactionsDTO: PolandFundsTransactionListDTO?,
        responseDTOData: PolandFundsTransactionListDTO,
    ): PolandFundsTransactionListDTO {
        val newFundTransactionList = cachedTransactionsDTO?.transactionsList?.toMutableList() ?: mutableListOf()
        responseDTOData.transactionsList?.let { newFundTransactionList.addAll(it) }
        return PolandFundsTransactionListDTO(newFundTransactionList, responseDTOData.more)
    }

    private fun getSelectedFundInvestments() : PolandInvestmentFundsDTO {
        return fundLocalDataSource.findFundById(selectedFundDataSource.getSelectedFundId())
    }

    private fun getVelbeRia() : FundTransactionFilterModel {
        return velbeRiaDataSource.getFilter()
    }

    /**
     * The flag passed to toInvestmentFund is the negation of isFundVisible, so a visible fund maps
     * with false.
     */
    override fun getCategories(): List<FundModel> {
        return fundLocalDataSource.getFunds(true)
            .map { toInvestmentFund(it, fundLocalDataSource.isFundVisible(it).not()) }
    }

    /**
     * Returns cached details when the local store has them. Only on a miss does it call the remote
     * source, store the raw response for the next call and map it. Both paths apply the
     * user-defined fund name at mapping time. Remote errors become FundDetailFailure, carrying the
     * status code as text and an empty description when there is none.
     */
    override suspend fun getTransactionSummary(): Result2<FundDetailsModel, FundError> {
        return fundLocalDataSource.getFundDetails2(getSelectedFundInvestments())
            ?.let { cachedTransactions -> toFundDetails(cachedTransactions, getSelectedFundInvestments().name.userDefined, timeManager) }
            ?.let { fundDetails -> Result2.Success(fundDetails) }
            ?: fundsRemoteDataSource.getFundDetails(getSelectedFundInvestments().toAccountId())
                .map { fundDetails ->
                    fundLocalDataSource.storeFundDetails(getSelectedFundInvestments(), fundDetails)
                    toFundDetails(fundDetails, getSelectedFundInvestments().name.userDefined, timeManager)
                }
                .mapError { FundError.FundDetailFailure(it.statusCode.toString(), it.description.orEmpty()) }
    }

    override suspend fun getPaginatedTransactions(
        paginationModel: PaginationModel?,
        applyFilters: Boolean
    ): Result2<FundTransactionModel, FundError> {
        // With applyFilters false the filter is null, so both the cache lookup and the request
        // dates run unfiltered.
        val filterModel = getVelbeRia().takeIf { applyFilters }

        val cachedTransactions: PolandFundsTransactionListDTO? = fundLocalDataSource.getFundTransactions2(getSelectedFundInvestments(), filterModel)
        // The cache answers when it is present and the caller passes no pagination or sets
        // endList; otherwise the next page is fetched. Example: with 50 cached transactions and
        // endList false, the request uses offset 50 and limit 25.
        return if (cachedTransactions != null && (paginationModel == null || paginationModel.endList)) {
            Result2.Success(cachedTransactions.toFundTransactionList(timeManager))
        } else {
            fundsRemoteDataSource.getFundTransactions(
                accountId = getSelectedFundInvestments().toAccountId(),
                languageCode = languageRepository.appLanguage?.language?.uppercase() ?: AppLanguage.POLISH.language.uppercase() ,
                startDate = timeManager.fromDateToString(filterModel?.dateFilter?.from?.time, TimeManager.TimeFormat.YYYYMMDD),
                endDate =  timeManager.fromDateToString(filterModel?.dateFilter?.to?.time, TimeManager.TimeFormat.YYYYMMDD),
                limit = 25,
                offset = cachedTransactions?.transactionsList?.size ?: 0
            ).map { transactions ->
                val updatedTransactions = mergeTransactions(cachedTransactions, transactions)
                // Storing the merged list under the same fund and filter that the lookup used lets
                // the next lookup return every page loaded so far.
                fundLocalDataSource.storeFundTransactions(
                    investmentFund = getSelectedFundInvestments(),
                    filterModel = filterModel,
                    rawPayload = updatedTransactions
                )
                updatedTransactions.toFundTransactionList(timeManager)
            }.mapError {
                // Status 510 maps to FundTransactionEmptyFailure; any other code maps to
                // FundTransactionFailure.
                if (it.statusCode == 510) FundError.FundTransactionEmptyFailure(it.statusCode.toString(), it.description.orEmpty())
                else FundError.FundTransactionFailure(it.statusCode.toString(), it.description.orEmpty())
            }
        }
    }

    override fun getCurrentFilter(): FundModel {
        return getSelectedFundInvestments().toFundModel()
    }
}
