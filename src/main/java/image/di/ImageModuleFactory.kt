/*
 * Builds ImageModule for Dagger from four providers. create only stores the providers, while get
 * resolves each one at call time and passes the results to newInstance, which calls the internal
 * constructor. The factory caches nothing, so whether repeated get calls share a module or its
 * arguments depends entirely on the providers given to it.
 */
package image.di

import app.menu.sections.CoroutineScopeProvider as CoroutineScopeProvider2
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.navigation.NavigationCommands
import dagger.internal.Factory
import javax.inject.Provider

class ImageModuleFactory(
  private val imageManager: Provider<ImageManager>,
  private val appScope: Provider<CoroutineScopeProvider2>,
  private val coreEventBus: Provider<CoreEventBus>,
  private val globalNavigator: Provider<NavigationCommands>
) : Factory<ImageModule> {
  /**
   * Every call reads all four providers in constructor order and returns a new module.
   */
  override fun get(): ImageModule = newInstance(
      imageManager.get(),
      appScope.get(),
      coreEventBus.get(),
      globalNavigator.get()
  )

  companion object {
    @JvmStatic
    fun create(
      imageManager: Provider<ImageManager>,
      appScope: Provider<CoroutineScopeProvider2>,
      coreEventBus: Provider<CoreEventBus>,
      globalNavigator: Provider<NavigationCommands>
    ): ImageModuleFactory = ImageModuleFactory(imageManager, appScope, coreEventBus, globalNavigator)

    @JvmStatic
    fun newInstance(
      imageManager: ImageManager,
      appScope: CoroutineScopeProvider2,
      coreEventBus: CoreEventBus,
      globalNavigator: NavigationCommands
    ): ImageModule = ImageModule(imageManager, appScope, coreEventBus, globalNavigator)
  }
}
