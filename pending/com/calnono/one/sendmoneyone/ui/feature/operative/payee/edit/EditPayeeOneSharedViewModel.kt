/*
 * Loads the edit-payee set-up data through the use case. On success it writes a
 * PayeeOperativeInfoWrapper into the shared store and then emits Loaded; on failure it emits
 * Dismissed instead. The store entry is keyed by the wrapper's class name, so another screen that
 * reads the same store with that key picks up the published data. Events travel through a shared
 * flow that does not replay past values, so collectors need to subscribe before setUp is called.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.payee.edit.SetUpEditPayeesUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import transferconfig.TransferFormConfig
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.sca.otp.PayeeOperativeInfoWrapper
import pelletra.EditPelleTraModel
import result.UseCaseResult
import injection.config.AppScope
import app.store.Store
import app.store.StoreHolder

/**
 * ViewModel that loads the edit payee set up data and shares it through the store.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class EditPayeeOneSharedViewModel @Inject constructor(
    private val sharedDataInterface: Store, private val sendMoneyConfig: TransferFormConfig,

    private val setUpEditPayeesUseCase: SetUpEditPayeesUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Created with no replay and no buffer, so an event emitted while nobody collects is dropped.
     */
    private val mutableEvents = MutableSharedFlow<Event>()

    /**
     * Handled events
     */
    sealed class Event {
        /**
         * The set up data was loaded and published
         */
        object Loaded : Event()

        /**
         * The set up data could not be loaded
         */
        object Dismissed : Event()
    }

    /**
     * Builds the wrapper from the set-up model and the transfer config: currencyCode and
     * isPeriodicEnabled come from the config, and the other constructor values come from the
     * model.
     */
    private fun publishSetUpModel(setUpModel: EditPelleTraModel) =
        with(setUpModel) {
            // The key is the canonical name, falling back to the binary name when the canonical
            // name is null, as it is for local or anonymous classes.
            store.put(
                PayeeOperativeInfoWrapper::class.java.canonicalName
                    ?: PayeeOperativeInfoWrapper::class.java.name,
                PayeeOperativeInfoWrapper(
                    dorteRelList = dorteRelListModel,
                    countryInfo = countryInfoModel,
                    currencyInfo = currencyInfoModel,
                    language = currentLanguage,
                    currencyCode = sendMoneyConfig.currencyCode,
                    isPeriodicEnabled = sendMoneyConfig.isPeriodicEnabled,
                    externalCountry = payeeDetail.countryInfo,
                    localCountry = countryInfo
                ).apply {
                    // Payee detail values are assigned after construction. The four bank fields
                    // become null when bankDetails is null, and the last three also become null
                    // when its bankDataModel is null.
                    payeeDetail.let {
                        iban = it.iban
                        alias = it.alias
                        holderName = it.holderName
                        bankIdentifierType = it.bankIdentifierType
                        bankData = it.bankDetails?.bicSwift
                        bicData = it.bankDetails?.bankDataModel?.bankName
                        swiftData = it.bankDetails?.bankDataModel?.branchId
                        countryData = it.bankDetails?.bankDataModel?.bankLocality
                        sendMoneyStep = it
                        maxLength = sendMoneyConfig.maxPeriodDays
                        minLength = sendMoneyConfig.feeLimit
                    }
                }
            )
        }

    /**
     * Exposes the injected store as the StoreHolder store, which is where publishSetUpModel
     * writes.
     */
    override val store: Store
        get() = sharedDataInterface

    /**
     * Events emitted by [setUp]
     *
     * @property events
     */
    val events = mutableEvents.asSharedFlow()

    /**
     * Loads the set up data, publishes it to the store and emits the resulting event
     *
     */
    fun setUp() {
        // Each result from the guarded use-case flow is handled as it arrives, and a result that
        // is neither Success nor Failure emits nothing. The collection runs in viewModelScope, so
        // it stops when the ViewModel is cleared, and each call starts a new collection.
        safePrepare(setUpEditPayeesUseCase).onEach {
            if (it is UseCaseResult.Success) {
                // Publishing comes before the event, so the store already holds the wrapper when
                // an observer reacts to Loaded.
                publishSetUpModel(it.data)
                mutableEvents.emit(Event.Loaded)
            }
            if (it is UseCaseResult.Failure) {
                mutableEvents.emit(Event.Dismissed)
            }
        }.launchIn(viewModelScope)
    }
}
