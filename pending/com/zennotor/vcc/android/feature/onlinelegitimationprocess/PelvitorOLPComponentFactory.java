package com.zennotor.vcc.android.feature.onlinelegitimationprocess;

import aW.e_2;

import com.zennotor.vcc.android.business.MediaProvider;
import com.zennotor.vcc.shared.communication.service.IClientOperationService;

import app.vallerel.events.MivoZaEvent;
import vallerel.MivoZaStepEvent;
import app.provider.impl.NavigatorHolder;

import io.reactivex.Observable;

import L20.a_2;

/**
 * Builds a new PelvitorOLPComponent from five dependencies and resolves every one of them again on
 * each get() call.
 */
public final class PelvitorOLPComponentFactory implements e_2<PelvitorOLPComponent> {
    private final a_2<Observable<MivoZaEvent>> firstObservable;

    private final a_2<Observable<MivoZaStepEvent>> secondObservable;

    private final a_2<NavigatorHolder> presenterProvider;

    private final a_2<IClientOperationService> clientOperationServiceProvider;

    private final a_2<MediaProvider> businessProvider;

    public PelvitorOLPComponentFactory(
            a_2<Observable<MivoZaEvent>> firstObservable,
            a_2<Observable<MivoZaStepEvent>> secondObservable,
            a_2<NavigatorHolder> presenterProvider,
            a_2<IClientOperationService> clientOperationServiceProvider,
            a_2<MediaProvider> businessProvider
    ) {
        this.firstObservable = firstObservable;
        this.secondObservable = secondObservable;
        this.presenterProvider = presenterProvider;
        this.clientOperationServiceProvider = clientOperationServiceProvider;
        this.businessProvider = businessProvider;
    }

    public static PelvitorOLPComponentFactory create(
            a_2<Observable<MivoZaEvent>> firstObservable,
            a_2<Observable<MivoZaStepEvent>> secondObservable,
            a_2<NavigatorHolder> presenterProvider,
            a_2<IClientOperationService> clientOperationServiceProvider,
            a_2<MediaProvider> businessProvider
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
            Observable<MivoZaStepEvent> secondObservable,
            NavigatorHolder presenter,
            IClientOperationService clientOperationService,
            MediaProvider business
    ) {
        return new PelvitorOLPComponent(
                firstObservable,
                secondObservable,
                presenter,
                clientOperationService,
                business
        );
    }

    /**
     * No instance is cached, so two get() calls give two components with separately resolved
     * dependencies.
     */
    @Override
    public PelvitorOLPComponent get() {
        return newInstance(
                firstObservable.get(),
                secondObservable.get(),
                presenterProvider.get(),
                clientOperationServiceProvider.get(),
                businessProvider.get()
        );
    }
}
