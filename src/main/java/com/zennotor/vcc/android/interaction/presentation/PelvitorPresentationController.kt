/*
 * Tracks the presentation ServicesState from an event stream and reports it to the attached
 * PresentationStateListener instances. Call subscribeEvents first: it sends state events, on the
 * main thread, to onServicesStateChanged and pushes true video-availability values into
 * stateChanges. RUNNING notifies listeners at once. PAUSED or STOPPED reports STOPPED only when
 * agent visibility is NONE; otherwise it reports RUNNING once video is available or three seconds
 * have passed.
 */
package com.zennotor.vcc.android.interaction.presentation

import interaction.callbacks.PresentationStateListener
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.vcc.android.business.ServicesState
import com.zennotor.vcc.android.business.VccAgentVisibility
import com.zennotor.vcc.android.business.VccMediaServicesController
import com.zennotor.vcc.android.components.initializing.interactionmediaavailability.MediaAvailabilityContract
import com.zennotor.vcc.android.events.presentation.PresentationEvent
import com.zennotor.vcc.shared.media.screen.annotations.IAnnotationPresenterProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import injection.config.AppScope
import timber.log.Timber
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

@AppScope
internal class PelvitorPresentationController(
    private val presentationEventStream: Observable<PresentationEvent>,
    private val annotationPresenterProvider: IAnnotationPresenterProvider,
    private val mediaAvailabilityComponent: MediaAvailabilityContract,
    private val vccMediaServicesController: VccMediaServicesController
) : PresentationController {
    override fun subscribeEvents() {
        (presentationEventStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithDefaults { (state) ->
                onServicesStateChanged(state)
            }).collect()

        (mediaAvailabilityComponent
            .getVideoAvailability()
            .observeOn(Schedulers.computation())
            .filter { it }
            .subscribeObservableWithDefaults {
                stateChanges.onNext(it)
            }).collect()
    }

    override val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Takes the value of isRunning once, when the object is built; nothing in this class assigns
     * it again.
     */
    override var isActive: Boolean = isRunning

    override val isRunning: Boolean
        get() = presentationState == ServicesState.RUNNING

    /**
     * A concurrent queue lets listeners attach or detach while notifyListeners is iterating,
     * without throwing; a listener added twice is notified twice, and remove drops one copy.
     */
    private val listeners = ConcurrentLinkedQueue<PresentationStateListener>()

    /**
     * Starts as STOPPED, so isRunning stays false until a RUNNING event arrives.
     */
    private var presentationState: ServicesState = ServicesState.STOPPED

    /**
     * Keeps no past values, so a value emitted before notifyStopped subscribes never reaches that
     * wait.
     */
    private val stateChanges = PublishSubject.create<Boolean>()

    override fun attachListener(listener: PresentationStateListener) {
        Timber.v("attached presentation state listener in $listener")
        listeners.add(listener)
    }

    override fun detachListener(listener: PresentationStateListener) {
        Timber.v("detached presentation state listener from $listener")
        listeners.remove(listener)
    }

    private fun onServicesStateChanged(newState: ServicesState) {
        Timber.d("Notify presentation state changed event to ${listeners.size} observers. New presentation state: $newState (${listeners})")
        this.presentationState = newState

        // Annotations are cleared only on STOPPED, not on PAUSED.
        if (newState == ServicesState.STOPPED)
            annotationPresenterProvider.cleanup()

        // Any other state still updates presentationState but notifies no one.
        return when (newState) {
            ServicesState.RUNNING -> notifyRunning()
            ServicesState.PAUSED -> notifyStopped()
            ServicesState.STOPPED -> notifyStopped()
            else -> {}
        }
    }

    private fun notifyRunning() {
        notifyListeners(ServicesState.RUNNING)
    }

    private fun notifyStopped() {
        // Any visibility other than NONE makes listeners hear RUNNING instead of STOPPED.
        if(vccMediaServicesController.getVccAgentVisibility("aII") == VccAgentVisibility.NONE)
            notifyListeners(ServicesState.STOPPED)
        else {
            // Reports the presentation as running once media becomes available, or after 3 seconds at the latest.
            stateChanges
                .timeout(3, TimeUnit.SECONDS)
                .onErrorResumeNext(Observable.just(true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeObservableWithDefaults {
                    // The timeout fires after three seconds with no emission, and
                    // onErrorResumeNext puts in one true value, so every video value and the final
                    // fallback each notify RUNNING; for example, one value at 1 s gives RUNNING at
                    // 1 s and again at 4 s.
                    notifyListeners(ServicesState.RUNNING)
                }
        }
    }

    private fun notifyListeners(state: ServicesState) {
        listeners.forEach { it.onPresentationStateChanged(state) }
    }
}
