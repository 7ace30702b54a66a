/*
 * Turns a list of SubMenuModel records into the personalization submenu screen model. map makes
 * one TellaNexSection per record, and gives it a title only for the before-login list type.
 * buildSection fills each section by passing every MenuNavigation through toPersonalItem, which
 * knows four navigations and drops the rest. Every label and description is resolved through the
 * injected LocalizedStrings while map runs, so the result reflects the strings current at that
 * call.
 */
package app.sidebar.menu

import app.menu.InteractiveItemType.SimpleMenuAction
import app.menu.MenuAction.NavigationAction
import app.menu.MenuEntry
import app.menu.TellaNexSection
import app.menu.SubMenuComposeVo
import app.menu.TitleMenuSection
import app.resources5.LocalizedStrings
import app.resources.StringIds
import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import com.calnono.one.domain.model.MenuNavigation
import com.calnono.one.domain.model.SubMenuModel
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.pl.tellanex.domain.type.PolandMenuPersonalizationListType
import com.calnono.one.pl.braravio.common.PolandBraraVioNavigation

class PersonalAreaMenuMapper(
    private val stringLoader: LocalizedStrings
) {

    /**
     * Keeps the input order of navigationList and skips entries that toPersonalItem returns null
     * for, so an empty or fully unknown list yields a section with no items.
     */
    private fun buildSection(
        title: TitleMenuSection?,
        navigationList: List<MenuNavigation>
    ): TellaNexSection = TellaNexSection(
        title = title,
        items = buildList {
            navigationList.forEach { financialNavigation ->
                toPersonalItem(financialNavigation)?.let { add(it) }
            }
        }
    )

    /**
     * Chooses the entry by the navigation value alone. Only the language, global-position,
     * photo-theme and quick-balance navigations produce an item, and anything else returns null.
     * The language and photo-theme entries carry a label plus a description taken from extraInfo,
     * while the other two carry only a description.
     */
    private fun toPersonalItem(financialNavigation: MenuNavigation): MenuEntry? =
        when (financialNavigation.navigation) {
            // extraInfo is shown as plain text, and a null value gives an empty description.
            PersonalAreaNavigation.PERSONAL_AREA_SELECT_LANGUAGE -> MenuEntry.ActionableEntry.InteractiveItem(
                type = SimpleMenuAction(
                    false,
                    action = NavigationAction(financialNavigation.navigation)
                ),
                label = stringLoader.getString(StringIds.personal_area_language).toAnnotatedString(),
                description = financialNavigation.extraInfo.orEmpty().plainToAnnotatedString(),
                testTag = "interactiveListItem_language",
            )
            PersonalAreaNavigation.PERSONAL_AREA_CONFIGURE_PG -> MenuEntry.ActionableEntry.InteractiveItem(
                type = SimpleMenuAction(
                    false,
                    action = NavigationAction(financialNavigation.navigation)
                ),
                description = stringLoader.getString(StringIds.personal_area_global_position_customization)
                    .toAnnotatedString().toAnnotatedString(),
                testTag = "interactiveListItem_GlobalPositionCustomization"
            )
            // The description comes from photoThemeName and needs an exact match: extraInfo "PETS"
            // shows the localized pets name, while null, lowercase "pets" or any other key shows
            // an empty description.
            PersonalAreaNavigation.PERSONAL_AREA_SELECT_PHOTO_THEME -> MenuEntry.ActionableEntry.InteractiveItem(
                type = SimpleMenuAction(
                    false,
                    action = NavigationAction(financialNavigation.navigation)
                ),
                label = stringLoader.getString(StringIds.personal_area_photo_theme).toAnnotatedString(),
                description = photoThemeName(financialNavigation.extraInfo.orEmpty()).plainToAnnotatedString(),
                testTag = "interactiveListItem_subjectPhotographic",
            )
            PolandBraraVioNavigation.QUICK_BALANCE_SETTINGS -> MenuEntry.ActionableEntry.InteractiveItem(
                type = SimpleMenuAction(
                    false,
                    action = NavigationAction(financialNavigation.navigation)
                ),
                description = stringLoader.getString(StringIds.personal_area_quick_balance).toAnnotatedString(),
                testTag = "interactiveListItem_quickerBalance"
            )
            else -> null
        }

    // Localized name of a photo theme key; unknown keys give an empty string.
    private fun photoThemeName(name: String): String = when (name) {
        "NATURE" -> stringLoader.getString(StringIds.photo_theme_nature).toString()
        "GEOMETRIC_FORMS" -> stringLoader.getString(StringIds.photo_theme_geometric_forms).toString()
        "ARCHITECTURE" -> stringLoader.getString(StringIds.photo_theme_architecture).toString()
        "EXPERIENCES" -> stringLoader.getString(StringIds.photo_theme_experiences).toString()
        "PETS" -> stringLoader.getString(StringIds.photo_theme_pets).toString()
        "SPORT" -> stringLoader.getString(StringIds.photo_theme_sport).toString()
        "GEOGRAPHICAL" -> stringLoader.getString(StringIds.photo_theme_geographical).toString()
        else -> ""
    }

    /**
     * Yields exactly one section per input record, in the same order. A record whose navigations
     * all map to nothing still adds a section, so sections can be empty.
     */
    fun map(subMenuModelList: List<SubMenuModel>): SubMenuComposeVo = SubMenuComposeVo(
        title = stringLoader.getString(resourceId = StringIds.personalization_menu_title),
        items = buildList {
            subMenuModelList.forEach { subMenu ->
                val title = when (subMenu.menuModelListType as? PolandMenuPersonalizationListType) {
                    // The list type is cast with as?, so any type other than
                    // PolandMenuPersonalizationListType arrives as null. BEFORE_LOGIN pairs the
                    // section title string id with its test tag.
                    PolandMenuPersonalizationListType.BEFORE_LOGIN -> {
                        StringIds.before_login_section_title to "menu_title_beforeLogin"
                    }
                    // A null type produces no TitleMenuSection, which leaves the section untitled.
                    null -> null
                }?.let {
                    TitleMenuSection(
                        title = stringLoader.getString(it.first).toAnnotatedString(),
                        tag = it.second
                    )
                }
                add(buildSection(title = title, navigationList = subMenu.navigationList))
            }
        }
    )
}
