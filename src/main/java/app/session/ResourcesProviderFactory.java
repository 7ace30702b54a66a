/*
 * A Dagger factory that builds a PelvitorSupplementarySessionResourcesProvider from six injected
 * providers. The constructor and create store the providers. get asks each provider for a value
 * and hands the values to newInstance, which calls the constructor directly, so each get call
 * produces a new object. Arguments are matched by position, so the order in the constructor,
 * create, newInstance and get must stay in step.
 */
package app.session;

import app.config2.WorkingHoursState;

import app.misavio.MeetingInfoSource;

import app.config4.InteractionConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.android.components.chat.history.ChatHistoryView;
import com.zennotor.vcc.android.components.initializing.networking.PelvitorSupplementarySessionResourcesProvider;
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyComponent;
import com.zennotor.vcc.shared.interaction.ISessionObject;

public final class ResourcesProviderFactory implements Factory<PelvitorSupplementarySessionResourcesProvider> {
    /**
     * Field names do not follow the types they hold: interactionService holds WorkingHoursState
     * and clientContext holds InteractionConfig. Go by the declared type.
     */
    private final Provider<InteractionConfig> clientContext;
    private final Provider<ChatHistoryView> chatHistoryProvider;
    private final Provider<MeetingInfoSource> dataProvider;
    private final Provider<WorkingHoursState> interactionService;
    private final Provider<ISessionObject> sessionObject;
    private final Provider<ChatSurveyComponent> surveyChatProvider;

    public ResourcesProviderFactory(Provider<WorkingHoursState> provider, Provider<ChatHistoryView> provider2, Provider<ISessionObject> provider3, Provider<ChatSurveyComponent> provider4, Provider<MeetingInfoSource> provider5, Provider<InteractionConfig> provider6) {
        this.interactionService = provider;
        this.chatHistoryProvider = provider2;
        this.sessionObject = provider3;
        this.surveyChatProvider = provider4;
        this.dataProvider = provider5;
        this.clientContext = provider6;
    }

    public static ResourcesProviderFactory create(Provider<WorkingHoursState> provider, Provider<ChatHistoryView> provider2, Provider<ISessionObject> provider3, Provider<ChatSurveyComponent> provider4, Provider<MeetingInfoSource> provider5, Provider<InteractionConfig> provider6) {
        return new ResourcesProviderFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Builds the provider from objects that are already resolved, without Provider wrappers, using
     * the same argument order as get.
     */
    public static PelvitorSupplementarySessionResourcesProvider newInstance(WorkingHoursState workingHoursState, ChatHistoryView chatHistoryView, ISessionObject iSessionObject, ChatSurveyComponent chatSurveyComponent, MeetingInfoSource meetingInfoSource, InteractionConfig interactionConfig) {
        return new PelvitorSupplementarySessionResourcesProvider(workingHoursState, chatHistoryView, iSessionObject, chatSurveyComponent, meetingInfoSource, interactionConfig);
    }

    @Override // javax.inject.Provider
    public PelvitorSupplementarySessionResourcesProvider get() {
        // Calls each provider's get once per call, in constructor order; whether a provider
        // returns a shared or a fresh object depends on that provider.
        return newInstance(this.interactionService.get(), this.chatHistoryProvider.get(), this.sessionObject.get(), this.surveyChatProvider.get(), this.dataProvider.get(), this.clientContext.get());
    }
}
