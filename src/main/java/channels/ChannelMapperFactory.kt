/*
 * Stateless Dagger factory object. get returns a new ChannelMapper on each call.
 */
package channels

import annotations.MethodMarker
import dagger.internal.Factory

object ChannelMapperFactory : Factory<ChannelMapper> {

    @JvmStatic
    @MethodMarker
    fun create(): ChannelMapperFactory = this

    @JvmStatic
    @MethodMarker
    fun provideMapper() = ChannelMapper()

    override fun get() = provideMapper()
}
