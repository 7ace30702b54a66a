/*
 * Loads the user's products for a per-product alert configuration screen and exposes them as one
 * combined view state. updateData first fetches home data into allProducts, then writes a fresh
 * DalteDorInfoWrapper to the shared Store, then starts collecting the alert catalog. Each catalog
 * emission updates that stored wrapper and pushes the filtered products, index and selection into
 * the flows behind uiState. The wrapper lives only in the Store, under a key built from the
 * DalteDorInfoWrapper class name, so other holders of the same Store read and write the same
 * state.
 */
package com.calnono.one.daltedor.ui.feature.configurationbyproduct

import alerts.model.AlertHomeProductModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.daltedor.domain.model.AlertHomeProductType
import com.calnono.one.daltedor.domain.usecase.GetAlertsCatalogByCustomerIdUseCase
import com.calnono.one.daltedor.domain.usecase.GetDalteDorHomeDataUseCase
import com.calnono.one.daltedor.domain.usecase.HasAlertsPendingUseCase
import com.calnono.one.daltedor.ui.model.DalteDorInfoWrapper
import com.calnono.one.daltedor.ui.model.DalteDorPackageItem
import com.calnono.one.daltedor.ui.model.DalteDorProductItem
import com.calnono.one.daltedor.ui.model.DalteDorProductPackageType
import com.calnono.one.daltedor.ui.model.ProductAlertItem
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.toUiModel
import globalposition.alerts.GlobalPositionPreferences
import app.core.result.getOrNull
import app.store.Store
import app.store.StoreHolder
import app.util.isTrue
import viewstate.DalteDorViewState

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class,
)
class DalteDorConfigurationByProductViewModel(
    private val sharedDataInterface: Store,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
    private val getAlertsCatalogByCustomerIdUseCase: GetAlertsCatalogByCustomerIdUseCase,
    private val getDalteDorHomeDataUseCase: GetDalteDorHomeDataUseCase,
    private val getDalteDorShowEditedTagUseCase: HasAlertsPendingUseCase,
    private val timeManager: TimeManager,
) : ViewModel(), StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    /**
     * Has no backing field: each read and write goes through the Store via InfoWrapperDelegate, so
     * it returns null until something has put a wrapper under that key.
     */
    var infoWrapper: DalteDorInfoWrapper? by InfoWrapperDelegate()

    private val isLoading = MutableStateFlow(true)
    private val selectedIndex = MutableStateFlow(0)
    private val hasCarouselItems = MutableStateFlow(false)
    private val productItems = MutableStateFlow<List<DalteDorProductItem>>(emptyList())
    /**
     * Seeded from the stored wrapper at construction, so a selection made before this view model
     * existed is shown at once.
     */
    private val selectedProduct =
        MutableStateFlow<DalteDorProductItem?>(infoWrapper?.selectedProduct)
    /**
     * Holds every mapped product of all types; productItems holds only those of the selected
     * product's type.
     */
    private var allProducts = MutableStateFlow<List<DalteDorProductItem>>(emptyList())

    /**
     * With six flows, combine gives the values as an array, hence the casts below. The state is
     * recomputed whenever any flow emits, and only while someone collects it. infoWrapper is read
     * inside, so a package type changed in the Store shows up only on the next emission.
     */
    private val uiState: StateFlow<DalteDorViewState> = combine(
        isLoading,
        productItems,
        selectedProduct,
        selectedIndex,
        hasCarouselItems,
        getGlobalUserPrefsFlowUseCase.safePrepare()
    ) { flowArgs ->
        // Arguments arrive in the same order as the flows passed to combine
        val isLoading = flowArgs[0] as Boolean
        val products = flowArgs[1] as List<DalteDorProductItem>?
        val selectedProduct = flowArgs[2] as DalteDorProductItem?
        val selectedIndex = flowArgs[3] as Int
        // This value comes from the hasCarouselItems flow and becomes the package item's isEdited
        // flag.
        val showEditTag = flowArgs[4] as Boolean
        val userPrefs = flowArgs[5] as GlobalPositionPreferences?

        DalteDorViewState(
            isLoading = isLoading,
            products = products,
            selectedProduct = selectedProduct,
            initialPage = selectedIndex,
            dalteDorPackageItem =
                DalteDorPackageItem(
                    packageType = infoWrapper?.dalteDorPackageItem?.packageType
                        ?: DalteDorProductPackageType.RECOMMENDED,
                    isEdited = showEditTag
                ),
            presetsAlerts = false,
            isDiscreetMode = userPrefs?.isShowBiometricsDialog().isTrue()
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = DalteDorViewState()
    )

    val uiStateFlow: StateFlow<DalteDorViewState>
        get() = uiState

    override fun getStore(): Store = sharedDataInterface

    /**
     * Rebuilds the stored wrapper from allProducts, the package item of the current uiState (or a
     * default one), and the product from allProducts whose alias matches the stored selection. If
     * nothing is stored or no alias matches, the selection becomes null. uiState.value only
     * reflects the last time it was collected.
     */
    private fun publishUiState() {
        val products = allProducts.value
        val currentUiState = uiState.value
        val dalteDorPackageItem = currentUiState.dalteDorPackageItem
            ?: DalteDorPackageItem()
        val selectedProduct = allProducts.value
            .firstOrNull { it.alias == infoWrapper?.selectedProduct?.alias }

        val newInfoWrapper = DalteDorInfoWrapper(
            products = products,
            selectedProduct = selectedProduct,
            dalteDorPackageItem = dalteDorPackageItem,
        )

        // Uses the same key as InfoWrapperDelegate, so infoWrapper reads back what is put here.
        getStore().put(
            DalteDorInfoWrapper::class.java.canonicalName
                ?: DalteDorInfoWrapper::class.java.name,
            newInfoWrapper
        )
    }

    /**
     * Collects the alert catalog in viewModelScope until the view model is cleared. Each emission
     * updates the stored wrapper first, then the UI flows.
     */
    private fun getCarouselItems() {
        with(getAlertsCatalogByCustomerIdUseCase.safePrepare()) {
            onStart {
                isLoading.value = true
            }.catch {
                // On an error only the loading flag is cleared; the products, selection and
                // carousel flag keep their previous values.
                isLoading.value = false
            }.onEach {
                isLoading.value = false

                // A failed result gives null here, so hasCarouselItems is false and
                // alertConfigurationItems becomes an empty list.
                val alertConfigurationItems = it.getOrNull()?.alertConfigurations
                val hasCarouselItems = !alertConfigurationItems.isNullOrEmpty()

                // Assigning writes the copy back to the Store through the delegate. If no wrapper
                // is stored, it stays null and the block below is skipped.
                infoWrapper = infoWrapper?.let { info ->
                    info.copy(
                        dalteDorPackageItem = info.dalteDorPackageItem.copy(
                            isEdited = hasCarouselItems
                        ),
                        alertConfigurationItems = alertConfigurationItems.orEmpty()
                            .map { alerts ->
                                alerts.toUiModel(timeManager)
                            },
                    )
                }

                // For example, with stored products [A card, B account, C card] and C selected,
                // productItems becomes [A, C] and selectedIndex becomes 1. If the selection is not
                // in the filtered list, indexOf gives -1.
                infoWrapper?.let { info ->
                    val filteredProducts = info.products
                        .filter { it.productType == info.selectedProduct?.productType }
                    productItems.value = filteredProducts
                    selectedIndex.value = filteredProducts.indexOf(info.selectedProduct)
                    selectedProduct.value = info.selectedProduct
                }

                this@DalteDorConfigurationByProductViewModel
                    .hasCarouselItems.value = hasCarouselItems
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Takes only the first emission of the home data, or an empty list. onCompletion clears the
     * loading flag even when firstOrNull cancels the flow.
     */
    private suspend fun getGlobalPositionData(): List<DalteDorProductItem> {
        val data = getDalteDorHomeDataUseCase.safePrepare().onStart {
            isLoading.value = true
        }.onCompletion {
            isLoading.value = false
        }.firstOrNull().orEmpty()
        // A missing answer from the use case still allows the edited tag
        val showEditedTag =
            getDalteDorShowEditedTagUseCase.safePrepare().firstOrNull() ?: true

        // Entries whose type has no mapping are dropped. labelInfo is the enabled alert count as
        // text, for example 3 becomes "3". showEdit needs both the global flag and the entry's own
        // flag.
        return data.mapNotNull { entry ->
            entry.type.mapProductType()?.let { type ->
                DalteDorProductItem(
                    alias = entry.alias,
                    labelInfo = entry.enabledAlertsCount.toString(),
                    contract = entry.contractId,
                    contractShort = entry.desc,
                    showEdit = showEditedTag && entry.isEdited,
                    showFrozen = entry.isFrozen,
                    showHidden = entry.isHidden,
                    imageUrl = entry.imageUrl,
                    balance = entry.balance,
                    drawnBalance = entry.drawnBalance,
                    productType = type,
                    alertItems = entry.mapProductValues()
                )
            }
        }
    }

    /**
     * The order matters: products must be loaded before publishUiState stores them, and the
     * catalog step then filters the stored products.
     */
    fun updateData() {
        viewModelScope.launch {
            allProducts.update { getGlobalPositionData() }
            publishUiState()
            getCarouselItems()
        }
    }

    /**
     * Sets the selection on the object the infoWrapper getter returns, without calling the
     * delegate's setter. selectedIndex is not changed here.
     */
    fun selectProduct(selectedProduct: DalteDorProductItem) {
        this.selectedProduct.value = selectedProduct
        infoWrapper?.selectedProduct = selectedProduct
    }

    /**
     * The key is the class's canonical name, or its binary name when getCanonicalName returns
     * null.
     */
    private class InfoWrapperDelegate : ReadWriteProperty<StoreHolder, DalteDorInfoWrapper?> {
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ): DalteDorInfoWrapper? =
            thisRef.store.get(
                DalteDorInfoWrapper::class.java.canonicalName
                    ?: DalteDorInfoWrapper::class.java.name
            )

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: DalteDorInfoWrapper?
        ) {
            thisRef.store.put(
                DalteDorInfoWrapper::class.java.canonicalName
                    ?: DalteDorInfoWrapper::class.java.name,
                value
            )
        }
    }
}

/**
 * Copies each alert field for field; the alert's name becomes the item's alias.
 */
private fun AlertHomeProductModel.mapProductValues() =
    alerts.map { alert ->
        ProductAlertItem(
            alias = alert.name,
            value = alert.value,
            alertType = alert.type,
            alertConfigurationId = alert.alertConfigurationId
        )
    }

/**
 * CARD and PREPAID_CARD both become CARD, and FUNDS becomes INVESTMENTS. Any other value, or a
 * null receiver, gives null, which makes getGlobalPositionData skip that entry.
 */
private fun AlertHomeProductType?.mapProductType() = when (this) {
    AlertHomeProductType.ACCOUNT ->
        DalteDorProductItem.DalteDorProductType.ACCOUNT

    AlertHomeProductType.CARD, AlertHomeProductType.PREPAID_CARD ->
        DalteDorProductItem.DalteDorProductType.CARD

    AlertHomeProductType.LOANS ->
        DalteDorProductItem.DalteDorProductType.LOANS

    AlertHomeProductType.FUNDS ->
        DalteDorProductItem.DalteDorProductType.INVESTMENTS

    else -> null
}
