/*
 * Holds the state and one-shot events for a lite global position screen: the user's alias, the
 * list of accounts and savings, an error flag, a history flag and an under-13 flag.
 * loadInitialData starts three separate collectors in viewModelScope. Each one writes its own
 * field of a single MutableStateFlow through update, so the order in which their results arrive
 * does not matter. Events go through a Channel that the UI reads via eventFlow.
 * getGlobalHistoryDataAndNavigate refills the shared filter and search holders from two use cases
 * and then sends the navigation event.
 */
package com.calnono.one.pl.poland.lite.ui.feature.globalpositionlite

import poland.lite.accounts.PolandLiteAccountData
import poland.lite.accounts.PolandLiteProductData
import poland.lite.accounts.PolandLiteSavingData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.session.LiteSessionManager
import com.calnono.one.pl.globalhistory.domain.usecase.GetGlobalHistoryCategoriesUseCase
import com.calnono.one.pl.login.domain.usecase.GetIsUserUnder13UseCase
import com.calnono.one.pl.poland.lite.domain.usecase.GetGPSLiteUseCase
import com.calnono.one.pl.poland.lite.domain.usecase.GetDortaRexUseCase
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import app.config.SettingsStore
import injection.config.AppScope
import globalhistory.filters.GlobalHistoryFilterManager
import globalhistory.filters.SearchState
import app.globalhistory.GlobalHistoryFilterProduct
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.core.result.Result2

