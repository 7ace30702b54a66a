/*
 * Scans QR codes, turns a valid one into predefined transfer data, and emits one-off navigation or
 * error events for the screen. Barcode lists enter through onQrCodeRecognized and pass through a
 * shared flow. While startListeningQrCodeEvents is active, they are split into tags, validated,
 * and paired with the latest scan-pay destination. Any valid, invalid or failed result cancels the
 * listening job, so scanning must be started again after it. Camera-permission state lives in a
 * StateFlow, and events go through a channel that the UI collects.
 */
package com.calnono.one.pl.sendmoney.ui.feature.scanpay.qrcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import barcode.BarcodeResult
import injection.config.AppScope
import app.qrcode.validation.QrCodeParser
import validation.QrCodeValidationResult
import app.transfer.mapper.TagListParser
import app.transfer.mapper.TransferDataParser
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.transfer.TransferPredefinedData
import com.calnono.one.pl.sendmoney.domain.model.scanpay.ScanPayTransferDestinationModel
import com.calnono.one.pl.sendmoney.domain.usecase.scanpay.GetScanPayTransferDestinationUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import qrcode.BarcodeRawValueModel
import qrcode.QrCodeDataModel
import qrcode.toTransferPredefinedData

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class QrCodeScannerViewModel(
    private val barcodeMapper: TagListParser,
    private val qrCodeValidator: QrCodeParser,
    private val qrCodeMapper: TransferDataParser,
    private val getScanPayTransferDestinationUseCase: GetScanPayTransferDestinationUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Holds the single active scanning pipeline so that restarting or handling a result can cancel
     * it.
     */
    private var listeningJob: Job? = null

    /**
     * Set only after a valid scan; the send-money and split-payment clicks do nothing while it is
     * null.
     */
    private var pendingTransferData: TransferPredefinedData? = null

    /**
     * Destination from the last valid scan; it stays null until a valid scan arrives.
     */
    private var destinationModel: ScanPayTransferDestinationModel? = null

    /**
     * A rendezvous channel, so each send suspends until the UI receives it; that is why every send
     * runs in its own viewModelScope coroutine.
     */
    private val eventChannel = Channel<Event>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Has no replay or buffer, so barcodes emitted while no pipeline is collecting are dropped.
     */
    private val barcodesFlow = MutableSharedFlow<List<BarcodeResult>>()

    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    /**
     * After a split-payment scan, asking for the permission again also reopens the destination
     * chooser, because destinationModel is kept.
     */
    fun onCameraPermissionRequested() {
        requestCameraPermission()

        if (destinationModel == ScanPayTransferDestinationModel.SPLIT_PAYMENT_TRANSFER) {
            showChooseSendMoneyDestination()
        }
    }

    fun openAppSettings() {
        viewModelScope.launch {
            eventChannel.send(Event.OpenAppSettings)
        }
    }

    fun requestCameraPermission() {
        viewModelScope.launch {
            eventChannel.send(Event.RequestCameraPermission)
        }
    }

    fun setLoading(isLoading: Boolean) {
        mutableState.update { it.copy(loading = isLoading) }
    }

    fun startListeningQrCodeEvents() {
        listeningJob?.cancel()
        // combine emits only after both the parsed result and the destination flow from
        // safePrepare have produced a value. After that, a new value from either side re-runs the
        // onEach block. onCompletion also runs when the job is cancelled, so cancelling after a
        // result clears the loading flag.
        listeningJob = barcodesFlow
            .filter(List<BarcodeResult>::isNotEmpty)
            .mapLatest { results -> results.map { BarcodeRawValueModel(it.rawValue) } }
            .map { barcodeMapper.split(it) }
            .map { qrCodeValidator.parse(it) }
            .onEach { setLoading(true) }
            .onCompletion { setLoading(false) }
            .combine(safePrepare(getScanPayTransferDestinationUseCase)) { result, model -> result to model }
            .onEach { (result, model) ->
                when (result) {
                    is QrCodeValidationResult.Valid -> {
                        // The tags come from the Valid result, so mapping happens only for codes
                        // that passed parsing.
                        val transferData = qrCodeMapper.parse(tags = result.tags)
                        onQrCodeValid(transferData, model)
                    }

                    // Invalid carries no data; it only stops scanning and tells the UI.
                    QrCodeValidationResult.Invalid -> onQrCodeNotValid()
                }
            }
            .catch { handleError() }
            .launchIn(viewModelScope)
    }

    /**
     * Replaces the whole state, so loading and showCamera fall back to false; exactly one
     * permission hint is shown.
     */
    fun onCameraAccessDenied(shouldShowRequestPermissionRationale: Boolean) {
        viewModelScope.launch {
            if (shouldShowRequestPermissionRationale) {
                mutableState.value = State(showCameraPermissionRationale = true)
            } else {
                mutableState.value = State(showCameraPermissionSettings = true)
            }
        }
    }

    fun onCameraPermissionGranted() {
        // Also clears both permission hints and the loading flag, because the state is rebuilt
        // from defaults.
        mutableState.value = State(showCamera = true)
    }

    fun onSendMoneyClick() {
        pendingTransferData?.let { transferData ->
            navigateToSendMoney(transferData)
        }
    }

    fun onSplitPaymentClick() {
        pendingTransferData?.let { transferData ->
            navigateToSplitPayment(transferData)
        }
    }

    private fun showChooseSendMoneyDestination() {
        viewModelScope.launch {
            eventChannel.send(Event.ShowChooseSendMoneyDestination)
        }
    }

    /**
     * Suspends until the pipeline takes the list, or returns at once when nothing is listening.
     */
    fun onQrCodeRecognized(barcodes: List<BarcodeResult>) {
        viewModelScope.launch {
            barcodesFlow.emit(barcodes)
        }
    }

    /**
     * Stops scanning and reports a generic global error, the default type of GlobalError.
     */
    private fun handleError() {
        listeningJob?.cancel()
        viewModelScope.launch {
            eventChannel.send(Event.GlobalError())
        }
    }

    /**
     * Cancelling here ends the job that runs this code; cancellation is cooperative, so the rest
     * of the method still runs.
     */
    private fun onQrCodeValid(
        transferData: QrCodeDataModel,
        scanPayTransferDestinationModel: ScanPayTransferDestinationModel,
    ) {
        // Stop listening bar codes...
        listeningJob?.cancel()

        val transferPredefinedData = transferData.toTransferPredefinedData()

        pendingTransferData = transferPredefinedData

        destinationModel = scanPayTransferDestinationModel

        // SEND_MONEY_TRANSFER goes straight to send money. SPLIT_PAYMENT_TRANSFER lets the user
        // pick, and the pending data then feeds onSendMoneyClick or onSplitPaymentClick.
        when (scanPayTransferDestinationModel) {
            ScanPayTransferDestinationModel.SEND_MONEY_TRANSFER -> navigateToSendMoney(transferPredefinedData)
            ScanPayTransferDestinationModel.SPLIT_PAYMENT_TRANSFER -> showChooseSendMoneyDestination()
        }
    }

    private fun navigateToSendMoney(transferPredefinedData: TransferPredefinedData) {
        viewModelScope.launch {
            eventChannel.send(Event.NavigateToSendMoney(transferPredefinedData))
        }
    }

    private fun navigateToSplitPayment(transferPredefinedData: TransferPredefinedData) {
        viewModelScope.launch {
            eventChannel.send(Event.NavigateToSplitPayment(transferPredefinedData))
        }
    }

    private fun onQrCodeNotValid() {
        // Stop listening bar codes...
        listeningJob?.cancel()

        viewModelScope.launch {
            eventChannel.send(Event.InvalidQrCode)
        }
    }


    /**
     * One-off commands that the UI consumes once from events.
     */
    sealed interface Event {
        data class GlobalError(
            val error: GlobalErrorType = GlobalErrorType.GENERIC_ERROR
        ) : Event

        data object InvalidQrCode : Event

        data class NavigateToSendMoney(val transferPredefinedData: TransferPredefinedData) : Event

        data class NavigateToSplitPayment(
            val transferPredefinedData: TransferPredefinedData,
        ) : Event

        data object OpenAppSettings : Event

        data object RequestCameraPermission : Event

        data object ShowChooseSendMoneyDestination : Event
    }

    /**
     * Persistent screen flags that the UI renders from state.
     */
    data class State(
        val loading: Boolean = false,
        val showCamera: Boolean = false,
        val showCameraPermissionRationale: Boolean = false,
        val showCameraPermissionSettings: Boolean = false,
    )
}
