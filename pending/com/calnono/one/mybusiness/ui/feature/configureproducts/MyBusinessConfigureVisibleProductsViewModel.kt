/*
 * Backs a screen where the user picks which business products are visible and renames them.
 * Construction starts three pipelines. One feeds onboarding products into basketsFlow. One feeds
 * stored business data into visibleProductIds and aliases. The third combines all three into
 * State. The toggle and save methods change those flows, and the combine rebuilds State from them.
 * Saves go through updateMyBusinessDataUseCase and report their outcome on the events channel.
 */
package com.calnono.one.mybusiness.ui.feature.configureproducts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import injection.config.AppScope
import app.globalposition.model.MyBusinessProfileModifiableData
import app.mybusiness.aggregation.copyGroups
import app.mybusiness2.MyBusinessProduct
import app.store.Store
import app.store.StoreHolder
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.mybusiness.domain.operative.domain.MyBusinessProductTypesEnum
import com.calnono.one.mybusiness.domain.usecase.GetMyBusinessDataUseCase
import com.calnono.one.mybusiness.domain.usecase.GetOnboardingProductsUseCase
import com.calnono.one.mybusiness.domain.usecase.UpdateMyBusinessDataUseCase
import com.calnono.one.mybusiness.ui.feature.wrapper.MyBusinessWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class MyBusinessConfigureVisibleProductsViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val updateMyBusinessDataUseCase: UpdateMyBusinessDataUseCase,
    private val getOnboardingProductsUseCase: GetOnboardingProductsUseCase,
    private val getMyBusinessDataUseCase: GetMyBusinessDataUseCase,
    override val store: Store,
    private val loadingViewModelManager: LoadingViewModelManager
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    data class AliasState(val alias: String = "")

    data class State(
        val baskets: List<MyBusinessProduct> = emptyList(),
        val isConfigurationChanged: Boolean
    ) {
        /**
         * True when at least one product in any basket is selected.
         */
        private val hasAnySelected = baskets.any { basket -> basket.products.any { it.isSelected } }
        /**
         * Needs a selected product inside a basket whose type is accounts. For example, one
         * selected product in a non-accounts basket gives false.
         */
        val hasAccountSelected = hasAnySelected && baskets.any { basket ->
            basket.productsTypeEnum == MyBusinessProductTypesEnum.accounts && basket.products.any { it.isSelected }
        }
    }

    sealed interface ViewEvent {
        data class AliasModified(val isChanged: Boolean) : ViewEvent
        data object ConfigurationFinished : ViewEvent
    }

    /**
     * A default Channel holds no buffer, so send suspends until a collector takes the event. With
     * receiveAsFlow, each event reaches only one collector.
     */
    private val _events = Channel<ViewEvent>()
    val events: Flow<ViewEvent> = _events.receiveAsFlow()

    val _state = MutableStateFlow(State(isConfigurationChanged = false))
    val state: StateFlow<State> = _state.asStateFlow()

    private val _aliasState = MutableStateFlow(AliasState())
    val aliasState: StateFlow<AliasState> = _aliasState.asStateFlow()

    /**
     * Every StoreHolder sharing the same Store reads and writes this one wrapper entry.
     */
    internal var infoWrapper: MyBusinessWrapper? by SharedDataDelegate()
    /**
     * Has no replay. The combine in reactToProductChanges only gets baskets emitted while it is
     * collecting.
     */
    private val basketsFlow = MutableSharedFlow<List<MyBusinessProduct>>()
    val visibleProductIds = MutableStateFlow(listOf<String>())
    private val aliases = MutableStateFlow(mapOf<String, String>())

    var isAliasSaving: Boolean = false
    var isEditable = true
    var alias = ""
    var itemAlias = ""

    init {
        loadAllData()
    }

    /**
     * The combine cannot produce State until both loaders have given basketsFlow,
     * visibleProductIds and aliases a value.
     */
    private fun loadAllData() {
        loadUserProducts()
        loadVisibleProductIds()
        reactToProductChanges()
    }

    private fun loadUserProducts() {
        safePrepare(getOnboardingProductsUseCase)
            .onEach(basketsFlow::emit)
            .launchIn(viewModelScope)
    }

    private fun loadVisibleProductIds() {
        safePrepare(getMyBusinessDataUseCase)
            .onEach { model ->
                val ids = model?.homeProducts.orEmpty().flatMap {
                    // Collects ids of products marked visible across all home product groups. A
                    // null model yields an empty list, so nothing is selected.
                    it.products.filter { product -> product.preferences.isVisible }
                        .map { product -> product.preferences.id }
                }
                visibleProductIds.emit(ids)
                // Maps each product id to its alias. If an id repeats, toMap keeps the last alias.
                aliases.emit(
                    model?.homeProducts?.flatMap {
                        it.products.map { product -> product.preferences.id to product.preferences.alias }
                    }?.toMap() ?: emptyMap()
                )
                // The home alias is only changed when data arrived. A null model leaves the
                // previous alias in place.
                model?.let {
                    _aliasState.update { state -> state.copy(alias = model.homeAlias) }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun reactToProductChanges() {
        // Reruns whenever any of the three flows emits, rebuilding every product's title and
        // selection. An empty or missing alias keeps the original title. For example, aliases {"a"
        // to ""} leaves product a titled as loaded, while {"a" to "Main"} renames it "Main".
        combine(basketsFlow, visibleProductIds, aliases) { baskets, ids, aliases ->
            val updatedBaskets = baskets.map { basket ->
                basket.copy(
                    products = basket.products.map { product ->
                        product.copy(
                            title = aliases[product.id].takeIf { !it.isNullOrEmpty() } ?: product.title,
                            isSelected = ids.contains(product.id)
                        )
                    }
                )
            }
            // Copies the current flag forward, so rebuilding baskets never clears a pending
            // configuration change.
            _state.emit(State(updatedBaskets, state.value.isConfigurationChanged))
        }
            .launchIn(viewModelScope)
    }

    fun toggleProductVisibility(id: String, active: Boolean) {
        // Marks the screen as changed before the id update triggers the combine. The rebuilt State
        // then carries the flag.
        _state.update { it.copy(isConfigurationChanged = true) }
        // Active adds the id and inactive removes it. The combine then recomputes isSelected for
        // every product.
        visibleProductIds.update { if (active) it + id else it - id }
    }

    /**
     * Saves the home alias. The footer loader is shown at start, and showDelay runs on completion
     * whether the save succeeded or failed.
     */
    fun saveAlias(alias: String) {
        safePrepare(
            updateMyBusinessDataUseCase,
            MyBusinessProfileModifiableData(alias = alias)
        )
            .onStart { loadingViewModelManager.showFooter() }
            .onEach {
                // Only a successful save changes local alias state, sets isAliasSaving and marks
                // the configuration changed.
                if (it is Result.Success) {
                    isAliasSaving = true
                    _events.send(ViewEvent.AliasModified(true))
                    _aliasState.update { state -> state.copy(alias = alias) }
                    _state.update { state -> state.copy(isConfigurationChanged = true) }
                }
                if (it is Result.Failure) {
                    _events.send(ViewEvent.AliasModified(false))
                }
            }
            .onCompletion { loadingViewModelManager.showDelay() }
            .launchIn(viewModelScope)
    }

    /**
     * Sends the whole basket list with one product's title replaced. In each basket, only the
     * first product with that id is renamed.
     */
    fun saveProductAlias(itemId: String, alias: String) {
        val updatedBaskets = state.value.baskets.copyGroups().onEach { basket ->
            basket.products.find { it.id == itemId }?.title = alias
        }

        safePrepare(updateMyBusinessDataUseCase, MyBusinessProfileModifiableData(products = updatedBaskets))
            .onStart { loadingViewModelManager.showFooter() }
            .onEach {
                if (it is Result.Success) {
                    isAliasSaving = true
                    _events.send(ViewEvent.AliasModified(true))
                    // Recording the alias locally makes the combine show it as the product title
                    // without reloading data.
                    aliases.update { aliases -> aliases.toMutableMap().apply { put(itemId, alias) }.toMap() }
                    _state.update { state -> state.copy(isConfigurationChanged = true) }
                }
                if (it is Result.Failure) {
                    _events.send(ViewEvent.AliasModified(false))
                }
            }
            .onCompletion { loadingViewModelManager.showDelay() }
            .launchIn(viewModelScope)
    }

    /**
     * Sends the current baskets, including their isSelected flags, as the product configuration.
     * Unlike the alias saves, no loader is shown.
     */
    fun saveConfiguration() {
        safePrepare(
            updateMyBusinessDataUseCase,
            MyBusinessProfileModifiableData(products = state.value.baskets)
        )
            .onEach {
                // Success ends the flow through ConfigurationFinished. Failure raises a generic
                // error through globalErrorManager, which this class inherits rather than
                // declares.
                when (it) {
                    is Result.Success -> _events.send(ViewEvent.ConfigurationFinished)
                    is Result.Failure -> globalErrorManager.emitErrorType(GlobalErrorType.GENERIC_ERROR)
                }
            }
            .launchIn(viewModelScope)
    }

    // Keeps the wrapper in the shared data store, keyed by its class name.
    private class SharedDataDelegate : ReadWriteProperty<StoreHolder, MyBusinessWrapper?> {
        /**
         * canonicalName is null for classes without one, such as local or anonymous classes. In
         * that case the binary name serves as the key, and setValue uses the same key.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): MyBusinessWrapper? {
            return thisRef.store.get(MyBusinessWrapper::class.java.canonicalName ?: MyBusinessWrapper::class.java.name) as MyBusinessWrapper?
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: MyBusinessWrapper?) {
            thisRef.store.put(MyBusinessWrapper::class.java.canonicalName ?: MyBusinessWrapper::class.java.name, value)
        }
    }
}
