/*
 * Drives a KYC flow by linking an incoming event stream, listeners and a remote step-completion
 * service. subscribeEvents reads kycEventStream; the first event shows the KYC view and is held
 * back for 200 ms. onEvent then records the current stepInfo or processStatus from each event and
 * posts it on to listeners through the delegated EventBus. The step actions (photo, confirmation,
 * agreements, cancel) read the stored stepInfo, serialize their data with Gson, and call
 * completeStep on the io scheduler, wrapped as a Completable. A RunStep event must arrive before
 * any step action, and a CompleteProcess event must arrive before stop has any effect.
 */
package com.zennotor.vcc.android.feature.kyc.component

import injection.config.AppScope
import com.google.gson.Gson
import com.zennotor.util.extensions.subscribeCompletableWithDefaults
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import kyc.KnowYourCustomerEvent
import com.zennotor.vcc.android.rest.AgreementStepCompleteData
import com.zennotor.vcc.android.rest.CancelReason
import com.zennotor.vcc.android.rest.CollectingDataSubStepDefinition
import com.zennotor.vcc.android.rest.CompleteStepStatus
import com.zennotor.vcc.android.rest.ConfirmDataStepCompleteData
import com.zennotor.vcc.android.rest.CustomerProcessStatus
import com.zennotor.vcc.android.rest.DataConfirmation
import com.zennotor.vcc.android.rest.HologramSubStepDefnition
import com.zennotor.vcc.android.rest.KnowYourCustomerCompleteStepInfo
import com.zennotor.vcc.android.rest.KnowYourCustomerCompleteStepRequest
import com.zennotor.vcc.android.rest.KnowYourCustomerCompleteStepResponse
import com.zennotor.vcc.android.rest.KnowYourCustomerStep
import com.zennotor.vcc.android.rest.KnowYourCustomerSubStep
import com.zennotor.vcc.android.rest.PhotoType
import com.zennotor.vcc.android.rest.TakePhotoResult
import com.zennotor.vcc.android.rest.TakePhotoStepCompleteData
import com.zennotor.vcc.shared.communication.service.IKnowYourCustomerService

import app.events.bus.EventBus
import app.provider.impl.NavigatorHolder

import kyc.ErrorHandler
import kyc.KycAgreementItem

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

