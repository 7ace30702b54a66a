/*
 * Supplies PelvitorOLPComponent instances to the dependency graph. The factory holds one provider
 * per constructor argument, and get() pulls all five from their providers and passes them through
 * newInstance() to the component constructor. Nothing is cached here, so whether two components
 * share a dependency depends only on how that dependency's provider is scoped.
 */
package com.zennotor.vcc.android.feature.onlinelegitimationprocess;

import dagger.internal.Factory;

import com.zennotor.vcc.android.business.MediaProvider;
import com.zennotor.vcc.shared.communication.service.IClientOperationService;

import app.vallerel.events.MivoZaEvent;
import app.vallerel.events.MivoZaStartRequestEvent;
import app.provider.impl.NavigatorHolder;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Builds a new PelvitorOLPComponent from five dependencies and resolves every one of them again on
 * each get() call.
 */
public final class PelvitorOLPComponentFactory implements Factory<PelvitorOLPComponent> {
    /**
     * Providers are stored unresolved. None of them is asked for a value until the factory's own
     * get() runs, so building the factory creates none of the dependencies.
     */
    private final Provider<Observable<MivoZaEvent>> firstObservable;

    private final Provider<Observable<MivoZaStartRequestEvent>> secondObservable;

    private final Provider<NavigatorHolder> presenterProvider;

    private final Provider<IClientOperationService> clientOperationServiceProvider;

    private final Provider<MediaProvider> businessProvider;

    public PelvitorOLPComponentFactory(
            Provider<Observable<MivoZaEvent>> firstObservable,
            Provider<Observable<MivoZaStartRequestEvent>> secondObservable,
            Provider<NavigatorHolder> presenterProvider,
            Provider<IClientOperationService> clientOperationServiceProvider,
            Provider<MediaProvider> businessProvider
    ) {
        this.firstObservable = firstObservable;
        this.secondObservable = secondObservable;
        this.presenterProvider = presenterProvider;
        this.clientOperationServiceProvider = clientOperationServiceProvider;
        this.businessProvider = businessProvider;
    }

    /**
     * Static equivalent of the constructor with the same argument order. It adds no checks, so a
     * null provider is accepted here and only fails when get() dereferences it.
     */
    public static PelvitorOLPComponentFactory create(
            Provider<Observable<MivoZaEvent>> firstObservable,
            Provider<Observable<MivoZaStartRequestEvent>> secondObservable,
            Provider<NavigatorHolder> presenterProvider,
            Provider<IClientOperationService> clientOperationServiceProvider,
            Provider<MediaProvider> businessProvider
    ) {
        return new PelvitorOLPComponentFactory(
                firstObservable,
                secondObservable,
                presenterProvider,
                clientOperationServiceProvider,
                businessProvider
        );
    }

    /**
     * Argument order must match the PelvitorOLPComponent constructor: the two event streams, then
     * the navigator holder, the client operation service and the media provider. The two
     * Observable parameters have different element types, so swapping them fails to compile.
     */
    public static PelvitorOLPComponent newInstance(
            Observable<MivoZaEvent> firstObservable,
            Observable<MivoZaStartRequestEvent> secondObservable,
            NavigatorHolder presenter,
            IClientOperationService clientOperationService,
            MediaProvider business
    ) {
        // Because this method is static, a component can be built from ready values without
        // wrapping each one in a Provider. get() is this same call, fed by the providers.
        return new PelvitorOLPComponent(
                firstObservable,
                secondObservable,
                presenter,
                clientOperationService,
                business
        );
    }

    @Override
    public PelvitorOLPComponent get() {
        // Providers are resolved left to right before the constructor runs. An exception from any
        // of them aborts the call, and no component is returned.
        return newInstance(
                firstObservable.get(),
                secondObservable.get(),
                presenterProvider.get(),
                clientOperationServiceProvider.get(),
                businessProvider.get()
        );
    }
}
