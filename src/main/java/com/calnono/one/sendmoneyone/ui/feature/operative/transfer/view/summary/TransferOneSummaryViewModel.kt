/*
 * Holds the state of the transfer summary screen as a StateFlow that starts Idle and becomes a
 * SummaryState once, during construction, if the shared Store holds a transfer model. The model is
 * never cached: infoWrapper reads and writes the Store on every access through
 * InfoWrapperDelegate, and zenredexUrl recomputes from it each time. After construction,
 * updateBottomBanner and updateOpenState change single fields of the SummaryState through
 * updateState and do nothing while the state is still Idle. Error-flow handling comes from the
 * delegated SafeFlowUseCaseDelegate.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.summary

import androidx.lifecycle.ViewModel
import injection.config.AppScope
import app.lanvodex.RealTimeOffer
import app.sendmoney.mapping.CountryErrorMapper
import app.sendmoney.mapping.OperativeTransferInfoProvider
import app.store.Store
import app.store.StoreHolder
import app.summary.model.SendMoneyStep
import app.summary.model.SummaryViewState
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.type.zenredex.ZenredexType
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetSummaryTransferOfferUseCase
import com.calnono.one.sendmoney.locations.SendMoneySummaryLocation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientGroupType
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class TransferOneSummaryViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val summaryDecorator: OperativeTransferInfoProvider,
    private val sharedDataInterface: Store,
    getSummaryTransferOfferUseCase: GetSummaryTransferOfferUseCase,
    private val sendMoneyErrorHandler: CountryErrorMapper,
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Exposes the constructor Store as the StoreHolder store, which is what InfoWrapperDelegate
     * reads and writes.
     */
    override val store: Store
        get() = sharedDataInterface

    var infoWrapper: TransferOneInfoWrapper? by InfoWrapperDelegate()

    /**
     * Stays Idle for the life of the view model when no transfer model was in the Store at
     * construction, since only the init block moves it out of Idle.
     */
    private val mutableState = MutableStateFlow<SummaryViewState>(SummaryViewState.Idle)
    val state = mutableState.asStateFlow()

    /**
     * Must stay below mutableState, because property initialisers and init blocks run in
     * declaration order; moved above it, the update call would run on a field that is still null.
     */
    init {
        infoWrapper?.let { data ->

            val navOptions = listOf(
                NavigationOption(
                    navigation = SendMoneyNavigation.SEND_MONEY_EMITTED_TRANSACTION_PDF,
                    availabilityType = AvailabilityType.AVAILABLE,
                ),
                NavigationOption(
                    navigation = CoreNavigation.SHARE_SYSTEM,
                    availabilityType = AvailabilityType.AVAILABLE,
                )
            )

            // startCollapsed follows bankAllowed, while share options and zenredex visibility
            // both follow instantAllowed.
            val extractedStartCollapsedSummary = data.bankAllowed
            val isSummaryShareOptionsVisible = data.instantAllowed

            val isZenredexDisplayEnabled = data.instantAllowed
            // Null when the model has no ratesInfo, and then the mapper is not called at all.
            val countryErrorSummaryInfo = data.ratesInfo?.let { sendMoneyErrorHandler.getCountryErrorInfo(it) }

            mutableState.update {
                SummaryViewState.SummaryState(
                    data = { summaryFocusRequester ->
                        if (data.currentSepaType == TransferSepaTypeModel.INTERNATIONAL_NO_SEPA_TRANSFER) {
                            summaryDecorator.getNoSepaTransferInfo(
                                SendMoneyStep.Summary,
                                summaryFocusRequester
                            )
                        } else {
                            summaryDecorator.getSepaTransferInfo(
                                SendMoneyStep.Summary,
                                summaryFocusRequester
                            )
                        }
                    },
                    navOptions = navOptions,
                    isZenredexVisible = isZenredexDisplayEnabled,
                    startCollapsed = extractedStartCollapsedSummary,
                    isSummaryShareOptionsVisible = isSummaryShareOptionsVisible,
                    countryErrorSummaryInfo = countryErrorSummaryInfo
                )
            }
        }
    }

    /**
     * Evaluated on each read against the Store, so a missing model or any group other than
     * FAVOURITE yields the national-transfer URL.
     */
    val zenredexUrl: String
        get() {
            return if (infoWrapper?.recipientGroup == TransferRecipientGroupType.FAVOURITE) {
                ZenredexType.ZENREDEX_URL_USUAL_TRANSFER.value
            } else {
                ZenredexType.ZENREDEX_URL_NATIONAL_TRANSFER.value
            }
        }


    fun updateBottomBanner(offers: Map<GPLocation, RealTimeOffer>) {

        // Keeps only the BottomBanner entry and applies it only when exactly one entry matched;
        // for example {BottomBanner to a, other to b} sets rto to a, while a map without
        // BottomBanner leaves the state unchanged.
        offers
            .filterKeys { it == SendMoneySummaryLocation.BottomBanner }
            .takeIf { it.size == 1 }
            ?.values
            ?.firstOrNull()
            ?.let { rto ->
                mutableState.updateState<SummaryViewState.SummaryState> { oldState ->
                    oldState.copy(rto = rto)
                }
            }
    }

    fun updateOpenState(isCurrentlyOpen: Boolean) {
        // Records whether the summary is open; the call has no effect while the state is Idle.
        mutableState.updateState<SummaryViewState.SummaryState> { oldState ->
            oldState.copy(isCurrentlyOpen = isCurrentlyOpen)
        }
    }

    /**
     * Stores the model under the class's canonical name, falling back to its binary name when
     * canonicalName is null, so getter and setter always use the same key. The cast throws
     * ClassCastException if a value of another type sits under that key.
     */
    class InfoWrapperDelegate: ReadWriteProperty<StoreHolder, TransferOneInfoWrapper?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): TransferOneInfoWrapper? =
            thisRef.store.get(
                TransferOneInfoWrapper::class.java.canonicalName?:TransferOneInfoWrapper::class.java.name
            ) as TransferOneInfoWrapper?
        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: TransferOneInfoWrapper?) =
            thisRef.store.put(
                TransferOneInfoWrapper::class.java.canonicalName?:TransferOneInfoWrapper::class.java.name,
                value
            )
    }
}

/**
 * Applies update only when the current value is a T, which the reified type parameter lets the is
 * check test at runtime; update is called once, on that first snapshot.
 */
private inline fun <reified T : SummaryViewState.SummaryState> MutableStateFlow<SummaryViewState>.updateState(
    update: (T) -> T
) {
    val oldState = value

    if (oldState is T) {
        val newState = update(oldState)
        // Retries until the state derived from the captured one is stored.
        do {
            val currentState = value
        } while (!this.compareAndSet(currentState, newState))
    }
}
