/*
 * Dagger Factory that exposes interaction state as an Observable of InteractionObjectState. get()
 * resolves an InteractionStateHolder from its provider and lets the module derive the stream from
 * it; the static provide method adds the non-null check. The holder is fetched anew on each get(),
 * so how the holder is scoped decides whether streams share one source.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.interaction.InteractionObjectState;

import interaction.state.InteractionStateHolder;

import io.reactivex.Observable;

public final class BaseCoreModule_ProvideInteractionStateStream$libcore_demoProdReleaseFactory
    implements Factory<Observable<InteractionObjectState>> {
  private final BaseCoreModule module;

  /**
   * Named as a state provider but typed Provider<InteractionStateHolder>; it supplies the holder,
   * not the Observable.
   */
  private final Provider<InteractionStateHolder> interactionStateProvider;

  public BaseCoreModule_ProvideInteractionStateStream$libcore_demoProdReleaseFactory(
      BaseCoreModule module, Provider<InteractionStateHolder> interactionStateProvider) {
    this.module = module;
    this.interactionStateProvider = interactionStateProvider;
  }

  @Override
  public Observable<InteractionObjectState> get() {
    return provideInteractionStateStream$libcore_demoProdRelease(module, interactionStateProvider.get());
  }

  public static BaseCoreModule_ProvideInteractionStateStream$libcore_demoProdReleaseFactory create(
      BaseCoreModule module, Provider<InteractionStateHolder> interactionStateProvider) {
    return new BaseCoreModule_ProvideInteractionStateStream$libcore_demoProdReleaseFactory(
        module, interactionStateProvider);
  }

  /**
   * NullPointerException if the module returns no stream for the given holder.
   */
  public static Observable<InteractionObjectState> provideInteractionStateStream$libcore_demoProdRelease(
      BaseCoreModule module, InteractionStateHolder stateHolder) {
    return Preconditions.checkNotNullFromProvides(
        module.provideInteractionStateStream$libcore_demoProdRelease(stateHolder));
  }
}
