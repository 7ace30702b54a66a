/*
 * Declares the user's decisions during initialization: whether to join an existing interaction,
 * how to change the connection type, and whether to go on after technical verification, each
 * delivered later as a Single.
 */
package com.zennotor.vcc.android.components.navigation

import com.zennotor.vcc.android.components.initializing.technicalverification.TechnicalVerificationResults
import com.zennotor.vcc.android.components.initializing.viewcontrol.models.ChangeInteractionTypeDecision
import io.reactivex.Single

interface InitializationUserInteractor {
    fun shouldConnectToExistingInteraction(): Single<Boolean>
    fun shouldChangeConnectionType(): Single<ChangeInteractionTypeDecision>
    fun shouldInitializationContinueAfterTechnicalVerification(technicalVerificationResults: TechnicalVerificationResults): Single<Boolean>
}
