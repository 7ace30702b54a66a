package app.menu2

import androidx.test.core.app.ApplicationProvider
import app.kids.KidsAppLocalDataSource
import app.poland.session.PolandSessionState
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import quatanex.ZenveVelManager
import user.data.UserIdDataSource
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SecurityMenuTest {

    private inline fun <reified T> proxy(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    // Every location has its offer; the session is an adult individual's.
    private fun menus(under13: Boolean): List<List<String>> {
        val kids = KidsAppLocalDataSource(ApplicationProvider.getApplicationContext()).apply { isUserUnder13 = under13 }
        return SecurityMenu(
            proxy<ZenveVelManager> { if (it == "findOffer") OfferDTO("offer") else error(it) },
            proxy<UserIdDataSource> { if (it == "resolve") "user-1" else error(it) },
            proxy<PolandSessionState> { when (it) { "isIndividual", "isAdult" -> true; "isProxy" -> false; else -> error(it) } },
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
