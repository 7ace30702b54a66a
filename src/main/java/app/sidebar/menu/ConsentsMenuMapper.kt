/*
 * Turns SubMenuModel records into the consents submenu screen model. Unlike the other sidebar
 * mappers, it never reads the list type, so every record becomes an untitled section. buildSection
 * keeps only the navigations that toConsentItem recognises. Each of these is built through the
 * shared buildMenuItem extension with a localized text and a test tag.
 */
package app.sidebar.menu

import app.menu.MenuEntry
import app.menu.TellaNexSection
import app.menu.SubMenuComposeVo
import app.menu.TitleMenuSection
import app.resources5.LocalizedStrings
import app.resources.StringIds
import accessibility.toAnnotatedString
import com.calnono.one.domain.model.MenuNavigation
import com.calnono.one.domain.model.SubMenuModel
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.personalarea.common.navigation.PolandPersonalAreaNavigation
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import tellanex.sidebar.buildMenuItem

/**
 * Its only state is the strings loader, which is read on every map call.
 */
class ConsentsMenuMapper(
    private val stringLoader: LocalizedStrings
) {

    /**
     * Keeps the input order and drops unrecognised navigations. An empty result still forms a
     * section.
     */
    private fun buildSection(title: TitleMenuSection?, navigationList: List<MenuNavigation>): TellaNexSection =
        TellaNexSection(
            title = title,
            items = buildList {
                navigationList.forEach { consentsNavigation ->
                    toConsentItem(consentsNavigation)?.let { add(it) }
                }
            }
        )

    /**
     * Five navigations are recognised, each with its own string id and test tag but the same
     * tracking event name, click_sidebar_option. Any other navigation returns null.
     */
    private fun toConsentItem(consentsNavigation: MenuNavigation): MenuEntry? = when (consentsNavigation.navigation) {
        PolandWebViewNavigation.MARKETING_CONSENTS -> consentsNavigation.buildMenuItem(
            text = stringLoader.getString(StringIds.marketing_consents).toAnnotatedString(),
            testTag = "sidebarNavigationListItem_marketingConsents",
            trackEventName = "click_sidebar_option"
        )
        PolandWebViewNavigation.BANKS_MARKETING_CONSENTS -> consentsNavigation.buildMenuItem(
            text = stringLoader.getString(StringIds.other_bank_consents).toAnnotatedString(),
            testTag = "sidebarNavigationListItem_otherBankConsents",
            trackEventName = "click_sidebar_option"
        )
        PolandWebViewNavigation.PARTNERS_AGREEMENTS -> consentsNavigation.buildMenuItem(
            text = stringLoader.getString(StringIds.partners_agreements_consent).toAnnotatedString(),
            testTag = "sidebarNavigationListItem_partnersAgreementsConsent",
            trackEventName = "click_sidebar_option"
        )
        PolandPersonalAreaNavigation.AUTOPAY_CONSENT -> consentsNavigation.buildMenuItem(
            text = stringLoader.getString(StringIds.autopay_consent).toAnnotatedString(),
            testTag = "sidebarNavigationListItem_autopayConsent",
            trackEventName = "click_sidebar_option"
        )
        PolandNavigation.COOKIE_POLICY -> consentsNavigation.buildMenuItem(
            text = stringLoader.getString(StringIds.cookie_policy).toAnnotatedString(),
            testTag = "sidebarNavigationListItem_cookiePolicy",
            trackEventName = "click_sidebar_option"
        )
        else -> null
    }

    /**
     * Adds one untitled section per record, in input order. A record with no consent navigations
     * adds an empty section, and an empty input gives an item list with no sections.
     */
    fun map(subMenuModelList: List<SubMenuModel>): SubMenuComposeVo = SubMenuComposeVo(
        titleToolbar = stringLoader.getString(StringIds.consents_menu_title),
        itemList = buildList {
            subMenuModelList.forEach { subMenu ->
                add(buildSection(title = null, navigationList = subMenu.navigationList))
            }
        }
    )

}
