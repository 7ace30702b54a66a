/*
 * Hands four Dagger-built objects to Koin. Dagger creates this singleton, and Anvil adds it to the
 * Singleton-scoped set of KoinModuleProvider. getModule wraps each held instance in a Koin single
 * definition, so Koin returns the objects Dagger made.
 */
package image.di

import app.menu.sections.CoroutineScopeProvider as CoroutineScopeProvider2
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import javax.inject.Singleton
import org.koin.core.module.Module
import org.koin.dsl.module

@Singleton
@ContributesMultibinding(
    scope = Singleton::class,
)
class ImageModule @Inject internal constructor(
    private val imageManager: ImageManager,
    private val appScope: CoroutineScopeProvider2,
    private val coreEventBus: CoreEventBus,
    private val globalNavigator: NavigationCommands,
) : KoinModuleProvider {

    override fun getModule(): Module {
        return module {
            // Each lambda returns the captured instance, so Koin never constructs these types
            // itself.
            single { imageManager }
            single { appScope }
            single { coreEventBus }
            single { globalNavigator }
        }
    }
}
