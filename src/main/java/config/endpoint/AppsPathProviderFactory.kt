/*
 * A stateless singleton factory: create returns itself, and get and provide build a new
 * AppsPathProvider.
 */
package config.endpoint

import dagger.internal.Factory

object AppsPathProviderFactory : Factory<AppsPathProvider> {

    @JvmStatic
    fun create(): AppsPathProviderFactory = AppsPathProviderFactory

    @JvmStatic
    fun provide(): AppsPathProvider = AppsPathProvider()

    override fun get(): AppsPathProvider = provide()
}