/**
 * Contributed to the AppScope multibinding as a ViewModel. It also implements
 * SafeFlowUseCaseDelegate by forwarding every member of that interface to the injected instance.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class PolandGlobalPositionLiteViewModel(
    private val getGPSLiteUseCase: GetGPSLiteUseCase,
    private val getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
    private val getIsUserUnder13UseCase: GetIsUserUnder13UseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val liteSessionManager: LiteSessionManager,
    private val staticAppConfig: SettingsStore,
    private val getGlobalHistoryCategoriesUseCase: GetGlobalHistoryCategoriesUseCase,
    private val getLocalGPSLiteUseCase: GetDortaRexUseCase,
    private val dataHolder: SearchState,
    private val filtersDataHolder: GlobalHistoryFilterManager,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Every field starts at a neutral default except isKidsApp, which stays true until
     * checkKidsApp reports otherwise.
     */
    data class State(
        val userName: String = "",
        val accountsAndSavings: List<PolandLiteProductData> = emptyList(),
        val errorState: Boolean = false,
        val showLoader: Boolean = false,
        val isHistoryEnabled: Boolean = false,
        val renlaVioInfoShown: Boolean = false,
        val isKidsApp: Boolean = true,
    )

    sealed class ScreenEvent {
        data class EmptyList(val isListEmpty: Boolean) : ScreenEvent()
        data object NavigateToHistory : ScreenEvent()
        data object ShowRenlaVioInfo : ScreenEvent()
    }

    private val mutableState = MutableStateFlow(PolandGlobalPositionLiteViewModel.State())
    val state: StateFlow<PolandGlobalPositionLiteViewModel.State> =
        mutableState.asStateFlow()

    /**
     * Channel() with no capacity is a rendezvous channel, so send suspends until a collector takes
     * the event. receiveAsFlow hands each event to only one collector, and events are not
     * replayed.
     */
    private val events = Channel<PolandGlobalPositionLiteViewModel.ScreenEvent>()
    val eventFlow: Flow<PolandGlobalPositionLiteViewModel.ScreenEvent> =
        events.receiveAsFlow()

    /**
     * Each call launches new collectors without cancelling earlier ones, so calling this twice
     * would leave duplicate collectors writing the same state fields.
     */
    fun loadInitialData() {
        getUserName()
        getAccountsAndSaving()
        getHistoryEnabledFlag()
    }

    private fun getAccountsAndSaving() {
        getGPSLiteUseCase.safePrepare()
            .onEach { result ->
                when (result) {
                    is Result2.Success -> result.data.accountsAndSavings
                        .run {
                            // The event is sent before the state is updated. Because the channel
                            // has no buffer, the state update waits until the UI has received this
                            // event.
                            events.send(
                                PolandGlobalPositionLiteViewModel.ScreenEvent.EmptyList(
                                    this.isEmpty()
                                )
                            )
                            // An empty list counts as an error. With zero products,
                            // EmptyList(true) is sent, errorState becomes true, and
                            // accountsAndSavings keeps its previous value.
                            if (this.isNotEmpty()) {
                                mutableState.update {
                                    it.copy(accountsAndSavings = this)
                                }
                            } else {
                                mutableState.update {
                                    it.copy(errorState = true)
                                }
                            }
                        }

                    is Result2.Failure -> {
                        result.error.also {
                            // A failure only raises errorState. Products from an earlier success
                            // stay in the state.
                            mutableState.update { it.copy(errorState = true) }
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun getHistoryEnabledFlag() {
        viewModelScope.launch {
            // The flag is read once per call, so later changes to the config are not seen until
            // this runs again.
            val isHistoryEnabled =
                staticAppConfig.getBoolean("enabledLiteHistory")
            mutableState.update {
                it.copy(isHistoryEnabled = isHistoryEnabled)
            }
        }
    }

    private fun getUserName() {
        getGlobalUserPrefsFlowUseCase.safePrepare()
            .onEach {
                // Null emissions leave the state untouched. A null alias becomes an empty string,
                // which matches the State default.
                it?.let { prefs ->
                    mutableState.update {
                        it.copy(userName = prefs.alias ?: "")
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Not part of loadInitialData, so the screen must call it separately. Until it emits,
     * isKidsApp keeps its default of true.
     */
    fun checkKidsApp() {
        getIsUserUnder13UseCase.safePrepare()
            .onEach {
                mutableState.update { state ->
                    state.copy(isKidsApp = it)
                }
            }
            .launchIn(viewModelScope)
    }

    fun getGlobalHistoryDataAndNavigate() {
        val subcategoriesFlow = getGlobalHistoryCategoriesUseCase.safePrepare(Unit)
        val accountsFlow = getLocalGPSLiteUseCase.safePrepare(Unit)

        // combine emits only after both flows have produced a value, and then again on every new
        // value from either one. Each emission repeats the clearing and refilling below.
        combine(subcategoriesFlow, accountsFlow) { result1, result2 ->
            Pair(result1, result2)
        }
            .onEach { (categories, accountsResult) ->
                filtersDataHolder.clearFilters()
                // Both holders are cleared first so that repeated emissions replace their contents
                // instead of adding to them.
                dataHolder.clearAll()

                // Products are added whatever the categories result is. A null accounts result
                // adds an empty product list.
                filtersDataHolder.addProducts(mapAccountsAndSavings(accountsResult?.accountsAndSavings ?: emptyList()))

                when (categories) {
                    is Result2.Success -> {
                        val data = categories.data
                        // Subcategories go to the search state and top-level categories go to the
                        // filter manager.
                        dataHolder.addCategories(data.subcategories)
                        filtersDataHolder.addCategories(data.categories)
                    }

                    is Result2.Failure -> Result2.Failure(categories.error)
                }
            }.onCompletion {
                // Navigate once the history data has been prepared
                (events.send(PolandGlobalPositionLiteViewModel.ScreenEvent.NavigateToHistory))
            }.launchIn(viewModelScope)
    }

    /**
     * Logout is delegated entirely to the session manager. This state and the holders are not
     * reset here.
     */
    fun closeSession() {
        liteSessionManager.logout()
    }

    fun shouldShowTechnicalInfo() {
        // The flag is set before the suspending send, so a later call finds it true and does not
        // queue another ShowRenlaVioInfo.
        if (state.value.renlaVioInfoShown.not()) {
            viewModelScope.launch {
                mutableState.update {
                    it.copy(renlaVioInfoShown = true)
                }
                events.send(PolandGlobalPositionLiteViewModel.ScreenEvent.ShowRenlaVioInfo)
            }
        }
    }

    /**
     * The when has no else branch and its value is returned from map, so it must cover every
     * subtype of PolandLiteProductData. Both cases map the same way, with accountNumber used as
     * both the product id and the contract.
     */
    private fun mapAccountsAndSavings(accountsAndSavings: List<PolandLiteProductData> ) : List<GlobalHistoryFilterProduct> {
        return accountsAndSavings.map {
            when (it) {
                is PolandLiteAccountData -> {
                    GlobalHistoryFilterProduct(
                        globalProductId = it.accountNumber,
                        name = it.accountName,
                        accountContract = it.accountNumber
                    )
                }
                is PolandLiteSavingData -> {
                    GlobalHistoryFilterProduct(
                        globalProductId = it.accountNumber,
                        name = it.accountName,
                        accountContract = it.accountNumber
                    )
                }
            }
        }
    }
}
