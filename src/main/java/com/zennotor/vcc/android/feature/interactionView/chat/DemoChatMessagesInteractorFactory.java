/*
 * Dagger factory that builds DemoChatMessagesInteractor instances in two steps: constructor
 * injection of thirteen dependencies, then field injection of an IStyleProvider. It stores
 * fourteen providers. get resolves the first thirteen and passes them to newInstance, which calls
 * the interactor constructor in matching positional order. Only afterwards does it resolve the
 * style provider and write it through DemoChatMessagesInteractorMembersInjector, so that field is
 * still unset while the interactor constructor runs. No state is kept between calls other than the
 * stored providers, so each get yields a newly constructed interactor.
 */
package com.zennotor.vcc.android.feature.interactionView.chat;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.zennotor.vcc.android.components.chat.ChatComponent;
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.SessionCallbackComponent;
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController;
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider;
import com.zennotor.vcc.android.components.inactivity.UserInactivityManager;
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyComponent;
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingComponent;
import app.config2.WorkingHoursState;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.InteractionObjectState;

import io.reactivex.Observable;

public final class DemoChatMessagesInteractorFactory implements Factory<DemoChatMessagesInteractor> {
    private final Provider<ITextResourcesProvider> textResourcesProvider;

    private final Provider<ChatComponent> chatProvider;

    /**
     * Supplies the ChatSurveyComponent, the third constructor argument, received by newInstance as
     * surveyChatComponent.
     */
    private final Provider<ChatSurveyComponent> surveyChatProvider;

    private final Provider<IClientApplicationConfigurationProvider> clientConfigurationProvider;

    private final Provider<IInteractionObject> interactionObjectProvider;

    /**
     * Supplies the SessionFlowController, the sixth constructor argument, received by newInstance
     * as sessionFlow.
     */
    private final Provider<SessionFlowController> sessionFlowProvider;

    /**
     * Supplies the UserInactivityManager, the seventh constructor argument, received by
     * newInstance as inactivityManager.
     */
    private final Provider<UserInactivityManager> inactivityProvider;

    /**
     * Supplies the WorkingHoursState given as the eighth constructor argument, received by
     * newInstance as interactionState.
     */
    private final Provider<WorkingHoursState> interactionStateProvider;

    /**
     * Supplies an Observable of InteractionObjectState, the ninth constructor argument. Whether
     * successive get calls share one stream is decided by this provider, not by the factory.
     */
    private final Provider<Observable<InteractionObjectState>> interactionStateObservableProvider;

    /**
     * Supplies the InitializationStateProvider, the tenth constructor argument.
     */
    private final Provider<InitializationStateProvider> initializationStateProvider;

    /**
     * Supplies the ScreenSharingComponent, the eleventh constructor argument, received by
     * newInstance as screenSharingManager.
     */
    private final Provider<ScreenSharingComponent> screenSharingProvider;

    /**
     * Supplies the SessionCallbackComponent, the twelfth constructor argument.
     */
    private final Provider<SessionCallbackComponent> sessionProvider;

    /**
     * Supplies the IInteractionEventAggregator, the thirteenth and last constructor argument.
     */
    private final Provider<IInteractionEventAggregator> eventAggregatorProvider;

    /**
     * This is the only provider not passed to the constructor; get applies it after construction
     * through the members injector.
     */
    private final Provider<IStyleProvider> styleProvider;

    /**
     * Only stores the providers; none is resolved until get is called.
     */
    public DemoChatMessagesInteractorFactory(Provider<ITextResourcesProvider> textResourcesProvider,
                                             Provider<ChatComponent> chatProvider,
                                             Provider<ChatSurveyComponent> surveyChatProvider,
                                             Provider<IClientApplicationConfigurationProvider> clientConfigurationProvider,
                                             Provider<IInteractionObject> interactionObjectProvider,
                                             Provider<SessionFlowController> sessionFlowProvider,
                                             Provider<UserInactivityManager> inactivityProvider,
                                             Provider<WorkingHoursState> interactionStateProvider,
                                             Provider<Observable<InteractionObjectState>> interactionStateObservableProvider,
                                             Provider<InitializationStateProvider> initializationStateProvider,
                                             Provider<ScreenSharingComponent> screenSharingProvider,
                                             Provider<SessionCallbackComponent> sessionProvider,
                                             Provider<IInteractionEventAggregator> eventAggregatorProvider,
                                             Provider<IStyleProvider> styleProvider) {
        this.textResourcesProvider = textResourcesProvider;
        this.chatProvider = chatProvider;
        this.surveyChatProvider = surveyChatProvider;
        this.clientConfigurationProvider = clientConfigurationProvider;
        this.interactionObjectProvider = interactionObjectProvider;
        this.sessionFlowProvider = sessionFlowProvider;
        this.inactivityProvider = inactivityProvider;
        this.interactionStateProvider = interactionStateProvider;
        this.interactionStateObservableProvider = interactionStateObservableProvider;
        this.initializationStateProvider = initializationStateProvider;
        this.screenSharingProvider = screenSharingProvider;
        this.sessionProvider = sessionProvider;
        this.eventAggregatorProvider = eventAggregatorProvider;
        this.styleProvider = styleProvider;
    }

