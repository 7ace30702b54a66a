package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.FlamePhoneInputState
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.PreValidateNewRecipientTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateNewRecipientMobilePhoneUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.IbanValidationErrorType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.NewRecipientModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.flow.ProcessError
import host.AmountStateHost
import host.NewRecipientMobileStateHost
import transfer.state.TransferFormStore
import transfer.state.TransferViewConfigurationHost
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import app.core.result.Result2 as Result
import app.store.StoreHolder

/**
 * Anvil contributes this class to the AppScope multibinding of ViewModel, so it is created through
 * that map.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class TransferAmountAndRecipientViewModel(

    private val amountFormatter: AmountFormatter,
    private val accountRepository: TransferRequestSharedDataProvider,
    private val featureFlagsProvider: TransferFeatureFlagsProvider,
    private val recipientMapper: TransferFormModelMapper,
    private val detailsRepository: TransferConfigurationRepository,
    private val mapper: TransferSouthernModelToTransferOperativeModelMapper,
    private val recipientMapper2: DocumentIdentificationMapper,
    private val preValidateNewRecipientUseCase: PreValidateNewRecipientTransferUseCase,
    private val validateIbanOrCccUseCase: ValidateIbanOrCccForTransfersUseCase,
    private val validateMobilePhoneUseCase: ValidateNewRecipientMobilePhoneUseCase,

    ) : ViewModel(),
    StoreHolder by StoreHolderDelegateImpl(),
    TransferFormStore by TransferFormStoreDelegate(),
    TransferViewConfigurationHost by TransferViewConfigurationHostDelegate(),
    AmountStateHost by AmountStateHostDelegate(),
    NewRecipientMobileStateHost by NewRecipientMobileStateHostDelegate(),
    SafeFlowUseCaseDelegate by SafeFlowUseCaseDelegateImpl() {

    private val stateDelegate = AmountRecipientStateHandlerImpl()

    private val featureToggleZero = featureFlagsProvider.fetchFeatureToggles<FeatureToggleZero>()

    /**
     * These flows are taken from the delegates once at construction. Later code also calls the
     * getters directly, so both must point at the same delegate state.
     */
    private val amountFlow: MutableStateFlow<NewRecipientMobilePhoneState> = getAmountFlow()
    private val uiState: MutableStateFlow<AmountRecipientState> = getStateFlow()
    private val recipientState: MutableStateFlow<RecipientState> = getRecipientListFlow()


    private fun validateIbanOrCcc() {
        // With no transfer state nothing is launched and isLoading stays as it was.
        val model = transferState ?: return

        safePrepare(
            validateIbanOrCccUseCase,
            ValidateIbanOrCccForTransfersUseCase.ValidateInput(
                countryInfoDTO = model.destinationCountry,
                iban = model.recipientIban?.let {
                    "${it.countryCode}${it.checkDigits}${it.codBban ?: ""}"
                }.orEmpty()
            )
        ).onStart {
            uiState.update {
                it.copy(
                    isLoading = true
                )
            }

        }.catch {
            // catch only sees exceptions thrown upstream. A Result.Failure arrives through onEach
            // instead.
            uiState.update {
                it.copy(
                    isLoading = false
                )
            }

        }.onEach { result ->
            if (result is Result.Success) {
                when (val data = result.data) {
                    // NoSepa clears the validation state but leaves the entered IBAN text
                    // untouched.
                    ValidateIbanOrCccForTransfersUseCase.ValidationSuccess.NoSepa -> {
                        getRecipientFlow().update {
                            it.copy(
                                ibanValidationState = IbanValidationState.Idle
                            )
                        }
                    }
                    is ValidateIbanOrCccForTransfersUseCase.ValidationSuccess.SepaSuccess -> {
                        val ibanModel = data.ibanModel
                        val normalizedIban =
                            "${ibanModel.countryCode}${ibanModel.checkDigits}${ibanModel.codBban ?: ""}"

                        // The model is updated too, so transferState and the recipient flow hold
                        // the same IBAN.
                        model.setRecipientIbanText(normalizedIban)

                        getRecipientFlow().update {
                            it.copy(
                                iban = normalizedIban,
                                ibanValidationState = IbanValidationState.Idle,
                                mobilePhone = normalizedIban.take(2)
                            )
                        }
                    }
                }

                // This runs after both NoSepa and SepaSuccess.
                handleSuccess { refreshAfterValidation() }
            }

            if (result is Result.Failure) {
                // The IBAN text is kept and only the error state is set, so the user can correct
                // it.
                getRecipientFlow().update {
                    it.copy(
                        ibanValidationState = IbanValidationState.Error(
                            IbanValidationErrorType.fromError(result.error)
                        )
                    )
                }
            }

        }.launchIn(viewModelScope)
    }


    private fun validateMobilePhone() {
        val model = transferState ?: return
        val requestingModel = recipientMapper2.buildFeeRequest(model)

        safePrepare(validateMobilePhoneUseCase, requestingModel)
            .onStart {
                uiState.update {
                    it.copy(
                        isLoading = true
                    )
                }

            }.catch {
                uiState.update {
                    it.copy(
                        isLoading = false
                    )
                }

            }.onEach { result ->
                if (result is Result.Success) {
                    val data = result.data
                    // Limits are updated before the recipient is set and the screen refreshed, so
                    // the refresh reads the new limits.
                    stateDelegate.updateLimits(data)
                    setRecipient(data)
                    refreshAfterValidation()

                }

                if (result is Result.Failure) {
                    val error = result.error
                    // An input error only marks the phone field. Any other error resets the
                    // recipient to an empty NewRecipientModel and is sent as an event.
                    if (error is ProcessError.InputError) {
                        getAmountFlow().update { it.copy(mobilePhoneState = FlamePhoneInputState.ERROR) }
                    } else {

                        getRecipientListFlow().update { RecipientState.NewRecipient(NewRecipientModel()) }
                        getEventFlow().emit(TransferAmountAndRecipientEvent.ProcessErrorEvent(error))
                    }
                }
            }.launchIn(viewModelScope)
    }

}
