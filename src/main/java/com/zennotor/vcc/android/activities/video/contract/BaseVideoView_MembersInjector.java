/*
 * Fills the three injectable fields of BaseVideoView: the navigator holder, the initialization
 * user interactor holder and the MivoZaComponent. injectMembers resolves all three providers at
 * once. Each static method sets one field from a value already in hand.
 */
package com.zennotor.vcc.android.activities.video.contract;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.provider.impl.NavigatorHolder;

import com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolder;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.MivoZaComponent;

public final class BaseVideoView_MembersInjector implements MembersInjector<BaseVideoView> {
  /**
   * The view's fields interactionNavigatorProvider and userInteractorProvider keep the "Provider"
   * suffix, yet they hold resolved holder objects rather than providers.
   */
  private final Provider<NavigatorHolder> interactionNavigatorProvider;

  private final Provider<InitializationUserInteractorHolder> userInteractorProvider;

  private final Provider<MivoZaComponent> olpComponentProvider;

  public BaseVideoView_MembersInjector(
      Provider<NavigatorHolder> interactionNavigatorProvider,
      Provider<InitializationUserInteractorHolder> userInteractorProvider,
      Provider<MivoZaComponent> olpComponentProvider) {
    this.interactionNavigatorProvider = interactionNavigatorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.olpComponentProvider = olpComponentProvider;
  }

  public static MembersInjector<BaseVideoView> create(
      Provider<NavigatorHolder> interactionNavigatorProvider,
      Provider<InitializationUserInteractorHolder> userInteractorProvider,
      Provider<MivoZaComponent> olpComponentProvider) {
    return new BaseVideoView_MembersInjector(
        interactionNavigatorProvider, userInteractorProvider, olpComponentProvider);
  }

  @Override
  public void injectMembers(BaseVideoView instance) {
    instance.interactionNavigatorProvider = interactionNavigatorProvider.get();
    instance.userInteractorProvider = userInteractorProvider.get();
    instance.olpComponent = olpComponentProvider.get();
  }

  public static void injectInteractionNavigatorProvider(BaseVideoView instance,
      NavigatorHolder interactionNavigatorProvider) {
    instance.interactionNavigatorProvider = interactionNavigatorProvider;
  }

  public static void injectUserInteractorProvider(BaseVideoView instance,
      InitializationUserInteractorHolder userInteractorProvider) {
    instance.userInteractorProvider = userInteractorProvider;
  }

  /**
   * Writes only olpComponent, leaving the two holder fields as they were.
   */
  public static void injectOlpComponent(BaseVideoView instance, MivoZaComponent olpComponent) {
    instance.olpComponent = olpComponent;
  }
}
