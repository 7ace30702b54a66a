/*
 * Turns SubMenuModel records into the security submenu screen model. map makes one section per
 * record and titles it according to the security list type. buildSection fills each section by
 * passing every MenuNavigation through toSecurityItem, which recognises twelve navigations and
 * drops the rest. Items come in three forms: click actions carrying a fixed item id, entries made
 * by the shared buildMenuItem extension, and navigation actions that forward the navigation value
 * unchanged. All texts are resolved through the injected LocalizedStrings when map runs.
 */
package app.sidebar.menu

import app.menu.InteractiveItemType.SimpleMenuAction
import app.menu.MenuAction.NavigationAction
import app.menu.MenuAction.SimpleAction
import app.menu.MenuEntry
import app.menu.TellaNexSection
import app.menu.SubMenuComposeVo
import app.menu.TitleMenuSection
import app.resources5.LocalizedStrings
import app.resources.StringIds
import accessibility.toAnnotatedString
import com.calnono.one.domain.model.MenuNavigation
import com.calnono.one.domain.model.SubMenuModel
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.pl.gartavo.common.GartaVoNavigation
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.personalarea.common.navigation.PolandPersonalAreaNavigation
import com.calnono.one.pl.tellanex.common.navigation.PolandTellaNexNavigation
import com.calnono.one.pl.tellanex.domain.type.PolandMenuSecurityListType
import com.calnono.one.pl.tellanex.ui.id.PolandTellaNexItemsIds
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import tellanex.sidebar.buildMenuItem

/**
 * Holds only the strings loader and keeps no other state between calls, so one instance can map
 * any number of lists.
 */
