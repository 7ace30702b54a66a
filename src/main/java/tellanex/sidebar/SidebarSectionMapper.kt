/*
 * Contract for turning the header, footer and section models into sidebar items.
 */
package tellanex.sidebar

import app.menu.MenuFooterItem as MenuItem2
import app.menu.TellaNexHeaderItem
import app.menu.TellaNexSection
import com.calnono.one.domain.model.FooterMenuModel
import com.calnono.one.domain.model.HeaderMenuModel
import com.calnono.one.domain.model.SectionMenuModelList

interface SidebarSectionMapper {
    fun mapHeader(headerMenuModel: HeaderMenuModel): TellaNexHeaderItem

    /**
     * The default returns null, so implementations that have no footer do not need to override
     * this.
     */
    fun mapFooter(footerMenuModel: FooterMenuModel): MenuItem2? = null

    fun mapSections(listMenuModel: List<SectionMenuModelList>): List<TellaNexSection>
}
