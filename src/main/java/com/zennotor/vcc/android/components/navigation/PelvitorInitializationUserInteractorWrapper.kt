/*
 * Stands in for the user interactor and forwards each decision to whichever real interactor is
 * current, waiting while there is none. A BehaviorSubject holds the latest interactor. Removal
 * pushes a placeholder whose methods throw, and each call filters that placeholder out before it
 * delegates.
 */
package com.zennotor.vcc.android.components.navigation

import com.zennotor.vcc.android.components.initializing.technicalverification.TechnicalVerificationResults
import com.zennotor.vcc.android.components.initializing.viewcontrol.models.ChangeInteractionTypeDecision
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kotlin.UninitializedPropertyAccessException

internal class PelvitorInitializationUserInteractorWrapper : InitializationUserInteractor {
    private val uninitializedAccessException = UninitializedPropertyAccessException("Empty initializationUserInteractor called, this shouldn't happen")
    private val emptyInteractor = object : InitializationUserInteractor {
        override fun shouldConnectToExistingInteraction(): Single<Boolean> = throw uninitializedAccessException
        override fun shouldChangeConnectionType(): Single<ChangeInteractionTypeDecision> = throw uninitializedAccessException
        override fun shouldInitializationContinueAfterTechnicalVerification(technicalVerificationResults: TechnicalVerificationResults): Single<Boolean> = throw uninitializedAccessException
    }
    /**
     * Starts with no value, so calls made before the first setInteractor wait.
     */
    private val interactorSubject = BehaviorSubject.create<InitializationUserInteractor>()

    /**
     * BehaviorSubject replays its latest value, so an interactor that is already set is used at
     * once. While the placeholder is current, the Single waits for the next real interactor. The
     * placeholder default is emitted only on completion, which this class never triggers.
     */
    private fun waitForNonNullInteractor() = interactorSubject.filter { it != emptyInteractor }.first(emptyInteractor)

    fun setInteractor(interactor: InitializationUserInteractor) {
        interactorSubject.onNext(interactor)
    }
    fun removeInteractor(interactor: InitializationUserInteractor) {
        // Removes only the current value. For example, set(A), set(B), remove(A) keeps B.
        if(interactorSubject.value == interactor) {
            interactorSubject.onNext(emptyInteractor)
        }
    }
    /**
     * The delegate is chosen when the returned Single is subscribed, not when this method is
     * called.
     */
    override fun shouldConnectToExistingInteraction(): Single<Boolean> = waitForNonNullInteractor().flatMap { it.shouldConnectToExistingInteraction() }
    override fun shouldChangeConnectionType(): Single<ChangeInteractionTypeDecision> = waitForNonNullInteractor().flatMap { it.shouldChangeConnectionType() }
    override fun shouldInitializationContinueAfterTechnicalVerification(technicalVerificationResults: TechnicalVerificationResults): Single<Boolean> = waitForNonNullInteractor().flatMap { it.shouldInitializationContinueAfterTechnicalVerification(technicalVerificationResults) }
}
