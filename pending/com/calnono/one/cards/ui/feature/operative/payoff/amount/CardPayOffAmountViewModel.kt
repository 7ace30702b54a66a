/*
 * Drives the amount step of a card pay-off flow: it loads pay-off data, merges it into a compose
 * model kept in a shared store, checks the amount the user enters and publishes the result as UI
 * state. The compose model is read and written through a property delegate backed by the store, so
 * any other holder of the same store sees the same model. getData loads and merges, then either
 * checks an amount already stored or shows a default state. applyAmountOption and validateAmount
 * run the check on demand, and navigateToNextStep saves the amount and options and raises a
 * navigation effect.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.amount

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.store.Store
import app.store.StoreHolder
import app.theme.ComponentState
import app.resources5.LocalizedStrings
import resources.R
import app.core.result.Result2
import app.datetime.formatDateText
import app.card.payoff.CardPayOffStepsConfigModel
import cards.decorator.CardPayOffDecorator
import app.common.view.isNonNegative
import com.calnono.one.cards.domain.usecase.operative.payoff.GetCardPayOffDataUseCase
import com.calnono.one.cards.domain.usecase.operative.payoff.ValidateAmountCardPayOffUseCase
import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffComposeModel
import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffConfig
import com.calnono.one.cards.ui.feature.operative.payoff.account.CardSelectedItem
import com.calnono.one.cards.ui.feature.operative.payoff.account.SelectionItem
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import injection.config.AppScope
import java.math.BigDecimal
import java.util.Calendar
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import payoff.model.PayOffError

/**
 * Anvil contributes this class to the ViewModel multibinding of AppScope, so it is built through
 * the injected view model factory rather than by hand.
 */
