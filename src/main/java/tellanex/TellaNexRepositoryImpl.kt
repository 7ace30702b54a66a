/*
 * Exposes the private menu through MenuProvider by passing section and header requests straight to
 * a TellaNexDataSource. The footer falls back to MenuProvider's own default through super, so this
 * class adds no menu logic of its own.
 */
package tellanex

import injection.config.AppScope
import app.menu.sections.MenuProvider
import com.calnono.one.domain.model.FooterMenuModel
import com.calnono.one.domain.model.HeaderMenuModel
import com.calnono.one.domain.model.SectionMenuModelList
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(AppScope::class)
class TellaNexRepositoryImpl(
    private val tellaNexDataSource: TellaNexDataSource
) : MenuProvider {

    override fun getSectionMenus(): List<SectionMenuModelList> = tellaNexDataSource.getSections()

    override fun getFooterMenu(): FooterMenuModel? = super.getFooterMenu()

    override fun getHeaderMenu(): HeaderMenuModel = tellaNexDataSource.getHeader()
}
