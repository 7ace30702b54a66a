/*
 * View model for the switches send-flow summary screen. On construction it reads the shared send
 * form from the Store through SharedDataDelegate and replaces the Idle state with a SummaryState
 * holding visibility flags, the collapse flag, country error info, navigation options, and a
 * function that builds summary data on demand. Later calls only patch that state, adding the
 * banner offer or the open flag, and only while it is a SummaryState. PDF downloads run in
 * viewModelScope, and their outcomes are reported as one-off events on effects.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.summary

import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import app.core.result.Result2 as FlowResult
import app.lanvodex.RealTimeOffer
import app.sendmoney.mapping.CountryErrorMapper
import app.sendmoney.mapping.SummaryDataProvider
import app.store.Store
import app.store.StoreHolder
import app.summary.model.SendMoneyStep
import app.summary.model.SendMoneySummaryDataModel as SummaryDataModel
import app.summary.model.SummaryViewState
import app.transfer.model.ReceiverData
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pdf.domain.usecase.DownloadPdfDocumentUseCase
import com.calnono.one.sendmoney.locations.SendMoneySummaryLocation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class SwitchesOneSummaryViewModel
internal constructor(
    private val sharedDataInterface: Store,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val downloadPdfDocumentUseCase: DownloadPdfDocumentUseCase,
    private val switchesSummaryDecorator: SummaryDataProvider,
    private var sendMoneyErrorHandler : CountryErrorMapper,
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate{
  override val store: Store
    get() = sharedDataInterface

  // Each read goes back to the Store, so init sees whatever form is stored at construction time.
  var infoWrapper by SharedDataDelegate()

  // With no replay and no buffer, an event emitted while nothing collects effects is dropped, not
  // queued.
  private val effectsChannel = MutableSharedFlow<SummaryEvent>()
  val effects = effectsChannel.asSharedFlow()

  private val mutableState: MutableStateFlow<SummaryViewState> =
      MutableStateFlow(SummaryViewState.Idle)
  val state: StateFlow<SummaryViewState> = mutableState.asStateFlow()

  init {
    // If no form is stored, the defaults are: Zenredex hidden, share options hidden,
    // startCollapsed true, and no country error. Both visibility flags come from immediateEnabled.
    mutableState.update { prevState ->
      val isZenredexVisible = infoWrapper?.immediateEnabled ?: false
      val exchangeEnabled = infoWrapper?.exchangeEnabled ?: true
      val isSummaryShareOptionsVisible = infoWrapper?.immediateEnabled ?: false
      val extraInfoData: ReceiverData? = infoWrapper?.extraInfo
      val countryErrorSummaryInfo =
          extraInfoData?.let { sendMoneyErrorHandler.getCountryErrorInfo(it) }

      val options = mutableListOf<NavigationOption>()
      // The PDF and share options are offered only when the form has no extraInfo. When extraInfo
      // is present, navOptions is empty.
      if (extraInfoData == null) {
        options +=
            NavigationOption(
                SendMoneyNavigation.SEND_MONEY_EMITTED_TRANSACTION_PDF,
                availabilityType = AvailabilityType.AVAILABLE,
            )

        options +=
            NavigationOption(
                CoreNavigation.SHARE_SYSTEM,
                availabilityType = AvailabilityType.AVAILABLE,
            )
      }

      // A function reference is stored instead of data, so the UI builds the summary later with
      // its own FocusRequester.
      val data = ::createPdfDownloadAction

      SummaryViewState.SummaryState(
          data = data,
          navOptions = options,
          isZenredexVisible = isZenredexVisible,
          startCollapsed = exchangeEnabled,
          isSummaryShareOptionsVisible = isSummaryShareOptionsVisible,
          countryErrorSummaryInfo = countryErrorSummaryInfo,
      )
    }
  }

  private fun createPdfDownloadAction(focusRequester: FocusRequester): SummaryDataModel{
    // showAdditionalFeesPdf is passed as a callback, so summary content can start the fees PDF
    // download.
    return switchesSummaryDecorator.getSummaryData(SendMoneyStep.Summary,focusRequester, ::showAdditionalFeesPdf)
  }

  sealed interface SummaryEvent {
    data class SummaryError(val messageError: String? = null) : SummaryEvent

    data object LoadAdditionalFeesPdf: SummaryEvent
  }

  // Each call starts a separate collection. Results that are neither Success nor Failure emit
  // nothing.
  fun showAdditionalFeesPdf(url: String){
    downloadPdfDocumentUseCase.safePrepare(DownloadPdfDocumentUseCase.Input(url))
      .onEach { result ->
        if (result is FlowResult.Success) {
          effectsChannel.emit(SummaryEvent.LoadAdditionalFeesPdf)
        }
        if(result is FlowResult.Failure) {
          val errorMessage = result.error.message
          effectsChannel.emit(SummaryEvent.SummaryError(errorMessage))
        }
      }
      .launchIn(viewModelScope)
  }

  fun updateBottomBannerOffer(offers: Map<GPLocation, RealTimeOffer?>) {
    // Only the BottomBanner entry is kept. For example, a map with BottomBanner mapped to an offer
    // and another location mapped to null applies that offer. A null value under BottomBanner
    // leaves the existing rto unchanged.
    val bannerRto = offers.filter { it.key == SendMoneySummaryLocation.BottomBanner }
    if (bannerRto.size == 1) {
      bannerRto.values.firstOrNull()?.let { offer ->
        (mutableState.value as? SummaryViewState.SummaryState)?.copy(rto = offer)?.let { newState ->
          mutableState.update { newState }
        }
      }
    }
  }

  // This is a no-op unless the current state is a SummaryState. The state is read first and then
  // overwritten with the copy.
  fun updateCurrentlyOpen(isCurrentlyOpen: Boolean) {
    (mutableState.value as? SummaryViewState.SummaryState)?.copy(
        isCurrentlyOpen = isCurrentlyOpen
    )?.let { newState ->
      mutableState.update { newState }
    }
  }
}
