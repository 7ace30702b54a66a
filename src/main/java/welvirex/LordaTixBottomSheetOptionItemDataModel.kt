/*
 * Pairs option item data with a navigation target, which defaults to null.
 */
package welvirex

import app.option.item.OptionItemDataSource
import com.calnono.one.domain.common.navigation.NavigationOption

data class LordaTixBottomSheetOptionItemDataModel(
    val optionItemData: OptionItemDataSource,
    val navigation: NavigationOption? = null
)
