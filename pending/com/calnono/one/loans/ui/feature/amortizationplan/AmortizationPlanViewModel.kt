/*
 * Drives an amortization-plan screen for the selected loan, exposing chart, transaction list,
 * page-loading, document and navigation output as flows. On creation it reads the selected loan
 * through a use case, writes it into the injected Store, and only then loads plan data, which
 * reads the loan back from that Store. The plan data fills both the chart state and the
 * transaction state. Paging and document generation later read those states back. The mutable
 * selectedPage index ties the initial load to the next and previous paging calls.
 */
package com.calnono.one.loans.ui.feature.amortizationplan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.amortizationplan.GetAmortizationPlanDataUseCase
import com.calnono.one.loans.domain.usecase.amortizationplan.PrepareSelraZoPlanInstalmentsDocumentUseCase
import com.calnono.one.loans.domain.usecase.selected.GetSelectedLoanUseCase
import com.calnono.one.loans.domain.usecase.selected.StoreSelectedSelraZoPlanInstalmentUseCase
import com.calnono.one.loans.ui.feature.common.DownloadBottomSheet
import com.squareup.anvil.annotations.ContributesMultibinding
import loan.model2.LoanInstalmentDocumentModel
import app.amortization.AmortizationPlanTransactionFilterModel
import app.loans.amortization.SelraZoPlanInstalment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loan.model.LoanModel
import app.core.result.Result2 as Result
import injection.config.AppScope
import app.store.Store
import app.store.StoreHolder

