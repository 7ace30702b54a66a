package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import amountrecipient.AmountAndRecipientContract
import amountrecipient.AmountAndRecipientStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.model.CoreNewRecipientSourceType
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.PreValidateNewRecipientTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.PreValidateRecipientTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientGroupType
import com.squareup.anvil.annotations.ContributesMultibinding
import analytics2.AnalyticsTracker
import common.RecipientMapper
import pg.mapping.CurrencyMapper
import currency.CurrencyRepository
import delegate.AmountValidationDelegate
import delegate.ExchangeRateDelegate
import delegate.RecipientFormDelegate
import delegate.TransferInfoDelegate
import injection.config.FeatureScope
import featureflag.FeatureFlagsProvider
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.PreValidateRecipientInputMapper
import preferences.UserPreferences
import rules.RecipientRules
import tracker.AmountAndRecipientTracker
import validation.RecipientValidation

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = FeatureScope::class,
)
class TransferAmountAndRecipientViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val store: AmountAndRecipientStore,
    private val recipientRules: RecipientRules,
    private val analyticsTracker: AnalyticsTracker,
    private val featureFlagsProvider: FeatureFlagsProvider,
    private val recipientMapper: RecipientMapper,
    private val mapper: CurrencyMapper,
    private val preValidateInputMapper: PreValidateRecipientInputMapper,
    private val preValidateRecipientUseCase: PreValidateRecipientTransferUseCase,
    private val preValidateNewRecipientUseCase: PreValidateNewRecipientTransferUseCase,
    private val validateIbanOrCccUseCase: ValidateIbanOrCccForTransfersUseCase,
    private val currencyRepository: CurrencyRepository,
    private val tracker: AmountAndRecipientTracker,
) : ViewModel(), AmountAndRecipientContract, TransferInfoDelegate, AmountValidationDelegate, RecipientFormDelegate,
    ExchangeRateDelegate, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * The change callback is a no-op, so assigning the wrapper triggers nothing. Until it is set,
     * most actions below silently do nothing.
     */
    override var infoWrapper: TransferOneInfoWrapper? by Delegates.observable(null) { _, _, _ -> }

    private val countryStateFlow: MutableStateFlow<CountryUiState>
    private val amountFlow: MutableStateFlow<AmountUiState>
    override val uiState: MutableStateFlow<AmountAndRecipientUiState>
    private val messages: SharedFlow<String>
    private val enabledFlow: Flow<Boolean>
    private val _confirmEnabled: MutableStateFlow<Boolean>
    private val confirmEnabled: SharedFlow<Boolean>
    val events: SharedFlow<AmountAndRecipientEvent>
    val viewState: StateFlow<AmountAndRecipientViewState>
    private var recipientValidation: RecipientValidation? = null

    /**
     * Any source other than IBAN or mobile phone is validated as custom input.
     */
    private fun validateNewRecipient(infoWrapper: TransferOneInfoWrapper) {
        when (infoWrapper.newRecipientSourceType) {
            CoreNewRecipientSourceType.IBAN -> validateIbanOrCcc()
            CoreNewRecipientSourceType.MobilePhone -> validateMobilePhone()
            else -> validateCustomInput()
        }
    }

    /**
     * Favourite and recent recipients share the same pre-validation. Only a new recipient is
     * checked by its source type.
     */
    private fun validateRecipient() {
        val wrapper = infoWrapper ?: return
        when (wrapper.recipientGroupType) {
            TransferRecipientGroupType.FAVOURITE,
            TransferRecipientGroupType.RECENT -> validateSelectedRecipient()
            TransferRecipientGroupType.NEW_RECIPIENT -> validateNewRecipient(wrapper)
        }
    }

    /**
     * The UI state gets the rules' country even when there is no wrapper. In that case null is
     * returned.
     */
    private fun updateCurrentCountry(): TransferOneInfoWrapper? {
        val wrapper = infoWrapper?.apply {
            currentCountry = getRecipientRules().currentCountry
        }
        uiState.update { it.copy(currentCountry = getRecipientRules().currentCountry) }
        return wrapper
    }

    /**
     * onCompletion also runs on error or cancellation, so loading is cleared either way. The flow
     * is collected in viewModelScope and stops when the ViewModel is cleared.
     */
    private fun validateSelectedRecipient() {
        infoWrapper?.let { wrapper ->
            // Loading is shown while the pre-validation flow runs
            safePrepare(preValidateRecipientUseCase, preValidateInputMapper.map(wrapper))
                .onStart { uiState.update { it.copy(isLoading = true) } }
                .onCompletion { uiState.update { it.copy(isLoading = false) } }
                .onEach { result -> handleValidationResponse(result) { refreshAfterValidation() } }
                .launchIn(viewModelScope)
        }
    }

    private fun clearSelectedRecipient() {
        infoWrapper?.clearRecipient()
    }

    /**
     * The cached validation is dropped with the recipient so it is not reused for a later one.
     */
    fun removeRecipient() {
        clearSelectedRecipient()
        recipientValidation = null
    }

    /**
     * emit suspends, so it is launched in viewModelScope.
     */
    fun showRegexHelpDialog(descriptionRes: Int) {
        viewModelScope.launch {
            _events.emit(AmountAndRecipientEvent.ShowRegexHelpDialog(descriptionRes))
        }
    }

    /**
     * Both the new-recipient data and any selected recipient are cleared before switching group
     * type, so no earlier choice leaks into the new form. The cached validation is dropped and the
     * country selector is shown.
     */
    fun addNewRecipient() {
        infoWrapper?.let {
            it.clearNewRecipient()
            it.clearRecipient()
            it.recipientGroupType = TransferRecipientGroupType.NEW_RECIPIENT
        }
        recipientValidation = null
        countryStateFlow.update { it.copy(visible = true) }
        notifyStateChange()
    }

    /**
     * Defaults are applied before sepaType is read, so the branch sees the defaulted values. With
     * no wrapper, only the defaults step runs.
     */
    fun continueClicked() {
        applyTransferDefaults()
        infoWrapper?.let {
            when (it.sepaType) {
                TransferSepaTypeModel.INTERNATIONAL_SEPA_TRANSFER,
                TransferSepaTypeModel.NATIONAL_TRANSFER -> preConfirmSepaTransfer()
                TransferSepaTypeModel.INTERNATIONAL_NO_SEPA_TRANSFER -> preConfirmNoSepaTransfer()
            }
        }
    }

    fun contactListClicked() {
        tracker.trackEvent(SendMoneyTrackerTag.TransferInformation.Event.CLICK_CONTACT_LIST)
        viewModelScope.launch {
            _events.emit(AmountAndRecipientEvent.OpenContactList)
        }
    }

    fun trackChangeRecipient() {
        tracker.trackEvent(SendMoneyTrackerTag.TransferInformation.Event.CHANGE_RECIPIENT)
    }

    /**
     * A missing preference or metric is sent as an empty string. The metric is set before the
     * screen is tracked so that event carries it.
     */
    fun trackScreen(userPrefs: UserPreferences?) {
        val metric = userPrefs?.prinoMex?.metric
        tracker.setPgMetric(metric ?: "")
        tracker.trackScreen()
    }
}
