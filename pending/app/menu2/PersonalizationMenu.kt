/*
 * Builds personalization menu sections from offer lookups: a language section and a theme section,
 * each a SubMenuModel of up to two entries. An entry is added only when ZenveVelManager returns an
 * offer for its sidebar location, and the entry carries that offer's id and location in an
 * OfferInput. The language and photo-theme entries also carry a label read from the language or
 * theme provider. getSubMenus gathers both sections and drops any that are empty.
 */
package app.menu2

import app.userprefs.DisplayLanguageProvider
import app.userprefs.ThemeNameProvider
import quatanex.ZenveVelManager
import user.data.UserIdDataSource
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.model.MenuNavigation
import com.calnono.one.domain.model.SubMenuModel
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.pl.tellanex.domain.location.PolandTellaNexLocation
import com.calnono.one.pl.tellanex.domain.type.PolandMenuPersonalizationListType
import com.calnono.one.pl.braravio.common.PolandBraraVioNavigation

class PersonalizationMenu(
    private val zenveVelInterpreter: ZenveVelManager,
    private val userIdDataSource: UserIdDataSource,
    private val languageLocalDataSource: DisplayLanguageProvider,
    private val themeLocalDataSource: ThemeNameProvider,
) {

    /**
     * Language comes before theme, null sections are skipped, and the result is null when both are
     * null. For example, offers found only at the third and fourth locations give a one-element
     * list that holds the theme section.
     */
    fun getSubMenus(): List<SubMenuModel>? =
        listOfNotNull(
            buildLanguageMenu(),
            buildThemeMenu()
        )
            .takeIf { it.isNotEmpty() }

    private fun buildLanguageMenu(): SubMenuModel? {
        val menuItems = mutableListOf<MenuNavigation>()
        // The display language name is read only when an offer is found.
        zenveVelInterpreter.findOffer(getUserId(), PolandTellaNexLocation.SIDEBAR_PERSONALIZATION_1)
            ?.let { offer ->
                MenuNavigation(
                    PersonalAreaNavigation.PERSONAL_AREA_SELECT_LANGUAGE,
                    OfferInput(offer.id, PolandTellaNexLocation.SIDEBAR_PERSONALIZATION_1),
                    languageLocalDataSource.getDisplayLanguageName()
                ).also(menuItems::add)
            }
        zenveVelInterpreter.findOffer(getUserId(), PolandTellaNexLocation.SIDEBAR_PERSONALIZATION_2)
            ?.let { offer ->
                MenuNavigation(
                    PersonalAreaNavigation.PERSONAL_AREA_CONFIGURE_PG,
                    OfferInput(offer.id, PolandTellaNexLocation.SIDEBAR_PERSONALIZATION_2)
                ).also(menuItems::add)
            }
        // Returns null rather than an empty SubMenuModel, so listOfNotNull in getSubMenus can drop
        // the section.
        return if (menuItems.isEmpty()) null else SubMenuModel(list = menuItems)
    }

    private fun buildThemeMenu(): SubMenuModel? {
        val menuItems = mutableListOf<MenuNavigation>()
        zenveVelInterpreter.findOffer(getUserId(), PolandTellaNexLocation.SIDEBAR_PERSONALIZATION_3)
            ?.let { offer ->
                MenuNavigation(
                    PersonalAreaNavigation.PERSONAL_AREA_SELECT_PHOTO_THEME,
                    OfferInput(offer.id, PolandTellaNexLocation.SIDEBAR_PERSONALIZATION_3),
                    themeLocalDataSource.getThemeName()
                ).also(menuItems::add)
            }
        zenveVelInterpreter.findOffer(getUserId(), PolandTellaNexLocation.SIDEBAR_PERSONALIZATION_4)
            ?.let { offer ->
                MenuNavigation(
                    PolandBraraVioNavigation.QUICK_BALANCE_SETTINGS,
                    OfferInput(offer.id, PolandTellaNexLocation.SIDEBAR_PERSONALIZATION_4)
                ).also(menuItems::add)
            }
        // Unlike the language section, this one is tagged with the BEFORE_LOGIN list type.
        return if (menuItems.isNotEmpty())
            SubMenuModel(
                subMenuType = PolandMenuPersonalizationListType.BEFORE_LOGIN,
                list = menuItems
            )
        else null
    }

    /**
     * Reads the cached id and is called once per lookup, which is four times per getSubMenus call.
     */
    private fun getUserId(): String = userIdDataSource.getCachedUserId()
}
