/*
 * Backs the notification settings screen: it loads the user's online notification consents, hides
 * and orders them, toggles one at a time, reads the device notification permission, and loads
 * Alerts24 product sections for product-specific subscriptions. Screen data goes into uiState, and
 * one-shot navigation and error events go through navigationChannel. Values saved by earlier calls
 * feed later ones: getConsents stores consentsId and consentsMetadata for updateConsents, and
 * resolveProductNavigationContext stores productId for the product lookup. The product entry path
 * runs resolveProductNavigationContext, then getConsents, filterConsents,
 * loadAlerts24ProductsWithFallback and findAndNavigateToProductSubscriptions.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications

import injection.config.AppScope
import alerts24.model.ConsentsMetadata
import alerts24.model.NotificationError
import alerts24.model.NotificationTypes
import alerts24.model.SetNotificationTypesModel
import alerts24.sections.Alerts24ProductSections
import alerts24.sections.ProductItem
import app.core.result.Result2 as Result
import app.core.result.getOrNull
import app.permissions.Permission
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.pl.customer.domain.usecase.GetIsCompanyContextUseCase
import com.calnono.one.pl.domain.error.DomainResult
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.calnono.one.pl.personalarea.domain.notification.model.Alerts24NavigationContextType
import com.calnono.one.pl.personalarea.domain.notification.usecase.GetAlerts24ProductContextUseCase
import com.calnono.one.pl.personalarea.domain.notification.usecase.GetAlerts24ProductsUseCase
import com.calnono.one.pl.personalarea.domain.notification.usecase.GetNotificationTypesUseCase
import com.calnono.one.pl.personalarea.domain.notification.usecase.IsBlikNotificationCategoryAvailableUseCase
import com.calnono.one.pl.personalarea.domain.notification.usecase.SetNotificationTypesUseCase
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.product.Alerts24ProductGroupsBuilder
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.consents.PolandNotificationConsentType
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import permission.PermissionChecker

/**
 * Anvil contributes this class to the AppScope ViewModel multibinding; safePrepare,
 * safePrepareNoInput, plainSafePrepare and plainSafePrepareNoInput come from the delegated
 * safeFlowUseCaseDelegate.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class PolandNotificationsSettingsContainerViewModel(
    private val getAlerts24ProductsUseCase: GetAlerts24ProductsUseCase,
    private val safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate,
    private val alerts24ProductsProvider: Alerts24ProductGroupsBuilder,
    private val getAlerts24ProductContextUseCase: GetAlerts24ProductContextUseCase,
    private val getNotificationTypesUseCase: GetNotificationTypesUseCase,
    private val setNotificationTypesUseCase: SetNotificationTypesUseCase,
    private val getIsCompanyContextUseCase: GetIsCompanyContextUseCase,
    private val isBlikNotificationCategoryAvailableUseCase: IsBlikNotificationCategoryAvailableUseCase,
    private val onePermissionsManager: PermissionChecker,
) : ViewModel(), PolandSafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * These are compared with NotificationTypes.category when deciding visibility and picking the
     * EVENT consent.
     */
    companion object {
        private const val BLIK_CATEGORY = "BLIK"
        private const val EVENT_CATEGORY = "EVENT"
        private const val MSIGN_CATEGORY = "MSIGN"
        private const val NOTIFICATION_CATEGORY = "NOTIFICATION"
    }

    /**
     * consentsMetadata and consentsId stay null until getConsents first succeeds, and
     * updateConsents sends them back unchanged.
     */
    private var consentsMetadata: ConsentsMetadata? = null
    private var consentsId: String? = null
    /**
     * Written by resolveProductNavigationContext and matched against product ids and virtual PANs
     * in findAndNavigateToProductSubscriptions.
     */
    private var productId: String? = null

    private val mutableUiState = MutableStateFlow(PolandNotificationsSettingsState.empty())
    val uiState = mutableUiState.asStateFlow()

    /**
     * A Channel with default capacity is rendezvous, so send suspends until a collector takes the
     * event; receiveAsFlow hands each event to only one collector.
     */
    private val navigationChannel = Channel<PolandNotificationsSettingsEvent>()
    val navigationEvents = navigationChannel.receiveAsFlow()

    /**
     * Each call launches a new collection in viewModelScope. The optional navigationEvent is
     * passed through to filterConsents, which decides whether to forward it.
     */
    fun getConsents(
        navigationEvent: PolandNotificationsSettingsEvent.NavigationEvent? = null
    ) {
        safePrepareNoInput(getNotificationTypesUseCase)
            .onStart { mutableUiState.update { it.copy(isLoading = true) } }
            .onEach {
                when (it) {
                    is Result.Success -> {
                        val data = it.data
                        consentsId = data.lang
                        consentsMetadata = data.platform
                        filterConsents(data.notificationTypes, navigationEvent)
                    }
                    is Result.Failure -> {
                        // On failure the Consents navigation is sent before ShowGetConsentsError,
                        // so the consents screen is reached first.
                        mutableUiState.update { it.copy(isLoading = false) }
                        navigationChannel.send(PolandNotificationsSettingsEvent.NavigationEvent.Consents)
                        navigationChannel.send(PolandNotificationsSettingsEvent.ShowGetConsentsError)
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * The permission is read inside a coroutine, and deviceConsent is rebuilt under the
     * NOTIFICATION category; the info alert flag is the inverse of the grant.
     */
    fun refreshDeviceNotificationsConsent() {
        viewModelScope.launch {
            val notificationsGranted = onePermissionsManager.isPermissionGranted(Permission.NotificationsPermission.permission)
            mutableUiState.update {
                it.copy(
                    deviceConsent = NotificationTypes(
                        category = NOTIFICATION_CATEGORY,
                        value = notificationsGranted
                    ),
                    showDisabledNotificationsInfoAlert = !notificationsGranted
                )
            }
        }
    }

    /**
     * Only entries whose category equals the given one are flipped, and the whole list is sent,
     * not just the changed entry. Example: [BLIK=true, EVENT=false] with EVENT becomes [BLIK=true,
     * EVENT=true].
     */
    fun updateConsents(notificationType: NotificationTypes?) {
        val updatedNotificationTypes = mutableUiState.value.onlineConsents
            .map {
                if (it.category == notificationType?.category) {
                    it.copy(value = !it.value)
                } else {
                    it
                }
            }

        // uiState is not changed optimistically; on success the consents are reloaded from the
        // server through getConsents.
        safePrepare(
            setNotificationTypesUseCase,
            SetNotificationTypesModel(
                lang = consentsId,
                notificationTypes = updatedNotificationTypes,
                platform = consentsMetadata
            )
        ).onStart {
            mutableUiState.update { it.copy(isLoading = true) }
        }.onEach {
            when (it) {
                is Result.Success -> getConsents()
                is Result.Failure -> {
                    val error = it.error
                    // Domain errors clear loading and map AccountNotConfiguredError and
                    // GenericError to their own events.
                    if (error is DomainResult.DomainError) {
                        mutableUiState.update { it.copy(isLoading = false) }
                        when (error.error) {
                            NotificationError.AccountNotConfiguredError -> navigationChannel.send(PolandNotificationsSettingsEvent.ShowAccountNotConfiguredError)
                            NotificationError.GenericError -> navigationChannel.send(PolandNotificationsSettingsEvent.ShowUpdateConsentError)
                        }
                    }
                    // A GlobalError sends only ShowUpdateConsentError.
                    if (error is DomainResult.GlobalError) {
                        navigationChannel.send(PolandNotificationsSettingsEvent.ShowUpdateConsentError)
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Resolves the product id for the given context before loading consents with the
     * ProductContext event.
     */
    fun resolveProductNavigationContext(type: Alerts24NavigationContextType) {
        plainSafePrepare(getAlerts24ProductContextUseCase, type)
            .onStart { mutableUiState.update { it.copy(isLoading = true) } }
            .onEach {
                if (it is Result.Success) {
                    productId = it.data
                    // A null or blank id counts as no product, and the user is sent to the plain
                    // consents screen.
                    if (productId.orEmpty().isNotBlank()) {
                        getConsents(PolandNotificationsSettingsEvent.NavigationEvent.ProductContext)
                    } else {
                        navigationChannel.send(PolandNotificationsSettingsEvent.NavigationEvent.Consents)
                    }
                }
                if (it is Result.Failure) {
                    navigationChannel.send(PolandNotificationsSettingsEvent.NavigationEvent.Consents)
                }
            }
            .onCompletion { mutableUiState.update { it.copy(isLoading = false) } }
            .launchIn(viewModelScope)
    }

    /**
     * Only the disabled-notifications alert flag is cleared; other state stays.
     */
    fun resetUiState() {
        mutableUiState.update { it.copy(showDisabledNotificationsInfoAlert = false) }
    }

    /**
     * Products are fetched only while productSections still equals the empty value; after that the
     * cached sections are reused.
     */
    fun loadAlerts24ProductsWithFallback(fallbackAction: (() -> Unit)? = null) {
        if (uiState.value.productSections == Alerts24ProductSections.empty()) {
            safePrepareNoInput(getAlerts24ProductsUseCase)
                .onStart { mutableUiState.update { it.copy(isLoading = true) } }
                .onEach {
                    if (it is Result.Success) {
                        val products = it.data
                        mutableUiState.update { state ->
                            state.copy(productSections = alerts24ProductsProvider.build(products))
                        }
                    }

                    if (it is Result.Failure) {
                        it.error
                        navigationChannel.send(PolandNotificationsSettingsEvent.ShowGetProductsError)
                    }
                }
                .onCompletion {
                    // fallbackAction runs when the flow completes, after success or failure alike,
                    // or at once in the cached branch.
                    mutableUiState.update { it.copy(isLoading = false) }
                    fallbackAction?.invoke()
                }
                .launchIn(viewModelScope)
        } else {
            fallbackAction?.invoke()
        }
    }

    /**
     * combine emits once both flows have produced a value, and again whenever either emits. A
     * failed company-context lookup counts as false through getOrNull, and only the BLIK
     * availability result picks the success or failure branch.
     */
    private fun filterConsents(consents: List<NotificationTypes>, navigationEvent: PolandNotificationsSettingsEvent.NavigationEvent?) {
        combine(
            plainSafePrepareNoInput(getIsCompanyContextUseCase),
            safePrepareNoInput(isBlikNotificationCategoryAvailableUseCase)
        ) { isCompanyContext, isBlikNotificationCategoryAvailable ->
            if (isBlikNotificationCategoryAvailable is Result.Success) {
                val isBlikNotificationCategoryAvailable = isBlikNotificationCategoryAvailable.data
                val filteredConsents = consents.filter {
                    it.isConsentVisible(isCompanyContext.getOrNull() ?: false, isBlikNotificationCategoryAvailable)
                }

                val sortedConsents = sortConsentsByType(filteredConsents)
                val eventConsent = sortedConsents.firstOrNull { it.category == EVENT_CATEGORY }
                val eventConsentValue = eventConsent?.value ?: false
                // Example: EVENT=true with ProductContext loads products and then looks up the
                // product. EVENT=false with ProductContext goes to Consents. Any other case
                // forwards the given event, or sends nothing when it is null.
                when {
                    eventConsentValue &&
                        navigationEvent is PolandNotificationsSettingsEvent.NavigationEvent.ProductContext ->
                        loadAlerts24ProductsWithFallback {
                            findAndNavigateToProductSubscriptions()
                        }

                    !eventConsentValue &&
                        navigationEvent is PolandNotificationsSettingsEvent.NavigationEvent.ProductContext ->
                        navigationChannel.send(PolandNotificationsSettingsEvent.NavigationEvent.Consents)

                    else -> navigationEvent?.let { navigationChannel.send(navigationEvent) }
                }
                // Stores the filtered and sorted list that updateConsents later reads and toggles.
                mutableUiState.update {
                    it.copy(
                        isLoading = false,
                        contentLoaded = true,
                        onlineConsents = sortedConsents
                    )
                }
            }
            if (isBlikNotificationCategoryAvailable is Result.Failure) {
                mutableUiState.update { it.copy(isLoading = false) }
                navigationChannel.send(PolandNotificationsSettingsEvent.NavigationEvent.Consents)

                // contentLoaded separates a failure after consents were shown (generic error) from
                // a failure on first load.
                if (uiState.value.contentLoaded) {
                    navigationChannel.send(PolandNotificationsSettingsEvent.ShowGenericError)
                } else {
                    navigationChannel.send(PolandNotificationsSettingsEvent.ShowGetConsentsError)
                }
            }
            // The combined value is returned, but nothing reads it past launchIn.
            isBlikNotificationCategoryAvailable
        }.launchIn(viewModelScope)
    }

    /**
     * Searches the items of every section, and the first match wins. An account matches on its own
     * id or any related card's virtual PAN, a credit card on its id or virtual PAN, and any other
     * item on its id.
     */
    private fun findAndNavigateToProductSubscriptions() {
        val productSections = uiState.value.productSections
        val product = productSections.asList()
            .flatMap { it.items }
            .find {
                when (it) {
                    is ProductItem.AccountItem -> (listOf(it.id.value) + it.relatedCards?.map { card -> card.virtualPan }.orEmpty()).contains(productId)
                    is ProductItem.CreditCardItem -> listOf(it.id.value, it.virtualPan).contains(productId)
                    else -> productId == it.id.value
                }
            }
        // Sends are launched in viewModelScope because this function is not suspending.
        if (product != null) {
            selectProduct(product)
            viewModelScope.launch { navigationChannel.send(PolandNotificationsSettingsEvent.NavigationEvent.ProductContext) }
        } else {
            viewModelScope.launch { navigationChannel.send(PolandNotificationsSettingsEvent.NavigationEvent.Consents) }
        }
    }

    /**
     * The chosen product is also used by findAndNavigateToProductSubscriptions before it sends
     * ProductContext.
     */
    fun selectProduct(productItem: ProductItem) {
        mutableUiState.update { it.copy(selectedProduct = productItem) }
    }

    // BLIK is hidden in company context or when unavailable, EVENT in company context, MSIGN always
    private fun NotificationTypes.isConsentVisible(hasCompanyContext: Boolean, isBlikAvailable: Boolean): Boolean {
        // Any other category, including NOTIFICATION, stays visible. Example: company context with
        // BLIK available hides BLIK, EVENT and MSIGN.
        return when (category) {
            BLIK_CATEGORY -> !hasCompanyContext && isBlikAvailable
            EVENT_CATEGORY -> !hasCompanyContext
            MSIGN_CATEGORY -> false
            else -> true
        }
    }

    /**
     * Entries follow the ordinal order of PolandNotificationConsentType. Categories not found
     * there give a null key, which Kotlin sorts first, and the stable sort keeps their original
     * order.
     */
    private fun sortConsentsByType(consents: List<NotificationTypes>): List<NotificationTypes> {
        return consents.sortedBy { PolandNotificationConsentType.findByName(it.category)?.ordinal }
    }
}
