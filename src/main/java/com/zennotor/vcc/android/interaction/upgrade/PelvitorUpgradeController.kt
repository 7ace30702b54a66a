/*
 * Drives a user-confirmed change of interaction type. subscribeEvents wires three streams.
 * Permission requests, observed on the main thread, become a stored suggestion and a prompt to
 * each attached listener. Change events, observed on an io thread, set the state's type and
 * republish an InteractionTypeChangedEvent. Changed events, back on the main thread, notify the
 * listeners. The listener list, the one-slot pending request and the suggested type are shared
 * between these handlers and the accept and decline calls. Accepting checks permissions before
 * reporting, while declining reports a refusal at once.
 */
package com.zennotor.vcc.android.interaction.upgrade

import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

@injection.config.AppScope
internal class PelvitorUpgradeController(
    private val permissionRequestedEvents: io.reactivex.Observable<interaction.permission.ChangeInteractionTypePermissionRequestedEvent>,
    private val changeInteractionTypeEvents: io.reactivex.Observable<interaction.permission.ChangeInteractionTypeEvent>,
    private val interactionTypeProvider: app.interaction3.InteractionState,
    private val interactionEventAggregator: com.zennotor.vcc.shared.events.IInteractionEventAggregator,
    private val interactionTypeChangedEvents: io.reactivex.Observable<interaction.permission.InteractionTypeChangedEvent>,
    private val userInteractorProvider: com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolder,
    private val interactionObject: com.zennotor.vcc.shared.interaction.IInteractionObject,
    private val clientUpgradeService: com.zennotor.vcc.shared.interaction.ClientUpgradeService
) : UpgradeController {
    /**
     * Attached views, notified in insertion order. A listener added twice is notified twice, and
     * removeListener drops only one occurrence.
     */
    private val listeners: MutableList<interaction.callbacks.InteractionViewListener> = mutableListOf()
    override val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Holds only the latest request that arrived with no listener attached. A second such request
     * overwrites the first, and addListener replays and clears it.
     */
    private var pendingPermissionRequestEvent: interaction.permission.ChangeInteractionTypePermissionRequestedEvent? = null
    /**
     * Set from interactionObject each time a permission request is handled or replayed, so
     * getCurrentInteractionType throws until the first one.
     */
    private var currentInteractionType: com.zennotor.vcc.android.rest.InteractionType? = null
    /**
     * Non-null means a change awaits the user's answer. It is cleared after a decline, an accepted
     * permission or an error, but stays set when permission is permanently denied.
     */
    private var suggestedInteractionTypeNullableWrapper: com.zennotor.vcc.android.rest.InteractionType? = null

    private fun onInteractionChangeTypeRequested(event: interaction.permission.ChangeInteractionTypeEvent) {
        Timber.d("Changing interaction type with event: $event")
        // Runs on an io thread, since subscribeEvents observes this stream there. It touches no
        // listener or field of this class.
        interactionTypeProvider.type = event.type

        // Published only after the state's type is set, so handlers of the changed event read the
        // new type.
        interactionEventAggregator.publish(interaction.permission.InteractionTypeChangedEvent(event))
    }

    private fun onInteractionTypeChangePermissionRequested(event: interaction.permission.ChangeInteractionTypePermissionRequestedEvent) {
        // The pre-change type is captured at handling time; for a replayed request that is when
        // the listener attaches, not when the request arrived.
        currentInteractionType = interactionObject.interactionType
        suggestedInteractionTypeNullableWrapper =
            event.type

        val listenersCount = listeners.size
        Timber.d("Notify interaction type change request event: $event to $listenersCount observers ($listeners)")
        // With no listener the prompt is deferred, but the suggestion is already recorded, so
        // hasPendingInteractionChange returns true meanwhile.
        if (listeners.isNotEmpty()) {
            for (interactionViewListener in listeners) {
                interactionViewListener.askUserForInteractionTypeChange(event.type)
            }
        } else {
            pendingPermissionRequestEvent = event
        }
    }

    private fun onInteractionTypeChanged(event: interaction.permission.InteractionTypeChangedEvent) {
        val listenersCount = listeners.size
        Timber.d("Notify interaction type changed event: $event to $listenersCount observers ($listeners)")
        for (interactionViewListener in listeners) {
            interactionViewListener.onInteractionChanged()
        }
    }

    override fun getCurrentInteractionType(
    ): com.zennotor.vcc.android.rest.InteractionType {
        return currentInteractionType ?: throw UninitializedPropertyAccessException()
    }

    override fun addListener(listener: interaction.callbacks.InteractionViewListener) {
        Timber.v("attached interaction changed listener in $listener")
        listeners.add(listener)

        // A request that arrived while no listener was attached is delivered now
        val pendingEvent = pendingPermissionRequestEvent
        if (pendingEvent != null)
            onInteractionTypeChangePermissionRequested(pendingEvent)

        // Cleared after the replay. Because a listener is now attached, the replay prompted it
        // instead of storing the event again.
        pendingPermissionRequestEvent = null
    }

    override fun removeListener(listener: interaction.callbacks.InteractionViewListener) {
        Timber.v("detached interaction changed listener from $listener")
        listeners.remove(listener)
    }

    override fun declineInteractionChange() {
        Timber.d("User declined interaction change to $suggestedInteractionTypeNullableWrapper")
        val suggestedType = suggestedInteractionTypeNullableWrapper
        // Without a suggestion nothing is submitted, so a second decline sends no further refusal.
        if (suggestedType == null) {
            Timber.d("suggestedInteractionTypeNullableWrapper is null - not declining upgrade")
            return
        }
        (com.zennotor.util.extensions.RxExtensions.subscribeCompletableWithDefaults(clientUpgradeService.submitDecision(
            suggestedType,
            com.zennotor.vcc.android.rest.ChangeInteractionTypeReason.Upgrade,
            false
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()))).collect()
        // Cleared right after the submission is subscribed on io, without waiting for it to
        // complete.
        suggestedInteractionTypeNullableWrapper = null
    }

    override fun hasPendingInteractionChange(): Boolean {
        return suggestedInteractionTypeNullableWrapper != null
    }

    override fun acceptInteractionChange() {
        Timber.d("User accepted interaction change to $suggestedInteractionTypeNullableWrapper")
        // Without a suggestion no permission dialog is requested.
        if (suggestedInteractionTypeNullableWrapper == null) {
            Timber.d("suggestedInteractionTypeNullableWrapper is null - not asking for upgrade")
            return
        }
        (userInteractorProvider.interactor
            .askForPermissionsOnUpgrade(getSuggestedInteractionType())
            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ permissionResult ->
                Timber.d("User choose permission for upgrade: $permissionResult")
                // Any result other than permanent denial counts as acceptance. On permanent denial
                // nothing is submitted and the suggestion stays set, so
                // hasPendingInteractionChange keeps returning true.
                if (permissionResult !is com.zennotor.vcc.android.components.permissions.PermissionsComponent.PermissionResult2.PermanentlyDeniedPermissionResult) {
                    Timber.d("Permission for upgrade is not disabled")

                    // oldType is read when the permission result arrives, so listeners receive the
                    // type in effect at that moment; chat notifications are cleared only when
                    // leaving Chat.
                    val oldType = interactionObject.interactionType
                    if (oldType == com.zennotor.vcc.android.rest.InteractionType.Chat) {
                        for (interactionViewListener in listeners) {
                            interactionViewListener.clearAllNewChatMessageNotifications()
                        }
                    }
                    for (interactionViewListener in listeners) {
                        interactionViewListener.updateInteractionType(
                            getSuggestedInteractionType(),
                            oldType
                        )
                    }
                    // Acceptance is reported only after every listener has been given the new and
                    // old types.
                    com.zennotor.util.extensions.RxExtensions.subscribeCompletableWithDefaults(
                        clientUpgradeService.submitDecision(
                            getSuggestedInteractionType(),
                            com.zennotor.vcc.android.rest.ChangeInteractionTypeReason.Upgrade,
                            true
                        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    ).collect()
                    suggestedInteractionTypeNullableWrapper = null
                }

            }, { e ->
                Timber.w("There was a problem with upgrading: $e")
                // A failed permission request is reported as a refusal. The suggestion must still
                // be set here, because getSuggestedInteractionType throws when it is null.
                com.zennotor.util.extensions.RxExtensions.subscribeCompletableWithDefaults(
                    clientUpgradeService.submitDecision(
                        getSuggestedInteractionType(),
                        com.zennotor.vcc.android.rest.ChangeInteractionTypeReason.Upgrade,
                        false
                    ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                ).collect()
                suggestedInteractionTypeNullableWrapper = null
            })
        ).collect()
    }

    override fun getSuggestedInteractionType(): com.zennotor.vcc.android.rest.InteractionType {
        return suggestedInteractionTypeNullableWrapper ?: throw UninitializedPropertyAccessException()
    }

    /**
     * Each call subscribes all three streams again, so calling it twice would run every handler
     * twice per event. Listener callbacks and the shared fields are touched only from the
     * main-thread subscriptions.
     */
    override fun subscribeEvents() {
        Timber.d("Subscribing to events")
        (com.zennotor.util.extensions.RxExtensions.subscribeObservableWithDefaults(permissionRequestedEvents
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        ) { event -> onInteractionTypeChangePermissionRequested(event) }).collect()
        (com.zennotor.util.extensions.RxExtensions.subscribeObservableWithDefaults(changeInteractionTypeEvents
            .observeOn(io.reactivex.schedulers.Schedulers.io())
        ) { event ->
            onInteractionChangeTypeRequested(event)
        }).collect()
        (com.zennotor.util.extensions.RxExtensions.subscribeObservableWithDefaults(interactionTypeChangedEvents
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        ) { event -> onInteractionTypeChanged(event) }).collect()
    }
}
