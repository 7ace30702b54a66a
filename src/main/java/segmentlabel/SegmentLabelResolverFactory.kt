/*
 * A singleton factory for SegmentLabelResolver. create returns the object itself, and get
 * delegates to provide, which builds a new resolver on each call.
 */
package segmentlabel

import annotations.MethodMarker
import dagger.internal.Factory

object SegmentLabelResolverFactory : Factory<SegmentLabelResolver> {

    @JvmStatic
    @MethodMarker
    fun create(): SegmentLabelResolverFactory {
        return SegmentLabelResolverFactory
    }

    @JvmStatic
    @MethodMarker
    fun provide(): SegmentLabelResolver {
        return SegmentLabelResolver()
    }

    override fun get(): SegmentLabelResolver {
        return provide()
    }
}
