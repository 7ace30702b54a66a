/*
 * Merges every KoinModuleProvider in the injected set into one Koin module that includes each
 * provider's module, and an empty set gives an empty module.
 */
package image.di

import javax.inject.Inject
import javax.inject.Singleton
import org.koin.core.module.Module
import org.koin.dsl.module

@Singleton
class KoinModuleCollection @Inject internal constructor(
    private val koinModules: Set<@JvmSuppressWildcards KoinModuleProvider>,
) {

    fun buildKoinModule(): Module {
        return module {
            includes(koinModules.toKoinModules())
        }
    }
}