    /**
     * Takes the same fourteen providers as the constructor, including the style provider, and
     * resolves nothing.
     */
    public static DemoChatMessagesInteractorFactory create(Provider<ITextResourcesProvider> textResourcesProvider,
                                                           Provider<ChatComponent> chatProvider,
                                                           Provider<ChatSurveyComponent> surveyChatProvider,
                                                           Provider<IClientApplicationConfigurationProvider> clientConfigurationProvider,
                                                           Provider<IInteractionObject> interactionObjectProvider,
                                                           Provider<SessionFlowController> sessionFlowProvider,
                                                           Provider<UserInactivityManager> inactivityProvider,
                                                           Provider<WorkingHoursState> interactionStateProvider,
                                                           Provider<Observable<InteractionObjectState>> interactionStateObservableProvider,
                                                           Provider<InitializationStateProvider> initializationStateProvider,
                                                           Provider<ScreenSharingComponent> screenSharingProvider,
                                                           Provider<SessionCallbackComponent> sessionProvider,
                                                           Provider<IInteractionEventAggregator> eventAggregatorProvider,
                                                           Provider<IStyleProvider> styleProvider) {
        return new DemoChatMessagesInteractorFactory(textResourcesProvider, chatProvider, surveyChatProvider, clientConfigurationProvider, interactionObjectProvider, sessionFlowProvider, inactivityProvider, interactionStateProvider, interactionStateObservableProvider, initializationStateProvider, screenSharingProvider, sessionProvider, eventAggregatorProvider, styleProvider);
    }

    /**
     * Takes thirteen resolved dependencies, one fewer than the factory holds, with no
     * IStyleProvider parameter. This method does not set the style provider: get sets it
     * afterwards through the members injector, and a direct caller that needs it must do the same.
     */
    public static DemoChatMessagesInteractor newInstance(ITextResourcesProvider textResourcesProvider,
                                                         ChatComponent chatComponent,
                                                         ChatSurveyComponent surveyChatComponent,
                                                         IClientApplicationConfigurationProvider clientConfigurationProvider,
                                                         IInteractionObject interactionObject,
                                                         SessionFlowController sessionFlow,
                                                         UserInactivityManager inactivityManager,
                                                         WorkingHoursState interactionState,
                                                         Observable<InteractionObjectState> interactionStateObservable,
                                                         InitializationStateProvider initializationStateProvider,
                                                         ScreenSharingComponent screenSharingManager,
                                                         SessionCallbackComponent sessionCallbackComponent,
                                                         IInteractionEventAggregator eventAggregator) {
        return new DemoChatMessagesInteractor(textResourcesProvider, chatComponent, surveyChatComponent, clientConfigurationProvider, interactionObject, sessionFlow, inactivityManager, interactionState, interactionStateObservable, initializationStateProvider, screenSharingManager, sessionCallbackComponent, eventAggregator);
    }

    @Override
    public DemoChatMessagesInteractor get() {
        // All thirteen constructor dependencies are resolved left to right before the interactor
        // exists; the style provider is not resolved yet.
        DemoChatMessagesInteractor instance = newInstance(textResourcesProvider.get(), chatProvider.get(), surveyChatProvider.get(), clientConfigurationProvider.get(), interactionObjectProvider.get(), sessionFlowProvider.get(), inactivityProvider.get(), interactionStateProvider.get(), interactionStateObservableProvider.get(), initializationStateProvider.get(), screenSharingProvider.get(), sessionProvider.get(), eventAggregatorProvider.get());
        // Runs after construction, so the interactor constructor cannot rely on the style
        // provider; its provider is resolved here, last of the fourteen.
        DemoChatMessagesInteractorMembersInjector.injectStyleProvider(instance, styleProvider.get());
        // Returned only after field injection, so callers of get receive an interactor whose style
        // provider field has been written.
        return instance;
    }
}
