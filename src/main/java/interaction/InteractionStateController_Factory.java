/*
 * Dagger factory that builds InteractionStateController from a NavigatorHolder and an
 * UpgradeController.
 */
package interaction;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.provider.impl.NavigatorHolder;
import com.zennotor.vcc.android.interaction.upgrade.UpgradeController;

/**
 * Every get() builds a new InteractionStateController from the current values of its providers; nothing is
 * cached here.
 */
public final class InteractionStateController_Factory implements Factory<InteractionStateController> {
  /**
   * Held as a provider rather than a value, so a fresh NavigatorHolder is fetched on each get().
   */
  private final Provider<NavigatorHolder> navigatorProviderProvider;

  private final Provider<UpgradeController> upgradeControllerProvider;

  public InteractionStateController_Factory(Provider<NavigatorHolder> navigatorProviderProvider, Provider<UpgradeController> upgradeControllerProvider) {
    this.navigatorProviderProvider = navigatorProviderProvider;
    this.upgradeControllerProvider = upgradeControllerProvider;
  }

  @Override
  public InteractionStateController get() {
    // Both providers are read on every call, navigator first and then the upgrade controller.
    return newInstance(navigatorProviderProvider.get(), upgradeControllerProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is built until get() is called.
   */
  public static InteractionStateController_Factory create(Provider<NavigatorHolder> navigatorProviderProvider, Provider<UpgradeController> upgradeControllerProvider) {
    return new InteractionStateController_Factory(navigatorProviderProvider, upgradeControllerProvider);
  }

  /**
   * Takes ready values, so code that already holds them can build the controller without
   * providers.
   */
  public static InteractionStateController newInstance(NavigatorHolder navigatorProvider, UpgradeController upgradeController) {
    return new InteractionStateController(navigatorProvider, upgradeController);
  }
}
