/*
 * Provides section menus, returning an empty list by default. The bound app-scoped implementation
 * overrides nothing, so it always yields an empty list.
 */
package app.menu.sections

import com.calnono.one.domain.model.SectionMenuModelList
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface SectionMenuProvider {

    fun getSectionMenus(): List<SectionMenuModelList> = emptyList()

    @ContributesBinding(scope = AppScope::class)
    @AppScope
    class SectionMenuProviderImpl : SectionMenuProvider
}
