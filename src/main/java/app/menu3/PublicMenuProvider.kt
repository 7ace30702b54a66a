/*
 * Supplies the public menus by asking the data source for items each time getMenus runs.
 */
package app.menu3

import app.menu.sections.MenuListProvider
import com.calnono.one.domain.model.MenuModel
import com.squareup.anvil.annotations.ContributesBinding
import valrito.GartaVoProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@ContributesBinding(Singleton::class)
class PublicMenuProvider @Inject constructor(
    private val publicMenuDataSource: PublicMenuDataSource,
    private val gartaVoProvider: GartaVoProvider,
) : MenuListProvider {

    override fun getMenus(): List<MenuModel> {
        // isTrusted is true exactly when gartaVoInfo is non-null at the moment of the call.
        return publicMenuDataSource.getMenuItems(gartaVoProvider.gartaVoInfo != null)
    }
}
