package app.interaction2;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.interaction3.InteractionState;
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController;
import interaction.state.InteractionStateHolder;

/**
 * Every get() builds a new InputAvailability from the current values of its providers; nothing is
 * cached here.
 */
public final class InputAvailability_Factory implements Factory<InputAvailability> {
  private final Provider<InteractionStateHolder> interactionStateProviderProvider;

  private final Provider<InteractionState> interactionTypeProviderProvider;

  private final Provider<SessionFlowController> sessionProviderProvider;

  public InputAvailability_Factory(Provider<InteractionStateHolder> interactionStateProviderProvider, Provider<InteractionState> interactionTypeProviderProvider, Provider<SessionFlowController> sessionProviderProvider) {
    this.interactionStateProviderProvider = interactionStateProviderProvider;
    this.interactionTypeProviderProvider = interactionTypeProviderProvider;
    this.sessionProviderProvider = sessionProviderProvider;
  }

  @Override
  public InputAvailability get() {
    return newInstance(interactionStateProviderProvider.get(), interactionTypeProviderProvider.get(), sessionProviderProvider.get());
  }

  public static InputAvailability_Factory create(Provider<InteractionStateHolder> interactionStateProviderProvider, Provider<InteractionState> interactionTypeProviderProvider, Provider<SessionFlowController> sessionProviderProvider) {
    return new InputAvailability_Factory(interactionStateProviderProvider, interactionTypeProviderProvider, sessionProviderProvider);
  }

  public static InputAvailability newInstance(InteractionStateHolder interactionStateProvider, InteractionState interactionTypeProvider, SessionFlowController sessionProvider) {
    return new InputAvailability(interactionStateProvider, interactionTypeProvider, sessionProvider);
  }
}
