/*
 * Supplies PelvitorOLPInteractor instances to the dependency graph. The factory keeps one provider
 * for each of the interactor's eight constructor arguments, and get() resolves them all and passes
 * them through newInstance() to that constructor. The constructor, create() and newInstance() take
 * the same eight dependencies in one fixed order, and that order has to stay in step across all
 * three and with the interactor constructor.
 */
package com.zennotor.vcc.android.feature.onlinelegitimationprocess.common;

import javax.inject.Provider;

import app.provider.impl.NavigatorHolder;

import app.video.session.VideoSession;

import dagger.internal.Factory;

import com.zennotor.vcc.android.feature.fileupload.FileUploader;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.ImageCompressor;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.MivoZaComponent;
import com.zennotor.vcc.shared.communication.service.IClientOperationService;
import com.zennotor.vcc.shared.communication.service.IMivoZaService;
import com.zennotor.vcc.shared.communication.service.ITermsService;

/**
 * Creates a PelvitorOLPInteractor from eight dependencies. Like the other factories, it builds a
 * new one on every get().
 */
public final class PelvitorOLPInteractorFactory implements Factory<PelvitorOLPInteractor> {
    /**
     * Supplies the NavigatorHolder, which is passed to the interactor as its first argument.
     */
    private final Provider<NavigatorHolder> presenterProvider;

    private final Provider<IMivoZaService> mivoZaServiceProvider;

    private final Provider<ITermsService> termsServiceProvider;

    private final Provider<FileUploader> fileUploadProvider;

    /**
     * Field names here don't follow their types. This field supplies the ImageCompressor,
     * navigatorProvider the MivoZaComponent and viewRootProvider the VideoSession. Go
     * by the type when rewiring.
     */
    private final Provider<ImageCompressor> stateProvider;

    private final Provider<IClientOperationService> clientOperationServiceProvider;

    private final Provider<MivoZaComponent> navigatorProvider;

    private final Provider<VideoSession> viewRootProvider;

    /**
     * Copies the providers into fields with no null checks. None is resolved until get() runs.
     */
    public PelvitorOLPInteractorFactory(
            Provider<NavigatorHolder> presenterProvider,
            Provider<IMivoZaService> mivoZaServiceProvider,
            Provider<ITermsService> termsServiceProvider,
            Provider<FileUploader> fileUploadProvider,
            Provider<ImageCompressor> stateProvider,
            Provider<IClientOperationService> clientOperationServiceProvider,
            Provider<MivoZaComponent> navigatorProvider,
            Provider<VideoSession> viewRootProvider
    ) {
        this.presenterProvider = presenterProvider;
        this.mivoZaServiceProvider = mivoZaServiceProvider;
        this.termsServiceProvider = termsServiceProvider;
        this.fileUploadProvider = fileUploadProvider;
        this.stateProvider = stateProvider;
        this.clientOperationServiceProvider = clientOperationServiceProvider;
        this.navigatorProvider = navigatorProvider;
        this.viewRootProvider = viewRootProvider;
    }

    /**
     * Static equivalent of the constructor. Its argument order is the order in which providers
     * must be handed to the factory.
     */
    public static PelvitorOLPInteractorFactory create(
            Provider<NavigatorHolder> presenterProvider,
            Provider<IMivoZaService> mivoZaServiceProvider,
            Provider<ITermsService> termsServiceProvider,
            Provider<FileUploader> fileUploadProvider,
            Provider<ImageCompressor> stateProvider,
            Provider<IClientOperationService> clientOperationServiceProvider,
            Provider<MivoZaComponent> navigatorProvider,
            Provider<VideoSession> viewRootProvider
    ) {
        return new PelvitorOLPInteractorFactory(
                presenterProvider,
                mivoZaServiceProvider,
                termsServiceProvider,
                fileUploadProvider,
                stateProvider,
                clientOperationServiceProvider,
                navigatorProvider,
                viewRootProvider
        );
    }

    /**
     * The parameters carry the same mismatched names as the fields. All eight parameter types are
     * distinct, so passing two of them in swapped positions is a compile error rather than a
     * silent mix-up.
     */
    public static PelvitorOLPInteractor newInstance(
            NavigatorHolder presenter,
            IMivoZaService mivoZaService,
            ITermsService termsService,
            FileUploader fileUpload,
            ImageCompressor state,
            IClientOperationService clientOperationService,
            MivoZaComponent navigator,
            VideoSession viewRoot
    ) {
        // Forwards the arguments unchanged and in the same order. The factory keeps no reference
        // to the interactor it returns.
        return new PelvitorOLPInteractor(
                presenter,
                mivoZaService,
                termsService,
                fileUpload,
                state,
                clientOperationService,
                navigator,
                viewRoot
        );
    }

    @Override
    public PelvitorOLPInteractor get() {
        // Every provider is resolved on each call, left to right. If one throws, the providers
        // before it have already run and no interactor is returned.
        return newInstance(
                presenterProvider.get(),
                mivoZaServiceProvider.get(),
                termsServiceProvider.get(),
                fileUploadProvider.get(),
                stateProvider.get(),
                clientOperationServiceProvider.get(),
                navigatorProvider.get(),
                viewRootProvider.get()
        );
    }
}
