/*
 * Declares the KYC flow operations a component offers: whether a flow is running, submitting
 * answers, photos and agreements for a step, cancelling or rerunning a step, and stopping.
 */
package com.zennotor.vcc.android.feature.kyc.component

import com.zennotor.vcc.android.rest.PhotoType
import com.zennotor.vcc.shared.events.EventsSubscriber

import app.events.bus.EventBus

import kyc.KycAgreementItem

interface KycComponent : EventBus, EventsSubscriber {
  val isStarted: Boolean

  fun confirmData(confirmed: Boolean)

  fun submitAgreements(agreements: List<KycAgreementItem>)

  fun submitPhoto(
    fileId: String,
    photoType: PhotoType,
  )

  fun cancelCurrentStep()

  fun stop()

  fun restartStep()
}
