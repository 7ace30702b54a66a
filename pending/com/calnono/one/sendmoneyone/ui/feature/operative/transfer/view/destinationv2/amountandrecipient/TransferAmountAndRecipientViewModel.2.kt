package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import account.TransferAccountQuickViewUseCase
import amount.AmountSanitizerAndValidator
import amount.AmountStringFormatter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.detail.GetBankDetailsTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetTransferSepaTypeUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.PreValidateNewRecipientTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateCountryAndCurrencyByStringUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.SelectedOriginAccountData
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.SendMoneyRegexInputType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import com.squareup.anvil.annotations.ContributesMultibinding
import configuration.TransferAmountAndRecipientViewModelConfig
import transferconfig.TransferFormConfig
import transfer.state.TransferFormStore
import transfer.state.TransferViewConfigurationHost
import injection.config.AppScope
import flags.TransferAmountAndRecipientFlagsUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import managers.BankNameManager
import managers.CurrencyManager
import managers.HolderSanitizeUseCase
import managers.TransferAccountDetailsUseCase
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.SendMoneyViewHelper
import app.flow.ProcessError
import app.core.result.Result2 as Result
import sendmoney.model.CountryInfoModel
import sendmoney.model.SendMoneyAccountModel
import app.transfer.model.TransferInfoMarker
import sendmoney.utils.isRegularSendDate
import view.maskedLastFour

