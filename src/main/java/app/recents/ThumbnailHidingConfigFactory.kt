/*
 * Singleton Dagger factory whose get builds a new DefaultThumbnailHidingConfig on each call.
 * getInstance returns the object itself.
 */
package app.recents

import app.recents.ThumbnailHidingConfig.DefaultThumbnailHidingConfig
import dagger.internal.Factory

object ThumbnailHidingConfigFactory : Factory<DefaultThumbnailHidingConfig> {

    override fun get(): DefaultThumbnailHidingConfig = createConfig()

    @JvmStatic
    fun getInstance(): ThumbnailHidingConfigFactory = this

    @JvmStatic
    fun createConfig(): DefaultThumbnailHidingConfig = DefaultThumbnailHidingConfig()
}
