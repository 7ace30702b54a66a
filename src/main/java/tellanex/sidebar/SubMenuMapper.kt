/*
 * Contract that turns sub menu models into a SubMenuAction. An abstract implementation is bound as
 * a singleton through Anvil.
 */
package tellanex.sidebar

import app.menu.MenuAction
import com.calnono.one.domain.model.SubMenuModel
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton

interface SubMenuMapper {
    fun mapSubMenu(listSubMenuModel: List<SubMenuModel>): MenuAction.SubMenuAction

    @Singleton
    @ContributesBinding(Singleton::class)
    abstract class SubMenuMapperImpl : SubMenuMapper
}
