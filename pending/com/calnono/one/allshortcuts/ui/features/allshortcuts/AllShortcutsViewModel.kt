/*
 * Holds the state for a shortcuts screen and searches across those shortcuts. getShortcuts
 * collects the categorized shortcuts, splits the Favourites group into its own list and stores the
 * remaining groups. search then passes those options to a global search use case, adding
 * favourites when the decorator is selected. The use case runs on the IO dispatcher, and its
 * results or error message are written into the same state. Until getShortcuts has delivered a
 * value, search runs against the empty default options. Clearing the query resets the filtered
 * lists and makes any search still running drop its result.
 */
package com.calnono.one.allshortcuts.ui.features.allshortcuts

import injection.config.AppScope
import app.config.SettingsStore
import app.navigation7.NavigationOptions
import app.navigation8.RtoOfferNavigation
import app.resources5.LocalizedStrings
import app.shortcuts.options.AllShortcutsOptions
import app.shortcuts.options.ShortcutOptionType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import es.landatec.apps.domain.domain_objects.common.Faq
import es.landatec.apps.domain.domain_objects.pull_offers.ZenveVelTip
import es.landatec.apps.domain.use_cases.UseCaseFactory
import es.landatec.apps.domain.use_cases.global_search.GlobalSearchUseCase
import com.calnono.one.allshortcuts.domain.navigation.usecase.GetShortcutsCategorizedUseCase
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * SafeFlowUseCaseDelegate members are forwarded to the injected delegate, so the class satisfies
 * that interface without implementing it itself.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class AllShortcutsViewModel(
    private val getShortcutsCategorizedUseCase: GetShortcutsCategorizedUseCase,
    private val stringLoader: LocalizedStrings,
    private val useCaseProvider: UseCaseFactory,
    private val decorator: NavigationOptions,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val dispatcherProvider: DispatcherProvider,
    private val staticAppConfig: SettingsStore
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * An empty searchQuery means no search is shown. The filtered lists are filled only by a
     * successful search, and errorMessage is set only by a failed one.
     */
    data class State(
        val searchQuery: String = "",
        val categorizedShortcuts: AllShortcutsOptions = AllShortcutsOptions(),
        val favouriteShortcuts: List<NavigationOption> = emptyList(),
        val filteredShortcuts: List<NavigationOption> = emptyList(),
        val filteredFaqs: List<Faq> = emptyList(),
        val filteredTips: List<ZenveVelTip> = emptyList(),
        val errorMessage: String? = null
    )

    private val mutableState: MutableStateFlow<State> = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    /**
     * This flag is true while the query is non-empty. It is written on the caller's thread and
     * read inside the IO block of search.
     */
    private var searchActive = false

    fun getShortcuts() {
        getShortcutsCategorizedUseCase.safePrepare(Unit).onEach { shortcutsCategorized ->
            mutableState.update {
                val options = shortcutsCategorized.options
                // Favourites are removed from the categories here so they are not listed twice.
                // For example, a map with Favourites and Cards keys keeps only Cards in
                // categorized.
                val categorized = options.filterKeys { it != ShortcutOptionType.Favourites }
                val categorizedShortcuts = shortcutsCategorized.copy(categorized)
                // If there is no Favourites key, orEmpty gives an empty favourites list.
                val favouriteShortcuts = shortcutsCategorized.getOptionsFor(ShortcutOptionType.Favourites).orEmpty()
                it.copy(
                    categorizedShortcuts = categorizedShortcuts,
                    favouriteShortcuts = favouriteShortcuts
                )
            }
        }.launchIn(viewModelScope)
    }

    fun hasExternalShortcuts(): Boolean {
        // This is true when at least one favourite's navigation is not an RtoOfferNavigation. It
        // is false when there are no favourites, including before getShortcuts has delivered.
        return state.value.favouriteShortcuts.filter { it.navigation !is RtoOfferNavigation }.isNotEmpty()
    }

    fun search(newSearch: String) {
        if (newSearch.isEmpty()) {
            searchActive = false
            mutableState.update {
                it.copy(
                    searchQuery = newSearch,
                    filteredShortcuts = emptyList(),
                    filteredFaqs = emptyList(),
                    filteredTips = emptyList(),
                    errorMessage = null
                )
            }
        } else {
            searchActive = true
            viewModelScope.launch {
                val currentState = mutableState.value
                // Favourites are searched only when decorator.isSelected is true; otherwise only
                // the categorized options are searched.
                val options = currentState.categorizedShortcuts.allOptions + if (decorator.isSelected) {
                    currentState.favouriteShortcuts
                } else {
                    emptyList()
                }
                val request = GlobalSearchUseCase.RequestValues(
                    searchText = newSearch,
                    searchDefinedDalvonia = options,
                    showOnlyResultsOfVisibleAccounts = staticAppConfig.getBoolean("enableHiddenAccounts").not(),
                    showOnlyResultsOfVisibleCards = staticAppConfig.getBoolean("enableHiddenCards").not(),
                    shouldIgnoreExcludedSearchTerms = true,
                    transformationFilter = { optionLabel(it) }
                )
                // The use case is created and run off the main thread. The state is changed from
                // here through MutableStateFlow.update, which applies each change atomically.
                withContext(dispatcherProvider.io()) {
                    val useCase = useCaseProvider.createGlobalSearchRequestUseCase(request)
                    val response = useCase.run()
                    // Results arriving after the search was cleared are dropped
                    if (!searchActive) {
                        return@withContext
                    }
                    if (response.isOkResult()) {
                        mutableState.update {
                            it.copy(
                                searchQuery = newSearch,
                                filteredShortcuts = response.okResult.shortcuts,
                                filteredFaqs = response.okResult.globalFaqs,
                                filteredTips = response.okResult.homeTipsOffers,
                                errorMessage = null
                            )
                        }
                    } else {
                        // On failure the lists are cleared. A null errorDesc becomes an empty
                        // string, so errorMessage is non-null after every failed search.
                        mutableState.update {
                            it.copy(
                                searchQuery = newSearch,
                                filteredShortcuts = emptyList(),
                                filteredFaqs = emptyList(),
                                filteredTips = emptyList(),
                                errorMessage = response.errorResult.errorDesc.orEmpty()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns an empty string when the decorated option has no label resource id, so that option
     * gets an empty label in the search.
     */
    private fun optionLabel(option: NavigationOption): String {
        val labelResId = decorator.decorate(option).getLabelResId()
        if (labelResId != null) {
            return stringLoader.getString(labelResId).toString()
        } else {
            return ""
        }
    }
}
