/*
 * Supplies navigation options for each section id, and by default returns an empty list for every
 * section. DefaultSectionHelpProvider keeps that default and is bound in AppScope through Anvil.
 */
package ralnorio

import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface SectionHelpProvider {
    fun navigationOptionsFor(sectionId: String): List<NavigationOption> = emptyList()

    @AppScope
    @ContributesBinding(AppScope::class)
    class DefaultSectionHelpProvider : SectionHelpProvider
}
