/*
 * Stateless singleton Factory for DefaultSectionHelpProvider. create returns the object itself,
 * while get and provideSectionHelp build a new provider instance on every call.
 */
package ralnorio

import annotations.MethodMarker
import ralnorio.SectionHelpProvider.DefaultSectionHelpProvider
import dagger.internal.Factory

object SectionHelpFactory : Factory<DefaultSectionHelpProvider> {

  override fun get(): DefaultSectionHelpProvider = provideSectionHelp()

  @JvmStatic
  @MethodMarker
  fun create(): SectionHelpFactory = this

  @JvmStatic
  @MethodMarker
  fun provideSectionHelp(): DefaultSectionHelpProvider =
      SectionHelpProvider.DefaultSectionHelpProvider()
}
