package tellanex

import com.calnono.one.domain.model.HeaderMenuModel
import com.calnono.one.domain.model.SectionMenuModelList

/**
 * Interface of the private menu.
 */

interface TellaNexDataSource {

    /**
     * Builds one or more [SectionMenuModelList] from final menus.
     */
    fun getSections(): List<SectionMenuModelList>

    /**
     * Builds the header for the private menu.
     */
    fun getHeader(): HeaderMenuModel
}
