package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import account.IAccountRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.detail.GetBankDetailsTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.home.GetListFavouritesSendMoneyUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetTransferPhoneCountriesInfoUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetTransferSepaTypeUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.PreValidateNewRecipientTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts.FavouritesState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.summary.model.toContactListFavouriteItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.core.result.Result2 as Result
import sendmoneymapping.RecipientMapper
import app.sendmoney.mapping.SendMoneyViewHelper
import transferform.AmountFormatter
import transfer.state.TransferFormStore
import transferrequest.TransferRequestMapper
import transferstate.AmountRecipientActions
import transfer.state.ExchangeAmountCalculator
import blik.phonetransfer.form.RecipientValidator
import transfer.state.TransferViewConfigurationHost

// View model for the amount and recipient step of the transfer flow.
@ContributesMultibinding(AppScope::class, ViewModel::class)
class TransferAmountAndRecipientViewModel @Inject constructor(
    private val safeFlowDelegate: SafeFlowUseCaseDelegate,
    private val amountFormatter: AmountFormatter,
    private val accountRepository: IAccountRepository,
    private val analyticsTracker: SendMoneyViewHelper,
    private val recipientMapper: RecipientMapper,
    private val recipientMapper2: TransferRequestMapper,
    private val favouritesUseCase: GetListFavouritesSendMoneyUseCase,
    private val preValidateNewRecipientUseCase: PreValidateNewRecipientTransferUseCase,
    private val validateIbanOrCccUseCase: ValidateIbanOrCccForTransfersUseCase,
    private val phoneCountriesInfoUseCase: GetTransferPhoneCountriesInfoUseCase,
    private val getTransferSepaTypeUseCase: GetTransferSepaTypeUseCase,
    private val bankDetailsUseCase: GetBankDetailsTransferUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowDelegate, TransferFormStore,
    TransferViewConfigurationHost, RecipientValidator, ExchangeAmountCalculator, AmountRecipientActions {

    override val uiState: MutableStateFlow<AmountRecipientState> = MutableStateFlow(AmountRecipientState())
    private val _phoneCountriesState = MutableStateFlow<NewRecipientMobilePhoneState>(NewRecipientMobilePhoneState.Loading)

    /**
     * Loader, fallback and Failure all set an empty FavouritesData, so every outcome of this load
     * leaves the contacts list out of the loading state.
     */
    private fun loadFavourites(infoWrapper: TransferOperativeModel) {
        // The request is built from the current SEPA type, so the favourites shown follow the
        // transfer type chosen in the model.
        val params = recipientMapper2.getPayeeTransferRequest(infoWrapper.getCurrentSepaType())

        safePrepare(
            useCase = favouritesUseCase,
            params = params,
            loader = {
                _contactsState.value = FavouritesState.FavouritesData()
            },
            fallbackResult = {
                _contactsState.value = FavouritesState.FavouritesData()
            }
        )
            .onStart {
                // Runs before the first emission, so the list shows loading until a result or
                // fallback replaces it.
                _contactsState.value = FavouritesState.FavouritesLoading
            }
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        _contactsState.value = FavouritesState.FavouritesData(
                            favourites = result.data.map { it.toContactListFavouriteItem(getTransferConfig(), false) }
                        )
                    }

                    is Result.Failure -> {
                        // A failed load shows an empty list and emits no error event, unlike the
                        // phone countries load.
                        _contactsState.value = FavouritesState.FavouritesData()
                    }
                }
            }.launchIn(viewModelScope)
    }

    private fun loadPhoneCountries() {
        safePrepare(phoneCountriesInfoUseCase)
            .onStart {
                _isLoadingState.emit(true)
            }
            .catch {
                _isLoadingState.emit(false)
            }
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        val countries = result.data
                        // The full list is stored before one entry is preselected.
                        detailsRepository.setPhoneCountries(countries)

                        // An empty list leaves the current phone country unchanged; otherwise the
                        // first country becomes the default selection.
                        if (countries.isNotEmpty()) {
                            setPhoneCountry(phoneCountryModel = countries.first())
                        }
                    }

                    is Result.Failure -> {
                        // The error is sent as a one-off event, not kept in state.
                        _eventUiState.emit(AmountAndRecipientEvent.ProcessErrorEvent(result.error))
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
