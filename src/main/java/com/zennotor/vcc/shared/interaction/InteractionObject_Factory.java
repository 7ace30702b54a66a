/*
 * Builds InteractionObject instances whose four dependencies arrive as Lazy handles rather than
 * resolved values. Through DoubleCheck.lazy, a dependency is fetched only when the
 * InteractionObject first asks for it, and that Lazy keeps the value for later requests.
 */
package com.zennotor.vcc.shared.interaction;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import dagger.Lazy;
import interaction.state.InteractionStateHolder;
import app.interaction3.InteractionState;

public final class InteractionObject_Factory implements Factory<InteractionObject> {
  /**
   * These provider fields are never resolved here. Each get call wraps them in new Lazy instances,
   * so values are cached per InteractionObject and not across objects.
   */
  private final Provider<ITimeProvider> timeProvider;

  private final Provider<ITextResourcesProvider> textResourcesProvider;

  private final Provider<InteractionStateHolder> interactionStateProvider;

  private final Provider<InteractionState> interactionTypeProvider;

  public InteractionObject_Factory(Provider<ITimeProvider> timeProvider, Provider<ITextResourcesProvider> textResourcesProvider, Provider<InteractionStateHolder> interactionStateProvider, Provider<InteractionState> interactionTypeProvider) {
    this.timeProvider = timeProvider;
    this.textResourcesProvider = textResourcesProvider;
    this.interactionStateProvider = interactionStateProvider;
    this.interactionTypeProvider = interactionTypeProvider;
  }

  @Override
  public InteractionObject get() {
    // Each provider is wrapped with DoubleCheck.lazy so that it fits the Lazy parameters of
    // newInstance.
    return newInstance(DoubleCheck.lazy(timeProvider), DoubleCheck.lazy(textResourcesProvider), DoubleCheck.lazy(interactionStateProvider), DoubleCheck.lazy(interactionTypeProvider));
  }

  /**
   * Returns a new factory on every call. None of the providers is touched.
   */
  public static InteractionObject_Factory create(Provider<ITimeProvider> timeProvider, Provider<ITextResourcesProvider> textResourcesProvider, Provider<InteractionStateHolder> interactionStateProvider, Provider<InteractionState> interactionTypeProvider) {
    return new InteractionObject_Factory(timeProvider, textResourcesProvider, interactionStateProvider, interactionTypeProvider);
  }

  /**
   * Takes Lazy handles the caller already holds and passes them through unchanged, without
   * wrapping or resolving them.
   */
  public static InteractionObject newInstance(Lazy<ITimeProvider> timeProvider, Lazy<ITextResourcesProvider> textResourcesProvider, Lazy<InteractionStateHolder> interactionStateProvider, Lazy<InteractionState> interactionTypeProvider) {
    return new InteractionObject(timeProvider, textResourcesProvider, interactionStateProvider, interactionTypeProvider);
  }
}
