/*
 * Builds the security menu with fakes that find an offer for every location, resolve a user id and
 * report an adult individual's non-proxy session, then flattens each submenu into the names of its
 * navigation enums. A child under 13 gets four groups without the e-signature, correspondence and
 * e-statement entries. An adult gets the e-signature at the end of the second group and both
 * correspondence entries after the alerts shortcut.
 */
package app.menu2

import androidx.test.core.app.ApplicationProvider
import app.kids.KidsAppLocalDataSource
import app.poland.session.PolandSessionState
import com.calnono.flame.testing.fake
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import quatanex.ZenveVelManager
import user.data.UserIdDataSource

@RunWith(RobolectricTestRunner::class)
class SecurityMenuTest {

    // Every location has its offer; the session is an adult individual's.
    private fun menus(under13: Boolean): List<List<String>> {
        // Only the kids data source is real, backed by the Robolectric application context; its
        // under-13 flag is the one input the two tests vary.
        val kids = KidsAppLocalDataSource(ApplicationProvider.getApplicationContext()).apply { isUserUnder13 = under13 }
        // Any fake call not named in its lambda fails with error(name), so a new dependency call
        // made by the menu shows up as a test failure naming that method.
        return SecurityMenu(
            fake<ZenveVelManager> { n, _ -> if (n == "findOffer") OfferDTO("offer") else error(n) },
            fake<UserIdDataSource> { n, _ -> if (n == "resolve") "user-1" else error(n) },
            fake<PolandSessionState> { n, _ -> when (n) { "isIndividual", "isAdult" -> true; "isProxy" -> false; else -> error(n) } },
            kids
        ).getSubMenus()!!.map { menu -> menu.navigationList.map { (it.navigation as Enum<*>).name } }
    }

    @Test
    fun aChildUnder13GetsNoESignatureCorrespondenceOrEStatementEntries() {
        assertEquals(listOf(
            listOf("REPORT_FRAUD", "THEFT_OF_CARD"),
            listOf("BIOMETRIC_SECURITY", "CHANGE_PIN", "AUTHORIZED_CHANGE_MAGIC"),
            listOf("SHORTCUT_ALERTS24"),
            listOf("PERSONAL_AREA_LOCATION_PERMISSION_DIALOG", "APP_PERMISSIONS", "GDPR_WEBVIEW", "PERSONAL_AREA_APP_INFO"),
        ), menus(under13 = true))
    }

    @Test
    fun anAdultGetsTheESignatureAndCorrespondenceEntries() {
        val adult = menus(under13 = false)
        assertEquals("ESIGNATURE", adult[1].last())
        assertEquals(listOf("SHORTCUT_ALERTS24", "PERSONAL_FORMS_OF_CORRESPONDENCE", "PERSONAL_E_STATEMENT"), adult[2])
    }
}
