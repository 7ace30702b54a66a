/*
 * Supplies TipsContainerNavigator instances for the private tips component. get pulls a
 * PrivateHomeNavigator and a Context from its providers and hands them, with the stored module, to
 * provideNavigator. provideNavigator delegates to PrivateTipsModule.create and rejects a null
 * result.
 */
package es.landatec.apps.mobile.features.shared.tips.container

import android.content.Context
import com.google.errorprone.annotations.CheckReturnValue
import dagger.internal.Factory
import dagger.internal.Preconditions
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import es.landatec.apps.mobile.features.shared.tips.container.PrivateTipsComponent.PrivateTipsModule
import javax.inject.Provider

class PrivateTipsFactory(
  private val module: PrivateTipsModule,
  private val navigatorProvider: Provider<PrivateHomeNavigator>,
  private val contextProvider: Provider<Context>
) : Factory<TipsContainerNavigator> {
  /**
   * Nothing is cached, so every call asks both providers again and builds a new
   * PrivateTipsNavigator.
   */
  override fun get(): TipsContainerNavigator = provideNavigator(module, navigatorProvider.get(),
      contextProvider.get())

  companion object {
    @JvmStatic
    @CheckReturnValue
    fun create(
      module: PrivateTipsModule,
      navigatorProvider: Provider<PrivateHomeNavigator>,
      contextProvider: Provider<Context>
    ): PrivateTipsFactory =
        PrivateTipsFactory(module, navigatorProvider, contextProvider)

    // A null from create stops here with a NullPointerException carrying the message below, so it
    // never reaches the injected field.
    @CheckReturnValue
    fun provideNavigator(
      `instance`: PrivateTipsModule,
      navigator: PrivateHomeNavigator,
      context: Context
    ): TipsContainerNavigator =
        Preconditions.checkNotNull(`instance`.create(navigator, context), "Cannot return null from a non-@Nullable @Provides method")
  }
}
