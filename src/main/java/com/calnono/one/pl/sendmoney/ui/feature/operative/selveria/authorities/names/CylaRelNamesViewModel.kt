/*
 * Keeps a searchable, name-sorted list of tax accounts for a picker screen and reports the user's
 * choice or a dismissal as one-off events. onStart stores the passed accounts, filters them by the
 * current search text, looks up recents and resolves the preselected account into uiState.
 * onSearchFieldTextChange refilters the stored full list the same way. Filtering runs on the
 * default dispatcher, and recents are fetched again on every refilter. Events pass through a
 * channel that the screen collects through events.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.names

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxAccountModel
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.GetCylaRelRecentsUseCase
import sendmoney.selveria.state.CylaRelNamesAction
import sendmoney.selveria.state.CylaRelNamesViewState
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class CylaRelNamesViewModel(
    private val getCylaRelRecentsUseCase: GetCylaRelRecentsUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val mutableUiState =
        MutableStateFlow(CylaRelNamesViewState.empty)
    val uiState: StateFlow<CylaRelNamesViewState> = mutableUiState

    /**
     * Created with no capacity, so send suspends until a collector receives. That is why sendEvent
     * launches a coroutine instead of sending inline.
     */
    private val eventChannel = Channel<CylaRelNamesAction>()
    val events: Flow<CylaRelNamesAction> = eventChannel.receiveAsFlow()

    private suspend fun getFilteredAccounts(
        accounts: List<ExternalTaxAccountModel>,
        filter: String
    ) = withContext(dispatcherProvider.default()) {
        // A blank filter keeps every account. Otherwise the match is a case-insensitive substring,
        // so the filter "ost" keeps an account named "East Post". Results are then ordered by
        // AccountNameComparator.
        accounts.filter {
            filter.isBlank() || it.name.contains(filter, ignoreCase = true)
        }.sortedWith(AccountNameComparator())
    }

    /**
     * Takes only the first emission of the recents flow. The dismissAction given to safePrepare
     * sends NavigateBack. Each recent is kept only if a filtered account has the same city and
     * name. It is then replaced by that filtered instance, so the result keeps the recents order
     * but holds objects from filteredAccounts.
     */
    private suspend fun getRecentAccounts(filteredAccounts: List<ExternalTaxAccountModel>) =
        getCylaRelRecentsUseCase.safePrepare(
            input = Unit, dismissAction = {
                sendEvent(CylaRelNamesAction.NavigateBack)
            }
        ).first()
            .filter { accountModel ->
                filteredAccounts?.find { it.city == accountModel.city && it.name == accountModel.name } != null
            }.map { identifier -> filteredAccounts.first { it.city == identifier.city && it.name == identifier.name } }


    private suspend fun handleTaxFormAccounts(
        accounts: List<ExternalTaxAccountModel>,
        selectedName: String
    ) {
        // Reuses the search text already in state, so calling onStart again keeps the user's
        // current filter.
        val filter = this.uiState.value.searchFilter.orEmpty()
        val filteredAccounts = getFilteredAccounts(
            accounts = accounts,
            filter = filter
        )
        val recents = getRecentAccounts(filteredAccounts = filteredAccounts)
        // Matched by name only, and only among filtered accounts. If the filter hides the
        // preselected name, selectedAccount becomes null.
        val selectedAccount = filteredAccounts.find { it.name == selectedName }
        mutableUiState.update { initialState ->
            initialState.copy(
                accounts = accounts,
                filteredAccounts = filteredAccounts,
                selectedAccount = selectedAccount,
                recentAccounts = recents
            )
        }
    }

    private fun sendEvent(event: CylaRelNamesAction) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    fun selectAccount(account: ExternalTaxAccountModel) {
        mutableUiState.update { initialState ->
            initialState.copy(
                selectedAccount = account
            )
        }
        // The result event follows the state update, so uiState already shows the choice when the
        // screen navigates back.
        sendEvent(CylaRelNamesAction.NavigateBackWithResult(account))
    }

    fun onSearchFieldTextChange(searchFilter: String) {
        viewModelScope.launch {
            // The full account list comes from this snapshot. The search text is only written
            // after filtering finishes.
            val initialState = mutableUiState.value
            val filteredAccounts = getFilteredAccounts(
                accounts = initialState.accounts,
                filter = searchFilter
            )
            mutableUiState.update { it ->
                it.copy(
                    searchFilter = searchFilter,
                    filteredAccounts = filteredAccounts,
                    recentAccounts = getRecentAccounts(filteredAccounts = filteredAccounts)
                )
            }
        }
    }

    fun onStart(
        accounts: List<ExternalTaxAccountModel>,
        preselectedName: String
    ) {
        viewModelScope.launch {
            handleTaxFormAccounts(
                accounts = accounts,
                selectedName = preselectedName
            )
        }
    }

    /**
     * Orders by name through compareValues, which is case-sensitive. Accounts with equal names
     * keep their filtered order because sortedWith is stable.
     */
    private class AccountNameComparator : Comparator<ExternalTaxAccountModel> {

        /**
         * Compare two taxForm accounts based on the account name.
         */
        override fun compare(
            a: ExternalTaxAccountModel,
            b: ExternalTaxAccountModel
        ) = compareValues(a.name, b.name)
    }
}
