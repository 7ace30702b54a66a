/*
 * Decides whether the root warning should appear and records the user's choice to hide it.
 * checkIfRooted asks RootBeer first and, only on a rooted device, reads the stored flag, so state
 * remains Unknown until that work finishes. setDontShowAgain switches to InfoClosed at once and
 * saves the flag asynchronously in viewModelScope, so the save is cancelled if the view model is
 * cleared.
 */
package com.calnono.one.pl.login.ui.features.root

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.login.domain.usecase.GetDontShowRootInfoAgainUseCase
import com.calnono.one.pl.login.domain.usecase.SetDontShowRootInfoAgainUseCase
import com.scottyab.rootbeer.RootBeer
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import injection.config.AppScope
/**
 * Contributed to the AppScope ViewModel multibinding so the injected ViewModelFactory can create
 * it.
 */
@ContributesMultibinding(AppScope::class, ViewModel::class)
class DeviceRootedViewModel(
    private val dontShowInfoUseCase: GetDontShowRootInfoAgainUseCase,
    private val setDontShowInfoUseCase: SetDontShowRootInfoAgainUseCase,
    private val safeFlowDelegate: SafeFlowUseCaseDelegate,
    private val rootDetector: RootBeer,
    application: Application,
) : AndroidViewModel(application), SafeFlowUseCaseDelegate by safeFlowDelegate {

    private val mutableState: MutableStateFlow<State> = MutableStateFlow(State.Unknown)
    val state = mutableState.asStateFlow()

    fun checkIfRooted() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so the RootBeer check runs on the main
            // thread here.
            if (rootDetector.isRooted) {
                // Every emitted value overwrites the state; a stored true maps to NotRooted, so
                // the sheet is dismissed as if the device were not rooted.
                dontShowInfoUseCase.safePrepare(Unit)
                    .collect { dontShow ->
                        mutableState.value = if (dontShow) State.NotRooted else State.Rooted
                    }
            } else {
                mutableState.value = State.NotRooted
            }
        }
    }

    fun setDontShowAgain(dontShow: Boolean) {
        // The state changes before the save completes, so the sheet closes regardless of how the
        // save turns out.
        mutableState.value = State.InfoClosed
        setDontShowInfoUseCase.prepare(dontShow).launchIn(viewModelScope)
    }

    sealed class State {
        data object Unknown : State()
        data object NotRooted : State()
        data object Rooted : State()
        data object InfoClosed : State()
    }
}
