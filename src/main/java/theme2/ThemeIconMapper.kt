/*
 * Maps a theme selection to its icon resource id. Seven CommonThemeSelectionType values each have
 * an icon, and any other ThemeSelectionType yields null, so callers must handle a missing icon.
 */
package theme2

import com.calnono.one.domain.type.theme.CommonThemeSelectionType
import com.calnono.one.domain.type.theme.ThemeSelectionType

import icons.ThemeIcons

object ThemeIconMapper {

    @JvmStatic
    fun getIconResource(selectionTheme: ThemeSelectionType): Int? {
        // For example, NATURE gives ThemeIcons.nature. A ThemeSelectionType equal to none of the
        // seven listed values falls through to else and returns null.
        return when((selectionTheme)) {
            CommonThemeSelectionType.NATURE -> ThemeIcons.nature
            CommonThemeSelectionType.SPORT -> ThemeIcons.sport
            CommonThemeSelectionType.GEOGRAPHICAL -> ThemeIcons.geographical
            CommonThemeSelectionType.PETS -> ThemeIcons.pets
            CommonThemeSelectionType.EXPERIENCES -> ThemeIcons.experiences
            CommonThemeSelectionType.GEOMETRIC_FORMS -> ThemeIcons.geometricForms
            CommonThemeSelectionType.ARCHITECTURE -> ThemeIcons.architecture
            else -> null
        }
    }
}
