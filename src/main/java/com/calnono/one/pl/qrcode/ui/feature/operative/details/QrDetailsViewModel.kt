package com.calnono.one.pl.qrcode.ui.feature.operative.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.qr.details.InitialState
import app.qr.details.QrDetailsViewState
import injection.config.AppScope
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.qrcode.domain.model.QrUserType
import com.calnono.one.pl.qrcode.domain.usecase.GetQrUserTypeUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import java.util.Date
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
/**
 * Holds the details screen's state and decides whether to keep the screen open once the QR user
 * type is known. The user type from GetQrUserTypeUseCase goes through handleUserType, which either
 * copies it into uiState or sends one Idle event on eventFlow. Flow wrapping comes from the
 * SafeFlowUseCaseDelegate, which the class takes on through delegation. onStart has to be called
 * before any user type arrives, so until then uiState keeps its default value.
 */
class QrDetailsViewModel(
    timeManager: TimeManager,
    private val getQrUserTypeUseCase: GetQrUserTypeUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val mutableUiState = MutableStateFlow(QrDetailsViewState.getDefault())
    val uiState: StateFlow<QrDetailsViewState> = mutableUiState
    /**
     * A channel, unlike a state flow, delivers each event once to one collector. With the default
     * capacity a send waits for a receiver, so sends run inside launched coroutines.
     */
    private val eventChannel = Channel<InitialState>()
    val eventFlow: Flow<InitialState> = eventChannel.receiveAsFlow()

    private val dateFormat = timeManager.instanceDateFormat(TimeManager.TimeFormat.YYYYMMDDHHmmss)

    /**
     * The date is worked out on every read, so two reads can give different text, each with the
     * prefix "QR " before the formatted current time.
     */
    val dateLabel: String get() = "QR ${dateFormat.format(Date())}"

    private fun handleUserType(qrUserType: QrUserType) {
        when (qrUserType) {
            // A WRONG type leaves uiState alone and only emits Idle, so the screen can react to
            // it.
            QrUserType.WRONG -> {
                viewModelScope.launch {
                    eventChannel.send(InitialState.Idle)
                }
            }

            QrUserType.COMPANY,
            QrUserType.INDIVIDUAL,
            QrUserType.COMPANY_WITHOUT_VAT -> {
                viewModelScope.launch {
                    mutableUiState.update {
                        it.withUserType(qrUserType)
                    }
                }
            }
        }
    }

    /**
     * Each call starts another collection in viewModelScope that lasts as long as the view model
     * does.
     */
    fun onStart() {
        getQrUserTypeUseCase.safePrepare(Unit)
            .onEach {
                handleUserType(it)
            }
            .launchIn(viewModelScope)
    }
}