@AppScope
internal class PelvitorKycComponent(
  private val kycEventStream: Observable<KnowYourCustomerEvent>,
  private val listenersHandler: EventBus,
  private val knowYourCustomerService: IKnowYourCustomerService,
  private val interactionNavigatorProvider: NavigatorHolder,
  private val gson: Gson,
) : KycComponent, EventBus by listenersHandler {
  override val disposables = CompositeDisposable()
  /**
   * Set to true by handleIsStarted on the first event and back to false by stop, so the next event
   * after a stop shows the view again.
   */
  private var started = false

  /**
   * Assigned only by a RunStep event in onEvent. Every step action and restartStep throws if
   * called before the first one arrives.
   */
  lateinit var stepInfo: KnowYourCustomerCompleteStepInfo

  /**
   * Set only from CompleteProcess events and never cleared, so once one has arrived, every later
   * stop proceeds.
   */
  var processStatus: CustomerProcessStatus? = null
    private set

  override fun submitPhoto(
    fileId: String,
    photoType: PhotoType,
  ) {
    (
      completeStepAsync(
        stepInfo.stepId,
        stepInfo.subStep,
        TakePhotoStepCompleteData().also {
          it.cancelReason = CancelReason.Unknown
          it.photoType = photoType
          // A submitted photo reports Success with cancelReason Unknown; the TakePhoto cancel path
          // sends the same data type with Cancel and no file id.
          it.result = TakePhotoResult.Success
          it.photoFileId = fileId
        },
      ).subscribeCompletableWithDefaults()
    ).collect()
  }

  override fun confirmData(confirmed: Boolean) {
    val data =
      ConfirmDataStepCompleteData()
        .apply {
          result = if (confirmed) DataConfirmation.Confirmed else DataConfirmation.Rejected
        }

    (
      completeStepAsync(
        stepInfo.stepId,
        stepInfo.subStep,
        ErrorHandler(data.result.value),
      ).subscribeCompletableWithDefaults()
    ).collect()
  }

  override fun submitAgreements(agreements: List<KycAgreementItem>) {
    (
      completeStepAsync(
        stepInfo.stepId,
        stepInfo.subStep,
        agreements.map { item ->
          AgreementStepCompleteData()
            .apply {
              id = item.agreementId
              checked = item.checked
            }
        },
      ).subscribeCompletableWithDefaults()
    ).collect()
  }

  /**
   * Completable.create defers the request until subscription, and subscribeOn(io) runs
   * sendCompleteStep on an io thread. With the defaults, the request has subStepTypeIndex 0 and
   * status Ok.
   */
  private fun completeStepAsync(
    stepId: String,
    subStep: KnowYourCustomerSubStep,
    stepData: Any? = null,
    subStepTypeIndex: Int = 0,
    cancelled: Boolean = false,
  ) = Completable
    .create {
      sendCompleteStep(stepId, subStep, subStepTypeIndex, cancelled, stepData, it)
    }.subscribeOn(Schedulers.io())!!

  private fun sendCompleteStep(
    stepId: String,
    subStep: KnowYourCustomerSubStep,
    subStepTypeIndex: Int,
    cancelled: Boolean,
    stepData: Any?,
    emitter: CompletableEmitter,
  ) {
    // If the subscriber disposed before the create block ran, no request is sent.
    if (emitter.isDisposed) {
      return
    }

    val body =
      KnowYourCustomerCompleteStepRequest()
        .apply {
          this.stepId = stepId
          this.subStep = subStep
          this.subStepTypeIndex = subStepTypeIndex
          status = if (cancelled) CompleteStepStatus.Cancelled else CompleteStepStatus.Ok
          // Null data leaves the serialized field null; an agreements list becomes a JSON array of
          // id and checked objects.
          this.stepDataSerialized = if (stepData != null) gson.toJson(stepData) else null
        }

    // The success and error callbacks end the Completable, completing it or failing it with the
    // service's exception.
    knowYourCustomerService.completeStep(
      body,
      { onCompleteSuccess(emitter, it) },
    ) { onCompleteError(emitter, it) }
  }

  private fun onCompleteSuccess(
    emitter: CompletableEmitter,
    response: KnowYourCustomerCompleteStepResponse,
  ) {
    // The response body is not used; only completion is signalled.
    emitter.onComplete()
  }

  private fun onCompleteError(
    emitter: CompletableEmitter,
    exception: Exception,
  ) {
    emitter.onError(exception)
  }

  override val isStarted: Boolean
    get() = started

  override fun restartStep() {
    // Posts the stored RunStep straight to listeners without going through kycEventStream, so
    // handleIsStarted and onEvent do not run and stepInfo stays as it is.
    post(KnowYourCustomerEvent.RunStep(stepInfo))
  }

  override fun cancelCurrentStep() {
    val completable =
      when (stepInfo.stepType) {
        KnowYourCustomerStep.Holograms -> {
          // The hologram sub-step index is read from the step's serialized data; for example, an
          // index of 2 gives subStepTypeIndex 2. The status stays Ok because cancelled is not
          // passed.
          val hologramSubStepDefnition: CollectingDataSubStepDefinition =
            gson.fromJson(
              stepInfo.stepDataSerialized,
              HologramSubStepDefnition::class.java,
            )
          completeStepAsync(
            stepInfo.stepId,
            stepInfo.subStep,
            stepData = null,
            subStepTypeIndex = hologramSubStepDefnition.index.toInt(),
          )
        }
        // Uses status Ok as well; the cancellation is carried only by result Cancel in the step
        // data.
        KnowYourCustomerStep.TakePhoto ->
          completeStepAsync(
            stepInfo.stepId,
            stepInfo.subStep,
            TakePhotoStepCompleteData().also {
              it.cancelReason = CancelReason.Unknown
              it.result = TakePhotoResult.Cancel
            },
          )
        else -> completeStepAsync(stepInfo.stepId, stepInfo.subStep, cancelled = true)
      }

    (completable.subscribeCompletableWithDefaults()).collect()
  }

  override fun subscribeEvents() {
    // flatMap merges the inner observables, so an event that arrives during the first event's 200
    // ms timer can reach onEvent before that first event.
    val subscription =
      kycEventStream
        .subscribeOn(Schedulers.computation())!!
        .flatMap { event: KnowYourCustomerEvent -> handleIsStarted(event) }
        .subscribeObservableWithDefaults { nextEvent: KnowYourCustomerEvent -> onEvent(nextEvent) }

    (subscription).collect()
  }

  // Only hides the view once a process status has been received.
  override fun stop() {
    if (processStatus == null) {
      return
    }

    started = false
    interactionNavigatorProvider.navigator.hideKycView()
  }

  // On the first event the KYC view is shown and the event is passed on after a short delay.
  private fun handleIsStarted(event: KnowYourCustomerEvent): Observable<KnowYourCustomerEvent> {
    if (isStarted) {
      return Observable.just(event)
    }

    // Set before the timer starts, so events that arrive in the meantime pass straight through.
    started = true

    interactionNavigatorProvider.navigator.showKycView()

    // Observable.timer runs on the computation scheduler by default and emits the held event once,
    // after 200 ms.
    return Observable
      .timer(200, TimeUnit.MILLISECONDS)
      .map { event }!!
  }

  private fun onEvent(event: KnowYourCustomerEvent) {
    Timber.d("New event: $event")
    when (event) {
      is KnowYourCustomerEvent.RunStep -> {
        // Later step actions use this stepId, subStep, stepType and serialized data.
        this.stepInfo = event.info
      }
      is KnowYourCustomerEvent.CompleteProcess -> {
        this.processStatus = event.info.processStatus
      }
      is KnowYourCustomerEvent.CompleteStep -> {}
    }

    // post goes to listenersHandler through delegation, after state is updated, so listeners
    // handling a RunStep already see the new stepInfo.
    post(event)
  }
}
