/*
 * Backs a transaction detail screen. loadData stores the transactions, the chosen transaction and
 * an alias, builds carousel items on a background dispatcher, and publishes the options that apply
 * to the chosen transaction. The UI reads three StateFlows (carousel, detail items, option
 * buttons) and collects events for one-off actions. onTransactionSelected and onOptionClicked take
 * positions in lists that loadData fills, so loadData must run first. Picking an option either
 * runs the PDF use case behind a loading indicator or sends a share event.
 */
package com.calnono.one.rallatix.ui.feature.transaction.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.rallatix.common.navigation.QuavaVioNavigation
import com.calnono.one.rallatix.domain.usecase.GetQuavaVioTransactionDetailPdfUseCase
import com.calnono.one.rallatix.ui.feature.decorator.QuavaVioDecorator
import com.squareup.anvil.annotations.ContributesMultibinding
import quavavio.detail.QuavaVioDetailItem
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.savings.model.SavingTransactionModel
import app.navigation.binding.OptionDecorator
import app.navigation.options3.NavigationOptionsSource
import result.OperationResult
import app.shortcut.CommonOptionView
import app.resources5.LocalizedStrings

/**
 * Anvil contributes this class to the ViewModel multibinding of AppScope.
 */
@ContributesMultibinding(AppScope::class, ViewModel::class)
class QuavaVioTransactionDetailComposeViewModel(
    private val quavaVioDecorator: QuavaVioDecorator,
    private val getQuavaVioTransactionDetailPdfUseCase: GetQuavaVioTransactionDetailPdfUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val rallaTixNavigationProvider: NavigationOptionsSource,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val optionDecorator: OptionDecorator,
    private val dispatcherProvider: DispatcherProvider,
    private val stringLoader: LocalizedStrings
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * initialPage is the carousel position to open on, an index into transactions.
     */
    data class CarouselState(
        val transactions: List<QuavaVioTransactionComposeItem> = emptyList(),
        val initialPage: Int = 0
    )

    @JvmInline
    value class DetailsState(
        val items: List<QuavaVioDetailItem> = emptyList()
    )

    @JvmInline
    value class OptionState(
        val options: List<CommonOptionView> = emptyList()
    )

    sealed interface Event {
        data class PdfLoaded(val fileName: String?, val navigationOption: NavigationOption) : Event
        data class ShareTransaction(
            val transaction: SavingTransactionModel,
            val navigationOption: NavigationOption
        ) : Event

        @JvmInline
        value class GlobalError(val error: GlobalErrorType) : Event
    }

    private var transactionList: List<SavingTransactionModel>? = null
    /**
     * Stays null until loadData runs. updateOptions, onPdfClicked and onShareClicked return early
     * while it is null.
     */
    private var currentTransaction: SavingTransactionModel? = null
    private var navigationOptions: List<NavigationOption>? = null
    private lateinit var quavaVioAlias: String

    private val mutableCarouselState = MutableStateFlow(CarouselState())
    val carouselState = mutableCarouselState.asStateFlow()

    private val mutableOptionState = MutableStateFlow(OptionState())
    val optionState = mutableOptionState.asStateFlow()

    private val mutableDetailsState = MutableStateFlow(DetailsState())
    val detailsState = mutableDetailsState.asStateFlow()

    /**
     * With no capacity given, the channel is a rendezvous channel, so send suspends until a
     * collector takes the event. receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<Event>()

    val events = eventChannel.receiveAsFlow()

    fun loadData(
        transactions: List<SavingTransactionModel>,
        selectedTransaction: SavingTransactionModel?,
        quavaVioAlias: String
    ) {
        this.quavaVioAlias = quavaVioAlias
        transactionList = transactions
        // If selectedTransaction is null, the list must not be empty, because first() throws on an
        // empty list.
        currentTransaction = selectedTransaction ?: transactions.first()
        // The carousel state is set asynchronously on the default dispatcher, so it may be
        // published after updateOptions below has already set the options.
        viewModelScope.launch(dispatcherProvider.default()) {
            val transactionItems = transactions.map {
                quavaVioDecorator.toComposeTransaction(it)
            }
            // For example, with list [A, B, C] and selection B the page is 1. With a selection
            // missing from the list, indexOf gives -1, which falls back to 0. A null selection
            // also gives 0.
            val selectedIndex = selectedTransaction?.let {
                transactions.indexOf(it).takeIf { idx -> idx != -1 } ?: 0
            } ?: 0
            mutableCarouselState.value = CarouselState(transactionItems, selectedIndex)
        }
        updateOptions()
    }

    fun onTransactionSelected(index: Int) {
        // Throws if loadData has not run yet or if index is outside the list. quavaVioAlias is
        // lateinit and likewise needs loadData first.
        val transaction = transactionList!![index]
        currentTransaction = transaction
        mutableDetailsState.value = DetailsState(
            quavaVioDecorator.buildTransactionActions(transaction, stringLoader, quavaVioAlias)
        )
    }

    fun onOptionClicked(index: Int) {
        // The index matches the option views in optionState, because both lists are built in the
        // same order in updateOptions. A navigation value not matched below does nothing.
        val navigationOption = navigationOptions!![index]
        when (navigationOption.navigation) {
            QuavaVioNavigation.TRANSACTION_PDF -> onPdfClicked(navigationOption)
            CoreNavigation.SHARE_SYSTEM -> onShareClicked(navigationOption)
        }
    }

    // Keeps the available options that apply to the current transaction.
    private fun updateOptions() {
        val currentTransaction = currentTransaction ?: return
        // An option is kept only if it is available and is either the PDF option with
        // hasTransactionsVisible true or the system share option with isTransactionVisible true.
        val navigationOptions = rallaTixNavigationProvider.getOptions().filter {
            it.isAvailable()
        }.filter { navigationOption ->
            val navigationName = navigationOption.navigation
            (navigationName == QuavaVioNavigation.TRANSACTION_PDF && quavaVioDecorator.hasTransactionsVisible(
                currentTransaction
            )) ||
                    (navigationName == CoreNavigation.SHARE_SYSTEM && quavaVioDecorator.isTransactionVisible(
                        currentTransaction
                    ))
        }
        this.navigationOptions = navigationOptions
        mutableOptionState.value = OptionState(navigationOptions.map {
            optionDecorator.toOptionView(it)
        })
    }

    private fun onPdfClicked(navigationOption: NavigationOption) {
        val currentTransaction = currentTransaction ?: return
        // onStart shows the loader before the use case runs. onCompletion runs after success,
        // failure or cancellation, and only once the sent event has been received. The collection
        // is tied to viewModelScope.
        getQuavaVioTransactionDetailPdfUseCase.safePrepare(currentTransaction)
            .onStart {
                loadingViewModelManager.showWithOpacity()
            }.onEach {
                when (it) {
                    is OperationResult.Failure -> eventChannel.send(
                        Event.GlobalError(GlobalErrorType.GENERIC_ERROR)
                    )

                    is OperationResult.Success -> eventChannel.send(Event.PdfLoaded(it.data, navigationOption))
                }
            }.onCompletion {
                loadingViewModelManager.showDelay()
            }.launchIn(viewModelScope)
    }

    private fun onShareClicked(navigationOption: NavigationOption) {
        val currentTransaction = currentTransaction ?: return
        // A coroutine is needed because send suspends. The transaction is captured when the click
        // happens.
        viewModelScope.launch {
            eventChannel.send(Event.ShareTransaction(currentTransaction, navigationOption))
        }
    }
}
