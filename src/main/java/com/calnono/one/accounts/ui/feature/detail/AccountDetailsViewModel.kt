/*
 * Backs an account-details screen by loading one account's details, toggling whether it is the
 * main account and saving a new alias. Each action runs a use case through safePrepare (from the
 * delegated SafeFlowUseCaseDelegate) and collects it in viewModelScope. Results go into StateFlows
 * for the details, loading state and alias validity. One-off outcomes go out as ViewEvents through
 * a channel. A main-account toggle that succeeds starts a Refresh fetch, and loadingState gates
 * alias validation.
 */
package com.calnono.one.accounts.ui.feature.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account2.AccountDetailModel
import app.account2.AccountNameSource
import app.core.result.Result2
import com.calnono.one.accounts.domain.usecase.detail.GetAccountsDetailsUseCase
import com.calnono.one.accounts.domain.usecase.detail.SetAliasAccountUseCase
import com.calnono.one.accounts.domain.usecase.detail.SetMainAccountUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatSettings
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Anvil adds this class to the ViewModel multibinding in AppScope, so it is built by the app's
 * ViewModel factory rather than constructed directly.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class AccountDetailsViewModel(
    private val getAccountsDetailsUseCase: GetAccountsDetailsUseCase,
    private val setMainAccountUseCase: SetMainAccountUseCase,
    private val setAliasAccountUseCase: SetAliasAccountUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
    private val productsDisplayOptionsConfig: CurrencyFormatSettings
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate{
    sealed interface LoadingState {
        object Loading : LoadingState
        object Idle : LoadingState
    }

    /**
     * Starts as an empty AccountDetailModel until the Initial fetch succeeds; the toggle and alias
     * methods later update it with local copies.
     */
    private val accountDetailsState = MutableStateFlow<AccountDetailModel>(AccountDetailModel())
    val accountDetails = accountDetailsState.asStateFlow()

    /**
     * Starts false, so the alias stays invalid until validateAlias runs.
     */
    private val aliasValidState = MutableStateFlow<Boolean>(false)
    val aliasValidFlow = aliasValidState.asStateFlow()

    private val aliasLengthValidState = MutableStateFlow<Boolean>(false)
    val aliasLengthValidFlow: StateFlow<Boolean> = aliasLengthValidState

    data class AnalyticsParamState(
        val pgType: String? = null,
        val accountAlias: String? = null
    )

    private val pgTypeState = MutableStateFlow<String?>(null)
    private val aliasState = MutableStateFlow<String?>(null)

    /**
     * This is a cold combined Flow, not a StateFlow. Both sources start at null, so the first
     * collector gets AnalyticsParamState(null, null) at once.
     */
    val analyticsParamsState = pgTypeState.combine(aliasState) { pgType, alias ->
        AnalyticsParamState(pgType = pgType, accountAlias = alias)
    }
    /**
     * The default rendezvous Channel makes each send suspend until a collector receives it. With
     * receiveAsFlow, each event reaches only one collector.
     */
    private val eventChannel = Channel<ViewEvent>()

    val events = eventChannel.receiveAsFlow()

    /**
     * Starts as Loading, so validateAlias returns false until a fetch or a catch sets Idle.
     */
    private val loadingState = MutableStateFlow<LoadingState>(LoadingState.Loading)
    val loadingStateFlow = loadingState.asStateFlow()

    /**
     * Both collections start as soon as the ViewModel is created.
     */
    init {
        getAccountsDetails()
        getPgType()
    }

    private fun getPgType() {
        getGlobalUserPrefsFlowUseCase.safePrepare().onEach { globalPositionPreferences ->
            val metric = globalPositionPreferences?.pgDomain?.metric
            // A missing preferences object or metric becomes an empty string, so analytics sees ""
            // instead of null.
            pgTypeState.value = metric ?: ""
        }.launchIn(viewModelScope)
    }

    /**
     * Every condition must hold. For example, with the current alias "Savings", the input "
     * Savings " fails because the trimmed values are equal. With maxLength 10, "Holiday fund" (12
     * characters) fails.
     */
    fun validateAlias(newAlias: String, maxLength: Int, regex: Regex) {
        val isValid =
            loadingStateFlow.value is LoadingState.Idle &&
                accountDetailsState.value.alias.trim() != newAlias.trim() &&
                isAliasNotEmpty(newAlias) &&
                newAlias.length <= maxLength && regex.matches(newAlias)
        aliasValidState.value = isValid
    }

    /**
     * Each call starts a new collection, so overlapping calls run at the same time and all write
     * the same state.
     */
    fun getAccountsDetails(reason: FetchReason = FetchReason.Initial) {
        // Only Initial shows Loading here; a Refresh comes from onMainAccountSwitchToggled, which
        // has already set Loading.
        getAccountsDetailsUseCase.safePrepare().onStart {
            if (reason is FetchReason.Initial) {
                loadingState.value = LoadingState.Loading
            }
        }.onEach { result ->
            when (result) {
                is Result2.Failure -> {
                    loadingState.value = LoadingState.Idle
                    eventChannel.send(ViewEvent.LoadDetailError(result.error.message))
                }

                is Result2.Success -> {
                    // The analytics alias is updated from every successful fetch, whatever the
                    // reason.
                    aliasState.value = result.data.alias
                    // Initial stores the fetched details. Refresh only emits RefreshRequested and
                    // clears loading, so the details keep the locally copied value.
                    when (reason) {
                        is FetchReason.Initial -> {
                            loadingState.value = LoadingState.Idle
                            accountDetailsState.value = result.data
                        }
                        is FetchReason.Refresh -> {
                            eventChannel.send(ViewEvent.RefreshRequested)
                            loadingState.value = LoadingState.Idle
                        }
                    }
                }
            }
        }.catch {
            // An upstream exception ends this collection with loading cleared instead of leaving
            // the screen in Loading.
            loadingState.value = LoadingState.Idle
        }.catch {
            throw it
        }.launchIn(viewModelScope)
    }

    fun isAliasNotEmpty(newAlias: String) = newAlias.isNotEmpty()

    fun updateAliasLengthValidity(newAlias: String) {
        // This is true only when the alias length equals minimumFractionDigits from the injected
        // CurrencyFormatSettings. With 2, "ab" gives true and "abc" gives false.
        aliasLengthValidState.value = newAlias.length == productsDisplayOptionsConfig.minimumFractionDigits
    }

    fun onMainAccountSwitchToggled() {
        // The new value is the inverse of the stored flag, so each call asks for the opposite of
        // what is currently shown.
        val isMainAccount = accountDetailsState.value.isMainItem.not()
        setMainAccountUseCase.safePrepare(
            input = isMainAccount
        ).onStart {
            loadingState.value = LoadingState.Loading
        }.onEach { result ->
            when (result) {
                is Result2.Failure -> {
                    eventChannel.send(ViewEvent.MainAccountUpdated)
                }

                is Result2.Success -> {
                    // The flag is updated locally before the Refresh fetch, and that fetch clears
                    // loading.
                    accountDetailsState.value =
                        accountDetailsState.value.copy(isMainItem = isMainAccount)
                    getAccountsDetails(FetchReason.Refresh)
                }
            }
        }.catch {
            loadingState.value = LoadingState.Idle
        }.launchIn(viewModelScope)
    }

    fun setAccountAlias(alias: String) {
        setAliasAccountUseCase.safePrepare(
            alias
        ).onStart {
            loadingState.value = LoadingState.Loading
        }.onEach { result ->
            when (result) {
                is Result2.Failure -> {
                    eventChannel.send(ViewEvent.AliasUpdateFailed)
                }

                is Result2.Success -> {
                    // UpdateAliasSuccessful is sent first, then the stored alias changes, then
                    // AliasSaved follows. Because sends are rendezvous, each one waits for the
                    // collector.
                    eventChannel.send(ViewEvent.UpdateAliasSuccessful(alias, result.data.ownershipType))
                    accountDetailsState.value =
                        accountDetailsState.value.copy(alias = alias)
                    eventChannel.send(ViewEvent.AliasSaved)
                }
            }
        }.catch {
            loadingState.value = LoadingState.Idle
        }.launchIn(viewModelScope)
    }

    /**
     * Decides whether getAccountsDetails shows Loading and stores the result (Initial) or only
     * signals RefreshRequested (Refresh).
     */
    sealed interface FetchReason {
        object Refresh : FetchReason
        object Initial : FetchReason
    }

    sealed interface ViewEvent {
        object MainAccountUpdated : ViewEvent
        object RefreshRequested : ViewEvent
        data class UpdateAliasSuccessful(val alias: String, val ownershipType: AccountNameSource?) :
            ViewEvent

        object AliasUpdateFailed : ViewEvent
        object AliasSaved : ViewEvent
        /**
         * Carries the error message from a failed details fetch.
         */
        data class LoadDetailError(val message: String) : ViewEvent
    }
}
