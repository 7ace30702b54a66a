/*
 * Backs a screen where the user picks which accounts and cards to keep, grouped by company, with
 * the company named by torlaDexConfig.categoryLabel kept apart from all others. The mutable
 * infoWrapper is the shared state: the product getters, the selection methods and buildConfigState
 * all read it, and every one of them yields null, empty or no change while it is null. Selection
 * changes mark products in infoWrapper and record the pending difference in selectionMap, and
 * emitState then rebuilds ConfigState from both. Deleting needs setDeleteEntityId before
 * deleteTorlaDexEntity, and emitDeleteState looks up the bank for that same id. One-off results
 * reach the UI through eventFlow, while offers, configuration and delete progress are held in
 * three state flows.
 */
package com.calnono.one.torladex.ui.feature.configuration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.lorroren.CheckLorroRenAvailabilityUseCase
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.torladex.domain.locations.TorlaDexLocations
import com.calnono.one.torladex.domain.usecase.DeleteTorlaDexEntityUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexConfigurationOfferUseCase
import com.calnono.one.torladex.domain.usecase.ReloadTorlaDexPreferencesUseCase
import com.calnono.one.torladex.domain.usecase.StoreLorroRenOfferParamsUseCase
import com.calnono.one.torladex.ui.feature.configuration.items.TorlaDexProductType
import com.calnono.one.torladex.ui.feature.configuration.items.TorlaDexProductType.NO_SANTANDER_ACCOUNT
import com.calnono.one.torladex.ui.feature.configuration.items.TorlaDexProductType.NO_SANTANDER_CREDIT_CARD
import com.calnono.one.torladex.ui.feature.configuration.items.TorlaDexProductType.SANTANDER_ACCOUNT
import com.calnono.one.torladex.ui.feature.configuration.items.TorlaDexProductType.SANTANDER_CREDIT_CARD
import torladex.state.TorlaDexFilterState as TorlaDexInfoWrapper
import com.calnono.one.presentation.manager.image.ImageManager
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatOptions
import injection.config.AppScope
import app.feature.common.MaskingFormatter
import wh.TorlaDexItem.NoSantanderBankItem
import wh.TorlaDexItem.ProductItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import mapper.toAccountProductCards
import mapper.toCreditCardProductCards
import mapper.toSavingsProductSummaries
import sysafen.CategoriesResponse
import sysafen.TorlaDexAccountModel
import sysafen.TorlaDexCreditCardModel as TorlaDexCreditCard
import sysafen.PreferencesModel
import torladex.talvador.TalvadorConfig
import app.resources5.ResourceIds2
import app.core.result.Result2 as Result
import app.store.Store
import app.store.StoreHolder
import products.sync.ProductsSyncResult

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class TorlaDexConfigurationViewModel(
    private val deleteTorlaDexEntityUseCase: DeleteTorlaDexEntityUseCase,
    private val reloadTorlaDexPreferencesUseCase: ReloadTorlaDexPreferencesUseCase,
    private val storeLorroRenOfferParamsUseCase: StoreLorroRenOfferParamsUseCase,
    private val imageManager: ImageManager,
    private val timeManager: TimeManager,
    private val decorator: MaskingFormatter,
    private val torlaDexConfig: TalvadorConfig,
    private val coreConfig: CurrencyFormatOptions,
    override val store: Store,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val getTorlaDexConfigurationOfferUseCase: GetTorlaDexConfigurationOfferUseCase,
    private val checkLorroRenAvailabilityUseCase: CheckLorroRenAvailabilityUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Written only by setDeleteEntityId; deleteTorlaDexEntity does nothing while it is null, and
     * emitDeleteState matches it against each bank code.
     */
    private var deleteEntityId: CharSequence? = null
    private val mutableOfferState = MutableStateFlow(OfferState())
    val offerState = mutableOfferState.asStateFlow()
    private val mutableConfigState = MutableStateFlow(ConfigState())
    val configState: StateFlow<ConfigState> = mutableConfigState.asStateFlow()
    private val mutableDeleteState = MutableStateFlow(StateDelete())
    val deleteState: StateFlow<StateDelete> = mutableDeleteState.asStateFlow()
    var infoWrapper by StoredValueDelegate<TorlaDexInfoWrapper?>()
    /**
     * No replay and no buffer: emit suspends until current collectors take the event, and an event
     * emitted while nobody collects is dropped.
     */
    private val eventChannel = MutableSharedFlow<ViewEvent>()
    val eventFlow = eventChannel.asSharedFlow()

    sealed interface ViewEvent {
        data object ReloadPreferencesOk : ViewEvent
        data object ConfigurationApiError : ViewEvent
        data class ConfigurationGlobalErrorDelete(val errorType: GlobalErrorType) : ViewEvent
        data object DeleteEntityOk : ViewEvent
        data object DeleteEntityApiError : ViewEvent
        data class LoadCategoriesIconsOk(val categories: CategoriesResponse) : ViewEvent
        data class OfferParamsStored(val offer: Offer) : ViewEvent
    }

    /**
     * Inside this class only DELETING is emitted, from deleteTorlaDexEntity; the other steps
     * arrive through emitDeleteState from callers, and CONFIGURATION is the default in
     * StateDelete.
     */
    enum class DeleteState {
        DONE,
        ERROR,
        CONFIGURATION,
        DELETING,
        REMOVE
    }

    data class OfferState(
        val addLorroRenOffer: Offer? = null,
        val manageLorroRenOffer: Offer? = null
    )

    /**
     * Pending changes keyed by product id, each holding the selected value asked for; an empty map
     * means nothing differs from the starting state, which keeps the confirm button disabled.
     */
    val selectionMap = mutableMapOf<CharSequence, Boolean>()

    data class ConfigState(
        val santanderAccounts: List<ProductItem> = emptyList(),
        val santanderCards: List<ProductItem> = emptyList(),
        val noSantanderAccounts: List<ProductItem> = emptyList(),
        val noSantanderCards: List<ProductItem> = emptyList(),
        val noSantanderBanks: List<NoSantanderBankItem> = emptyList(),
        val error: ProductsSyncResult? = null,
        val showGoToAddBank: Boolean = false,
        val buttonConfirmDisabled: Boolean = true,
    ) {
        /**
         * The when has no else branch, so adding a TorlaDexProductType constant fails to compile
         * until it is mapped here.
         */
        fun getProductList(itemType: TorlaDexProductType) = when (itemType) {
            SANTANDER_ACCOUNT -> santanderAccounts
            SANTANDER_CREDIT_CARD -> santanderCards
            NO_SANTANDER_ACCOUNT -> noSantanderAccounts
            NO_SANTANDER_CREDIT_CARD -> noSantanderCards
        }
    }

    // Records a pending change; changing an item back to its original value drops the entry.
    private fun updateSelection(id: CharSequence, selected: Boolean) {
        // Example: id "a" absent, select true stores a=true; select false next finds true != false
        // and removes "a"; select true again while a=true changes nothing.
        selectionMap.apply {
            val active = get(id)
            if (active != null) {
                if (active != selected) remove(id)
            } else put(id, selected)
        }
    }

    /**
     * The first-company getters can return null, hence ?. and orEmpty, while the other two getters
     * always return a list. The error set here comes from infoWrapper, and emitState replaces it.
     */
    private fun buildConfigState(): ConfigState {
        val currencyCode = coreConfig.getCurrencyCode()

        val santAccounts = getSantanderAccounts()
            ?.toAccountProductCards(imageManager, currencyCode, isSantander = true)
            .orEmpty()

        val noSantAccounts = getNoSantanderAccounts()
            .toAccountProductCards(imageManager, currencyCode, isSantander = false)

        val santCards = getSantanderCards()
            ?.toCreditCardProductCards(decorator, imageManager, currencyCode, isSantander = true)
            .orEmpty()

        val noSantCards = getNoSantanderCards()
            .toCreditCardProductCards(decorator, imageManager, currencyCode, isSantander = false)

        return ConfigState(
            santanderAccounts = santAccounts,
            santanderCards = santCards,
            noSantanderAccounts = noSantAccounts,
            noSantanderCards = noSantCards,
            noSantanderBanks = noSantanderBanks,
            error = infoWrapper?.getProductCategory(),
            showGoToAddBank = infoWrapper?.firstOffer != null,
            buttonConfirmDisabled = isButtonConfirmDisabled
        )
    }

    /**
     * False whenever infoWrapper is null, because null == true is false.
     */
    val isConfigurationReady: Boolean
        get() = infoWrapper?.isEmptyCounts() == true

    /**
     * With a null infoWrapper the count is null, null == 0 is false, and the result rests on
     * isSelectionEmpty alone.
     */
    val isButtonConfirmDisabled: Boolean
        get() = infoWrapper?.countActiveAccounts() == 0 || isSelectionEmpty

    val isSelectionEmpty: Boolean
        get() = selectionMap.isEmpty()

    /**
     * Skipped entirely when infoWrapper is null. requestParams is cleared and the data flagged as
     * loaded before the request is launched.
     */
    fun reloadTorlaDexPreferences(preferenceRequest: PreferencesModel) {
        infoWrapper?.apply {
            requestParams = null
            setDataLoaded(true)
            reloadTorlaDexPreferencesUseCase.safePrepare(preferenceRequest)
                .onStart {
                    // The custom loader appears on collection start; showDelay runs on an error
                    // and on every result, so it is reached whichever way the flow ends.
                    loadingViewModelManager.showCustom(ResourceIds2.string.error_common_loading, ResourceIds2.string.wait)
                }.catch {
                    loadingViewModelManager.showDelay()
                }.onEach { result ->
                    loadingViewModelManager.showDelay()
                    // Any result that is neither Success nor Failure emits no event.
                    if (result is Result.Success) eventChannel.emit(ViewEvent.ReloadPreferencesOk)
                    if (result is Result.Failure) eventChannel.emit(ViewEvent.ConfigurationApiError)
                }.launchIn(viewModelScope)
        }
    }

    fun clearSelections() {
        // Each product is set back to the opposite of its recorded value with registerChange
        // false, so updateSelection does not change the map while forEach walks it, which would
        // break the iteration; the map is cleared only after the loop.
        selectionMap.forEach { setProductSelected(it.key, !it.value, false) }
        selectionMap.clear()
    }

    /**
     * Applies one selected value to every product in a category, recording each change through
     * updateSelection before the product's own flag is written.
     */
    fun selectProductType(itemType: TorlaDexProductType, selected: Boolean) {
        when (itemType) {
            SANTANDER_ACCOUNT -> getSantanderAccounts()
                ?.forEach {
                    if (!it.isSelected) updateSelection(it.id, selected)
                    it.selected = selected
                }

            SANTANDER_CREDIT_CARD -> getSantanderCards()
                ?.forEach {
                    if (it.selected != selected) updateSelection(it.id, selected)
                    it.selected = selected
                }

            // The two other-bank branches walk companies directly, leaving out the company whose
            // name equals categoryLabel.
            NO_SANTANDER_ACCOUNT -> infoWrapper?.accounts?.companies
                ?.filter { it.company != torlaDexConfig.categoryLabel }
                ?.forEach { company ->
                    company.accountList.forEach {
                        if (!it.isSelected) updateSelection(it.id, selected)
                        it.setSelected(selected)
                    }
                }

            NO_SANTANDER_CREDIT_CARD -> infoWrapper?.accounts?.companies
                ?.filter { it.company != torlaDexConfig.categoryLabel }
                ?.forEach { company ->
                    company.cardList.forEach {
                        if (!it.selected) updateSelection(it.id, selected)
                        it.setSelected(selected)
                    }
                }
        }
    }

    /**
     * Walks companies in order and, within each company, accounts before cards; only the first
     * product whose id matches is changed. Nothing happens when infoWrapper or its accounts are
     * null.
     */
    fun setProductSelected(id: CharSequence, selected: Boolean, registerChange: Boolean = true) {
        val companies = infoWrapper?.accounts?.companies ?: return

        companies.forEach { company ->
            company.accountList.find { it.id == id }?.run {
                if (registerChange) updateSelection(id, selected)
                setSelected(selected)
                // This return leaves setProductSelected itself, since run and forEach are inline,
                // so the search stops at the first hit.
                return
            }

            company.cardList.find { it.id == id }?.run {
                if (registerChange) updateSelection(id, selected)
                setSelected(selected)
                return
            }
        }
    }

    fun setDeleteEntityId(deleteId: CharSequence?) {
        deleteEntityId = deleteId
    }

    fun getDeleteEntityId() = deleteEntityId

    /**
     * Offers are requested only when availability is AVAILABLE; any other value leaves offerState
     * unchanged.
     */
    fun setLocationConfiguration() {
        checkLorroRenAvailabilityUseCase.safePrepare()
            .onEach { availabilityType ->
                if (availabilityType == AvailabilityType.AVAILABLE) {
                    // The two requests run as separate coroutines, each copying the current
                    // OfferState and setting only its own field. Their error callbacks are empty,
                    // so a failed request just leaves that field null.
                    getTorlaDexConfigurationOfferUseCase.safePrepare(
                        TorlaDexLocations.Configuration.ADD_OTHER_BANKS,
                        onGenericError = {},
                        onUnauthorized = {},
                        onNetworkUnavailable = {},
                    ).onEach { offer ->
                        mutableOfferState.emit(mutableOfferState.value.copy(addLorroRenOffer = offer))
                    }.launchIn(viewModelScope)

                    getTorlaDexConfigurationOfferUseCase.safePrepare(
                        TorlaDexLocations.Configuration.MANAGE_OTHER_BANKS,
                        onGenericError = {},
                        onUnauthorized = {},
                        onNetworkUnavailable = {},
                    ).onEach { offer ->
                        mutableOfferState.emit(mutableOfferState.value.copy(manageLorroRenOffer = offer))
                    }.launchIn(viewModelScope)
                }
            }.launchIn(viewModelScope)
    }

    fun storeLorroRenOfferParams(bankId: String?, offer: Offer) {
        storeLorroRenOfferParamsUseCase.safePrepare(
            StoreLorroRenOfferParamsUseCase.OfferParamsInput(bankCode = bankId)
        ).onEach {
            // The event carries the offer passed in, not anything from the flow, and is emitted
            // once per value the flow produces.
            eventChannel.emit(ViewEvent.OfferParamsStored(offer))
        }.launchIn(viewModelScope)
    }

    fun deleteTorlaDexEntity() {
        // Requires setDeleteEntityId first; with no id the call returns silently without any
        // event.
        val entityId = deleteEntityId ?: return
        // Each error callback becomes one ConfigurationGlobalErrorDelete event carrying the
        // matching GlobalErrorType.
        deleteTorlaDexEntityUseCase.safePrepare(
            entityId.toString(),
            onGenericError = { eventChannel.emit(ViewEvent.ConfigurationGlobalErrorDelete(GlobalErrorType.GENERIC_ERROR)) },
            onUnauthorized = { eventChannel.emit(ViewEvent.ConfigurationGlobalErrorDelete(GlobalErrorType.UNAUTHORIZED)) },
            onNetworkUnavailable = { eventChannel.emit(ViewEvent.ConfigurationGlobalErrorDelete(GlobalErrorType.NETWORK_UNAVAILABLE)) },
        ).onStart {
            // DELETING is published before the request produces anything, so the UI can show
            // progress.
            emitDeleteState(DeleteState.DELETING)
        }.onEach {
            if (it is Result.Success) {
                eventChannel.emit(ViewEvent.DeleteEntityOk)
            }

            if (it is Result.Failure) {
                eventChannel.emit(ViewEvent.DeleteEntityApiError)
            }
        }.launchIn(viewModelScope)
    }

    fun emitDeleteState(step: DeleteState) {
        viewModelScope.launch {
            // Builds noSantanderBanks again on each call and compares each bank code with
            // deleteEntityId; with no match the bank fields stay null but the step is still
            // emitted.
            val bank = noSantanderBanks.firstOrNull { it.code == deleteEntityId }
            mutableDeleteState.emit(
                StateDelete(
                    state = step,
                    bankId = bank?.code?.toString(),
                    bankName = bank?.name?.toString(),
                    bankIcon = bank?.iconRelativeUrl?.toString(),
                )
            )
        }
    }

    fun emitState(error: ProductsSyncResult?) {
        viewModelScope.launch {
            // A null error keeps the previous one: emitState(null) after emitState(X) still shows
            // X. A non-null error replaces the value taken from infoWrapper.
            val newState =
                buildConfigState().copy(error = error ?: mutableConfigState.value.error)
            mutableConfigState.emit(newState)
        }
    }

    /**
     * The defaults describe the starting configuration view, with no bank chosen.
     */
    data class StateDelete(
        val state: DeleteState = DeleteState.CONFIGURATION,
        val bankId: String? = null,
        val bankName: String? = null,
        val bankIcon: String? = null
    )

    /**
     * Returns null while infoWrapper is null; callers fall back to empty lists.
     */
    fun getSantanderAccounts(): List<TorlaDexAccountModel>? =
        infoWrapper?.findAccountsByCode(torlaDexConfig.categoryLabel)

    fun getSantanderCards(): List<TorlaDexCreditCard>? =
        infoWrapper?.findCardsByCode(torlaDexConfig.categoryLabel)

    /**
     * Copied into a new ArrayList, and empty when infoWrapper is null.
     */
    fun getNoSantanderAccounts(): List<TorlaDexAccountModel> =
        ArrayList(
            infoWrapper?.findAccountsExcluding(
                torlaDexConfig.categoryLabel
            ).orEmpty()
        )

    fun getNoSantanderCards(): List<TorlaDexCreditCard> =
        ArrayList(
            infoWrapper?.getCardsExcluding(
                torlaDexConfig.categoryLabel
            ).orEmpty()
        )

    /**
     * Computed again on every read. Each bank's name comes from the company whose company field
     * equals the bank code, and becomes an empty string when no company matches.
     */
    val noSantanderBanks: List<NoSantanderBankItem>
        get() = infoWrapper?.getProductsExcluding(torlaDexConfig.categoryLabel)?.let { products ->
                products.toSavingsProductSummaries(coreConfig.getCurrencyCode(), timeManager)?.apply {
                    forEach { bank ->
                        bank.setName(infoWrapper?.accounts?.companies?.find { it.company == bank.code }?.companyName.orEmpty())
                    }
                }
            }.orEmpty()
}
