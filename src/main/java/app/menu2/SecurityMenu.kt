/*
 * Builds the security menu as up to four SubMenuModel sections in a fixed order: fraud reporting,
 * security and access, notifications and communication, and application settings. Most entries are
 * added only when ZenveVelManager finds an offer for their location. Some entries also need flags
 * from PolandSessionState or the under-13 flag from KidsAppLocalDataSource. The two fraud entries
 * and the location-permission entry need no offer, so the fraud and application-settings sections
 * are always built, and getSubMenus always returns a list holding at least those two.
 */
package app.menu2

import app.kids.KidsAppLocalDataSource
import app.poland.session.PolandSessionState
import quatanex.ZenveVelManager
import user.data.UserIdDataSource
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.model.MenuNavigation
import com.calnono.one.domain.model.SubMenuModel
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.pl.gartavo.common.GartaVoNavigation
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.personalarea.common.navigation.PolandPersonalAreaNavigation
import com.calnono.one.pl.tellanex.common.navigation.PolandTellaNexNavigation
import com.calnono.one.pl.tellanex.domain.location.PolandTellaNexLocation
import com.calnono.one.pl.tellanex.domain.type.PolandMenuSecurityListType
import com.calnono.one.pl.webview.common.PolandWebViewNavigation

class SecurityMenu(
    private val zenveVelInterpreter: ZenveVelManager,
    private val userIdDataSource: UserIdDataSource,
    private val sessionLocalDataSource: PolandSessionState,
    private val kidsAppLocalDataSource: KidsAppLocalDataSource,
) {

    /**
     * listOfNotNull drops the sections that come back null and keeps the rest in this order. For
     * example, with no offers at all, the result holds only the fraud section and the
     * application-settings section with its single location-permission entry.
     */
    fun getSubMenus(): List<SubMenuModel>? =
        listOfNotNull(
            buildReportFraudMenu(),
            buildSecurityMenu(),
            buildNotificationMenu(),
            buildApplicationSettingsMenu()
        )
            .takeIf { it.isNotEmpty() }

    /**
     * Both entries are added with no offer lookup and no session check, so this section always
     * holds exactly two entries.
     */
    private fun buildReportFraudMenu() =
        mutableListOf<MenuNavigation>().apply {
            MenuNavigation(PolandTellaNexNavigation.REPORT_FRAUD)
                .also(::add)
            MenuNavigation(PolandTellaNexNavigation.THEFT_OF_CARD)
                .also(::add)
        }.takeIf { it.isNotEmpty() }
            ?.let { SubMenuModel(navigationList = it) }

    /**
     * Four lookups, one possible entry each; the first three entries need only a found offer.
     */
    private fun buildSecurityMenu(): SubMenuModel? {
        val menuItems = mutableListOf<MenuNavigation>()
        zenveVelInterpreter.findOffer(getUserId(), PolandTellaNexLocation.SIDEBAR_SETTINGS_1)
            ?.let { offer ->
                MenuNavigation(
                    PolandNavigation.BIOMETRIC_SECURITY,
                    OfferInput(offer.id, PolandTellaNexLocation.SIDEBAR_SETTINGS_1)
                ).also(menuItems::add)
            }
        zenveVelInterpreter.findOffer(getUserId(), PolandTellaNexLocation.SIDEBAR_SETTINGS_2)
            ?.let { offer ->
                MenuNavigation(
                    GartaVoNavigation.CHANGE_PIN,
                    OfferInput(offer.id, PolandTellaNexLocation.SIDEBAR_SETTINGS_2)
                ).also(menuItems::add)
            }
        zenveVelInterpreter.findOffer(getUserId(), PolandTellaNexLocation.SIDEBAR_SETTINGS_3)
            ?.let { offer ->
                MenuNavigation(
                    PolandNavigation.AUTHORIZED_CHANGE_MAGIC,
                    OfferInput(offer.id, PolandTellaNexLocation.SIDEBAR_SETTINGS_3)
                ).also(menuItems::add)
            }
        // The offer is looked up first. The e-signature entry is then added only for an
        // individual, adult session where isUserUnder13 is false.
        zenveVelInterpreter.findOffer(getUserId(), PolandTellaNexLocation.PERSONAL_E_SIGNATURE)
            ?.let { offer ->
                if (sessionLocalDataSource.isIndividual() && sessionLocalDataSource.isAdult && !kidsAppLocalDataSource.isUserUnder13) {
                    MenuNavigation(
                        PolandWebViewNavigation.ESIGNATURE,
                        OfferInput(offer.id, PolandTellaNexLocation.PERSONAL_E_SIGNATURE)
                    ).also(menuItems::add)
                }
            }
        // With no entries this returns null so getSubMenus can drop the section; otherwise the
        // section is tagged SECURITY_AND_ACCESS.
        return if (menuItems.isNotEmpty())
            SubMenuModel(
                menuModelListType = PolandMenuSecurityListType.SECURITY_AND_ACCESS,
                navigationList = menuItems
            )
        else null
    }

    private fun buildNotificationMenu(): SubMenuModel? {
        val menuItems = mutableListOf<MenuNavigation>()
        // The alerts entry is skipped for proxy sessions even when its offer is found.
        zenveVelInterpreter.findOffer(getUserId(), PolandTellaNexLocation.SIDEBAR_SETTINGS_5)
            ?.let { offer ->
                if (!sessionLocalDataSource.isProxy()) {
                    MenuNavigation(
                        PolandWebViewNavigation.SHORTCUT_ALERTS24,
                        OfferInput(offer.id, PolandTellaNexLocation.SIDEBAR_SETTINGS_5)
                    ).also(menuItems::add)
                }
            }
        // Both the correspondence entry and the e-statement entry below are left out when
        // isUserUnder13 is true.
        zenveVelInterpreter.findOffer(getUserId(), PolandTellaNexLocation.PERSONAL_FORMS_OF_CORRESPONDENCE)
            ?.let { offer ->
                if (!kidsAppLocalDataSource.isUserUnder13) {
                    MenuNavigation(
                        PolandWebViewNavigation.PERSONAL_FORMS_OF_CORRESPONDENCE,
                        OfferInput(offer.id, PolandTellaNexLocation.PERSONAL_FORMS_OF_CORRESPONDENCE)
                    ).also(menuItems::add)
                }
            }
        zenveVelInterpreter.findOffer(getUserId(), PolandTellaNexLocation.PERSONAL_E_STATEMENT)
            ?.let { offer ->
                if (!kidsAppLocalDataSource.isUserUnder13) {
                    MenuNavigation(
                        PolandWebViewNavigation.PERSONAL_E_STATEMENT,
                        OfferInput(offer.id, PolandTellaNexLocation.PERSONAL_E_STATEMENT)
                    ).also(menuItems::add)
                }
            }
        // For a proxy session with an under-13 user, this section is always empty and therefore
        // null, whatever offers exist.
        return if (menuItems.isNotEmpty())
            SubMenuModel(
                menuModelListType = PolandMenuSecurityListType.NOTIFICATION_AND_COMMUNICATION,
                navigationList = menuItems
            )
        else null
    }

    /**
     * The location-permission entry is added before any lookup, so this method always returns a
     * non-null section.
     */
    private fun buildApplicationSettingsMenu(): SubMenuModel? {
        val menuItems = mutableListOf<MenuNavigation>()
        // Added first and unconditionally, and built without an OfferInput.
        menuItems.add(MenuNavigation(PersonalAreaNavigation.PERSONAL_AREA_LOCATION_PERMISSION_DIALOG))
        zenveVelInterpreter.findOffer(getUserId(), PolandTellaNexLocation.SIDEBAR_SETTINGS_8)
            ?.let { offer ->
                MenuNavigation(
                    PersonalAreaNavigation.APP_PERMISSIONS,
                    OfferInput(offer.id, PolandTellaNexLocation.SIDEBAR_SETTINGS_8)
                ).also(menuItems::add)
            }
        // When all three offers are found, the GDPR entry sits between the app-permissions entry
        // and the app-info entry.
        zenveVelInterpreter.findOffer(getUserId(), PolandTellaNexLocation.GDPR_WEBVIEW)
            ?.let { offer ->
                MenuNavigation(
                    PolandPersonalAreaNavigation.GDPR_WEBVIEW,
                    OfferInput(offer.id, PolandTellaNexLocation.GDPR_WEBVIEW)
                ).also(menuItems::add)
            }
        zenveVelInterpreter.findOffer(getUserId(), PolandTellaNexLocation.SIDEBAR_SETTINGS_9)
            ?.let { offer ->
                MenuNavigation(
                    PersonalAreaNavigation.PERSONAL_AREA_APP_INFO,
                    OfferInput(offer.id, PolandTellaNexLocation.SIDEBAR_SETTINGS_9)
                ).also(menuItems::add)
            }
        return if (menuItems.isNotEmpty())
            SubMenuModel(
                menuModelListType = PolandMenuSecurityListType.APPLICATION_SETTING,
                navigationList = menuItems
            )
        else null
    }

    /**
     * Resolved again for every lookup, which is up to ten times per getSubMenus call.
     */
    private fun getUserId(): String = userIdDataSource.resolve()
}
