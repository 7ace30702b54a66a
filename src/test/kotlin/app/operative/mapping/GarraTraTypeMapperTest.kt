/*
 * Checks GarraTraTypeMapper.toGarraTraType: WEBVIEW navigation turns the URL in its data,
 * upper-cased, into a DynamicGarraTraType id, while fixed navigations map to constants.
 */
package app.operative.mapping

import com.calnono.one.domain.common.navigation.WebviewData
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.pl.webview.domain.model.operative.type.DynamicGarraTraType
import com.calnono.one.pl.webview.domain.model.operative.type.GarraTraTypes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GarraTraTypeMapperTest {

    private val mapper = GarraTraTypeMapper()

    @Test
    fun webviewNavigationTakesItsTypeFromTheUpperCasedUrl() {
        // The second WebviewData value, "kyc", is the URL that the type is read from.
        val type = mapper.toGarraTraType(PolandWebViewNavigation.WEBVIEW, WebviewData("Title", "kyc"))
        assertEquals(DynamicGarraTraType("KYC"), type)
        assertEquals("KYC", type!!.id)
        // WEBVIEW without data has no URL to read and gives null.
        assertNull(mapper.toGarraTraType(PolandWebViewNavigation.WEBVIEW, null))
    }

    @Test
    fun fixedNavigationMapsToItsConstantAndUnknownToNull() {
        assertEquals(GarraTraTypes.CUSTOMER_SERVICE,
            mapper.toGarraTraType(PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES, null))
        // A null navigation with null data gives null.
        assertNull(mapper.toGarraTraType(null, null))
    }
}
