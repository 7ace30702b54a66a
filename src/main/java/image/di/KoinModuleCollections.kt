/*
 * Calls getModule on each provider, keeping the collection's iteration order.
 */
package image.di

import org.koin.core.module.Module

internal fun Collection<KoinModuleProvider>.toKoinModules(): Collection<Module> {
    return this.map { provider -> provider.getModule() }
}
