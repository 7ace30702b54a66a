/*
 * Supplies PelvitorTransferController objects to the dependency graph. create wraps ten Provider
 * objects into a factory, and each get() call pulls one value from every provider and hands them
 * to newInstance, which runs the controller constructor. The factory caches nothing, so whether
 * two get() calls share a dependency is up to the providers. newInstance can also be called
 * directly with values that are already resolved, skipping the providers entirely.
 */
package com.zennotor.vcc.android.interaction.transfer;

import app.interaction.transfer.InteractionBeginTransferEvent;
import app.interaction.transfer.InteractionTransferRequestedEvent;
import javax.inject.Provider;

import dagger.internal.Factory;

import app.interaction3.InteractionState;

import com.zennotor.vcc.android.business.VccMediaServicesController;
import com.zennotor.vcc.android.components.initializing.interactionmediaavailability.MediaAvailabilityContract;
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent;
import com.zennotor.vcc.shared.communication.service.IInteractionOperationsService;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

import factory.ApplicationNavigatorProvider;

import interaction.state.InteractionStateHolder;

import io.reactivex.Observable;

/**
 * Builds a PelvitorTransferController from ten stored suppliers. None of them is read until get()
 * is called.
 */
public final class PelvitorTransferControllerFactory implements Factory<PelvitorTransferController> {
    /**
     * Each dependency is looked up afresh on every get() call. The field order mirrors the
     * controller constructor's parameter order, which get() relies on when it passes the values
     * along.
     */
    private final Provider<IInteractionOperationsService> interactionOperationsServiceProvider;
    private final Provider<VccMediaServicesController> mediaServicesControllerProvider;
    /**
     * The two transfer event streams have different generic types. Swapping p3 and p4 therefore
     * fails to compile instead of silently routing one event kind into the other slot.
     */
    private final Provider<Observable<InteractionTransferRequestedEvent>> firstObservableProvider;
    private final Provider<Observable<InteractionBeginTransferEvent>> secondObservableProvider;
    private final Provider<Observable<InteractionInitializedEvent>> initializedEventObservableProvider;
    private final Provider<IInteractionObject> interactionObjectProvider;
    private final Provider<InteractionStateHolder> uiStateProvider;
    private final Provider<InteractionState> presenterProvider;
    private final Provider<MediaAvailabilityContract> mediaAvailabilityProvider;
    private final Provider<ApplicationNavigatorProvider> helperProvider;

    /**
     * Only stores the references and calls no provider. A null provider is accepted here and
     * surfaces only as a NullPointerException when get() dereferences it.
     */
    public PelvitorTransferControllerFactory(Provider<IInteractionOperationsService> p1, Provider<VccMediaServicesController> p2, Provider<Observable<InteractionTransferRequestedEvent>> p3, Provider<Observable<InteractionBeginTransferEvent>> p4, Provider<Observable<InteractionInitializedEvent>> p5, Provider<IInteractionObject> p6, Provider<InteractionStateHolder> p7, Provider<InteractionState> p8, Provider<MediaAvailabilityContract> p9, Provider<ApplicationNavigatorProvider> p10) {
        this.interactionOperationsServiceProvider = p1;
        this.mediaServicesControllerProvider = p2;
        this.firstObservableProvider = p3;
        this.secondObservableProvider = p4;
        this.initializedEventObservableProvider = p5;
        this.interactionObjectProvider = p6;
        this.uiStateProvider = p7;
        this.presenterProvider = p8;
        this.mediaAvailabilityProvider = p9;
        this.helperProvider = p10;
    }

    /**
     * Same as calling the constructor with the same ten providers in the same order.
     */
    public static PelvitorTransferControllerFactory create(Provider<IInteractionOperationsService> p1, Provider<VccMediaServicesController> p2, Provider<Observable<InteractionTransferRequestedEvent>> p3, Provider<Observable<InteractionBeginTransferEvent>> p4, Provider<Observable<InteractionInitializedEvent>> p5, Provider<IInteractionObject> p6, Provider<InteractionStateHolder> p7, Provider<InteractionState> p8, Provider<MediaAvailabilityContract> p9, Provider<ApplicationNavigatorProvider> p10) {
        return new PelvitorTransferControllerFactory(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10);
    }

    /**
     * The only call to the controller constructor in this factory. If that constructor's parameter
     * list changes, this method, create, the constructor above and the field list must all change
     * with it.
     */
    public static PelvitorTransferController newInstance(IInteractionOperationsService p1, VccMediaServicesController p2, Observable<InteractionTransferRequestedEvent> p3, Observable<InteractionBeginTransferEvent> p4, Observable<InteractionInitializedEvent> p5, IInteractionObject p6, InteractionStateHolder p7, InteractionState p8, MediaAvailabilityContract p9, ApplicationNavigatorProvider p10) {
        return new PelvitorTransferController(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10);
    }

    /**
     * Java evaluates arguments left to right, so the providers are queried in field order. If one
     * throws, no controller is built and the providers after it are never called.
     */
    @Override public PelvitorTransferController get() {
        return newInstance(interactionOperationsServiceProvider.get(), mediaServicesControllerProvider.get(), firstObservableProvider.get(), secondObservableProvider.get(), initializedEventObservableProvider.get(), interactionObjectProvider.get(), uiStateProvider.get(), presenterProvider.get(), mediaAvailabilityProvider.get(), helperProvider.get());
    }
}
