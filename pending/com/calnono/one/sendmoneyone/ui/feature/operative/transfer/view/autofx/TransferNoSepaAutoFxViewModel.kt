/*
 * Backs a recipient-details form for a non-SEPA auto-FX transfer, holding its state in a StateFlow
 * and one-shot outcomes in a SharedFlow. The transfer data lives in a wrapper kept in the shared
 * Store, so other holders of that Store read the same object. Each setter writes the wrapper
 * before updating state, because the button-colour check reads the wrapper and not the state.
 * preConfirm builds a request from the wrapper, runs the use case and turns each result into a
 * state change or an event.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.autofx

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import injection.config.AppScope
import app.flow.ProcessError
import app.resources5.ResourceIds2
import app.store.Store
import app.store.StoreHolder
import app.transfer.steps.TransferRequestFactory
import com.calnono.flame.components.view.button.ButtonColors as ButtonColors2
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.PreConfirmNoSepaAutoFxUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import sendmoney.model.CountryInfoModel
import ui.state.ResponseCallback

/**
 * Anvil adds this class to the ViewModel multibinding set in AppScope, so it is built through that
 * graph.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class TransferNoSepaAutoFxViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    override val store: Store,
    private val preConfirmNoSepaAutoFxUseCase: PreConfirmNoSepaAutoFxUseCase,
    private val transferResponseManager: ResponseCallback,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val transferRequestProvider: TransferRequestFactory,
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    // Stored in the shared data store under the wrapper's class name
    internal var infoWrapper: TransferOneInfoWrapper? by object : ReadWriteProperty<StoreHolder, TransferOneInfoWrapper?> {
        // The key is the canonical name, or the binary name when the canonical name is null. A
        // stored value of any other type fails the cast with a ClassCastException.
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): TransferOneInfoWrapper? {
            val canonicalName = TransferOneInfoWrapper::class.java.canonicalName
            return thisRef.store.get(
                canonicalName ?: TransferOneInfoWrapper::class.java.name
            ) as TransferOneInfoWrapper?
        }

        // Uses the same key as getValue, so a write here is what the next read returns.
        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: TransferOneInfoWrapper?) {
            val canonicalName = TransferOneInfoWrapper::class.java.canonicalName
            thisRef.store.put(canonicalName ?: TransferOneInfoWrapper::class.java.name, value)
        }
    }

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped.
     */
    private val mutableEvents: MutableSharedFlow<BeanDefinition2> = MutableSharedFlow()
    val events = mutableEvents.asSharedFlow()

    private val mutableState = MutableStateFlow(AmountAndRecipientAction())
    val state = mutableState.asStateFlow()

    /**
     * Runs once, at construction. Without a stored wrapper the state keeps its defaults. Only six
     * fields are copied over, so recipientAddress, townCity and buttonColors start at their
     * defaults.
     */
    init {
        infoWrapper?.let { transferOperativeI ->
            mutableState.update {
                AmountAndRecipientAction(
                    countryInfo = transferOperativeI.destinationCountry,
                    bicSwift = transferOperativeI.recipientNote,
                    operativePattern = transferOperativeI.operativePattern,
                    bicSwiftRegex = transferOperativeI.bicSwiftRegex,
                    maxMessageLength = transferOperativeI.maxMessageLength,
                    autoFxType = transferOperativeI.autoFxType
                )
            }
        }
    }

    fun setCountryInfo(countryInfoModel: CountryInfoModel) {
        // Unlike the other setters, this one leaves buttonColors unchanged.
        infoWrapper?.previousCountry = countryInfoModel
        mutableState.update { it.copy(countryInfo = countryInfoModel) }
    }

    fun setBicSwift(bicSwift: String) {
        infoWrapper?.recipientNote = bicSwift
        // The wrapper was written first, so isFormComplete sees the new value. For example, with
        // recipientNote "A", payeeName "B" and purposeText empty, the button is Primary. After
        // setTownCity("C") it becomes Secondary.
        mutableState.update {
            it.copy(
                bicSwift = bicSwift,
                buttonColors = ButtonColors2.SecondaryColors.takeIf { isFormComplete() }
                    ?: ButtonColors2.PrimaryColors
            )
        }
    }

    fun setRecipientAddress(recipientAddress: String) {
        infoWrapper?.payeeName = recipientAddress
        mutableState.update {
            it.copy(
                recipientAddress = recipientAddress,
                buttonColors = ButtonColors2.SecondaryColors.takeIf { isFormComplete() }
                    ?: ButtonColors2.PrimaryColors
            )
        }
    }

    fun setTownCity(townCity: String) {
        infoWrapper?.purposeText = townCity
        mutableState.update {
            it.copy(
                townCity = townCity,
                buttonColors = ButtonColors2.SecondaryColors.takeIf { isFormComplete() }
                    ?: ButtonColors2.PrimaryColors
            )
        }
    }

    /**
     * A missing wrapper gives false, so the button stays Primary. Null or empty strings count as
     * missing, but whitespace counts as filled.
     */
    private fun isFormComplete(): Boolean =
        infoWrapper?.run {
            !recipientNote.isNullOrEmpty() &&
                !payeeName.isNullOrEmpty() &&
                !purposeText.isNullOrEmpty()
        } ?: false

    /**
     * Does nothing when no wrapper is stored.
     */
    fun preConfirm() {
        infoWrapper?.let { transferOperativeI ->
            val transferConfiguration = transferRequestProvider.buildDestinationRequest(
                transferOperativeI
            )
            // Each call starts a new collection in viewModelScope, so repeated calls run at the
            // same time. All of them stop when the ViewModel is cleared.
            preConfirmNoSepaAutoFxUseCase.safePrepare(
                PreConfirmNoSepaAutoFxUseCase.PreConfirmNoSepaAutoFxInput(
                    configuration = transferConfiguration,
                    accountDestinationId = transferOperativeI.recipientNote.orEmpty()
                )
            ).onStart {
                // Runs before the upstream starts, so the footer shows while the request is in
                // flight.
                loadingViewModelManager.showFooter()
            }.catch {
                // Only catches exceptions from upstream. The flow then completes without emitting,
                // so no event or state change follows an exception.
                loadingViewModelManager.showDelay()
            }.onEach { response ->
                when (response) {
                    is Result2.Success -> {
                        transferResponseManager.onSuccess(response.data)
                        mutableState.update {
                            it.copy(errorMessageRes = null)
                        }
                        // The error is cleared before this event goes out, so state collectors
                        // already see no error.
                        mutableEvents.emit(BeanDefinition2.OnSuccess)
                    }
                    is Result2.Failure -> {
                        when (val error = response.error) {
                            is ProcessError.CountryError -> {
                                mutableEvents.emit(
                                    BeanDefinition2.CountryError(
                                        countryError = error.countryError
                                    )
                                )
                            }
                            is ProcessError.FatalError -> {
                                // A fatal error goes into state rather than an event, so a late or
                                // returning collector still sees it.
                                mutableState.update {
                                    it.copy(errorMessageRes = ResourceIds2.fatalErrorMessage)
                                }
                            }
                            is ProcessError.GeneralError -> {
                                mutableEvents.emit(
                                    BeanDefinition2.GeneralError(error.message)
                                )
                            }
                            is ProcessError.InputError -> {
                                // An InputError produces only a Loading event, with no error
                                // message.
                                mutableEvents.emit(BeanDefinition2.Loading)
                            }
                        }
                    }
                }
            }.launchIn(viewModelScope)
        }
    }
}
