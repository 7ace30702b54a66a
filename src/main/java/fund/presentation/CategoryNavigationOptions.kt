/*
 * Gives navigation categories a default title and id; by default, every category gets
 * otherCategoryTitle and the fixed OTHER_ID.
 */
package fund.presentation

import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.shortcut.StyleApplier
import com.calnono.one.domain.common.navigation.NavigationOption
import navigation10.Category

interface CategoryNavigationOptions : StyleApplier<NavigationOption> {
    fun getCategoryTitleResId(categoryOption: Category): Int = ResourceIds2.otherCategoryTitle

    /**
     * This method resolves the title through getCategoryTitleResId, so overriding that method
     * alone changes the returned text.
     */
    fun getCategoryTitle(stringLoader: LocalizedStrings, categoryOption: Category): String =
        stringLoader.getString(
            getCategoryTitleResId(categoryOption),
        ).toString()

    fun getCategoryId(categoryOption: Category): String = "OTHER_ID"
}
