/*
 * Loads the payoff accounts for a card and records which account the user picks.
 * getRelatedCardAndAccounts runs the accounts use case, publishes a loading state first, then maps
 * the card and accounts into the CardPayOffAccountSelectionItems exposed by state and caches the
 * raw accounts. selectedAccount looks the picked item up in that cache, writes it into the
 * CardPayOffComposeModel kept in the shared store, starts the set-selected use case, updates
 * selectedAccountId and emits AccountSelected. Until a load succeeds the cache is empty, so a
 * selection stores a null account.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.store.Store as SharedDataInterface
import app.store.StoreHolder
import app.core.result.Result2 as Result
import injection.config.AppScope
import cards.decorator.CardPayOffDecorator
import com.calnono.one.cards.domain.usecase.operative.payoff.GetAccountsPayOffUseCase
import com.calnono.one.cards.domain.usecase.operative.payoff.SetSelectedAccountPayOffUseCase
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffComposeModel
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import payoff.model.PayOffAccount

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class CardPayOffSelectAccountViewModel(
    private val getAccountsPayOffUseCase: GetAccountsPayOffUseCase,
    private val cardPayOffDecorator: CardPayOffDecorator,
    private val cardDecorator: CardDetailMapper,
    private val setSelectedAccountPayOffUseCase: SetSelectedAccountPayOffUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val sharedDataInterface: SharedDataInterface,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate,
    StoreHolder {

    sealed class ViewEvent {
        object AccountSelected : ViewEvent()
    }

    /**
     * Raw accounts from the last successful load, which selectedAccount uses to match picked items
     * by id.
     */
    private var accounts: List<PayOffAccount> = listOf()
    /**
     * Null until getRelatedCardAndAccounts starts, and while it is null selectedAccount leaves the
     * state unchanged.
     */
    private val mutableState = MutableStateFlow<CardPayOffAccountSelectionItems?>(null)
    val state = mutableState.asStateFlow()
    /**
     * There is no replay, so an AccountSelected emitted while nothing collects is lost.
     */
    private val mutableEvents = MutableSharedFlow<ViewEvent>()
    val events = mutableEvents.asSharedFlow()

    /**
     * Satisfies StoreHolder, which gives SharedDataDelegate the injected store to read and write.
     */
    override val store: SharedDataInterface get() = sharedDataInterface

    override fun getGlobalErrorManager(): GlobalErrorManager = safeFlowUseCaseDelegate.globalErrorManager

    // Keeps the compose model in the shared data, keyed by the model's class name
    private class SharedDataDelegate : ReadWriteProperty<StoreHolder, CardPayOffComposeModel?> {

        /**
         * The key is the canonical class name, or the binary name when canonicalName is null. The
         * getter and setter build the key the same way, so they hit the same entry.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): CardPayOffComposeModel? =
            thisRef.store.get<CardPayOffComposeModel>(
                CardPayOffComposeModel::class.java.canonicalName ?: CardPayOffComposeModel::class.java.name
            )

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: CardPayOffComposeModel?) {
            thisRef.store.put(
                CardPayOffComposeModel::class.java.canonicalName ?: CardPayOffComposeModel::class.java.name,
                value
            )
        }
    }

    /**
     * There is no backing field: every read and write goes to the store entry, so the value can
     * come from earlier writes under that key.
     */
    var data: CardPayOffComposeModel? by SharedDataDelegate()
        private set

    fun getRelatedCardAndAccounts() {
        // Each call starts a new collection in viewModelScope, so calling it twice runs the use
        // case twice.
        getAccountsPayOffUseCase.safePrepare()
            .onStart {
                mutableState.value = CardPayOffAccountSelectionItems(
                    isLoading = true,
                )
            }
            .onEach {
                // Only Success changes the state. Any other result leaves the loading state from
                // onStart in place.
                if (it is Result.Success) {
                    val selectionModel = it.data
                    val account = selectionModel.accounts
                    setAccounts(account)
                    val card = selectionModel.card
                    // selectedAccountId comes from the stored compose model, so an account picked
                    // earlier shows as selected after a reload.
                    mutableState.value = CardPayOffAccountSelectionItems(
                        card = cardPayOffDecorator.getCardSelectedItem(card).copy(
                            defaultImage = cardDecorator.getCardImageSizeRes(CardImageSizeModel.MINIATURE)
                        ),
                        accounts = cardPayOffDecorator.getAccountItems(selectionModel.accounts),
                        selectedAccountId = data?.relatedAccount?.id,
                        isLoading = false,
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    fun selectedAccount(item: SelectionItem) {
        val selectedRelatedAccount = accounts.firstOrNull { account -> account.id == item.id }
        // An existing model is copied with the new account, and a missing one is created. An id
        // not found in accounts stores a null account.
        data = data?.copy(relatedAccount = selectedRelatedAccount) ?: CardPayOffComposeModel(relatedAccount = selectedRelatedAccount)
        // If no cached account matches, the SelectionItem itself is passed as the Identifiable.
        setSelectedAccount(selectedRelatedAccount ?: item)
        mutableState.value = mutableState.value?.copy(
            selectedAccountId = item.id
        )
        // emit suspends, so it runs in its own coroutine and selectedAccount returns without
        // waiting.
        viewModelScope.launch {
            mutableEvents.emit(ViewEvent.AccountSelected)
        }
    }

    private fun setSelectedAccount(selectedRelatedAccount: Identifiable) {
        // The use case's results are not collected anywhere here.
        setSelectedAccountPayOffUseCase.safePrepare(selectedRelatedAccount)
            .launchIn(viewModelScope)
    }

    fun setAccounts(accounts: List<PayOffAccount>) {
        // This replaces the whole cache. getRelatedCardAndAccounts calls it on every success.
        this.accounts = accounts
    }
}
