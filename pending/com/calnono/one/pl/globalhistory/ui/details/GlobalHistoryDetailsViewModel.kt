/*
 * Drives a transaction details screen. It looks up a transaction by list position in the shared
 * SearchState and maps it into view state. It toggles the shortcuts group from the lite-history
 * check and downloads receipt PDFs for opening or sharing. The UI reads lasting state from the
 * StateFlow, while one-off outcomes (a missing transaction, an open or share request, an error) go
 * through a channel-backed effect flow. Each public call starts its own coroutine in
 * viewModelScope, and getTransactionData relies on SearchState already holding the items.
 */
package com.calnono.one.pl.globalhistory.ui.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.calnono.one.pl.globalhistory.domain.usecase.DownloadReceiptUseCase
import com.calnono.one.pl.globalhistory.domain.usecase.IsHistoryLiteUseCase
import com.calnono.one.pl.globalhistory.ui.details.mapper.GlobalHistoryTransactionDetailsMapper
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import globalhistory.filters.SearchState
import historydetails.GlobalHistoryDetailsEffect
import history.details.GlobalHistoryDetailsViewState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.core.result.Result2 as Result

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class GlobalHistoryDetailsViewModel(
    private val mapper: GlobalHistoryTransactionDetailsMapper,
    private val dataHolder: SearchState,
    private val useCaseDelegate: PolandSafeFlowUseCaseDelegate,
    private val downloadReceiptUseCase: DownloadReceiptUseCase,
    private val isHistoryLiteUseCase: IsHistoryLiteUseCase
) : ViewModel(), PolandSafeFlowUseCaseDelegate by useCaseDelegate {

    /**
     * Tells downloadPdf which effect to emit once the receipt bytes arrive.
     */
    private sealed class Action {
        data object OpenPdf : Action()
        data object SharePdf : Action()
    }

    private val actionState = MutableStateFlow(GlobalHistoryDetailsViewState.default)
    val state = actionState.asStateFlow()

    /**
     * A rendezvous channel: send suspends until the UI collects, and receiveAsFlow hands each
     * effect to a single collector, so effects are not replayed when the UI subscribes again.
     */
    private val effectChannel = Channel<GlobalHistoryDetailsEffect>()
    val effects = effectChannel.receiveAsFlow()

    fun checkIsLiteHistory() {
        isHistoryLiteUseCase.safePrepareNoInput()
            .onEach { safeResult ->
                if (safeResult is Result.Success) {
                    val isLiteHistory = safeResult.data
                    actionState.update {
                        // Shortcuts are shown only for full history; a failure result leaves the
                        // flag as it was.
                        it.copy(isShortcutsGroupVisible = !isLiteHistory)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun getTransactionData(lpNumber: Long) {
        viewModelScope.launch {
            // Matches on listPosition rather than the index in the list; if several items share a
            // position, the first one wins.
            val transaction = dataHolder.items.firstOrNull { listItem -> listItem.listPosition == lpNumber }

            if (transaction != null) {
                val item = mapper.map(
                    item = transaction,
                    categories = dataHolder.categories,
                    hasExpandedOption = dataHolder.isExpanded
                )

                actionState.update { it.copy(item = item) }
            } else {
                effectChannel.send(GlobalHistoryDetailsEffect.TransactionNotFound)
            }
        }
    }

    fun openPdf(receiptId: String, fileName: String) {
        // Passes true so the use case receives a null file name, yet the OpenPdf effect still
        // carries the sanitized name.
        downloadPdf(receiptId, Action.OpenPdf, fileName, true)
    }

    fun sharePdf(receiptId: String, fileName: String) {
        downloadPdf(receiptId, Action.SharePdf, fileName)
    }

    private fun downloadPdf(
        receiptId: String,
        action: Action,
        fileName: String,
        defaultFileName: Boolean = false
    ) {
        // Slashes become spaces and the extension is appended, so "Rent 05/24" becomes "Rent 05
        // 24.pdf".
        val fileName = fileName.replace("/", " ").plus(PDF)
        val pdfFileName = if (defaultFileName) null else fileName

        downloadReceiptUseCase.safePrepare(
            DownloadReceiptUseCase.DownloadPdfParams(
                receiptId = receiptId,
                fileName = pdfFileName
            )
        )
            .onStart { actionState.update { it.copy(isLoading = true) } }
            .onEach { safeResult ->
                if (safeResult is Result.Success) {
                    val pdfBytes = safeResult.data
                    when (action) {
                        Action.OpenPdf -> effectChannel.send(GlobalHistoryDetailsEffect.OpenPdf(fileName))
                        Action.SharePdf -> effectChannel.send(GlobalHistoryDetailsEffect.SharePdf(pdfBytes))
                    }
                }

                if (safeResult is Result.Failure) {
                    val failure = safeResult.error
                    effectChannel.send(GlobalHistoryDetailsEffect.ShowError)
                }
            }
            .onCompletion {
                // onCompletion also runs on error or cancellation, so the loading flag is cleared
                // however the flow ends.
                actionState.update { it.copy(isLoading = false) }
            }
            .launchIn(viewModelScope)
    }

    companion object {
        private const val PDF = ".pdf"
    }
}
