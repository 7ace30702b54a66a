/*
 * Binds PlaceholderMenuMapper as the SubMenuMapper implementation in AppScope, in place of
 * SubMenuMapper.SubMenuMapperImpl wherever that binding would otherwise be used.
 */
package app.sidebar.menu

import app.menu.MenuAction
import injection.config.AppScope
import com.calnono.one.domain.model.SubMenuModel
import com.squareup.anvil.annotations.ContributesBinding
import tellanex.sidebar.SubMenuMapper

@ContributesBinding(
    scope = AppScope::class,
    replaces = [SubMenuMapper.SubMenuMapperImpl::class],
)
class PlaceholderMenuMapper : SubMenuMapper {
    override fun mapSubMenu(listSubMenuModel: List<SubMenuModel>): MenuAction.SubMenuAction =
        TODO("Not yet implemented")
}