@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class,
)
internal class CardPayOffAmountViewModel @Inject constructor(
    private val getCardPayOffDataUseCase: GetCardPayOffDataUseCase,
    private val validateAmountCardPayOffUseCase: ValidateAmountCardPayOffUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sharedDataInterface: Store,
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings,
    private val cardConfig: CardPayOffConfig,
    private val decorator: CardPayOffDecorator,
    private val loadingViewModelManager: LoadingViewModelManager,
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * The delegate behind data reaches the model only through this property, so it must return the
     * injected store.
     */
    override val store: Store
        get() = sharedDataInterface

    // Set when moving to the next step, so the following getData keeps the stored data.
    private var resetPending: Boolean = false

    /**
     * Has no backing field here: each read and write goes to the store, so a value set by another
     * store holder shows up on the next read, and assigning null writes null to the store.
     */
    var data: CardPayOffComposeModel? by CardPayOffStateDelegate()
        private set

    /**
     * Stays Idle until getData or validateAmount emits the first Loaded state.
     */
    private val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Idle)
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * Has no replay and no buffer, so an effect emitted while nothing is collecting is dropped,
     * not kept for later collectors.
     */
    private val mutableEffects = MutableSharedFlow<Effect>()
    val effects = mutableEffects.asSharedFlow()

    /**
     * Each call launches a new collection in viewModelScope; earlier collections are not
     * cancelled.
     */
    fun getData(config: CardPayOffStepsConfigModel) {

        // Unless navigateToNextStep set the flag, any stored model is cleared, so the step starts
        // from fetched data; the flag is then reset so only one getData keeps the data.
        if (!resetPending) data = null
        resetPending = false

        getCardPayOffDataUseCase
            .safePrepare()
            .onStart { loadingViewModelManager.showWithOpacity(opacity = 1.0f) }
            .onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        val cardDetail = result.data.cardDetail
                        // An account already in the stored model wins over the fetched one, so a
                        // choice made earlier in the flow survives a reload.
                        val relatedAccount = data?.relatedAccount ?: result.data.relatedAccount
                        val title = stringLoader.getString(R.string.card_payoff_summary_success_software_pref_info)
                        // The current device time, formatted in the day, short month and year
                        // style using the localized strings.
                        val timeString = timeManager.formatDateText(
                            Calendar.getInstance().time,
                            TimeManager.TimeFormat.DD_MMM_YYYY,
                            stringLoader,
                        )
                        // Copying keeps the stored amount and any other field not listed here,
                        // while card is always reset to null.
                        data = data?.copy(
                            card = null,
                            cardDetail = cardDetail,
                            relatedAccount = relatedAccount,
                            amountOptions = if (config.amountOptions) {
                                // Options already stored are reused, so their selected flags and
                                // amounts survive; otherwise the decorator builds a fresh list.
                                // With the config flag off, options are dropped.
                                data?.amountOptions ?: decorator.getAmountItems(null)
                            } else null,
                            summaryDate = title,
                            formattedDate = timeString,
                        ) ?: CardPayOffComposeModel(
                            card = null,
                            cardDetail = cardDetail,
                            relatedAccount = relatedAccount,
                            amountOptions = if (config.amountOptions) {
                                // This branch runs only when data is null, so the options here
                                // always come from the decorator.
                                data?.amountOptions ?: decorator.getAmountItems(null)
                            } else null,
                            summaryDate = title,
                            formattedDate = timeString,
                        )

                        // validateAmount returns a non-null Job, so the default state after the
                        // elvis is emitted only when no amount is stored. A stored amount is
                        // checked against the pay-off limit from the decorator with nothing
                        // disposed.
                        data?.amount?.let { amount ->
                            validateAmount(
                                amount = amount,
                                available = decorator.getAmountToPayOff(data, data?.relatedAccount)?.value,
                                disposed = BigDecimal.ZERO,
                            )
                        } ?: mutableUiState.emit(
                            value = buildUiState(
                                defaultAmount = AmountModel(),
                                error = null,
                                showLeftAmountText = cardConfig.isDisclaimerVisible,
                            ),
                        )
                    }

                    is Result2.Failure -> mutableEffects.emit(
                        Effect.Error(result.error),
                    )
                }
            }
            .catch { loadingViewModelManager.showDelay(100) }
            .launchIn(viewModelScope)
    }

    /**
     * Marks one option as selected or not in the stored model; the UI state is not emitted again
     * here.
     */
    fun setOptionSelected(index: Int, state: Boolean) {
        // Negative indexes, such as the -1 that indexOfFirst gives when nothing matches, are
        // ignored.
        if (index.isNonNegative()) {
            data?.amountOptions?.get(index)?.selected = state
        }
    }

    fun applyAmountOption(amount: AmountModel?, amountOptions: List<ButtonOptionItem>?) {
        // The index comes from the caller's list but the write goes into the stored list. For
        // example, if the caller's list is [A, B] with only B selected, the index is 1 and
        // data.amountOptions[1] gets the amount.
        val selectedIndex = amountOptions?.indexOfFirst { it.selected }
        if (selectedIndex != null && selectedIndex.isNonNegative()) {
            data?.amountOptions?.get(selectedIndex)?.amount = amount
        }
        // Validation runs whether or not an option was selected.
        validateAmount(
            amount = amount,
            available = decorator.getAmountToPayOff(data, data?.relatedAccount)?.value,
            disposed = BigDecimal.ZERO,
        )
    }

    /**
     * Saves the amount and options into the store, then asks the screen to move on.
     */
    fun navigateToNextStep(amount: AmountModel?, options: List<ButtonOptionItem>?) {
        viewModelScope.launch {
            // Set before the store is updated, so the next getData keeps the model saved below
            // instead of clearing it.
            resetPending = true
            data = data?.copy(amount = amount, amountOptions = options)
                ?: CardPayOffComposeModel(amount = amount, amountOptions = options)
            // Because the flow has no replay, the screen must be collecting effects for this
            // navigation to be seen.
            mutableEffects.emit(Effect.NavigateToNextStep)
        }
    }

    /**
     * Returns the Job of a collection launched in viewModelScope. The amount is written to the
     * stored model before any result is mapped, so even an invalid amount is kept.
     */
    fun validateAmount(
        amount: AmountModel?,
        available: BigDecimal?,
        disposed: BigDecimal,
    ) = validateAmountCardPayOffUseCase.safePrepare(
        input = ValidateAmountCardPayOffUseCase.Input(
            amount?.value,
            available,
            disposed,
        ),
    ).onEach { result ->

        data = data?.copy(amount = amount) ?: CardPayOffComposeModel(amount = amount)

        // Valid gives a ValidAmount state; each other result gives an InvalidAmount state with its
        // own message, and Missing gives one with an empty message.
        when (result) {

            is ValidateAmountCardPayOffUseCase.Result2.Valid -> {
                mutableUiState.emit(
                    value = UiState.Loaded(
                        amountState = AmountValidationResult.ValidAmount(
                            amount = amount ?: AmountModel(),
                        ),
                        options = data?.amountOptions,
                        remainingAmount = resetRemainingAmount(amount = amount),
                        card = null,
                        account = data?.relatedAccount?.let { decorator.getAccountItem(it) },
                        optionSelected = data?.amountOptions?.indexOfFirst { it.selected },
                    ),
                )
            }

            // The decorator's title resource is used when it has one; otherwise a general error
            // string is shown.
            ValidateAmountCardPayOffUseCase.Result2.InsufficientBalance -> {
                mutableUiState.emit(
                    value = buildUiState(
                        defaultAmount = amount,
                        error = decorator.titleResId ?: R.string.card_payoff_summary_error_pref_info,
                        showLeftAmountText = false,
                    ),
                )
            }

            ValidateAmountCardPayOffUseCase.Result2.ExceedsLimit -> {
                mutableUiState.emit(
                    value = buildUiState(
                        defaultAmount = amount,
                        error = R.string.card_payoff_summary_error_max_not_allowed_software_pref_info,
                        showLeftAmountText = false,
                    ),
                )
            }

            ValidateAmountCardPayOffUseCase.Result2.NotPositive -> {
                mutableUiState.emit(
                    value = buildUiState(
                        defaultAmount = amount,
                        error = R.string.card_payoff_summary_error_not_allowed_software_pref_info,
                        showLeftAmountText = false,
                    ),
                )
            }

            ValidateAmountCardPayOffUseCase.Result2.Missing -> {
                mutableUiState.emit(
                    value = buildUiState(
                        defaultAmount = amount,
                        error = null,
                        showLeftAmountText = false,
                    ),
                )
            }
        }
    }.launchIn(viewModelScope)

    /**
     * Every state built here is InvalidAmount with the inactive level; a null error yields an
     * empty message. The remaining amount is filled only when there is no error and
     * showLeftAmountText is true.
     */
    private fun buildUiState(
        defaultAmount: AmountModel?,
        @StringRes error: Int? = null,
        showLeftAmountText: Boolean = false,
    ): UiState.Loaded = UiState.Loaded(
        amountState = AmountValidationResult.InvalidAmount(
            amount = defaultAmount ?: AmountModel(),
            message = error?.let { stringLoader.getString(it) } ?: "",
            levelError = ComponentState.InactiveState,
        ),
        options = data?.amountOptions,
        remainingAmount = if (error == null && showLeftAmountText) resetRemainingAmount(defaultAmount) else null,
        card = null,
        account = data?.relatedAccount?.let { decorator.getAccountItem(it) },
        optionSelected = data?.amountOptions?.indexOfFirst { it.selected },
    )

    /**
     * The when expression must cover every source, and its single branch returns null, so this
     * always yields null.
     */
    private fun resetRemainingAmount(amount: AmountModel?): AmountModel? = when (cardConfig.source) {
        is CardPayOffConfig.PayOffSource.CardBalanceSource -> null
    }

    /**
     * Idle comes before the first load; Loaded carries the input state, the options, the account
     * item and the index of the selected option, which is -1 when none is selected.
     */
    sealed class UiState {
        data object Idle : UiState()
        data class Loaded(
            val amountState: AmountValidationResult?,
            val options: List<ButtonOptionItem>?,
            val remainingAmount: AmountModel?,
            val card: CardSelectedItem?,
            val account: SelectionItem?,
            val optionSelected: Int?,
        ) : UiState()
    }

    /**
     * Both variants carry the amount to show in the field; only InvalidAmount adds a message and a
     * component level.
     */
    sealed interface AmountValidationResult {
        val amount: AmountModel

        data class InvalidAmount(
            override val amount: AmountModel,
            val message: CharSequence,
            val levelError: ComponentState,
        ) : AmountValidationResult

        data class ValidAmount(override val amount: AmountModel) : AmountValidationResult
    }

    /**
     * One-off events for the screen: moving to the next step, or a load failure carrying its
     * PayOffError.
     */
    sealed class Effect {
        data object NavigateToNextStep : Effect()
        data class Error(val error: PayOffError) : Effect()
    }

    // Keeps the compose model in the shared store, keyed by its class name.
    class CardPayOffStateDelegate :
        ReadWriteProperty<StoreHolder, CardPayOffComposeModel?> {
        /**
         * Uses the canonical class name as the key, or the plain class name when there is no
         * canonical name; setValue uses the same key, so reads always find what was written.
         */
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
        ): CardPayOffComposeModel? = thisRef.store.get(
            CardPayOffComposeModel::class.java.canonicalName
                ?: CardPayOffComposeModel::class.java.name,
        )

        /**
         * The delegate itself holds no state, so every view model that uses it against the same
         * store shares one model.
         */
        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: CardPayOffComposeModel?,
        ) {
            thisRef.store.put(
                CardPayOffComposeModel::class.java.canonicalName
                    ?: CardPayOffComposeModel::class.java.name,
                value,
            )
        }
    }
}