/**
 * Anvil adds this class to the ViewModel multibinding of AppScope, so it is created through the
 * dependency graph instead of being constructed directly.
 */
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class AmortizationPlanViewModel(
    private val getAmortizationPlanDataUseCase: GetAmortizationPlanDataUseCase,
    private val prepareSelraZoPlanInstalmentsDocumentUseCase: PrepareSelraZoPlanInstalmentsDocumentUseCase,
    private val storeSelectedSelraZoPlanInstalmentUseCase: StoreSelectedSelraZoPlanInstalmentUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sharedDataInterface: Store,
    private val getSelectedLoanUseCase: GetSelectedLoanUseCase
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Exposes the injected Store through StoreHolder so that SelectedLoanDelegate can reach it via
     * thisRef.
     */
    override val store: Store
        get() = sharedDataInterface

    /**
     * The loan is not held in this object; every read and write goes to the Store under a key
     * derived from the LoanModel class name.
     */
    var selectedLoanShared: LoanModel? by SelectedLoanDelegate()

    /**
     * A rendezvous channel, so each send suspends until a collector takes the value, and
     * receiveAsFlow hands each document state to only one collector.
     */
    private val loanChannel: Channel<InstalmentDocumentState> = Channel()

    val instalmentDocumentFlow: Flow<InstalmentDocumentState> = loanChannel.receiveAsFlow()

    private val _chartState = MutableStateFlow<ChartState>(ChartState.Loading)
    val chartState: StateFlow<ChartState> = _chartState.asStateFlow()

    private val _transactionsState = MutableStateFlow<TransactionsState>(TransactionsState.Loading)
    val transactionsState: StateFlow<TransactionsState> = _transactionsState.asStateFlow()

    private val _pageState = MutableStateFlow<PageState>(PageState.Idle)
    val pageState: StateFlow<PageState> = _pageState.asStateFlow()

    private val eventChannel = Channel<NavigationEvent>()
    val eventFlow: Flow<NavigationEvent> = eventChannel.receiveAsFlow()

    /**
     * Key into chartBarTransactionsByPage; it starts at 0 and changes only when the target page
     * holds at least one instalment.
     */
    private var selectedPage = 0

    init {
        // Plan data is requested inside the completion callback because getAmortizationPlanData
        // does nothing while selectedLoanShared is null; the callback runs on each loan emission,
        // so each new loan triggers a reload.
        getSelectedLoan {
            getAmortizationPlanData()
        }
    }

    private fun getSelectedLoan(onCompletion: () -> Unit) {
        getSelectedLoanUseCase.safePrepare()
            .onEach {
                selectedLoanShared = it
                onCompletion()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Only a chart already in the Data state gets the new bar list; in Loading or Error the page
     * change is dropped, although selectedPage has already moved.
     */
    private fun updateSelectedChartBarPageState(chartBarTransactions: List<SelraZoPlanInstalment>) {
        viewModelScope.launch {
            _chartState.update { currentState ->
                if (currentState is ChartState.Data) {
                    currentState.copy(chartBarTransactions = chartBarTransactions)
                } else currentState
            }
        }
    }

    // It gets data for chart and list
    fun getAmortizationPlanData() {
        // With no stored loan nothing is launched, so chart and transaction states stay Loading.
        selectedLoanShared?.let { loan ->
            getAmortizationPlanDataUseCase.safePrepare(loan)
                .onEach { result ->
                    when (result) {
                        is Result.Success -> {
                            val data = result.data
                            // Uses the current selectedPage, so a reload keeps the visible page;
                            // if that key is absent, e.g. page 2 with keys 0 and 1, the chart
                            // shows an empty list.
                            val chartBarTransactions = data
                                .chartBarTransactionsByPage[selectedPage]
                                .orEmpty()
                            _chartState.update {
                                ChartState.Data(
                                    chartBarTransactionsByPage = data.chartBarTransactionsByPage,
                                    chartBarTransactions = chartBarTransactions,
                                    nextEnabled = data.nextEnabled,
                                    previousEnabled = data.previousEnabled,
                                    pastTransactions = data.pastTransactions,
                                    futureTransactions = data.futureTransactions
                                )
                            }
                            // filterData is built only when both filteredInstalments and filters
                            // are present, so either one missing leaves the list without filter
                            // data.
                            _transactionsState.update {
                                val filterData =
                                    if (data.filteredInstalments != null && data.filters != null) {
                                        DataFilterModel(
                                            instalments = data.filteredInstalments,
                                            filters = data.filters
                                        )
                                    } else null
                                TransactionsState.Data(
                                    pastTransactions = data.pastTransactions,
                                    futureTransactions = data.futureTransactions,
                                    filterData = filterData
                                )
                            }
                        }
                        is Result.Failure -> {
                            val error = result.error
                            // A failure moves both the list and the chart to their Error states.
                            _transactionsState.emit(TransactionsState.Error)
                            _chartState.emit(ChartState.Error)
                        }
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Returns the Job so the caller can cancel generation; onStart marks the page Loading before
     * the use case emits, and the catch below resets it to Idle only when the flow throws.
     */
    fun getLoanInstalmentsDocument(documentType: String): Job {
        return prepareSelraZoPlanInstalmentsDocumentUseCase.safePrepare()
            .onStart { _pageState.value = PageState.Loading }
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        val loanDocument = result.data
                        // Expects the transactions to be loaded already; in any other state the
                        // cast throws, which the catch below handles by setting Idle.
                        val transactionData = transactionsState.value as TransactionsState.Data

                        // Past instalments come first, then future ones, each sorted by valueDate,
                        // so a past instalment always precedes any future one whatever their
                        // dates.
                        fun getAllTransactions(data: TransactionsState.Data): List<SelraZoPlanInstalment> =
                            ArrayList<SelraZoPlanInstalment>().run {
                                addAll(data.pastTransactions.sortedBy { it.valueDate })
                                addAll(data.futureTransactions.sortedBy { it.valueDate })
                                toList()
                            }

                        // documentType must equal one of the DownloadBottomSheet extension
                        // constants; any other value yields null and nothing is sent.
                        val documentState = when (documentType) {
                            DownloadBottomSheet.pdfExtension -> InstalmentDocumentState.PDFData(
                                loanDocument.copy(instalments = getAllTransactions(transactionData))
                            )
                            DownloadBottomSheet.xlsxExtension -> InstalmentDocumentState.ExcelData(
                                loanDocument.copy(instalments = getAllTransactions(transactionData))
                            )
                            else -> null
                        }
                        documentState?.run {
                            // Suspends until the document collector receives the state, because
                            // loanChannel has no buffer.
                            loanChannel.send(this)
                        }
                    }
                    is Result.Failure -> {
                        val error = result.error
                        val documentState = when (documentType) {
                            // Errors are split by format so the collector can report a PDF failure
                            // apart from an Excel failure.
                            DownloadBottomSheet.pdfExtension -> InstalmentDocumentState.PDFError
                            DownloadBottomSheet.xlsxExtension -> InstalmentDocumentState.ExcelError
                            else -> null
                        }
                        documentState?.run {
                            loanChannel.send(this)
                        }
                    }
                }
            }.catch { _pageState.value = PageState.Idle }
            .launchIn(viewModelScope)
    }

    fun goToNextPage() {
        (chartState.value as? ChartState.Data)?.let {
            // The nextEnabled flag is not consulted; the page advances only if the next key has
            // instalments, e.g. keys 0 and 1 allow going from 0 to 1 but not on to 2.
            val newPage = selectedPage + 1
            val chartBarTransactions = it.chartBarTransactionsByPage[newPage]
            if (!chartBarTransactions.isNullOrEmpty()) {
                selectedPage = newPage
                updateSelectedChartBarPageState(chartBarTransactions)
            }
        }
    }

    fun goToPreviousPage() {
        (chartState.value as? ChartState.Data)?.let {
            // From page 0 this looks up key -1, so the page stays at 0 unless the map holds
            // negative keys.
            val newPage = selectedPage - 1
            val chartBarTransactions = it.chartBarTransactionsByPage[newPage]
            if (!chartBarTransactions.isNullOrEmpty()) {
                selectedPage = newPage
                updateSelectedChartBarPageState(chartBarTransactions)
            }
        }
    }

    fun selectInstalment(instalment: SelraZoPlanInstalment) {
        // The navigation event is sent once for each emission of the store flow, whatever that
        // emission holds.
        storeSelectedSelraZoPlanInstalmentUseCase.safePrepare(instalment)
            .onEach { eventChannel.send(NavigationEvent.NavigateToLoanInstalmentDetail) }
            .launchIn(viewModelScope)
    }

    /**
     * Both fields are nullable, but getAmortizationPlanData builds this only when both values are
     * present.
     */
    data class DataFilterModel(
        val instalments: List<SelraZoPlanInstalment>?,
        val filters: AmortizationPlanTransactionFilterModel?
    )

    /**
     * Carries either the finished document or an error, with separate variants for the PDF and
     * Excel formats.
     */
    sealed class InstalmentDocumentState {
        data class PDFData(val loanInstalmentDocumentModel: LoanInstalmentDocumentModel) : InstalmentDocumentState()
        data class ExcelData(val loanInstalmentDocumentModel: LoanInstalmentDocumentModel) : InstalmentDocumentState()
        data object PDFError : InstalmentDocumentState()
        data object ExcelError : InstalmentDocumentState()
    }

    /**
     * Delivered through eventChannel, so each event reaches one collector and a send waits until
     * it is received.
     */
    sealed interface NavigationEvent {
        data object NavigateToLoanInstalmentDetail : NavigationEvent
    }

    sealed class TransactionsState {
        data object Loading : TransactionsState()
        data object Error : TransactionsState()
        /**
         * The defaults give empty lists and no filter data; getAmortizationPlanData always passes
         * the lists explicitly.
         */
        data class Data(
            val pastTransactions: List<SelraZoPlanInstalment> = emptyList(),
            val futureTransactions: List<SelraZoPlanInstalment> = emptyList(),
            val filterData: DataFilterModel? = null
        ) : TransactionsState()
    }

    sealed class ChartState {
        data object Loading : ChartState()
        data object Error : ChartState()
        /**
         * chartBarTransactions is the entry of chartBarTransactionsByPage for the selected page,
         * kept separate so that paging replaces only that list.
         */
        data class Data(
            val chartBarTransactionsByPage: Map<Int, List<SelraZoPlanInstalment>>,
            val chartBarTransactions: List<SelraZoPlanInstalment>,
            val nextEnabled: Boolean,
            val previousEnabled: Boolean,
            val pastTransactions: List<SelraZoPlanInstalment>,
            val futureTransactions: List<SelraZoPlanInstalment>
        ) : ChartState()
    }

    /**
     * Loading is set when document generation starts, and Idle is set only by the catch in
     * getLoanInstalmentsDocument.
     */
    sealed class PageState {
        data object Loading : PageState()
        data object Idle : PageState()
    }

    /**
     * getValue and setValue build the same key, the canonical name or, when that is null, the
     * plain class name, so a stored loan reads back under the same entry.
     */
    private class SelectedLoanDelegate : ReadWriteProperty<StoreHolder, LoanModel?> {
        /**
         * Returns the value of the property for the given object.
         * @param thisRef the object for which the value is requested.
         * @param property the metadata for the property.
         * @return the property value.
         *
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): LoanModel? =
            thisRef.store.get(key = LoanModel::class.java.canonicalName ?: LoanModel::class.java.name)

        /**
         * Sets the value of the property for the given object.
         * @param thisRef the object for which the value is to be set.
         * @param property the metadata for the property.
         * @param value the value to set.
         */
        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: LoanModel?) {
            thisRef.store.put(key = LoanModel::class.java.canonicalName ?: LoanModel::class.java.name, value)
        }
    }

    enum class TransactionType {
        PAST, FUTURE
    }

}
