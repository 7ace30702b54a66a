/*
 * Supplies section, header and footer menu models. Implementers must supply sections and the
 * header, while getFooterMenu returns null unless overridden.
 */
package app.menu.sections

import com.calnono.one.domain.model.FooterMenuModel
import com.calnono.one.domain.model.HeaderMenuModel
import com.calnono.one.domain.model.SectionMenuModelList

interface MenuProvider {
    fun getSectionMenus(): List<SectionMenuModelList>

    fun getFooterMenu(): FooterMenuModel? = null

    fun getHeaderMenu(): HeaderMenuModel
}
