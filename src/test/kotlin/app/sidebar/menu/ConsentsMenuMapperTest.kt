/*
 * Checks the mapper built by ConsentsMenuMapperProvider, which turns submenu models into the
 * consents menu. The toolbar title and entry texts come from localized strings. Each input submenu
 * yields one untitled section, and navigations that are not consent entries are dropped.
 */
package app.sidebar.menu

import app.menu.MenuAction
import app.menu.MenuEntry
import app.resources.StringIds
import app.resources5.LocalizedStrings
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.model.MenuNavigation
import com.calnono.one.domain.model.SubMenuModel
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ConsentsMenuMapperTest {

    /**
     * Only getString is allowed, and three ids map to readable texts; any other id gives "other",
     * so a wrong id would surface in the asserted texts.
     */
    private val strings = fake<LocalizedStrings> { name, args ->
        check(name == "getString") { name }
        when (args[0]) {
            StringIds.consents_menu_title -> "Consents"
            StringIds.marketing_consents -> "Marketing consents"
            StringIds.cookie_policy -> "Cookie policy"
            else -> "other"
        }
    }

    private val mapper = ConsentsMenuMapperProvider.create(Provider { strings }).get()

    @Test
    fun `the consents submenu keeps one section per group and only the consent entries, in order`() {
        // The first submenu mixes two consent navigations with an unrelated one; the second holds
        // only the unrelated navigation.
        val menu = mapper.map(
            listOf(
                SubMenuModel(
                    navigationList = listOf(
                        MenuNavigation(PolandNavigation.COOKIE_POLICY),
                        MenuNavigation(CoreNavigation.GLOBAL_POSITION),
                        MenuNavigation(PolandWebViewNavigation.MARKETING_CONSENTS),
                    )
                ),
                SubMenuModel(navigationList = listOf(MenuNavigation(CoreNavigation.GLOBAL_POSITION))),
            )
        )

        assertEquals("Consents", menu.titleToolbar.toString())
        assertEquals(2, menu.itemList.size)
        assertNull(menu.itemList[0].title)
        val items = menu.itemList[0].items.map { it as MenuEntry.ActionableEntry.SideBarNavigationItem }
        // Entries keep input order: the cookie policy came before the marketing consents.
        assertEquals(listOf("Cookie policy", "Marketing consents"), items.map { it.itemConfig.text.text })
        // Each entry's test tag is a common prefix plus a name for its navigation.
        assertEquals(
            listOf("sidebarNavigationListItem_cookiePolicy", "sidebarNavigationListItem_marketingConsents"),
            items.map { it.itemConfig.testTag }
        )
        // The action carries the navigation itself and the tracking event name.
        assertEquals(
            MenuAction.NavigationAction(PolandWebViewNavigation.MARKETING_CONSENTS, trackEventName = "click_sidebar_option"),
            items[1].action
        )
        // A submenu with no consent entries still yields an empty section, which is why the
        // section count is 2.
        assertEquals(emptyList<MenuEntry>(), menu.itemList[1].items)
    }
}
