/*
 * Dagger-style factory that holds one Provider per dependency of
 * PelvitorPresentationChatInteractor. The constructor and create only store the providers; nothing
 * is resolved until get, which asks each provider for a value and forwards the results to
 * newInstance. newInstance lets callers that already hold the values build the interactor without
 * providers.
 */
package app.chat3;

import dagger.internal.Factory;

import app.provider.impl.NavigatorHolder;

import javax.inject.Provider;

import com.zennotor.vcc.android.components.chat.ChatComponent;
import com.zennotor.vcc.android.components.chat.receiving.ChatReceivingListeners;
import com.zennotor.vcc.android.feature.interactionView.presentationchat.interactor.PelvitorPresentationChatInteractor;
import com.zennotor.vcc.android.feature.bravino.BraviNoManager;
import com.zennotor.vcc.android.interaction.presentation.ChatPresentationController;
import com.zennotor.vcc.shared.business.file.FilesManager;
import com.zennotor.vcc.shared.events.FileUploadEventsProvider;

/**
 * Builds a fresh PelvitorPresentationChatInteractor on every get(), with no caching. Repeated
 * calls give distinct instances unless the caller stores one.
 */
public final class PelvitorPresentationChatInteractorFactory implements Factory<PelvitorPresentationChatInteractor> {
    /**
     * The provider fields are listed in the same order as the interactor's constructor parameters,
     * and get reads them in that order.
     */
    private final Provider<NavigatorHolder> presenterProvider;
    private final Provider<FileUploadEventsProvider> fileUploadEventsProvider;
    private final Provider<ChatPresentationController> interactionPresentationProvider;
    private final Provider<ChatComponent> chatProvider;
    private final Provider<FilesManager> filesManagerProvider;
    private final Provider<ChatReceivingListeners> receivingProvider;
    private final Provider<BraviNoManager> braviNoProvider;

    /**
     * Providers are stored without null checks, so a null provider only shows up as a
     * NullPointerException when get is called.
     */
    public PelvitorPresentationChatInteractorFactory(
            Provider<NavigatorHolder> presenterProvider,
            Provider<FileUploadEventsProvider> fileUploadEventsProvider,
            Provider<ChatPresentationController> interactionPresentationProvider,
            Provider<ChatComponent> chatProvider,
            Provider<FilesManager> filesManagerProvider,
            Provider<ChatReceivingListeners> receivingProvider,
            Provider<BraviNoManager> braviNoProvider) {
        this.presenterProvider = presenterProvider;
        this.fileUploadEventsProvider = fileUploadEventsProvider;
        this.interactionPresentationProvider = interactionPresentationProvider;
        this.chatProvider = chatProvider;
        this.filesManagerProvider = filesManagerProvider;
        this.receivingProvider = receivingProvider;
        this.braviNoProvider = braviNoProvider;
    }

    /**
     * Static entry point with the same argument order as the constructor; each call returns a new
     * factory instance.
     */
    public static PelvitorPresentationChatInteractorFactory create(
            Provider<NavigatorHolder> presenterProvider,
            Provider<FileUploadEventsProvider> fileUploadEventsProvider,
            Provider<ChatPresentationController> interactionPresentationProvider,
            Provider<ChatComponent> chatProvider,
            Provider<FilesManager> filesManagerProvider,
            Provider<ChatReceivingListeners> receivingProvider,
            Provider<BraviNoManager> braviNoProvider) {
        return new PelvitorPresentationChatInteractorFactory(presenterProvider,
                fileUploadEventsProvider,
                interactionPresentationProvider,
                chatProvider,
                filesManagerProvider,
                receivingProvider,
                braviNoProvider);
    }

    /**
     * Arguments pass through unchanged in the interactor constructor's order, so reordering either
     * side would hand values to the wrong parameter wherever two types could match.
     */
    public static PelvitorPresentationChatInteractor newInstance(NavigatorHolder presenter,
            FileUploadEventsProvider fileUploadEventsProvider,
            ChatPresentationController interactionPresentation,
            ChatComponent chat,
            FilesManager filesManager,
            ChatReceivingListeners receiving,
            BraviNoManager braviNoManager) {
        return new PelvitorPresentationChatInteractor(presenter, fileUploadEventsProvider, interactionPresentation, chat, filesManager, receiving, braviNoManager);
    }

    /**
     * Each provider's get is called once per call, in field order, and whether a dependency is
     * shared or new each time depends on that provider.
     */
    @Override
    public PelvitorPresentationChatInteractor get() {
        return newInstance(presenterProvider.get(),
                fileUploadEventsProvider.get(),
                interactionPresentationProvider.get(),
                chatProvider.get(),
                filesManagerProvider.get(),
                receivingProvider.get(),
                braviNoProvider.get());
    }
}
