/*
 * Dagger factory singleton; create returns this object, and each get builds a new PfmBannerRules.
 */
package pfm

import annotations.MethodMarker
import dagger.internal.Factory

object PfmBannerRulesProvider : Factory<PfmBannerRules> {
    @JvmStatic
    @MethodMarker
    fun create(): PfmBannerRulesProvider = this

    @JvmStatic
    @MethodMarker
    fun provideRules() = PfmBannerRules()
    override fun get(): PfmBannerRules = provideRules()
}