class SecurityMenuMapper(
    private val stringLoader: LocalizedStrings
) {

    /**
     * Preserves the order of navigationList and skips entries that toSecurityItem rejects, so a
     * list of only unknown navigations gives an empty section.
     */
    private fun buildSection(title: TitleMenuSection?, navigationList: List<MenuNavigation>): TellaNexSection =
        TellaNexSection(
            title = title,
            items = buildList {
                navigationList.forEach { financialNavigation ->
                    toSecurityItem(financialNavigation)?.let { add(it) }
                }
            }
        )

    /**
     * Matches on the navigation value only. Each branch hard-codes its string id and test tag, and
     * any navigation not listed returns null.
     */
    private fun toSecurityItem(financialNavigation: MenuNavigation): MenuEntry? =
        when (financialNavigation.navigation) {
            // Fraud reporting and card theft do not carry their navigation. Their SimpleAction
            // holds an item id from PolandTellaNexItemsIds, so whatever handles the click decides
            // by REPORT_FRAUD_ITEM or THEFT_CARD_ITEM.
            PolandTellaNexNavigation.REPORT_FRAUD -> MenuEntry.ActionableEntry.InteractiveItem(
                type = SimpleMenuAction(
                    false,
                    action = SimpleAction(
                        id = PolandTellaNexItemsIds.REPORT_FRAUD_ITEM
                    )
                ),
                description = stringLoader.getString(StringIds.report_fraud).toAnnotatedString(),
                testTag = "sidebarNavigationListItem_fraud"
            )
            PolandTellaNexNavigation.THEFT_OF_CARD -> MenuEntry.ActionableEntry.InteractiveItem(
                type = SimpleMenuAction(
                    false,
                    action = SimpleAction(
                        id = PolandTellaNexItemsIds.THEFT_CARD_ITEM
                    )
                ),
                description = stringLoader.getString(StringIds.card_theft).toAnnotatedString(),
                testTag = "sidebarNavigationListItem_cardTheft"
            )
            // The seven branches from here through PERSONAL_E_STATEMENT build their entry with the
            // buildMenuItem extension on the navigation itself. They supply only the title and the
            // test tag.
            PolandNavigation.BIOMETRIC_SECURITY -> financialNavigation.buildMenuItem(
                title = stringLoader.getString(StringIds.biometric_security).toAnnotatedString(),
                testTag = "sidebarNavigationListItem_biometricSecurity"
            )
            GartaVoNavigation.CHANGE_PIN -> financialNavigation.buildMenuItem(
                title = stringLoader.getString(StringIds.change_pin).toAnnotatedString(),
                testTag = "sidebarNavigationListItem_changePIN"
            )
            PolandNavigation.AUTHORIZED_CHANGE_MAGIC -> financialNavigation.buildMenuItem(
                title = stringLoader.getString(StringIds.key_change).toAnnotatedString(),
                testTag = "sidebarNavigationListItem_keyChange"
            )
            PolandWebViewNavigation.ESIGNATURE -> financialNavigation.buildMenuItem(
                title = stringLoader.getString(StringIds.signature_key).toAnnotatedString(),
                testTag = "sidebarNavigationListItem_signatureKey"
            )
            PolandWebViewNavigation.SHORTCUT_ALERTS24 -> financialNavigation.buildMenuItem(
                title = stringLoader.getString(StringIds.notifications).toAnnotatedString(),
                testTag = "sidebarNavigationListItem_notification"
            )
            PolandWebViewNavigation.PERSONAL_FORMS_OF_CORRESPONDENCE -> financialNavigation.buildMenuItem(
                title = stringLoader.getString(StringIds.way_of_communication).toAnnotatedString(),
                testTag = "sidebarNavigationListItem_wayCommunication"
            )
            PolandWebViewNavigation.PERSONAL_E_STATEMENT -> financialNavigation.buildMenuItem(
                title = stringLoader.getString(StringIds.e_statement).toAnnotatedString(),
                testTag = "sidebarNavigationListItem_eStatement"
            )
            // The last three branches wrap the navigation in a NavigationAction. Unlike the first
            // two branches, they leave the first parameter of SimpleMenuAction at its default
            // instead of passing false.
            PersonalAreaNavigation.APP_PERMISSIONS -> MenuEntry.ActionableEntry.InteractiveItem(
                type = SimpleMenuAction(
                    action = NavigationAction(financialNavigation.navigation)
                ),
                description = stringLoader.getString(StringIds.app_permissions).toAnnotatedString(),
                testTag = "interactiveListItem_appPermission"
            )
            PolandPersonalAreaNavigation.GDPR_WEBVIEW -> MenuEntry.ActionableEntry.InteractiveItem(
                type = SimpleMenuAction(
                    action = NavigationAction(financialNavigation.navigation)
                ),
                description = stringLoader.getString(StringIds.privacy).toAnnotatedString(),
                testTag = "interactiveListItem_privacy"
            )
            PersonalAreaNavigation.PERSONAL_AREA_APP_INFO -> MenuEntry.ActionableEntry.InteractiveItem(
                type = SimpleMenuAction(
                    action = NavigationAction(financialNavigation.navigation)
                ),
                description = stringLoader.getString(StringIds.app_information).toAnnotatedString(),
                testTag = "interactiveListItem_appInformation"
            )
            else -> null
        }

    /**
     * Produces one section per input record, in the same order, each titled by its list type. A
     * record with no recognised navigations still adds an empty section.
     */
    fun map(subMenuModelList: List<SubMenuModel>): SubMenuComposeVo = SubMenuComposeVo(
        title = stringLoader.getString(StringIds.security_menu_title),
        items = buildList {
            subMenuModelList.forEach { subMenu ->
                val title = when (subMenu.menuModelListType as? PolandMenuSecurityListType) {
                    // The list type is cast with as?, so a type that is not
                    // PolandMenuSecurityListType becomes null. Each known value pairs a section
                    // title string id with the test tag for that title.
                    PolandMenuSecurityListType.SECURITY_AND_ACCESS -> {
                        StringIds.security_and_access_section_title to "security_title_securityAndAccess"
                    }
                    PolandMenuSecurityListType.NOTIFICATION_AND_COMMUNICATION -> {
                        StringIds.notification_and_communication_section_title to "security_title_notificationAndCommunication"
                    }
                    PolandMenuSecurityListType.APPLICATION_SETTING -> {
                        StringIds.app_settings_section_title to "security_title_appSettings"
                    }
                    // No title pair means no TitleMenuSection, so that section gets a null title.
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
