/*
 * Supplies the app-wide theme choices: SPORT is the default, and a fixed list of seven themes is
 * offered. Anvil binds it as the ThemeSelectionProvider in AppScope.
 */
package com.calnono.one.domain.common.theme

import com.calnono.one.domain.type.theme.CommonThemeSelectionType
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@AppScope
@ContributesBinding(AppScope::class)
class DefaultThemeSelectionProvider : ThemeSelectionProvider {

    override val default: CommonThemeSelectionType = CommonThemeSelectionType.SPORT

    /**
     * The list starts with default, so changing default also changes the first entry.
     */
    override val themes: List<CommonThemeSelectionType> = listOf(
        default, CommonThemeSelectionType.GEOGRAPHICAL, CommonThemeSelectionType.PETS,
        CommonThemeSelectionType.GEOMETRIC_FORMS, CommonThemeSelectionType.ARCHITECTURE,
        CommonThemeSelectionType.EXPERIENCES, CommonThemeSelectionType.NATURE
    )
}
