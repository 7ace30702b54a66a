/*
 * Turns agent media, room-party and presentation events into video readiness signals.
 * subscribeEvents routes each source stream into internal subjects and then joins them. The host
 * and guest video flags are each gated by whether that agent role is present in the room. A
 * three-way AND of raw host video, guest video and presentation-not-running drives the public
 * availability stream. All subscriptions share one CompositeDisposable, which clearSubscriptions
 * empties so that subscribeEvents can wire them again.
 */
package com.zennotor.vcc.android.components.initializing.interactionmediaavailability

import injection.config.AppScope
import app.interaction.transfer.InteractionTransferRequestedEvent
import app.room.RoomActivePartiesChangedEvent
import app.events3.MediaAvailabilityEvent
import com.zennotor.util.extensions.subscribeObservable
import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.business.ServicesState
import com.zennotor.vcc.android.business.ServicesType
import com.zennotor.vcc.android.events.presentation.PresentationEvent
import com.zennotor.vcc.android.rest.PartyRole
import com.zennotor.vcc.android.rest.RoomActivePartiesCollectionChangeType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber

@AppScope
class PelvitorInteractionMediaAvailabilityComponent(
    incomingMediaAvailabilityAgentHostStream: Observable<MediaAvailabilityEvent>,
    incomingMediaAvailabilityAgentGuestStream: Observable<MediaAvailabilityEvent>,
    roomActivePartiesCollectionChangedEventStream: Observable<RoomActivePartiesChangedEvent>,
    presentationEventStream: Observable<PresentationEvent>,
    private val interactionTransferRequestedEventStream: Observable<InteractionTransferRequestedEvent>
) : MediaAvailabilityContract {

    /**
     * The constructor streams are kept under these names, and none is subscribed until
     * subscribeEvents runs.
     */
    private val hostMediaAvailabilityStream = incomingMediaAvailabilityAgentHostStream

    private val guestMediaAvailabilityStream = incomingMediaAvailabilityAgentGuestStream

    private val roomActivePartiesChanges = roomActivePartiesCollectionChangedEventStream

    private val presentationEvents = presentationEventStream

    /**
     * The field is typed as Observable so callers cannot push into it. publishVideoAvailability
     * casts it back, which works only because it is created as a PublishSubject here; late
     * subscribers get no earlier value.
     */
    private val videoAvailability: Observable<Boolean> = PublishSubject.create<Boolean>()

    private val logTag = "LIMAComponent"

    /**
     * Holds every subscription made in subscribeEvents; clear() disposes them but leaves the
     * container usable for new ones.
     */
    private val disposables = CompositeDisposable()

    /**
     * It is a var because a transfer request swaps in a new subject. Being a BehaviorSubject, it
     * replays its latest host readiness to awaitHostVideoAvailable.
     */
    private var hostVideoAvailable = BehaviorSubject.create<Boolean>()

    /**
     * This is the guest counterpart, written by the joined-gated guest pipeline and never
     * replaced.
     */
    private val guestVideoAvailable = BehaviorSubject.create<Boolean>()

    /**
     * These hold the raw VIDEO flags from the agent media streams. They are hot subjects, so a
     * value emitted with no subscriber is lost.
     */
    private val hostAgentVideoAvailable = PublishSubject.create<Boolean>()

    private val guestAgentVideoAvailable = PublishSubject.create<Boolean>()

    /**
     * Carries true whenever the presentation state is anything but RUNNING.
     */
    private val presentationFinished = PublishSubject.create<Boolean>()

    /**
     * Carries the last presence of the Agent role: true on Joined, false on Left.
     */
    private val agentHostJoined = PublishSubject.create<Boolean>()

    /**
     * Carries the same presence signal for the AgentGuest role.
     */
    private val agentGuestJoined = PublishSubject.create<Boolean>()

    /**
     * Called with the three-way AND result, and with false if that pipeline errors.
     */
    private fun publishVideoAvailability(value: Boolean) {
        Timber.d("$logTag notifyAllVideoAfterPresentationReady value:$value")
        (getVideoAvailability() as PublishSubject<Boolean>).onNext(value)
    }

    override fun getVideoAvailability(): Observable<Boolean> {
        return videoAvailability
    }

    private fun notifyGuestVideoReady(value: Boolean) {
        Timber.d("$logTag notifyGuestVideoReady value:$value")
        guestVideoAvailable.onNext(value)
    }

    private fun notifyHostVideoReady(value: Boolean) {
        Timber.d("$logTag notifyHostVideoReady value:$value")
        hostVideoAvailable.onNext(value)
    }

    /**
     * first(true) returns the subject's cached value at once if it has one, and otherwise waits
     * for the next emission. The default true applies only if the subject completes empty. The
     * field is read when this method is called, so a Single built before a transfer keeps
     * listening to the old subject.
     */
    override fun awaitHostVideoAvailable(withTimeout: Boolean): Single<Boolean> {
        return if (withTimeout) {
            hostVideoAvailable
                .first(true)
                .timeout(15000, TimeUnit.MILLISECONDS, Single.just(true))
        } else {
            // Without a timeout, the Single waits for as long as no host readiness is emitted.
            hostVideoAvailable.first(true)
        }
    }

    override fun clearSubscriptions() {
        // Only the subscriptions are disposed; the internal subjects and any cached
        // BehaviorSubject value stay as they are.
        disposables.clear()
    }

    /**
     * This must run before the source streams emit, because the internal subjects are hot. Each
     * call adds a fresh set of subscriptions to disposables.
     */
    override fun subscribeEvents() {
        disposables.add(hostMediaAvailabilityStream
            .observeOn(Schedulers.computation())
            .subscribeWithDefaults { event ->
                Timber.d("$logTag agent host serviceType:${event.serviceType} available:${event.available}")
                // Only VIDEO events count; events for other service types are logged and ignored.
                if (event.serviceType == ServicesType.VIDEO) {
                    hostAgentVideoAvailable.onNext(event.available)
                }
            }
        )

        disposables.add(guestMediaAvailabilityStream
            .observeOn(Schedulers.computation())
            .subscribeWithDefaults { event ->
                Timber.d("$logTag agent guest serviceType:${event.serviceType} available:${event.available}")
                if (event.serviceType == ServicesType.VIDEO) {
                    guestAgentVideoAvailable.onNext(event.available)
                }
            }
        )

        disposables.add(presentationEvents
            .observeOn(Schedulers.computation())
            .subscribeWithDefaults { event ->
                Timber.d("$logTag presentationState ${event.presentationState}")
                // Any state other than RUNNING counts as finished, so the three-way AND can pass
                // only while no presentation is running.
                presentationFinished.onNext(event.presentationState != ServicesState.RUNNING)
            }
        )

        disposables.add(roomActivePartiesChanges
            .observeOn(Schedulers.computation())
            .subscribeWithDefaults { event ->
                val partyRole = event.dto.changedParty.partyRole
                val changeType = event.dto.changeType
                Timber.d("$logTag party change partyRole$partyRole, changeType:${changeType}")
                // Only the Agent and AgentGuest roles change the joined flags. Change types other
                // than Joined and Left leave them untouched.
                when (partyRole) {
                    PartyRole.Agent -> {
                        when (changeType) {
                            RoomActivePartiesCollectionChangeType.Joined -> {
                                agentHostJoined.onNext(true)
                            }
                            RoomActivePartiesCollectionChangeType.Left -> {
                                agentHostJoined.onNext(false)
                            }
                            else -> {}
                        }
                    }
                    PartyRole.AgentGuest -> {
                        when (changeType) {
                            RoomActivePartiesCollectionChangeType.Joined -> {
                                agentGuestJoined.onNext(true)
                            }
                            RoomActivePartiesCollectionChangeType.Left -> {
                                agentGuestJoined.onNext(false)
                            }
                            else -> {}
                        }
                    }
                    else -> {}
                }
            })

        // Emits only when a host video flag arrives after agentHostJoined already has a value, so
        // host video events before the first Agent join or leave are dropped. For example, video
        // true after the agent Left gives false, and video true after Joined gives true. A join on
        // its own never re-emits; it waits for the next video flag. An upstream error is turned
        // into false host readiness.
        disposables.add(
            hostAgentVideoAvailable
                .withLatestFrom(
                    agentHostJoined,
                    BiFunction<Boolean, Boolean, Boolean> { aBoolean, aBoolean2 ->
                        val result: Boolean = aBoolean && aBoolean2
                        Timber.d("$logTag agent host biFunction result:$result, hostVideoAvailability:$aBoolean, agentHostJoined:$aBoolean2")
                        result
                    })
                .observeOn(Schedulers.computation())
                .subscribeObservable(
                    onError = { throwable ->
                        Timber.e(throwable, "$logTag agent host onError")
                        notifyHostVideoReady(false)
                    },
                    onComplete = {
                        Timber.d("$logTag agent host onComplete")
                    },
                    onNext = { value ->
                        Timber.d("$logTag agent host onNext value:$value")
                        notifyHostVideoReady(value)
                    })
        )

        // Applies the same gating to the guest role and feeds guestVideoAvailable, again turning
        // an upstream error into false.
        disposables.add(guestAgentVideoAvailable
            .withLatestFrom(
                agentGuestJoined,
                BiFunction<Boolean, Boolean, Boolean> { aBoolean, aBoolean2 ->
                    val result: Boolean = aBoolean && aBoolean2
                    Timber.d("$logTag agent guest biFunction result:$result, guestVideoAvailability:$aBoolean, agentGuestJoined:$aBoolean2")
                    result
                })
            .observeOn(Schedulers.computation())
            .subscribeObservable(
                onError = { throwable ->
                    Timber.e(throwable, "$logTag agent guest onError")
                    notifyGuestVideoReady(false)
                },
                onComplete = {
                    Timber.d("$logTag agent guest onComplete")
                },
                onNext = { value ->
                    Timber.d("$logTag agent guest onNext value:$value")
                    notifyGuestVideoReady(value)
                }))

        // Uses the raw agent video flags rather than the joined-gated ones, and stays silent until
        // all three sources have emitted at least once. For example, host true, guest true and
        // presentation RUNNING gives false. A later non-RUNNING presentation event re-evaluates
        // the AND to true. After that, any change in one source re-emits using the latest values
        // of the others.
        disposables.add(
            Observable.combineLatest<Boolean, Boolean, Boolean, Boolean>(
                hostAgentVideoAvailable,
                guestAgentVideoAvailable,
                presentationFinished,
                Function3 { aBoolean, aBoolean2, aBoolean3 ->
                    val result: Boolean = aBoolean && aBoolean2 && aBoolean3
                    Timber.d("$logTag Function3 result:$result, hostVideoAvailability:$aBoolean, guestVideoAvailability:$aBoolean2, presentationFinished:$aBoolean3")
                    result
                })
                .observeOn(Schedulers.computation())
                .subscribeObservable(
                    onError = { throwable ->
                        Timber.e(throwable, "$logTag Function3 onError")
                        publishVideoAvailability(false)
                    },
                    onComplete = {
                        Timber.d("$logTag Function3 onComplete")
                    },
                    onNext = { value ->
                        Timber.d("$logTag Function3 onNext value:$value")
                        publishVideoAvailability(value)
                    }))

        // A transfer request starts a fresh host video readiness state
        disposables.add(interactionTransferRequestedEventStream
            .observeOn(Schedulers.computation())
            .subscribeWithDefaults {
                // The new subject has no cached value, so the next awaitHostVideoAvailable waits
                // for fresh host readiness or for its timeout. notifyHostVideoReady writes into
                // whichever subject the field holds at the moment it emits.
                hostVideoAvailable = BehaviorSubject.create()
            }
        )
    }
}
