package app.interaction.unavailable;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.Context;
import android.content.res.Resources;
import app.config2.WorkingHoursState;
import app.interaction3.InteractionState;
import app.misavio.MeetingInfoSource;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

/**
 * Every get() builds a new InitializingErrorPublisher from the current values of its providers; nothing is
 * cached here.
 */
public final class InitializingErrorPublisher_Factory implements Factory<InitializingErrorPublisher> {
  private final Provider<ITextResourcesProvider> textResourcesProviderProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<WorkingHoursState> outOfWorkingHoursStateProviderProvider;

  private final Provider<IInteractionObject> interactionObjectProvider;

  private final Provider<IClientApplicationConfigurationProvider> clientConfigurationProviderProvider;

  private final Provider<InteractionState> interactionTypeProviderProvider;

  private final Provider<MeetingInfoSource> meetingInfoProviderProvider;

  public InitializingErrorPublisher_Factory(Provider<ITextResourcesProvider> textResourcesProviderProvider, Provider<Resources> resourcesProvider, Provider<Context> contextProvider, Provider<WorkingHoursState> outOfWorkingHoursStateProviderProvider, Provider<IInteractionObject> interactionObjectProvider, Provider<IClientApplicationConfigurationProvider> clientConfigurationProviderProvider, Provider<InteractionState> interactionTypeProviderProvider, Provider<MeetingInfoSource> meetingInfoProviderProvider) {
    this.textResourcesProviderProvider = textResourcesProviderProvider;
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
    this.outOfWorkingHoursStateProviderProvider = outOfWorkingHoursStateProviderProvider;
    this.interactionObjectProvider = interactionObjectProvider;
    this.clientConfigurationProviderProvider = clientConfigurationProviderProvider;
    this.interactionTypeProviderProvider = interactionTypeProviderProvider;
    this.meetingInfoProviderProvider = meetingInfoProviderProvider;
  }

  @Override
  public InitializingErrorPublisher get() {
    return newInstance(textResourcesProviderProvider.get(), resourcesProvider.get(), contextProvider.get(), outOfWorkingHoursStateProviderProvider.get(), interactionObjectProvider.get(), clientConfigurationProviderProvider.get(), interactionTypeProviderProvider.get(), meetingInfoProviderProvider.get());
  }

  public static InitializingErrorPublisher_Factory create(Provider<ITextResourcesProvider> textResourcesProviderProvider, Provider<Resources> resourcesProvider, Provider<Context> contextProvider, Provider<WorkingHoursState> outOfWorkingHoursStateProviderProvider, Provider<IInteractionObject> interactionObjectProvider, Provider<IClientApplicationConfigurationProvider> clientConfigurationProviderProvider, Provider<InteractionState> interactionTypeProviderProvider, Provider<MeetingInfoSource> meetingInfoProviderProvider) {
    return new InitializingErrorPublisher_Factory(textResourcesProviderProvider, resourcesProvider, contextProvider, outOfWorkingHoursStateProviderProvider, interactionObjectProvider, clientConfigurationProviderProvider, interactionTypeProviderProvider, meetingInfoProviderProvider);
  }

  public static InitializingErrorPublisher newInstance(ITextResourcesProvider textResourcesProvider, Resources resources, Context context, WorkingHoursState outOfWorkingHoursStateProvider, IInteractionObject interactionObject, IClientApplicationConfigurationProvider clientConfigurationProvider, InteractionState interactionTypeProvider, MeetingInfoSource meetingInfoProvider) {
    return new InitializingErrorPublisher(textResourcesProvider, resources, context, outOfWorkingHoursStateProvider, interactionObject, clientConfigurationProvider, interactionTypeProvider, meetingInfoProvider);
  }
}
