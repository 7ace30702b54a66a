/*
 * Holds the state of a home screen that lists products with their alerts, and sends one-off
 * permission and navigation events to the screen. On creation it puts a DalteDorInfoWrapper into
 * the shared Store, loads products through two use cases, then stores the wrapper again with the
 * loaded list. Screen state is rebuilt from three flows: toggle, products and loading. Products
 * stay hidden until the toggle is ON, which checkNotificationPermission or
 * updateNotificationPermission sets. The stored wrapper also carries the product chosen in
 * saveSelectedProduct.
 */
package com.calnono.one.daltedor.ui.feature.home

import alerts.model.AlertHomeProductModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import permission.PermissionChecker
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.one.daltedor.domain.model.AlertHomeProductType
import com.calnono.one.daltedor.domain.usecase.GetDalteDorHomeDataUseCase
import com.calnono.one.daltedor.domain.usecase.HasAlertsPendingUseCase
import com.calnono.one.daltedor.ui.model.AlertSettingsType
import com.calnono.one.daltedor.ui.model.DalteDorInfoWrapper
import com.calnono.one.daltedor.ui.model.DalteDorPackageItem
import com.calnono.one.daltedor.ui.model.DalteDorProductItem
import com.calnono.one.daltedor.ui.model.DalteDorProductPackageType
import com.calnono.one.daltedor.ui.model.ProductAlertItem
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import app.config.SettingsStore
import daltedor.state.HomeViewState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.permissions.Permission.NotificationsPermission
import injection.config.AppScope
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class DalteDorHomeViewModel constructor(
    staticAppConfig: SettingsStore,
    sharedDataInterface: Store,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val permissionsManager: PermissionChecker,
    private val getDalteDorHomeDataUseCase: GetDalteDorHomeDataUseCase,
    private val getDalteDorShowEditedTagUseCase: HasAlertsPendingUseCase,
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    override val store: Store = sharedDataInterface

    /**
     * Read and written through the Store under the DalteDorInfoWrapper class name, so it reads
     * null until a wrapper has been put under that key; init puts one first.
     */
    var infoWrapper by InfoWrapperDelegate()
        private set
    private val alertSettingsType = AlertSettingsType.PUSH

    /**
     * Starts OFF, so state shows no products until a permission check or update sets it ON.
     */
    private val toggleSwitchState: MutableStateFlow<ToggleSwitchData> =
        MutableStateFlow(ToggleSwitchData.OFF)
    private val productsState: MutableStateFlow<List<DalteDorProductItem>> =
        MutableStateFlow(listOf())

    /**
     * Has no replay or buffer, so an event emitted while the screen is not collecting is dropped
     * rather than queued.
     */
    private val uiEvents = MutableSharedFlow<UiEvent>()
    val uiEvent: SharedFlow<UiEvent> = uiEvents.asSharedFlow()
    /**
     * Starts true so the first combined state reports loading; getGlobalPositionData clears it
     * when the home data flow completes.
     */
    private val isLoading = MutableStateFlow(true)

    /**
     * Recomputed only when toggle, products or loading emit, and the package type is read from the
     * Store wrapper at that moment, so a change to the wrapper alone produces no new state.
     * Example: toggle OFF with three loaded products yields an empty list, and switching ON yields
     * all three. Until a collector subscribes the value is the default HomeViewState().
     */
    val state: StateFlow<HomeViewState> =
        combine(toggleSwitchState, productsState, isLoading)
        { toggleSwitchData, products, isLoading ->
            val productsToShow = if (toggleSwitchData == ToggleSwitchData.ON) {
                products
            } else {
                emptyList()
            }
            val packageType =
                infoWrapper?.dalteDorPackageItem?.packageType
                    ?: DalteDorProductPackageType.RECOMMENDED
            HomeViewState(
                alertSettingsType = alertSettingsType,
                false,
                toggleSwitchData = toggleSwitchData,
                products = productsToShow,
                dalteDorPackageItem = DalteDorPackageItem(
                    packageType = packageType
                ),
                isLoading = isLoading
            )
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = HomeViewState()
            )

    sealed interface UiEvent {
        data class ChangeNotificationPermission(
            val toggleData: ToggleSwitchData
        ) : UiEvent

        data object GoToConfigurationByProduct : UiEvent
    }

    /**
     * Order matters: the wrapper is stored before loading starts, and updateInfoWrapper reads
     * state.value, which works only because state is initialized above this block.
     */
    init {
        updateInfoWrapper()
        collectDataFromPG()
    }

    /**
     * The key must match the one InfoWrapperDelegate uses, or infoWrapper reads null. A null
     * package item is stored as a default DalteDorPackageItem().
     */
    private fun updateInfoWrapper() {
        // Builds a new wrapper from products and package item only, so a selectedProduct set on
        // the previous wrapper is not copied; at init these are the empty list and the default
        // state's package item.
        store.put(
            DalteDorInfoWrapper::class.java.canonicalName
                ?: DalteDorInfoWrapper::class.java.name,
            DalteDorInfoWrapper(
                products = productsState.value,
                dalteDorPackageItem = state.value.dalteDorPackageItem
                    ?: DalteDorPackageItem()
            )
        )
    }

    private fun collectDataFromPG() {
        viewModelScope.launch {
            // If another write changed productsState during the fetch, compareAndSet fails and the
            // whole fetch runs again, so the stored list comes from a fetch that started after the
            // last other write.
            do {
                val previousProducts = productsState.value
                val productsResult = getGlobalPositionData()
            } while (!productsState.compareAndSet(previousProducts, productsResult))
            // Runs only after the list is stored, so the wrapper's products match the loaded list.
            updateInfoWrapper()
        }
    }

    private suspend fun getGlobalPositionData(): List<DalteDorProductItem> {
        // onCompletion also runs when first() cancels the flow after its first value, so loading
        // is cleared; a null first value becomes an empty list.
        val alertProducts = safePrepare(getDalteDorHomeDataUseCase)
            .onStart { isLoading.value = true }
            .onCompletion { isLoading.value = false }
            .first()
            ?: emptyList()
        // A null result counts as pending. Example: pendingAlerts true and isEdited true gives
        // hasNewAlerts true, while pendingAlerts false hides the mark for every product.
        val pendingAlerts = safePrepare(getDalteDorShowEditedTagUseCase).first() ?: true
        // Products whose type has no mapping yield null and are dropped by filterNotNull, so the
        // list can be shorter than the use case's result; count is the enabled-alert number as
        // text, e.g. 3 becomes "3".
        return alertProducts.map { product ->
            product.toProductType()?.let { productType ->
                DalteDorProductItem(
                    alias = product.alias,
                    count = product.enabledAlertsCount.toString(),
                    contractNumber = product.contractId,
                    contractDescription = product.desc,
                    hasNewAlerts = pendingAlerts && product.isEdited,
                    isFrozen = product.isFrozen,
                    isHidden = product.isHidden,
                    urlImage = product.imageUrl,
                    availableBalanceFormat = product.balance,
                    taxedBalance = product.drawnBalance,
                    productType = productType,
                    alertList = product.toAlertItems()
                )
            }
        }.filterNotNull()
    }

    /**
     * Retries until compareAndSet succeeds, so the toggle always ends at toggleData whatever it
     * held before.
     */
    private fun updateToggleState(toggleData: ToggleSwitchData) {
        do {
            val previousToggleData = toggleSwitchState.value
        } while (!toggleSwitchState.compareAndSet(previousToggleData, toggleData))
    }

    /**
     * Only forwards the requested value to the screen as an event; the toggle state itself is not
     * changed here.
     */
    fun changeNotificationPermissions(toggleSwitchData: ToggleSwitchData) {
        viewModelScope.launch {
            uiEvents.emit(
                UiEvent.ChangeNotificationPermission(
                    toggleSwitchData
                )
            )
        }
    }

    /**
     * Granted permission gives ON and reveals the loaded products in state; denied gives OFF and
     * hides them.
     */
    fun checkNotificationPermission() {
        toggleSwitchState.value =
            if (permissionsManager.isPermissionGranted(NotificationsPermission.instance.permission)) {
                ToggleSwitchData.ON
            } else {
                ToggleSwitchData.OFF
            }
        updateToggleState(toggleSwitchState.value)
    }

    /**
     * If no wrapper is in the Store the selection is not kept, yet the navigation event is still
     * emitted.
     */
    fun saveSelectedProduct(productModel: DalteDorProductItem) {
        infoWrapper?.selectedProduct = productModel
        viewModelScope.launch {
            uiEvents.emit(UiEvent.GoToConfigurationByProduct)
        }
    }

    /**
     * Example: permission granted and isNotificationsActived false applies toggleSwitchData; equal
     * values leave the toggle as it is.
     */
    fun updateNotificationPermission(toggleSwitchData: ToggleSwitchData, isNotificationsActived: Boolean) {
        if (permissionsManager.isPermissionGranted(NotificationsPermission.instance.permission) != isNotificationsActived) {
            updateToggleState(toggleSwitchData)
        }
    }

    companion object {
        /**
         * CARD and PREPAID_CARD both become CARD, FUNDS becomes INVESTMENTS, and any other type
         * returns null so the product is left out of the list.
         */
        private fun AlertHomeProductModel.toProductType():
            DalteDorProductItem.DalteDorProductType? = when (type) {
            AlertHomeProductType.ACCOUNT -> DalteDorProductItem.DalteDorProductType.ACCOUNT
            AlertHomeProductType.CARD, AlertHomeProductType.PREPAID_CARD ->
                DalteDorProductItem.DalteDorProductType.CARD
            AlertHomeProductType.LOANS -> DalteDorProductItem.DalteDorProductType.LOANS
            AlertHomeProductType.FUNDS -> DalteDorProductItem.DalteDorProductType.INVESTMENTS
            else -> null
        }

        /**
         * Copies each alert's name, value, type and configuration id one to one, keeping the alert
         * order.
         */
        private fun AlertHomeProductModel.toAlertItems() = alerts.map { alert ->
            ProductAlertItem(
                name = alert.name,
                value = alert.value,
                type = alert.type,
                alertConfigurationId = alert.alertConfigurationId
            )
        }
    }
}
