/*
 * Builds an ExitActionsNavigator for dependency injection by delegating to BaseCoreModule. The
 * constructor, or the static create that forwards to it, stores the module plus ten Provider
 * handles and resolves none of them. Each call to get() resolves all ten in field order and passes
 * the results to the static provide method. That method calls the module's
 * provideUserExitActionsController$libcore_demoProdRelease and rejects a null result. No navigator
 * is kept here, so every get() asks the module to build again.
 */
package com.zennotor.util.di.module;

import interaction.pelvitor.exit.ExitActionsNavigator;

import app.provider.impl.NavigatorHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.android.components.initializing.flowcontrol.session.SessionTerminator;
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController;
import com.zennotor.vcc.android.components.interaction.closing.ClosingCallback;
import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi;
import com.zennotor.vcc.android.interaction.mediacontrol.InteractionMediaTerminator;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.interaction.InteractionObject;

import factory.ApplicationNavigatorProvider;

import interaction.state.InteractionStateHolder;

import javax.inject.Provider;

public final class BaseCoreModule_ProvideUserExitActionsController$libcore_demoProdReleaseFactory
    implements Factory<ExitActionsNavigator> {
  /**
   * Receiver for the module method; get() does not call it directly but hands it to the static
   * provide method as the instance argument.
   */
  private final BaseCoreModule module;

  /**
   * Each dependency is held as a handle and resolved only inside get(), so this factory can be
   * constructed before any of these objects exist.
   */
  private final Provider<IClientApplicationConfigurationProvider> applicationConfigurationProvider;

  private final Provider<NavigatorHolder> navigatorProvider;

  private final Provider<ApplicationNavigatorProvider> applicationNavigatorGetterProvider;

  private final Provider<SessionFlowController> sessionProvider;

  private final Provider<ClosingCallback> interactionTerminatorProvider;

  private final Provider<InteractionStateHolder> interactionStateProvider;

  private final Provider<InteractionObject> interactionObjectProvider;

  private final Provider<SessionTerminator> sessionTerminatorProvider;

  private final Provider<InteractionMediaTerminator> mediaTerminatorProvider;

  private final Provider<ExternalAppCommunicationApi> externalAppCommunicationApiProvider;

  /**
   * Stores every argument as given without null checks; a null handle surfaces only as a
   * NullPointerException when get() dereferences it.
   */
  public BaseCoreModule_ProvideUserExitActionsController$libcore_demoProdReleaseFactory(
      BaseCoreModule module,
      Provider<IClientApplicationConfigurationProvider> applicationConfigurationProvider,
      Provider<NavigatorHolder> navigatorProvider,
      Provider<ApplicationNavigatorProvider> applicationNavigatorGetterProvider,
      Provider<SessionFlowController> sessionProvider,
      Provider<ClosingCallback> interactionTerminatorProvider,
      Provider<InteractionStateHolder> interactionStateProvider,
      Provider<InteractionObject> interactionObjectProvider,
      Provider<SessionTerminator> sessionTerminatorProvider,
      Provider<InteractionMediaTerminator> mediaTerminatorProvider,
      Provider<ExternalAppCommunicationApi> externalAppCommunicationApiProvider) {
    this.module = module;
    this.applicationConfigurationProvider = applicationConfigurationProvider;
    this.navigatorProvider = navigatorProvider;
    this.applicationNavigatorGetterProvider = applicationNavigatorGetterProvider;
    this.sessionProvider = sessionProvider;
    this.interactionTerminatorProvider = interactionTerminatorProvider;
    this.interactionStateProvider = interactionStateProvider;
    this.interactionObjectProvider = interactionObjectProvider;
    this.sessionTerminatorProvider = sessionTerminatorProvider;
    this.mediaTerminatorProvider = mediaTerminatorProvider;
    this.externalAppCommunicationApiProvider = externalAppCommunicationApiProvider;
  }

  @Override
  public ExitActionsNavigator get() {
    // Java evaluates arguments left to right, so the ten providers are queried in exactly this
    // order before the module runs; if any of them throws, the module method is never reached and
    // nothing is returned.
    return provideUserExitActionsController$libcore_demoProdRelease(
        module,
        applicationConfigurationProvider.get(),
        navigatorProvider.get(),
        applicationNavigatorGetterProvider.get(),
        sessionProvider.get(),
        interactionTerminatorProvider.get(),
        interactionStateProvider.get(),
        interactionObjectProvider.get(),
        sessionTerminatorProvider.get(),
        mediaTerminatorProvider.get(),
        externalAppCommunicationApiProvider.get());
  }

  /**
   * Only forwards to the constructor with the same arguments in the same order; when a dependency
   * is added or removed, this list, the constructor, the fields, get() and the provide method must
   * change together.
   */
  public static BaseCoreModule_ProvideUserExitActionsController$libcore_demoProdReleaseFactory
      create(
          BaseCoreModule module,
          Provider<IClientApplicationConfigurationProvider> applicationConfigurationProvider,
          Provider<NavigatorHolder> navigatorProvider,
          Provider<ApplicationNavigatorProvider> applicationNavigatorGetterProvider,
          Provider<SessionFlowController> sessionProvider,
          Provider<ClosingCallback> interactionTerminatorProvider,
          Provider<InteractionStateHolder> interactionStateProvider,
          Provider<InteractionObject> interactionObjectProvider,
          Provider<SessionTerminator> sessionTerminatorProvider,
          Provider<InteractionMediaTerminator> mediaTerminatorProvider,
          Provider<ExternalAppCommunicationApi> externalAppCommunicationApiProvider) {
    return new BaseCoreModule_ProvideUserExitActionsController$libcore_demoProdReleaseFactory(
        module,
        applicationConfigurationProvider,
        navigatorProvider,
        applicationNavigatorGetterProvider,
        sessionProvider,
        interactionTerminatorProvider,
        interactionStateProvider,
        interactionObjectProvider,
        sessionTerminatorProvider,
        mediaTerminatorProvider,
        externalAppCommunicationApiProvider);
  }

  /**
   * Lets a caller that already holds the ten resolved objects build the navigator without Provider
   * handles; despite their Provider suffix, these parameters are the resolved values, not handles.
   */
  public static ExitActionsNavigator provideUserExitActionsController$libcore_demoProdRelease(
      BaseCoreModule instance,
      IClientApplicationConfigurationProvider applicationConfigurationProvider,
      NavigatorHolder navigatorProvider,
      ApplicationNavigatorProvider applicationNavigatorGetterProvider,
      SessionFlowController sessionProvider,
      ClosingCallback interactionTerminatorProvider,
      InteractionStateHolder interactionStateProvider,
      InteractionObject interactionObjectProvider,
      SessionTerminator sessionTerminatorProvider,
      InteractionMediaTerminator mediaTerminatorProvider,
      ExternalAppCommunicationApi externalAppCommunicationApiProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // either returns a non-null navigator or fails.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUserExitActionsController$libcore_demoProdRelease(
            applicationConfigurationProvider,
            navigatorProvider,
            applicationNavigatorGetterProvider,
            sessionProvider,
            interactionTerminatorProvider,
            interactionStateProvider,
            interactionObjectProvider,
            sessionTerminatorProvider,
            mediaTerminatorProvider,
            externalAppCommunicationApiProvider));
  }
}
