/*
 * Drives a screen that compares two date periods. It holds the two ranges, the aggregation data
 * for each period and the income and spent category comparisons, each exposed as a read-only
 * StateFlow, plus a flow of one-shot error events. Loading starts with loadDateRanges, which
 * publishes the ranges and then calls loadComparisonData; the custom range setters do the same for
 * a range the user picks. loadComparisonData starts two independent loads, and each one queries
 * both periods and joins the answers with combine. Both loads need the filter state read from the
 * shared Store through SharedDataDelegate, and they return without doing anything while it is
 * absent.
 */
package com.calnono.one.torladex.ui.feature.datecomparison.home

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import injection.config.AppScope
import app.torladex.datecomparison.buildCategoryComparisons
import app.torladex.datecomparison.buildPeriodQueryFromDates
import app.torladex.datecomparison.collectProductRequests
import app.resources5.LocalizedStrings
import app.store.Store
import app.store.StoreHolder
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.extension.isAfterOrEqualThan
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.torladex.domain.model.TorlaDexInfoRequestTypeModel
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoriesInfoUseCase
import com.calnono.one.torladex.domain.usecase.datecomparison.GetDateRangesComparisonUseCase
import com.calnono.one.torladex.domain.usecase.datecomparison.GetTorlaDexManagerAggregationsDateComparisonUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatOptions
import sysafen.DateRangeModel
import sysafen.TorlaDexDateRangesModel as TorlaDexDateRanges
import sysafen.TorlaDexInfoRequestModel as TorlaDexInfoRequest
import sysafen.ManagerAggregationsChartItemModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
/**
 * Besides being a ViewModel, the class is a StoreHolder, so SharedDataDelegate can reach the
 * injected Store. It also forwards the SafeFlowUseCaseDelegate interface to the injected instance.
 */