/**
 * View model that drives the amount and recipient step of a transfer.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class TransferAmountAndRecipientViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val amountFormatter: AmountStringFormatter,
    private val accountRepository: TransferAccountQuickViewUseCase,
    val transferConfig: SendMoneyViewHelper,
    private val featureFlagsProvider: TransferAmountAndRecipientFlagsUseCase,
    val ibanFormatter: AccountTextFormatter,
    private val validateCountryAndCurrencyUseCase: ValidateCountryAndCurrencyByStringUseCase,
    private val preValidateNewRecipientUseCase: PreValidateNewRecipientTransferUseCase,
    private val validateIbanOrCccUseCase: ValidateIbanOrCccForTransfersUseCase,
    private val detailsRepository: TransferAccountDetailsUseCase,
    private val bankInfoProvider: BankNameManager,
    private val currencyRepository: CurrencyManager,
    private val getTransferSepaTypeUseCase: GetTransferSepaTypeUseCase,
    private val bankDetailsUseCase: GetBankDetailsTransferUseCase,
    private val holderSanitizer: HolderSanitizeUseCase,
) : ViewModel(),
    AmountSanitizerAndValidator,
    TransferAmountAndRecipientViewModelConfig,
    TransferFormStore,
    TransferFormConfig,
    TransferViewConfigurationHost,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Holds the last successful recipient validation result and stays null until one arrives.
     */
    private var pendingTransferInfo: TransferInfoMarker? = null
    private val originAccountFlow: MutableStateFlow<SelectedOriginAccountData> =
        MutableStateFlow(SelectedOriginAccountData())
    private val formState: MutableStateFlow<NewRecipientNameAliasState> =
        MutableStateFlow(NewRecipientNameAliasState())
    private val countryStateFlow: MutableStateFlow<NewRecipientIbanState> =
        MutableStateFlow(NewRecipientIbanState())
    private val amountFlow: MutableStateFlow<NewRecipientMobilePhoneState> =
        MutableStateFlow(NewRecipientMobilePhoneState())
    private val currencyFlow: MutableStateFlow<NewRecipientCustomInputState> =
        MutableStateFlow(NewRecipientCustomInputState())
    /**
     * With no replay or buffer, emit suspends until every current collector takes the event, and
     * an event emitted while nothing collects is dropped.
     */
    private val eventFlow: MutableSharedFlow<AmountRecipientEvent> = MutableSharedFlow()

    /**
     * Returns null only when there is no transfer state. Otherwise it returns the current model at
     * once, and any country or currency change lands later through the async validation below.
     */
    private fun extractIbanCountryAndCurrency(ibanCountryCode: String): TransferOperativeModel? {
        val sendMoneyAccountModel = transferState ?: return null
        // A blank code falls back to the default country. A one-character code resolves to null
        // and returns the model without validating.
        val countryCode = when {
            ibanCountryCode.isBlank() -> sendMoneyAccountModel.defaultCountry.code
            ibanCountryCode.length >= 2 -> ibanCountryCode
            else -> null
        } ?: return sendMoneyAccountModel
        // If the resolved code already matches the destination country, validation is skipped, so
        // re-entering the same prefix triggers no request.
        if (countryCode == transferState?.destinationCountry?.code) return sendMoneyAccountModel
        safePrepare(
            validateCountryAndCurrencyUseCase,
            ValidateCountryAndCurrencyByStringUseCase.Params(
                ibanCountryCode = ibanCountryCode,
                isDomesticFlow = sendMoneyAccountModel.isNationalTransfer,
                isInternationalTransferAvailable = sendMoneyAccountModel.isNationalCountry,
                hasSepaFlag = sendMoneyAccountModel.isRegularSendDate()
            )
        ).onEach {
            (it as? Result.Success)?.data?.let { success ->
                setRecipientCurrencyInfo(
                    recipientCurrencyInfoModel = success.currencyInfoModel,
                    invalidateTransferType = false
                )
                // Currency is set first without invalidating the transfer type. The country is set
                // next, and the forced-currency flag is cleared last.
                setCountryInfo(success.countryInfoModel)
                updateCurrencyForced(false)
            }
            (it as? Result.Failure)?.error?.let { error ->
                viewModelScope.launch {
                    // Reported in its own coroutine so the onEach collector is not held up by the
                    // report.
                    reportIbanCountryError(error)
                }
            }
        }.launchIn(viewModelScope)
        // Callers get the pre-validation model and must not expect the validated country or
        // currency here yet.
        return sendMoneyAccountModel
    }

    private suspend fun handleValidateRecipientResponse(
        validationResponse: Result<TransferInfoMarker, ProcessError>,
        onSuccessAct: () -> Unit
    ) {
        // A failure only emits an error event; it leaves pendingTransferInfo and the details
        // untouched.
        if (validationResponse is Result.Failure) {
            eventFlow.emit(AmountRecipientEvent.ShowProcessError(validationResponse.error))
        }
        if (validationResponse is Result.Success) {
            // Stored and pushed to the details use case before onSuccessAct, so the callback sees
            // the new info.
            pendingTransferInfo = validationResponse.data
            detailsRepository.onUpdate(validationResponse.data)
            onSuccessAct()
        }
    }

    /**
     * A null isMainItem counts as not main, and the account number is masked to its last four
     * characters.
     */
    private fun updateOriginAccount(originAccountSelected: SendMoneyAccountModel) {
        originAccountFlow.update {
            it.copy(
                accountName = ibanFormatter.formatText(originAccountSelected.alias),
                accountNumber = maskedLastFour(originAccountSelected.iban),
                isMain = originAccountSelected.isMainItem ?: false,
                amount = originAccountSelected.availableBalance
            )
        }
    }

    /**
     * The IBAN is rebuilt as country code, check digits and BBAN, with a missing BBAN treated as
     * empty. With no recipient IBAN the field becomes null, and the validator is reset to Idle
     * either way.
     */
    private fun updateRecipientInfo(infoWrapper: TransferOperativeModel) {
        countryStateFlow.update {
            it.copy(
                ibanOrCcc = infoWrapper.recipientIban?.run {
                    "${countryCode}${checkDigits}${codBban.orEmpty()}"
                },
                validatorState = IbanValidationState.Idle,
                ibanCountryValue = infoWrapper.recipientIban?.countryCode,
                visualTransformation = transferConfig.getIbanVisualTransformation(infoWrapper.destinationCountry.isSepa)
            )
        }
        formState.update {
            it.copy(
                showSaveFavouriteRecipient = infoWrapper.isSameDayAllowed,
                saveFavouriteRecipient = infoWrapper.isSaveFavourite,
                recipientAlias = infoWrapper.favouriteAlias,
                aliasMaxLength = infoWrapper.recentLimit,
                aliasRegex = transferConfig.getRegexPattern(SendMoneyRegexInputType.ALIAS).toRegex(),
                recipientRegex = transferConfig.getRegexPattern(SendMoneyRegexInputType.HOLDER).toRegex(),
                recipientName = infoWrapper.displayName,
                recipientNameMaxLength = infoWrapper.maxMessageLength
            )
        }
        currencyFlow.update {
            it.copy(
                maxAvailableLength = currencyRepository.maxLength,
                visualTransformation = currencyRepository.value
            )
        }
        // Without a bank model the phone prefix and country keep their previous values.
        bankInfoProvider.model?.also { bankInfo ->
            amountFlow.update {
                it.copy(
                    phonePrefix = bankInfo.prefix.orEmpty(),
                    phoneCountry = bankInfo.countryCode.orEmpty()
                )
            }
        }
    }

    private fun updateConcept() {
        val regex = transferConfig.getRegexPattern(SendMoneyRegexInputType.CONCEPT).toRegex()
        // Each character is matched alone against the regex, so the pattern must accept a single
        // character. If only letters and spaces pass, " ab#c " becomes " abc " and then "abc"
        // after trimming.
        val sanitizedDescription = transferState?.amountText?.filter {
            regex.matches(it.toString())
        }?.trim()
        // Written back only when there was text, while a null text still leaves description null.
        sanitizedDescription?.let { transferState?.setAmountText(it) }
        viewConfigurationFlow.update { it.copy(descriptionRegex = regex) }
        stateFlow.update { it.copy(description = sanitizedDescription) }
    }

    private fun updateRecipientCountry(recipientCountryInfoModel: CountryInfoModel) {
        countryStateFlow.update {
            it.copy(
                visualTransformation = transferConfig.getIbanVisualTransformation(
                    recipientCountryInfoModel.isSepa
                )
            )
        }
    }

    private fun updateHolder() {
        val regex = transferConfig.getRegexPattern(SendMoneyRegexInputType.HOLDER).toRegex()
        // The formatted name is filtered one character at a time, like the concept. A null name
        // leaves the stored name unchanged and sets recipientName to null.
        val sanitizedRecipient = holderSanitizer
            .formatName(transferState?.displayName)?.filter {
                regex.matches(it.toString())
            }
        sanitizedRecipient?.let { transferState?.setDisplayName(it) }
        formState.update { it.copy(recipientRegex = regex, recipientName = sanitizedRecipient) }
    }
}
