/*
 * Decides what the container shows on entry and handles leaving it. checkIfUserEligible starts a
 * chain of checks: age, then login status, then business context for logged-in users, then the
 * info-dialog preference, then a local app id lookup and a registration query whose state becomes
 * an action. Each step launches a new flow in viewModelScope and starts the next from its onEach.
 * Results reach the UI as actions on actionFlow, and loaderState drives a loading indicator.
 * onDismissDialog resumes the chain after the info dialog, and checkIfLogoutIsRequired logs a
 * remembered user out before closing.
 */
package com.calnono.one.pl.valsarex.ui.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import injection.config.AppScope
import auth.requests.DeviceInfoRequest

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.logout.LogoutReason
import com.calnono.one.domain.type.logout.LogoutCasesType
import com.calnono.one.pl.login.domain.usecase.GetIsUserUnder13UseCase
import com.calnono.one.pl.login.domain.usecase.LocalGartaVoInfoUseCase
import com.calnono.one.pl.login.domain.usecase.SetNotLoggedStateUseCase
import com.calnono.one.pl.login.ui.features.remembereduser.LoginEntryPointHolder
import com.calnono.one.sessionmanager.domain.usecases.LogoutUseCase
import com.calnono.pl.valsarex.domain.data.ValsarexRegisterData
import com.calnono.pl.valsarex.domain.data.ValsarexRegistrationState
import com.calnono.pl.valsarex.domain.usecase.GetIsMyCompanyPlusCustomerContext
import com.calnono.pl.valsarex.domain.usecase.GetLoginStatusUseCase
import com.calnono.pl.valsarex.domain.usecase.GetShouldShowDialogUseCase
import com.calnono.pl.valsarex.domain.usecase.ValsarexRegistrationUseCase
import com.calnono.pl.valsarex.domain.usecase.SetShouldShowDialogValueUseCase
import com.squareup.anvil.annotations.ContributesMultibinding

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class ValsarexContainerViewModel(
    private val getShouldShowDialogUseCase: GetShouldShowDialogUseCase,
    private val setShouldShowDialogValueUseCase: SetShouldShowDialogValueUseCase,
    private val valsarexRegistrationUseCase: ValsarexRegistrationUseCase,
    private val localGartaVoInfoUseCase: LocalGartaVoInfoUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getIsMyCompanyPlusCustomerContext: GetIsMyCompanyPlusCustomerContext,
    private val getLoginStatusUseCase: GetLoginStatusUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val setNotLoggedStateUseCase: SetNotLoggedStateUseCase,
    private val loginEntryPointHolder: LoginEntryPointHolder,
    private val getIsUserUnder13UseCase: GetIsUserUnder13UseCase,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * A rendezvous channel buffers nothing, so send suspends until a collector takes the action;
     * receiveAsFlow hands each action to only one collector.
     */
    private val actionChannel = Channel<ValsarexContainerViewModelAction>(Channel.RENDEZVOUS)
    val actionFlow: Flow<ValsarexContainerViewModelAction> = actionChannel.receiveAsFlow()

    /**
     * Starts hidden; set to ShowLoader when the registration lookup or the logout begins, and back
     * to HideLoader in the catch blocks of getInfo and logout.
     */
    private val loaderStateFlow = MutableStateFlow<LoaderState>(LoaderState.HideLoader)
    val loaderState: StateFlow<LoaderState> = loaderStateFlow

    fun checkIfUserEligible() {
        // combine emits a pair only after both flows have emitted, then again whenever either
        // emits, so this branch can run more than once. Example: loggedIn=true, under13=false
        // leads to checkUserContext.
        combine(
            getLoginStatusUseCase.safePrepare(Unit),
            getIsUserUnder13UseCase.safePrepare(Unit),
            ::Pair
        ).onEach { (isUserLoggedIn, isUnder13) ->
            if (isUnder13) {
                // The age check wins over login status; no further step runs for this pair.
                actionChannel.send(ValsarexContainerViewModelAction.ShowUnavailableDialog)
            } else {
                // Logged-out users skip the business context check and go straight to the dialog
                // preference.
                if (isUserLoggedIn) checkUserContext() else checkShouldShowDialog()
            }
        }.launchIn(viewModelScope)
    }

    private fun checkUserContext(){
        getIsMyCompanyPlusCustomerContext.safePrepare(Unit)
            .onEach { isCompanyContext ->
                if(isCompanyContext)
                    // A business context ends the chain with its own dialog; otherwise the flow
                    // continues as for a logged-out user.
                    actionChannel.send(ValsarexContainerViewModelAction.ShowCompanyInfoDialog)
                else checkShouldShowDialog()
            }.launchIn(viewModelScope)
    }

    private fun checkShouldShowDialog() {
        getShouldShowDialogUseCase.safePrepare(Unit)
            .onEach {
                // When the dialog is shown the chain stops here and is resumed by onDismissDialog.
                if (it) actionChannel.send(ValsarexContainerViewModelAction.ShowInfoDialog)
                else checkUserIsRegistered()
            }.launchIn(viewModelScope)
    }

    private fun checkUserIsRegistered() {
        // onStart sets the loader before the lookup produces its first value.
        localGartaVoInfoUseCase.safePrepare(Unit)
            .onStart { loaderStateFlow.value = LoaderState.ShowLoader }
            .onEach { getInfo(it?.appId) }
            .launchIn(viewModelScope)
    }

    /**
     * A null result or null appId sends no request and no action, and the loader stays as onStart
     * left it.
     */
    private fun getInfo(appId: String?) {
        appId?.let {
            valsarexRegistrationUseCase
                .safePrepare(DeviceInfoRequest(appId))
                .onEach {
                    // checkValsaRexAccountStatus sends from its own coroutine, so this step does
                    // not wait for the UI to receive the action.
                    checkValsaRexAccountStatus(it)
                }
                .catch { loaderStateFlow.value = LoaderState.HideLoader }
                .launchIn(viewModelScope)
        }
    }

    private fun checkValsaRexAccountStatus(registerData: ValsarexRegisterData) {
        // AUTHORISED and NEW_USER pass the data on for a status check, BLOCKED and CLOSED become
        // AccountBlocked, and UNKNOWN opens the module. Each send runs in its own launch because
        // this function does not suspend.
        when (registerData.state) {
            ValsarexRegistrationState.AUTHORISED,
            ValsarexRegistrationState.NEW_USER,
            -> viewModelScope.launch { actionChannel.send(ValsarexContainerViewModelAction.CheckAccountStatus(registerData)) }

            ValsarexRegistrationState.BLOCKED,
            ValsarexRegistrationState.CLOSED,
            -> viewModelScope.launch { actionChannel.send(ValsarexContainerViewModelAction.AccountBlocked) }

            ValsarexRegistrationState.UNKNOWN
            -> viewModelScope.launch { actionChannel.send(ValsarexContainerViewModelAction.OpenValsarex) }

        }
    }

    fun checkIfLogoutIsRequired() {
        // Only a remembered user is logged out; everyone else just closes the module.
        if (loginEntryPointHolder.rememberedUser)
            logout()
        else
            viewModelScope.launch { actionChannel.send(ValsarexContainerViewModelAction.CloseValsarexModule) }
    }

    private fun logout() {
        val logout =
            logoutUseCase.safePrepare(LogoutReason(LogoutCasesType.LOGOUT, null))
        val setNotLoggedState = setNotLoggedStateUseCase.safePrepare(Unit)
        // The body runs once both the logout flow and the not-logged state flow have emitted;
        // clearing rememberedUser makes a later call close directly without logging out.
        combine(logout, setNotLoggedState) { _, _ ->
            loginEntryPointHolder.rememberedUser = false
            actionChannel.send(ValsarexContainerViewModelAction.CloseValsarexModule)
        }.onStart {
            loaderStateFlow.value = LoaderState.ShowLoader
        }.catch {
            loaderStateFlow.value = LoaderState.HideLoader
        }.launchIn(viewModelScope)
    }

    fun onDismissDialog(neverShowAgain: Boolean) {
        // Passing true stores the preference; the registration check below runs in both cases and
        // does not wait for that store to finish.
        if (neverShowAgain){
            disableShouldShowDialog()
        }
        checkUserIsRegistered()
    }

    private fun disableShouldShowDialog() {
        // The flow's values are ignored; launching it is enough to run the update.
        setShouldShowDialogValueUseCase.safePrepare(Unit).launchIn(viewModelScope)
    }

    /**
     * One-shot instructions sent to the UI through actionChannel; only CheckAccountStatus carries
     * data.
     */
    sealed class ValsarexContainerViewModelAction {
        data class CheckAccountStatus(val valsarexRegisterData: ValsarexRegisterData) :
            ValsarexContainerViewModelAction()

        data object AccountBlocked : ValsarexContainerViewModelAction()
        data object OpenValsarex : ValsarexContainerViewModelAction()
        data object ShowInfoDialog : ValsarexContainerViewModelAction()
        data object ShowCompanyInfoDialog : ValsarexContainerViewModelAction()
        data object CloseValsarexModule : ValsarexContainerViewModelAction()
        data object ShowUnavailableDialog : ValsarexContainerViewModelAction()
    }

    /**
     * Two states only, so the UI shows the loader or hides it and there is no separate error
     * state.
     */
    sealed class LoaderState {
        data object ShowLoader : LoaderState()
        data object HideLoader : LoaderState()
    }
}
