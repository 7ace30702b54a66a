/*
 * Backs a bottom sheet where the user edits a transfer recipient's alias and reference and chooses
 * whether to save the recipient as a favourite. Edits go into local flows and are also written
 * back to a shared transfer model kept in the Store. refreshState copies that shared model into
 * the UI config and starts an IBAN duplicate check; each alias edit starts an alias duplicate
 * check. Four flags and config flows are combined into the exposed state, and acceptRecipientData
 * sends a one-off event through eventsFlow. Every reader of the shared model skips its work while
 * the model is absent from the store.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.recipientdata

import injection.config.AppScope
import androidx.compose.ui.text.TextRange
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sendmoney.mapping.SendMoneyViewHelper
import app.store.Store
import app.store.StoreHolder
import app.transfer.steps.TransferRequestFactory
import com.calnono.flame.components.view.v2.input.textinput.TextInputStateHolder
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.model.CoreNewRecipientSourceType
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetDuplicatedIbanPayeeUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.IsDuplicatedAliasUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Registered into the ViewModel multibinding for AppScope; use-case flows are built through the
 * delegated safePrepare, and the shared model is reached through the StoreHolder contract.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class TransferRecipientDataBottomSheetViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getDuplicatedIbanPayeeUseCase: GetDuplicatedIbanPayeeUseCase,
    private val isDuplicatedAliasUseCase: IsDuplicatedAliasUseCase,
    private val transferRequestProvider: TransferRequestFactory,
    private val sendMoneyOperativeDecorator: SendMoneyViewHelper,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val sharedDataInterface: Store
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate, StoreHolder {

    /**
     * StoreHolder requirement that lets the delegate below reach the injected Store through
     * thisRef.
     */
    override val store: Store
        get() = sharedDataInterface

    // Reads and writes the shared wrapper in the store, keyed by its class name
    private val sharedDataProperty = object : ReadWriteProperty<StoreHolder, TransferOneInfoWrapper?> {
        // The key is the canonical class name, or the binary name when canonicalName is null, so
        // the reader and the writer resolve to the same entry.
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): TransferOneInfoWrapper? =
            thisRef.store.get(TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name)

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: TransferOneInfoWrapper?) {
            // Uses the same key as getValue, so a write here is what the next read of wrapper
            // returns.
            thisRef.store.put(TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name, value)
        }
    }

    /**
     * Read from the store on every access rather than cached, so each use sees the current shared
     * model or null.
     */
    private var wrapper by sharedDataProperty
    private val uiState = MutableStateFlow(BeneficiaryConfig.default)
    private val isSelected = MutableStateFlow(false)
    private val isDuplicatedAlias = MutableStateFlow(false)
    private val isDuplicatedIban = MutableStateFlow(false)

    /**
     * Emits only when one of the four flows changes; a change to the wrapper alone does not
     * re-emit. The source type falls back to IBAN when the wrapper or its source is null.
     */
    val state: StateFlow<BottomSheetViewState> = combine(
        isDuplicatedIban,
        uiState,
        isSelected,
        isDuplicatedAlias
    ) { isDuplicatedIban,
        state,
        isSelected,
        isDuplicatedAlias ->
        BottomSheetViewState(
            aliasConfig = state,
            isSelected = isSelected,
            isDuplicatedIban = isDuplicatedIban,
            isDuplicatedAlias = isDuplicatedAlias,
            newRecipientSourceType = sendMoneyOperativeDecorator.getRecipientModel(
                wrapper?.newRecipientSource ?: CoreNewRecipientSourceType.IBAN
            )
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), BottomSheetViewState.default)

    /**
     * Has no replay, so an event emitted while nobody collects is lost.
     */
    private val mutableEvents = MutableSharedFlow<AmountAndRecipientAction>()
    private val events: SharedFlow<AmountAndRecipientAction> = mutableEvents
    val eventsFlow: SharedFlow<AmountAndRecipientAction> get() = events

    /**
     * Emits from a coroutine because emit suspends until the current collectors have received the
     * event.
     */
    fun acceptRecipientData() {
        viewModelScope.launch {
            mutableEvents.emit(AmountAndRecipientAction)
        }
    }

    /**
     * The check is launched before the local alias changes, and its result arrives asynchronously.
     */
    fun updateAlias(alias: String) {
        checkIsDuplicatedAlias(alias)
        uiState.update {
            it.copy(
                recipientAlias = alias
            )
        }
    }

    /**
     * Reloads the UI config from the shared model, then checks whether its IBAN is already a
     * payee.
     */
    fun refreshState() {
        updateUiState()
        fetchDuplicatedIbanPayee()
    }

    fun updateReference(reference: String) {
        uiState.update {
            it.copy(
                recipientName = reference
            )
        }
        // Keeps the shared model's display name in step with the field the user edits.
        wrapper?.displayName = reference
    }

    fun setSelected(isSelected: Boolean) {
        this.isSelected.update { isSelected }
        // Mirrors the checkbox into the shared model, whose method also handles the alias when the
        // flag changes.
        wrapper?.setSaveFavouriteAndClearAlias(isSelected)
    }

    /**
     * Each call starts its own collection in viewModelScope. The shared model gets the alias only
     * when the check emits; on failure the catch ends the flow, so only uiState holds the new
     * alias.
     */
    private fun checkIsDuplicatedAlias(recipientAlias: String) {
        isDuplicatedAliasUseCase.safePrepare(
            input = IsDuplicatedAliasUseCase.Input(
                alias = recipientAlias,
                request = transferRequestProvider.getPayeeTransferRequest()
            )
        )
            .onStart {
                // Loading indicator shown when the check starts.
                loadingViewModelManager.showMessage()
            }.catch {
                // A failed check shows the delay message and leaves isDuplicatedAlias unchanged.
                loadingViewModelManager.showDelay()
            }.onEach { isDuplicated ->
                wrapper?.setFavouriteAlias(alias = recipientAlias)
                // StateFlow ignores an equal value, so state re-emits only when the flag actually
                // changes.
                isDuplicatedAlias.update { isDuplicated }
            }.launchIn(viewModelScope)
    }

    private fun fetchDuplicatedIbanPayee() {
        // With no shared model, no check is made and isDuplicatedIban keeps its last value.
        wrapper?.let { currentWrapper ->
            getDuplicatedIbanPayeeUseCase.safePrepare(
                input = GetDuplicatedIbanPayeeUseCase.Input(
                    request = transferRequestProvider.getPayeeTransferRequest(),
                    iban = currentWrapper.recipientIban?.let { iban ->
                        iban.countryCode + iban.checkDigits + iban.codBban.orEmpty()
                    }.orEmpty()
                )
            ).onEach { isDuplicated ->
                isDuplicatedIban.update { isDuplicated }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Rebuilds the config from the shared model; inside run, unqualified members such as
     * favouriteAlias come from the wrapper.
     */
    private fun updateUiState() {
        wrapper?.run {
            // Read once, so all fields below come from the same operative snapshot.
            val operativeData = sendMoneyOperativeDecorator.sendMoneyState
            val selected = isSaveFavourite
            // The checkbox starts from the model's saved favourite flag.
            isSelected.update { selected }
            uiState.update {
                it.copy(
                    headerAlias = currencyCode(),
                    recipientAlias = favouriteAlias,
                    aliasMaxLength = recentLimit,
                    recipientName = displayName,
                    recipientNameMaxLength = maxMessageLength,
                    commercialName = operativeData.companyName,
                    regex = operativePattern,
                    shouldDisplayErrorAlert = operativeData.showDisplayAlert,
                    maskedIban = operativeData.maskedIban,
                    textInputController = TextInputStateHolder().also { holder ->
                        if (operativeData.isNationalRecipient) {
                            // National recipients get a read-only name field.
                            holder.inputType = TextInputType.ReadOnly
                        }
                        // Prefills the field only when a display name exists, so an empty name
                        // leaves the holder blank.
                        if (!displayName.isNullOrEmpty()) {
                            holder.setText(
                                displayName.orEmpty(),
                                if (operativeData.isNationalRecipient) {
                                    // For national recipients the selection is a collapsed range
                                    // at offset 0, putting the cursor at the start of the text.
                                    TextRange.Zero
                                } else {
                                    null
                                }
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Supplies headerAlias from the view helper's currency code.
     */
    private fun currencyCode(): String {
        return sendMoneyOperativeDecorator.currencyCode
    }
}
