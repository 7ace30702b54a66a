/*
 * A singleton factory for PolandUserSegmentResolver. create returns the object itself, and get
 * delegates to provide, which builds a new resolver with no arguments on each call.
 */
package segmentlabel

import annotations.MethodMarker
import com.calnono.one.pl.config.feature.segment.PolandUserSegmentResolver
import dagger.internal.Factory

object PolandSegmentConfigFactory : Factory<PolandUserSegmentResolver> {

    @JvmStatic
    @MethodMarker
    fun create(): PolandSegmentConfigFactory {
        return PolandSegmentConfigFactory
    }

    @JvmStatic
    @MethodMarker
    fun provide(): PolandUserSegmentResolver {
        return PolandUserSegmentResolver()
    }

    override fun get(): PolandUserSegmentResolver {
        return provide()
    }
}