class TorlaDexDateComparisonHomeViewModel(
    private val getDateRangesComparisonUseCase: GetDateRangesComparisonUseCase,
    private val getTorlaDexManagerAggregationsDateComparisonUseCase: GetTorlaDexManagerAggregationsDateComparisonUseCase,
    private val getTorlaDexCategoriesInfoUseCase: GetTorlaDexCategoriesInfoUseCase,
    private val coreConfig: CurrencyFormatOptions,
    private val stringLoader: LocalizedStrings,
    private val sharedDataInterface: Store,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val timeManager: TimeManager
) : ViewModel(), StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Labels the two compared periods; nothing in this class reads it.
     */
    enum class DateRange {
        FIRST,
        SECOND
    }

    /**
     * Labels the two comparison kinds; nothing in this class reads it.
     */
    enum class ComparisonType {
        INCOME,
        EXPENSES
    }

    /**
     * SharedDataDelegate reads and writes through this property, so infoWrapper lives in the
     * injected Store, not in this ViewModel.
     */
    override val store: Store
        get() = sharedDataInterface

    /**
     * Each read goes back to the store, keyed by the filter state's class name. A null result
     * stops both loads.
     */
    var infoWrapper by SharedDataDelegate()
        private set

    /**
     * Stays null until the first range pair arrives, and while it is null no comparison load can
     * start.
     */
    private val mutableDateRanges = MutableStateFlow<TorlaDexDateRanges?>(null)
    val dateRanges = mutableDateRanges.asStateFlow()

    /**
     * Holds an empty map until both period queries succeed.
     */
    private val mutableFirstAggregations = MutableStateFlow(ManagerAggregationsState())
    val firstAggregations = mutableFirstAggregations.asStateFlow()

    private val mutableSecondAggregations = MutableStateFlow(ManagerAggregationsState())
    val secondAggregations = mutableSecondAggregations.asStateFlow()

    private val mutableCategories = MutableStateFlow(CategoriesState())
    val categories = mutableCategories.asStateFlow()

    /**
     * A Channel built with no capacity argument is a rendezvous channel, so send suspends until a
     * collector of errorEvents receives the event. Each event reaches only one collector.
     */
    private val errorChannel = Channel<ViewEvent>()
    val errorEvents = errorChannel.receiveAsFlow()

    /**
     * The defaults mean loading with no lists, which is the state every category request resets to
     * when it starts.
     */
    data class CategoriesState(
        val isLoading: Boolean = true,
        val isError: Boolean = false,
        val spentCategories: List<CategoryData>? = null,
        val showAllExpenses: Boolean = false,
        val incomeCategories: List<CategoryData>? = null,
        val showAllIncome: Boolean = false
    )

    /**
     * Only ever sets a flag to true. Any type other than INCOME, such as SPENT, sets
     * showAllExpenses. The next category load clears both flags.
     */
    fun toggleShowAll(type: TorlaDexInfoRequestTypeModel) {
        when (type) {
            TorlaDexInfoRequestTypeModel.INCOME -> mutableCategories.update {
                it.copy(showAllIncome = true)
            }
            else -> mutableCategories.update {
                it.copy(showAllExpenses = true)
            }
        }
    }

    /**
     * Picking the current first range again is a no-op: nothing is emitted or reloaded.
     */
    fun setFirstCustomDateRange(dateRange: DateRangeModel) {
        if (dateRange != dateRanges.value?.firstDateRange) {
            val secondDate = dateRanges.value?.secondDateRange?.fromDate
            // The second range is kept only while the new first range ends before it starts
            val dateRangeSecond =
                if (dateRange.toDate.isAfterOrEqualThan(0, secondDate).not())
                    dateRanges.value?.secondDateRange
                else
                    null
            // Publishes the pair without waiting for it. The reload below is handed the new ranges
            // directly, so it does not depend on this emit having finished.
            viewModelScope.launch {
                mutableDateRanges.emit(
                    TorlaDexDateRanges(
                        firstDateRange = dateRange,
                        secondDateRange = dateRangeSecond
                    )
                )
            }
            // When dateRangeSecond is null, loadComparisonData falls back to whatever second range
            // the state holds at that moment.
            loadComparisonData(dateRange, dateRangeSecond)
        }
    }

    /**
     * As with the first range, re-selecting the current second range does nothing. The first range
     * is kept as it is.
     */
    fun setSecondCustomDateRange(dateRange: DateRangeModel) {
        if (dateRange != dateRanges.value?.secondDateRange) {
            viewModelScope.launch {
                mutableDateRanges.emit(
                    TorlaDexDateRanges(
                        firstDateRange = dateRanges.value?.firstDateRange,
                        secondDateRange = dateRange
                    )
                )
            }
            // If no first range is set yet, the ranges are still updated but no data is loaded.
            loadComparisonData(secondRange = dateRange)
        }
    }


    /**
     * The return inside each argument exits the whole method, so the categories are refreshed only
     * when both ranges exist.
     */
    fun refreshCategories() {
        getCategoriesInfo(
            firstDateRange = dateRanges.value?.firstDateRange ?: return,
            secondDateRange = dateRanges.value?.secondDateRange ?: return
        )
    }

    /**
     * Each emission of the use case replaces the range pair and then reloads both periods from the
     * new state.
     */
    fun loadDateRanges() = getDateRangesComparisonUseCase.safePrepare().onEach { dateRanges ->
        mutableDateRanges.emit(dateRanges)
        loadComparisonData()
    }.launchIn(viewModelScope)

    /**
     * An explicit argument wins over the stored range. If either range is still missing after
     * that, nothing is loaded.
     */
    private fun loadComparisonData(
        firstRange: DateRangeModel? = null,
        secondRange: DateRangeModel? = null
    ) {
        val firstDateRange = firstRange ?: dateRanges.value?.firstDateRange ?: return
        val secondDateRange = secondRange ?: dateRanges.value?.secondDateRange ?: return
        getTorlaDexManagerAggregations(firstDateRange, secondDateRange)
        getCategoriesInfo(firstDateRange, secondDateRange)
    }

    /**
     * Runs the same use case once per period and combines the two result flows. combine emits only
     * after both have emitted at least once.
     */
    private fun getTorlaDexManagerAggregations(
        firstDateRange: DateRangeModel,
        secondDateRange: DateRangeModel
    ) {
        // This local copy is read from the store once and used for both period queries.
        val infoWrapper = infoWrapper ?: return

        val first = getTorlaDexManagerAggregationsDateComparisonUseCase.safePrepare(
            infoWrapper.buildPeriodQueryFromDates(
                firstDateRange.fromDate,
                firstDateRange.toDate
            )
        )

        val second = getTorlaDexManagerAggregationsDateComparisonUseCase.safePrepare(
            infoWrapper.buildPeriodQueryFromDates(
                secondDateRange.fromDate,
                secondDateRange.toDate
            )
        )
        combine(first, second) { firstResult, secondResult ->
            when {
                // One failure discards both results. If the first period succeeds and the second
                // fails, only ServiceError is sent and neither aggregation state changes.
                firstResult is Result2.Failure || secondResult is Result2.Failure -> {
                    errorChannel.send(ViewEvent.ServiceError)
                }
                else -> {
                    // Each state is replaced only on Success; any other result leaves the previous
                    // value in place.
                    if (firstResult is Result2.Success) {
                        mutableFirstAggregations.value = ManagerAggregationsState(
                            firstResult.data
                        )
                    }

                    if (secondResult is Result2.Success) {
                        mutableSecondAggregations.value = ManagerAggregationsState(
                            secondResult.data
                        )
                    }
                }
            }
        }.onStart {
            // Called before collection of the combined flow starts.
            loadingViewModelManager.showFooter()
        }.catch {
            // An exception from either query or from the transform ends this collection and only
            // triggers showDelay. No error event is sent.
            loadingViewModelManager.showDelay()
        }.launchIn(viewModelScope)
    }

    /**
     * Builds one request per period from the same product list, with the dates formatted through
     * the TimeManager YYYYMMDD format, then combines the two answers.
     */
    private fun getCategoriesInfo(
        firstDateRange: DateRangeModel,
        secondDateRange: DateRangeModel
    ) {
        val infoWrapper = infoWrapper ?: return
        val products = infoWrapper.collectProductRequests()
        // Both requests share this one formatter instance, created for each call of this method.
        val format = timeManager.instanceDateFormat(TimeManager.TimeFormat.YYYYMMDD)

        val firstRequest = TorlaDexInfoRequest(
            dateFrom = format.format(firstDateRange.fromDate),
            dateTo = format.format(firstDateRange.toDate),
            products = products
        )
        val secondRequest = TorlaDexInfoRequest(
            dateFrom = format.format(secondDateRange.fromDate),
            dateTo = format.format(secondDateRange.toDate),
            products = products
        )
        // Every new emission from either flow rebuilds the whole categories state.
        combine(getCategoriesInfoByDateRanges(firstRequest),
            getCategoriesInfoByDateRanges(secondRequest)) { response1, response2 ->
            when {
                // Both answers must succeed. Each of the spent and income lists is built from the
                // two responses together, and the show-all flags are reset.
                response1 is Result2.Success && response2 is Result2.Success -> {
                    // The category list is read from the store again when the results arrive, not
                    // from the local copy taken at the start.
                    mutableCategories.emit(
                        CategoriesState(
                        isLoading = false,
                        isError = false,
                        spentCategories = buildCategoryComparisons(
                            response1.data,
                            response2.data,
                            this@TorlaDexDateComparisonHomeViewModel.infoWrapper?.categoriesList,
                            TorlaDexInfoRequestTypeModel.SPENT,
                            coreConfig.currencyCode(),
                            stringLoader
                        ),
                        showAllExpenses = false,
                        incomeCategories = buildCategoryComparisons(
                            response1.data,
                            response2.data,
                            this@TorlaDexDateComparisonHomeViewModel.infoWrapper?.categoriesList,
                            TorlaDexInfoRequestTypeModel.INCOME,
                            coreConfig.currencyCode(),
                            stringLoader
                        ),
                        showAllIncome = false
                    )
                    )
                }
                else -> {
                    // Any other combination, such as one success and one failure, replaces the
                    // state with an error and no lists.
                    mutableCategories.emit(
                        CategoriesState(
                            isLoading = false,
                            isError = true
                        )
                    )
                }
            }

        }.launchIn(viewModelScope)
    }
    /**
     * The error callbacks for generic, unauthorized and network failures all set the same error
     * state, separately from the combine handling in getCategoriesInfo.
     */
    private fun getCategoriesInfoByDateRanges(request: TorlaDexInfoRequest) = getTorlaDexCategoriesInfoUseCase.safePrepare(
        request,
        onGenericError = {
            mutableCategories.value = CategoriesState(
                isLoading = false,
                isError = true
            )
        },
        onUnauthorized = {
            mutableCategories.value = CategoriesState(
                isLoading = false,
                isError = true
            )
        },
        onNetworkUnavailable = {
            mutableCategories.value = CategoriesState(
                isLoading = false,
                isError = true
            )
        }
    ).onStart {
        // Each of the two request flows resets the state to loading when collection starts,
        // clearing lists and flags before results come in.
        mutableCategories.value = CategoriesState()
    }

    /**
     * Matches categories by title equality, so every category with an equal title gets the new
     * value and the rest keep theirs. A null list stays null.
     */
    fun updateCategoryExpanded(
        typeModel: TorlaDexInfoRequestTypeModel,
        categoryTitle: AnnotatedString,
        expanded: Boolean
    ) {
        when (typeModel) {
            TorlaDexInfoRequestTypeModel.INCOME -> mutableCategories.update { state ->
                state.copy(incomeCategories = state.incomeCategories?.map {
                    // Uses copy, so a new state object is published instead of changing the
                    // existing CategoryData in place.
                    it.copy(expanded = if (it.title == categoryTitle) expanded else it.expanded)
                })
            }
            else -> mutableCategories.update { state ->
                state.copy(spentCategories = state.spentCategories?.map {
                    it.copy(expanded = if (it.title == categoryTitle) expanded else it.expanded)
                })
            }
        }
    }

    /**
     * One-shot events delivered through errorChannel; ServiceError is the only kind.
     */
    sealed interface ViewEvent {
        data object ServiceError : ViewEvent
    }

    /**
     * The keys are CharSequence, so matching depends on the equality of the concrete key type.
     */
    data class ManagerAggregationsState(
        val data: Map<CharSequence, ManagerAggregationsChartItemModel> = emptyMap()
    )

    /**
     * expanded is a var, but this class changes it only through copy in updateCategoryExpanded.
     */
    data class CategoryData(
        val iconUrl: String?,
        val code: String,
        val title: AnnotatedString,
        val description: AnnotatedString,
        val amountFirstRange: AmountModel,
        val amountSecondRange: AmountModel,
        val chartColor: Color,
        var expanded: Boolean = false
    )
}
