/*
 * Builds PolandLanguageUpdatedEventHandler instances for Dagger from four providers. The factory
 * holds one provider per constructor argument. get() pulls a value from each provider at call time
 * and passes them, in order, to newInstance, which calls the handler's constructor. create() is
 * the static entry point that wraps the providers, and newInstance() lets callers build the
 * handler directly when they already hold the four dependencies.
 */
package com.calnono.one.pl.app.event;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.menu.sections.CoroutineScopeProvider;
import app.session6.SessionStateHolder;
import publicfiles.PublicFilesUpdater;
import launcher.shortcuts.ShortcutsRefresher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PolandLanguageUpdatedEventHandlerFactory implements Factory<PolandLanguageUpdatedEventHandler> {
  // Providers are read only inside get(), so no dependency is resolved when the factory itself is
  // constructed.
  private final Provider<CoroutineScopeProvider> firstProvider;

  private final Provider<ShortcutsRefresher> secondProvider;

  private final Provider<SessionStateHolder> thirdProvider;

  private final Provider<PublicFilesUpdater> fourthProvider;

  public PolandLanguageUpdatedEventHandlerFactory(Provider<CoroutineScopeProvider> firstProvider,
      Provider<ShortcutsRefresher> secondProvider, Provider<SessionStateHolder> thirdProvider,
      Provider<PublicFilesUpdater> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public PolandLanguageUpdatedEventHandler get() {
    // Each call asks every provider again; whether the same dependency objects come back depends
    // on how those providers are bound, not on this factory.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  public static PolandLanguageUpdatedEventHandlerFactory create(
      Provider<CoroutineScopeProvider> firstProvider,
      Provider<ShortcutsRefresher> secondProvider, Provider<SessionStateHolder> thirdProvider,
      Provider<PublicFilesUpdater> fourthProvider) {
    return new PolandLanguageUpdatedEventHandlerFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static PolandLanguageUpdatedEventHandler newInstance(
      CoroutineScopeProvider coroutineScopeProvider, ShortcutsRefresher shortcutsRefresher,
      SessionStateHolder sessionStateHolder, PublicFilesUpdater publicFilesUpdater) {
    return new PolandLanguageUpdatedEventHandler(coroutineScopeProvider, shortcutsRefresher, sessionStateHolder, publicFilesUpdater);
  }
}
