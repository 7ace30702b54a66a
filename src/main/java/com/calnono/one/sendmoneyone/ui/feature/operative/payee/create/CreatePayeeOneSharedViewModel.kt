/*
 * Loads the create-payee set-up data on each setUp call, packs it with transfer-form settings into
 * a PayeeOperativeInfoWrapper kept in the shared store, and reports the outcome through a one-shot
 * event stream. A caller should already be collecting events before calling setUp, because the
 * stream keeps no replay. The store entry is written before Ready is emitted, so a Ready listener
 * can count on it being there.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.sca.otp.PayeeOperativeInfoWrapper
import app.store.Store
import app.store.StoreHolder
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.payee.create.SetUpCreatePayeesUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import calleTec.CreateCalleTecModel
import transferconfig.TransferFormConfig

/**
 * Shared view model of the create payee operative: loads the set-up data and keeps it in the [store]
 * so the following steps can read it.
 */
@ContributesMultibinding(injection.config.AppScope::class, boundType = ViewModel::class)
class CreatePayeeOneSharedViewModel(
    override val store: Store,
    private val setUpCreatePayeesUseCase: SetUpCreatePayeesUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sendMoneyConfig: TransferFormConfig
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val _events = MutableSharedFlow<Event>()
    val events = _events.asSharedFlow()

    private val _uiState = MutableStateFlow<UiState>(UiState.Idle)
    private val uiState = _uiState.asStateFlow()

    fun setUp() {
        // Each call launches a new collection in viewModelScope, which ends when the view model is
        // cleared. A Success stores the data and then emits Ready, and a Failure emits only
        // Failure.
        setUpCreatePayeesUseCase.safePrepare(Unit).onEach { res ->
            when (res) {
                is Result2.Success -> {
                    res.data.let { setUpModel ->
                        storeSetUpInfo(setUpModel)
                        _events.emit(Event.Ready)
                    }
                }
                is Result2.Failure -> _events.emit(Event.Failure)
            }
        }.launchIn(viewModelScope)
    }

    private fun storeSetUpInfo(setUpModel: CreateCalleTecModel) {
        val operativeInfoWrapper =
            PayeeOperativeInfoWrapper(
                setUpModel.dorteRelListModel,
                setUpModel.countryInfoListModel,
                setUpModel.currencyInfoListModel,
                setUpModel.currentLanguage,
                sendMoneyConfig.currencyCode,
                sendMoneyConfig.isPeriodicEnabled,
                countryInfo = setUpModel.countryInfo
            ).also {
                it.minLength = sendMoneyConfig.feeLimit
                it.maxLength = sendMoneyConfig.maxPeriodDays
            }
        // The entry is keyed by the class's canonical name, which for a top-level class is the
        // dotted fully qualified name. name is the fallback for classes that have no canonical
        // name, such as local or anonymous classes.
        store.put(
            PayeeOperativeInfoWrapper::class.java.canonicalName
                ?: PayeeOperativeInfoWrapper::class.java.name,
            operativeInfoWrapper
        )
    }

    sealed class Event {
        object Ready : Event()
        object Failure : Event()
    }

    sealed class UiState {
        object Idle : UiState()
    }
}
