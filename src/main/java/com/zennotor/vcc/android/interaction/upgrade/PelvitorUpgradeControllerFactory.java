/*
 * Supplies PelvitorUpgradeController objects to the dependency graph. create stores eight
 * providers, get() resolves each of them once per call, and newInstance passes the results to the
 * controller constructor in the same order. newInstance is also usable on its own with
 * already-built values, bypassing the providers.
 */
package com.zennotor.vcc.android.interaction.upgrade;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.interaction3.InteractionState;

import com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolder;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.interaction.ClientUpgradeService;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

import io.reactivex.Observable;

import interaction.permission.ChangeInteractionTypeEvent;
import interaction.permission.ChangeInteractionTypePermissionRequestedEvent;
import interaction.permission.InteractionTypeChangedEvent;

/**
 * Builds a PelvitorUpgradeController from eight stored suppliers. Nothing is resolved until get()
 * is called.
 */
public final class PelvitorUpgradeControllerFactory implements Factory<PelvitorUpgradeController> {
    /**
     * These fields follow the constructor's parameter order, not grouped by kind. The three event
     * streams sit in the first, second and fifth positions, with other dependencies between them.
     */
    private final Provider<Observable<ChangeInteractionTypePermissionRequestedEvent>> firstObservableProvider;
    private final Provider<Observable<ChangeInteractionTypeEvent>> secondObservableProvider;
    private final Provider<InteractionState> presenterProvider;
    private final Provider<IInteractionEventAggregator> eventAggregatorProvider;
    /**
     * The third stream's element type differs from the other two, so a wrong argument position
     * here is caught by the compiler.
     */
    private final Provider<Observable<InteractionTypeChangedEvent>> thirdObservableProvider;
    private final Provider<InitializationUserInteractorHolder> navigationProvider;
    private final Provider<IInteractionObject> interactionObjectProvider;
    private final Provider<ClientUpgradeService> upgradeServiceProvider;

    /**
     * Assigns the providers without touching them. A null argument is not rejected and only fails
     * later when get() calls it.
     */
    public PelvitorUpgradeControllerFactory(Provider<Observable<ChangeInteractionTypePermissionRequestedEvent>> p1, Provider<Observable<ChangeInteractionTypeEvent>> p2, Provider<InteractionState> p3, Provider<IInteractionEventAggregator> p4, Provider<Observable<InteractionTypeChangedEvent>> p5, Provider<InitializationUserInteractorHolder> p6, Provider<IInteractionObject> p7, Provider<ClientUpgradeService> p8) {
        this.firstObservableProvider = p1;
        this.secondObservableProvider = p2;
        this.presenterProvider = p3;
        this.eventAggregatorProvider = p4;
        this.thirdObservableProvider = p5;
        this.navigationProvider = p6;
        this.interactionObjectProvider = p7;
        this.upgradeServiceProvider = p8;
    }

    /**
     * Equivalent to the constructor, taking the same eight providers in the same order.
     */
    public static PelvitorUpgradeControllerFactory create(Provider<Observable<ChangeInteractionTypePermissionRequestedEvent>> p1, Provider<Observable<ChangeInteractionTypeEvent>> p2, Provider<InteractionState> p3, Provider<IInteractionEventAggregator> p4, Provider<Observable<InteractionTypeChangedEvent>> p5, Provider<InitializationUserInteractorHolder> p6, Provider<IInteractionObject> p7, Provider<ClientUpgradeService> p8) {
        return new PelvitorUpgradeControllerFactory(p1, p2, p3, p4, p5, p6, p7, p8);
    }

    /**
     * Maps one to one onto the PelvitorUpgradeController constructor, so its parameter list must
     * track that constructor exactly.
     */
    public static PelvitorUpgradeController newInstance(Observable<ChangeInteractionTypePermissionRequestedEvent> p1, Observable<ChangeInteractionTypeEvent> p2, InteractionState p3, IInteractionEventAggregator p4, Observable<InteractionTypeChangedEvent> p5, InitializationUserInteractorHolder p6, IInteractionObject p7, ClientUpgradeService p8) {
        return new PelvitorUpgradeController(p1, p2, p3, p4, p5, p6, p7, p8);
    }

    /**
     * Provider calls run left to right during argument evaluation. An exception from any of them
     * stops construction, and the later providers are not called.
     */
    @Override public PelvitorUpgradeController get() {
        return newInstance(firstObservableProvider.get(), secondObservableProvider.get(), presenterProvider.get(), eventAggregatorProvider.get(), thirdObservableProvider.get(), navigationProvider.get(), interactionObjectProvider.get(), upgradeServiceProvider.get());
    }
}
