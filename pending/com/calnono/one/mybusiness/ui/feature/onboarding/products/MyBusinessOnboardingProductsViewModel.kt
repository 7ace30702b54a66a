/*
 * Loads onboarding products once and tracks which ones the user selects. onProductsUIReady fills
 * sections and a flattened products list from the use case and emits ShowProducts. toggleProduct
 * flips one product's isSelected and republishes whether any product is selected.
 * onContinueClicked writes the products into the MyBusinessHomeState held in the shared store and
 * emits Continue or NoSelection.
 */
package com.calnono.one.mybusiness.ui.feature.onboarding.products

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.mybusiness.domain.usecase.GetOnboardingProductsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.mybusiness2.AccountsProductType
import app.mybusiness2.MyBusinessProduct
import app.mybusiness2.MyBusinessProductType
import app.store.StoreHolder
import store.StoreInterface
import mybusiness.home.state.MyBusinessHomeState

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class MyBusinessOnboardingProductsViewModel @Inject constructor(
    private val getOnboardingProductsUseCase: GetOnboardingProductsUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    override val sharedDataInterface: StoreInterface
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Channel() is a rendezvous channel, so a send waits until the screen collects, and
     * receiveAsFlow hands each event to a single collector.
     */
    private val eventChannel = Channel<UiEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Starts true and, after the first toggle, holds whether at least one product is selected.
     */
    private val loadingState = MutableStateFlow(true)
    val loadingStateFlow = loadingState.asStateFlow()

    val sections = mutableListOf<MyBusinessProduct>()
    val products = mutableListOf<MyBusinessProductType>()
    /**
     * Every access goes through the store via SharedDataDelegate, so other holders of the same
     * store see the same value.
     */
    internal var infoWrapper: MyBusinessHomeState? by SharedDataDelegate()

    private fun emitEvent(event: UiEvent) {
        // The send runs in its own coroutine so callers need not suspend while it waits for a
        // collector.
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    fun clearLists() {
        sections.clear()
        products.clear()
    }

    fun onProductsUIReady() {
        // Loading only runs while sections is empty, so later calls skip it until clearLists is
        // called.
        if (sections.isEmpty()) {
            getOnboardingProductsUseCase.safePrepare(Unit)
                .onStart { loadingViewModelManager.showMessage() }
                .onEach {
                    sections.addAll(it)
                    // Flattens every section's products; for example, sections with two and three
                    // products add five entries to products.
                    val productList = mutableListOf<MyBusinessProductType>()
                    sections.forEach {
                        productList.addAll(it.products)
                    }
                    products.addAll(productList)
                    emitEvent(UiEvent.ShowProducts(sections))
                }
                .catch {
                    // A failed load only calls showDelay, and no UiEvent is emitted.
                    loadingViewModelManager.showDelay()
                }
                .launchIn(viewModelScope)
        }
    }

    fun toggleProduct(product: MyBusinessProductType) {
        val index = products.indexOfFirst {
            it.id == product.id
        }
        // Replaces the entry with a copy, so products keeps its order and size.
        products[index] = products[index].copy(isSelected = !products[index].isSelected)
        loadingState.value = products.any { it.isSelected }
    }

    fun onContinueClicked() {
        if (!products.isNullOrEmpty()) {
            products.forEach {
                // Continue needs at least one selected product of AccountsProductType; other
                // selected products on their own lead to NoSelection.
                if (it.productType == AccountsProductType && it.isSelected) {
                    // Skipped when the store holds no MyBusinessHomeState, but Continue is still
                    // emitted.
                    infoWrapper?.widgets = products
                    emitEvent(UiEvent.Continue)
                    return
                }
            }
        }
        emitEvent(UiEvent.NoSelection)
    }

    sealed interface UiEvent {
        class ShowProducts(val products: List<MyBusinessProduct>) : UiEvent
        object Continue : UiEvent
        object NoSelection : UiEvent
    }

    // Stores the wrapper in the shared data, keyed by its class name.
    class SharedDataDelegate :
        ReadWriteProperty<StoreHolder, MyBusinessHomeState?> {

        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ): MyBusinessHomeState? {
            // Falls back to the binary name when canonicalName is null, so reads and writes always
            // use the same key.
            return thisRef.sharedDataInterface
                .get(MyBusinessHomeState::class.java.canonicalName ?: MyBusinessHomeState::class.java.name) as MyBusinessHomeState?
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: MyBusinessHomeState?
        ) {
            thisRef.sharedDataInterface
                .put(MyBusinessHomeState::class.java.canonicalName ?: MyBusinessHomeState::class.java.name, value)
        }
    }
}
