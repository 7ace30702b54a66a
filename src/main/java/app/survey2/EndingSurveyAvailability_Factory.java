/*
 * Dagger factory that builds an EndingSurveyAvailability from four injected providers. get() asks
 * each provider for one value in the order of the constructor's parameters and passes them to
 * newInstance, which calls the EndingSurveyAvailability constructor; create() is a static way to
 * build the factory itself. Whether two get() calls share dependency objects depends on each
 * provider's own scope.
 */
package app.survey2;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.config4.InteractionConfig;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.communication.service.ISurveyOperationService;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

/**
 * Every get() builds a new EndingSurveyAvailability from the current values of its providers; nothing is
 * cached here.
 */
public final class EndingSurveyAvailability_Factory implements Factory<EndingSurveyAvailability> {
  private final Provider<ISurveyOperationService> surveyOperationServiceProvider;

  private final Provider<IClientApplicationConfigurationProvider> applicationConfigurationProvider2Provider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IInteractionObject> interactionObject2Provider;

  /**
   * Stores the providers without null checks and calls none of them, so a null or failing provider
   * shows up only when get() runs.
   */
  public EndingSurveyAvailability_Factory(Provider<ISurveyOperationService> surveyOperationServiceProvider, Provider<IClientApplicationConfigurationProvider> applicationConfigurationProvider2Provider, Provider<InteractionConfig> interactionConfigProvider, Provider<IInteractionObject> interactionObject2Provider) {
    this.surveyOperationServiceProvider = surveyOperationServiceProvider;
    this.applicationConfigurationProvider2Provider = applicationConfigurationProvider2Provider;
    this.interactionConfigProvider = interactionConfigProvider;
    this.interactionObject2Provider = interactionObject2Provider;
  }

  @Override
  public EndingSurveyAvailability get() {
    // The providers are asked left to right, one call each; if one throws, the later ones are not
    // asked and no instance is made.
    return newInstance(surveyOperationServiceProvider.get(), applicationConfigurationProvider2Provider.get(), interactionConfigProvider.get(), interactionObject2Provider.get());
  }

  public static EndingSurveyAvailability_Factory create(Provider<ISurveyOperationService> surveyOperationServiceProvider, Provider<IClientApplicationConfigurationProvider> applicationConfigurationProvider2Provider, Provider<InteractionConfig> interactionConfigProvider, Provider<IInteractionObject> interactionObject2Provider) {
    return new EndingSurveyAvailability_Factory(surveyOperationServiceProvider, applicationConfigurationProvider2Provider, interactionConfigProvider, interactionObject2Provider);
  }

  /**
   * Calls the constructor directly with ready values, so the object can be built without any
   * provider.
   */
  public static EndingSurveyAvailability newInstance(ISurveyOperationService surveyOperationService, IClientApplicationConfigurationProvider applicationConfigurationProvider2, InteractionConfig interactionConfig, IInteractionObject interactionObject2) {
    return new EndingSurveyAvailability(surveyOperationService, applicationConfigurationProvider2, interactionConfig, interactionObject2);
  }
}
