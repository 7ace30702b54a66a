/*
 * Supplies TipsContainerNavigator instances for the public tips component. get pulls a
 * PublicNavigator and a Context from its providers and hands them, with the stored module, to
 * provideNavigator. provideNavigator delegates to PublicTipsModule.create and rejects a null
 * result.
 */
package es.landatec.apps.mobile.features.shared.tips.container

import android.content.Context
import com.google.errorprone.annotations.CheckReturnValue
import dagger.internal.Factory
import dagger.internal.Preconditions
import es.landatec.apps.mobile.features.public_home.container.PublicNavigator
import es.landatec.apps.mobile.features.shared.tips.container.PublicTipsComponent.PublicTipsModule
import javax.inject.Provider

class PublicTipsFactory(
  private val module: PublicTipsModule,
  private val navigatorProvider: Provider<PublicNavigator>,
  private val contextProvider: Provider<Context>
) : Factory<TipsContainerNavigator> {
  /**
   * Nothing is cached, so every call asks both providers again and builds a new
   * PublicTipsNavigator.
   */
  override fun get(): TipsContainerNavigator = provideNavigator(module, navigatorProvider.get(),
      contextProvider.get())

  companion object {
    @JvmStatic
    @CheckReturnValue
    fun create(
      module: PublicTipsModule,
      navigatorProvider: Provider<PublicNavigator>,
      contextProvider: Provider<Context>
    ): PublicTipsFactory =
        PublicTipsFactory(module, navigatorProvider, contextProvider)

    // A null from create stops here with a NullPointerException carrying the message below, so it
    // never reaches the injected field.
    @CheckReturnValue
    fun provideNavigator(
      `instance`: PublicTipsModule,
      navigator: PublicNavigator,
      context: Context
    ): TipsContainerNavigator =
        Preconditions.checkNotNull(`instance`.create(navigator, context), "Cannot return null from a non-@Nullable @Provides method")
  }
}
