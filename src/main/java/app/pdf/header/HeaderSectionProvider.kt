/*
 * Dagger Factory object that returns itself from getInstance and builds a new HeaderSectionBinding
 * on each get or provide call.
 */
package app.pdf.header

import annotations.MethodMarker
import dagger.internal.Factory

object HeaderSectionProvider : Factory<HeaderSection.HeaderSectionBinding> {

    @JvmStatic
    @MethodMarker
    fun getInstance(): HeaderSectionProvider = this

    @JvmStatic
    @MethodMarker
    fun provideHeaderSection(): HeaderSection.HeaderSectionBinding = HeaderSection.HeaderSectionBinding()

    override fun get(): HeaderSection.HeaderSectionBinding = provideHeaderSection()
}
