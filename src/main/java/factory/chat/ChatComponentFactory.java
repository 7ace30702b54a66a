/*
 * Dagger factory for PresentationViewInteractor with eleven dependencies. create wraps the
 * providers, and get() pulls one value from each in a fixed order and passes them to newInstance,
 * which calls the interactor constructor directly. Each get() builds a new interactor. Whether two
 * interactors share a dependency depends on how each provider is scoped.
 */
package factory.chat;

import com.zennotor.vcc.shared.business.file.FilesManager;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import com.zennotor.vcc.shared.events.FileUploadEventsProvider;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.provider.impl.NavigatorHolder;
import app.vcc.audio.AudioSession;
import com.zennotor.vcc.android.components.chat.ChatComponent;
import com.zennotor.vcc.android.components.chat.receiving.ChatReceivingListeners;
import com.zennotor.vcc.android.feature.bravino.BraviNoManager;
import com.zennotor.vcc.android.interaction.presentation.PresentationController;
import interaction.pelvitor.exit.ExitActionsNavigator;

/**
 * Dagger's Factory extends javax.inject.Provider, so this class can be injected wherever a
 * Provider<PresentationViewInteractor> is expected.
 */
public final class ChatComponentFactory implements Factory<PresentationViewInteractor> {
    /**
     * Supplies the NavigatorHolder that is passed as the first interactor argument, whatever the
     * field name suggests.
     */
    private final Provider<NavigatorHolder> cacheProvider;
    private final Provider<ChatComponent> chatComponentProvider;
    private final Provider<AudioSession> audioSessionProvider;
    /**
     * The field and the newInstance parameter share this name but differ in type: the field is a
     * Provider, while the parameter is the FileUploadEventsProvider instance itself.
     * textResourcesProvider follows the same pattern.
     */
    private final Provider<FileUploadEventsProvider> fileUploadEventsProvider;
    private final Provider<IInteractionObject> interactionObjectProvider;
    private final Provider<ITextResourcesProvider> textResourcesProvider;
    private final Provider<ExitActionsNavigator> exitActionsNavigatorProvider;
    private final Provider<FilesManager> filesManagerProvider;
    private final Provider<ChatReceivingListeners> chatReceivingListenersProvider;
    private final Provider<PresentationController> presentationControllerProvider;
    private final Provider<BraviNoManager> braviNoManagerProvider;

    /**
     * Stores the providers without resolving them, in the order that newInstance and the
     * interactor constructor use.
     */
    public ChatComponentFactory(Provider<NavigatorHolder> cacheProvider, Provider<ChatComponent> chatComponentProvider, Provider<AudioSession> audioSessionProvider, Provider<FileUploadEventsProvider> fileUploadEventsProvider, Provider<IInteractionObject> interactionObjectProvider, Provider<ITextResourcesProvider> textResourcesProvider, Provider<ExitActionsNavigator> exitActionsNavigatorProvider, Provider<FilesManager> filesManagerProvider, Provider<ChatReceivingListeners> chatReceivingListenersProvider, Provider<PresentationController> presentationControllerProvider, Provider<BraviNoManager> braviNoManagerProvider) {
        this.cacheProvider = cacheProvider;
        this.chatComponentProvider = chatComponentProvider;
        this.audioSessionProvider = audioSessionProvider;
        this.fileUploadEventsProvider = fileUploadEventsProvider;
        this.interactionObjectProvider = interactionObjectProvider;
        this.textResourcesProvider = textResourcesProvider;
        this.exitActionsNavigatorProvider = exitActionsNavigatorProvider;
        this.filesManagerProvider = filesManagerProvider;
        this.chatReceivingListenersProvider = chatReceivingListenersProvider;
        this.presentationControllerProvider = presentationControllerProvider;
        this.braviNoManagerProvider = braviNoManagerProvider;
    }

    /**
     * Static equivalent of the constructor, with the same eleven parameters in the same order.
     */
    public static ChatComponentFactory create(Provider<NavigatorHolder> cacheProvider, Provider<ChatComponent> chatComponentProvider, Provider<AudioSession> audioSessionProvider, Provider<FileUploadEventsProvider> fileUploadEventsProvider, Provider<IInteractionObject> interactionObjectProvider, Provider<ITextResourcesProvider> textResourcesProvider, Provider<ExitActionsNavigator> exitActionsNavigatorProvider, Provider<FilesManager> filesManagerProvider, Provider<ChatReceivingListeners> chatReceivingListenersProvider, Provider<PresentationController> presentationControllerProvider, Provider<BraviNoManager> braviNoManagerProvider) {
        return new ChatComponentFactory(cacheProvider, chatComponentProvider, audioSessionProvider, fileUploadEventsProvider, interactionObjectProvider, textResourcesProvider, exitActionsNavigatorProvider, filesManagerProvider, chatReceivingListenersProvider, presentationControllerProvider, braviNoManagerProvider);
    }

    /**
     * Bypasses the providers for callers that already hold resolved dependencies. Because the
     * method is static, its parameters cannot be mixed up with the Provider fields of the same
     * names.
     */
    public static PresentationViewInteractor newInstance(NavigatorHolder navigatorHolder, ChatComponent chatComponent, AudioSession audioSession, FileUploadEventsProvider fileUploadEventsProvider, IInteractionObject interactionObject, ITextResourcesProvider textResourcesProvider, ExitActionsNavigator exitActionsNavigator, FilesManager filesManager, ChatReceivingListeners chatReceivingListeners, PresentationController presentationController, BraviNoManager braviNoManager) {
        return new PresentationViewInteractor(navigatorHolder, chatComponent, audioSession, fileUploadEventsProvider, interactionObject, textResourcesProvider, exitActionsNavigator, filesManager, chatReceivingListeners, presentationController, braviNoManager);
    }

    @Override
    public PresentationViewInteractor get() {
        // The providers are called left to right in field order, once each per get(). If one
        // throws, the later providers are not called and no interactor is built.
        return newInstance(cacheProvider.get(), chatComponentProvider.get(), audioSessionProvider.get(), fileUploadEventsProvider.get(), interactionObjectProvider.get(), textResourcesProvider.get(), exitActionsNavigatorProvider.get(), filesManagerProvider.get(), chatReceivingListenersProvider.get(), presentationControllerProvider.get(), braviNoManagerProvider.get());
    }
}
